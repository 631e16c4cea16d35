package com.lorririx.skyrccharge.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.DischargeInfo;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.utils.StaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BleStandIn;

/**
 * The per-model charger rules: the command frames the home screens write (NC3000, NC228,
 * MC5000, BD380) and the parsing of the frames the chargers notify into the values the screens show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChargerModelFramesTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Constant.sIsCentigrade = true;
    }

    @Test
    public void nc3000PollsEachPortByItsMask() {
        // The home screen polls ports 1..4 through the masks 1, 2, 4, 8.
        assertEquals(1, StaticUtils.transformMasqueForNc3000(1));
        assertEquals(4, StaticUtils.transformMasqueForNc3000(3));
        assertEquals(8, StaticUtils.transformMasqueForNc3000(4));
        assertArrayEquals(BleStandIn.bytes("0f 03 91 04 95"),
                Cmd.getNc300Data(StaticUtils.transformMasqueForNc3000(3)));
        assertArrayEquals(BleStandIn.bytes("0f 03 fe 08 06"), Cmd.stopNc3000Charge(4));
    }

    @Test
    public void nc228PollsAllPortsAndStopsByPortNumber() {
        assertArrayEquals(BleStandIn.bytes("0f 03 9a 00 9a"), Cmd.getNc228Data());
        assertArrayEquals(BleStandIn.bytes("0f 03 fe 05 03"), Cmd.stopNc228Charge(5));
    }

    @Test
    public void nc3000ChargingFrameFillsThePortReadings() {
        // 0x91 answer of port mask 4: 1500 mA, 4200 mV, 30 degrees, 1000 mAh, 60 s, 25 mOhm, state 2 (charging),
        // mode 0 (charge), no error.
        byte[] frame = BleStandIn.bytes("0f 12 91 04 05 dc 10 68 00 1e 03 e8 00 3c 00 19 02 00 00 00");
        NcBean port = new NcBean();
        port.setNc3000Data(frame);
        assertEquals(4200, port.getVoltage());
        assertEquals(String.format("%.3fV", 4.2f), port.getVoltageStr());
        assertEquals(String.format("%.2fA", 1.5f), port.getElectricityStr());
        assertEquals("1000mAh", port.getCapacityStr());
        assertEquals("30℃", port.getTempStr());
        assertEquals("00:01:00", port.getDurationStr());
        assertEquals(2, port.getStatus());
        assertEquals(app.getString(R.string.chargeing), port.getChargerStatuStr());
        assertEquals(app.getString(R.string.Charge), port.getModeStr());
    }

    @Test
    public void nc3000EmptyPortShowsNoReadings() {
        // Below 5 mV and idle: no battery, so the readings are blanked.
        byte[] frame = BleStandIn.bytes("0f 12 91 01 00 00 00 02 00 00 00 00 00 00 00 00 00 00 00 00");
        NcBean port = new NcBean();
        port.setNc3000Data(frame);
        assertEquals(0, port.getStatus());
        assertEquals("", port.getElectricityStr());
    }

    @Test
    public void type228PortBlockIsReadFromByteZero() {
        // One 17-byte block of the 0x9a answer: 2000 mA, 1450 mV, 0 dV, 500 mAh, 3725 s, 12 mOhm, state 3
        // (discharging), mode 1 (discharge), no error.
        byte[] block = BleStandIn.bytes("07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 03 01 00");
        NcBean port = new NcBean();
        port.setType228Data(block, 0);
        assertEquals(String.format("%.3fV", 1.45f), port.getVoltageStr());
        assertEquals(String.format("%.2fA", 2.0f), port.getElectricityStr());
        assertEquals("500mAh", port.getCapacityStr());
        assertEquals("01:02:05", port.getDurationStr());
        assertEquals(3, port.getStatus());
        assertEquals(app.getString(R.string.dischargeing), port.getChargerStatuStr());
    }

    @Test
    public void mc5000SystemSettingRoundTrip() {
        // 0x96 answer: system beep 1, notify beep 0, end beep 1, LCD 3, warning 1, sleep 5 min, mode 2.
        MachineBean machine = new MachineBean();
        machine.setMc5000SystemSettingData(BleStandIn.bytes("0f 0a 96 00 01 00 01 03 01 05 02 a3"));
        byte[] payload = machine.getMc5000SystemSettingData();
        assertArrayEquals(BleStandIn.bytes("00 01 00 01 03 01 05 02 00 00 00 00 00 00 00 00 00"), payload);
        byte[] frame = Cmd.setMc5000SystemSetting(machine);
        assertEquals(0x0f, frame[0]);
        assertEquals(19, frame[1]);
        assertEquals((byte) 0x95, frame[2]);
        // Without sleep time and mode in the answer (older firmware), the frame keeps 0 for them.
        MachineBean older = new MachineBean();
        older.setMc5000SystemSettingData(BleStandIn.bytes("0f 08 96 00 01 01 01 02 00 9b"));
        assertArrayEquals(BleStandIn.bytes("00 01 01 01 02 00 00 00 00 00 00 00 00 00 00 00 00"),
                older.getMc5000SystemSettingData());
    }

    @Test
    public void bd380StartFrameCarriesTheModesSetpoint() {
        DischargeInfo cc = new DischargeInfo();
        cc.setModel(0);
        cc.setDischargeCutOffVoltage(300);
        cc.setDischargeCutOffTime(3600);
        cc.setChargeSet(1500);
        assertArrayEquals(BleStandIn.bytes("0f 0e 70 00 00 01 2c 00 00 0e 10 05 dc 00 00 9c"), Cmd.startBD380Work(cc));

        DischargeInfo cp = new DischargeInfo();
        cp.setModel(2);
        cp.setDischargeCutOffVoltage(110);
        cp.setDischargeCutOffTime(60);
        cp.setChargeSet(1500);
        cp.setPowerSet(50);
        assertArrayEquals(BleStandIn.bytes("0f 0e 70 00 02 00 6e 00 00 00 3c 00 32 00 00 4e"), Cmd.startBD380Work(cp));

        assertArrayEquals(BleStandIn.bytes("0f 04 71 00 00 71"), Cmd.queryBD380Status());
        assertArrayEquals(BleStandIn.bytes("0f 07 72 00 02 01 01 2c a2"), Cmd.setBD380SystemInfo(2, 9, 9, 1, 300));
        assertArrayEquals(BleStandIn.bytes("0f 07 74 00 05 07 09 03 8c"), Cmd.verifyPassword("5793"));
    }
}
