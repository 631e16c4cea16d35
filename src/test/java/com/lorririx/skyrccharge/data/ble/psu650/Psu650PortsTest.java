package com.lorririx.skyrccharge.data.ble.psu650;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.bean.psu650.Psu650RealtimeData;
import com.lorririx.skyrccharge.model.psu650.Psu650PortUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import standin.BleStandIn;

/**
 * The PSU650 rules: the realtime frame (0xB0) parsed into the DC and USB-C ports, the ports' on/off states
 * and readings as the All tab shows them, and the setting frames the screens write.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Psu650PortsTest {

    // 60.0 W in total at 5.0 A; DC on at 50.0 W, 12.0 V, 4.1 A in CV; C1 on at 10.0 W, 5.0 V, 2.0 A; C2, C3 off.
    private static final String REALTIME = "0f 26 b0 00 02 58 00 00 00 32 01 01 f4 00 78 00 29 01"
            + " 01 00 64 00 32 00 14 00 00 00 00 00 00 00 00 00 00 00 00 00 00 7f";

    @Test
    public void realtimeFrameGivesEachPortsState() {
        Utils.init((Application) RuntimeEnvironment.getApplication());
        byte[] frame = BleStandIn.bytes(REALTIME);
        assertTrue(Psu650Protocol.verify(frame));
        Psu650RealtimeData data = Psu650Parser.parseRealtime(frame);
        assertEquals(60.0f, data.totalPower, 0.001f);
        assertEquals(5.0f, data.totalCurrent, 0.001f);
        assertTrue(data.dc.enabled);
        assertEquals(Psu650Cmd.DC_MODE_CV, data.dc.dcMode);
        assertEquals(12.0f, data.dc.voltage, 0.001f);
        assertTrue(data.c1.enabled);
        assertFalse(data.c2.enabled);
        assertFalse(data.c3.enabled);

        Psu650PortUi dc = new Psu650PortUi(Psu650Cmd.PORT_DC, "DC", (port, on) -> Unit.INSTANCE);
        Psu650PortUi c1 = new Psu650PortUi(Psu650Cmd.PORT_C1, "C1", (port, on) -> Unit.INSTANCE);
        Psu650PortUi c2 = new Psu650PortUi(Psu650Cmd.PORT_C2, "C2", (port, on) -> Unit.INSTANCE);
        dc.apply(data.dc);
        c1.apply(data.c1);
        c2.apply(data.c2);
        assertTrue(dc.isDcPort());
        assertTrue(dc.getEnabled().get());
        assertEquals("50.0", dc.getPowerValue().get());
        assertEquals("12.0", dc.getVoltageValue().get());
        assertEquals("4.1", dc.getCurrentValue().get());
        assertTrue(c1.getOutputActive().get());
        assertEquals("10.0", c1.getPowerValue().get());
        assertEquals("5.0", c1.getVoltageValue().get());
        assertEquals("2.0", c1.getCurrentValue().get());
        assertFalse(c2.getEnabled().get());
        assertEquals("--", c2.getPowerValue().get());
        assertEquals("W", c2.getPowerUnit().get());

        // A port switched off keeps its units and shows the placeholders.
        c1.setPortOff();
        assertFalse(c1.getEnabled().get());
        assertEquals("--", c1.getVoltageValue().get());
        assertEquals("V", c1.getVoltageUnit().get());
    }

    @Test
    public void shortRealtimeFrameLeavesEveryPortOff() {
        Psu650RealtimeData data = Psu650Parser.parseRealtime(Psu650Protocol.build(0xB0, new byte[4]));
        assertFalse(data.dc.enabled);
        assertFalse(data.c1.enabled);
        assertEquals(0f, data.totalPower, 0f);
    }

    @Test
    public void settingFrames() {
        // DC on at 12.0 V, 5.0 A, OVP 13.0 V, OCP 7.0 A, 650.0 W: values in tenths, big-endian.
        assertArrayEquals(BleStandIn.bytes("0f 0e b3 00 01 00 78 00 32 00 82 00 46 19 64 a3"),
                Psu650Cmd.setDcStatus(true, 120, 50, 130, 70, 6500));
        assertArrayEquals(BleStandIn.bytes("0f 06 b5 00 01 00 03 b9"), Psu650Cmd.setSystem(Psu650Cmd.SYS_BACKLIGHT, 3));
        assertArrayEquals(BleStandIn.bytes("0f 03 b6 00 b6"), Psu650Cmd.querySystem());
        assertArrayEquals(BleStandIn.bytes("0f 04 97 00 00 97"), Psu650Cmd.factoryResetAll());
    }
}
