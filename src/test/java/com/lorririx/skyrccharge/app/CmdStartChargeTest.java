/*
 * Checks the byte frames Cmd builds for charger commands against fixed expected frames. The
 * helpers assemble a MachineBean with four channels, a SelectChargeBean and a ProgramBean, and
 * Cmd.startCharge combines them into one frame. Each test then compares either the whole frame, as
 * lowercase hex, or single bytes of it. Every frame here starts with 0f, then a length byte that
 * counts command, payload and checksum, then the command, and ends with the low byte of the sum of
 * command and payload. An index written as 3 + k addresses payload byte k, because three header
 * bytes come first.
 */
package com.lorririx.skyrccharge.app;

import static org.junit.Assert.assertEquals;

import com.lorririx.skyrccharge.bean.ChannelInfo;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.utils.HexUtil;
import com.lorririx.skyrccharge.utils.StaticUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The frames Cmd builds for the charger commands of the generic screens (start, query, stop). */
@RunWith(RobolectricTestRunner.class)
public class CmdStartChargeTest {

    /**
     * Every channel gets the same limits, so the chosen port never changes which limits apply; the
     * 1000 mA dischargeMax is what a zero discharge current falls back to in liBalanceStartFrame.
     */
    private static MachineBean charger(DeviceType type, int port) {
        MachineBean m = new MachineBean();
        ArrayList<ChannelInfo> channels = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ChannelInfo c = new ChannelInfo();
            c.setChargeMax(5000);
            c.setDischargeMax(1000);
            channels.add(c);
        }
        m.setChannels(channels);
        m.setDeviceType(type);
        m.setPort(port);
        return m;
    }

    /**
     * Battery type, name and mode are passed as plain strings, and the cell count is fixed at 3
     * for every selection.
     */
    private static SelectChargeBean select(String type, String name, String mode) {
        BatteryModule battery = new BatteryModule();
        battery.setType(type);
        battery.setName(name);
        BatteryItemModule item = new BatteryItemModule();
        item.setName(mode);
        SelectChargeBean s = new SelectChargeBean();
        s.setBatteryType(battery);
        s.setMode(item);
        s.setCell(3);
        return s;
    }

    /**
     * The fixed 4200 and 3300 mV appear big-endian in the frame as 10 68 and 0c e4; currents are
     * given in mA and sent as hundredths, so 2000 becomes 0x14.
     */
    private static ProgramBean program(int model, int chargeCurrent, int dischargeCurrent) {
        ProgramBean p = new ProgramBean();
        p.setType(0);
        p.setCells(3);
        p.setModel(model);
        p.setChargeCurrent(chargeCurrent);
        p.setDischargeCurrent(dischargeCurrent);
        p.setVoltageCharge(4200);
        p.setVoltageDischarge(3300);
        return p;
    }

    /**
     * Lowercased so the expected frames can be written in lowercase hex.
     */
    private static String hex(byte[] b) {
        return HexUtil.encodeHexStr(b).toLowerCase();
    }

    @Test
    public void ncUpgradePrepareSendsTheNewVersionsHundredthsPlusOne() {
        // The upgrade server's "2.10" and "2.09" as the app parses them (floats just under 210 and 209 times 100):
        // major 2, then 10 + 1 and 9 + 1; the address's byte at 26..27 (7b) ends the payload.
        String address = "31303032303900000000000232" + "7b" + "0000";
        MachineBean nc = charger(DeviceType.nc3000, 1);
        // Checksum trace: 60 + 02 + 0b + 7b = 0xe8, and with 0a in place of 0b the sum drops to
        // 0xe7.
        assertEquals("0f0560020b7be8", hex(Cmd.sendUpgradePrepare(nc, false, StaticUtils.str2Float("2.10"), address)));
        assertEquals("0f0560020a7be7", hex(Cmd.sendUpgradePrepare(nc, false, StaticUtils.str2Float("2.09"), address)));
    }

    @Test
    public void liBalanceStartFrame() {
        // port 2 -> mask 02; 2000 mA -> 20; discharge 0 takes the channel's 1000 mA -> 10; 3300 and 4200 mV
        // big-endian; the sum of command and payload closes the frame.
        byte[] f = Cmd.startCharge(charger(DeviceType.q200, 2), program(1, 2000, 0), select("Li", "lipo", "balance"));
        // Trace: the length 0x12 counts the 18 bytes after it, and 05+02+03+01+14+0a+0c+e4+10+68 =
        // 0x191, whose low byte 91 closes the frame.
        assertEquals("0f120502000301140a0ce41068000000000000" + "91", hex(f));
    }

    @Test
    public void d200nexSendsTheHighByteOfTheCurrent() {
        // 30000 mA -> 300 = 0x012c: 2c in the current byte, 01 in data[14].
        byte[] f = Cmd.startCharge(charger(DeviceType.d200nex, 1), program(0, 30000, 500), select("Li", "lipo", "charge"));
        // The 500 mA discharge gives 05 in data[5] and leaves data[15] at 00.
        assertEquals((byte) 0x2c, f[3 + 4]);
        assertEquals((byte) 0x01, f[3 + 14]);
        assertEquals((byte) 0x05, f[3 + 5]);
        assertEquals((byte) 0x00, f[3 + 15]);
    }

    @Test
    public void liStorageEndsAtTheDischargeVoltage() {
        byte[] f = Cmd.startCharge(charger(DeviceType.q200, 1), program(2, 1000, 1000), select("Li", "lipo", "storage"));
        // data[8..9] hold 0c e4, the 3300 mV discharge voltage, where the balance frame carries 10
        // 68 (4200 mV) in the same bytes.
        assertEquals((byte) 0x0c, f[3 + 8]);
        assertEquals((byte) 0xe4, f[3 + 9]);
    }

    @Test
    public void model8AddressesTheOtherPort() {
        // Byte 3 is the port mask: with model 8 a q200 swaps it, so port 1 gives 02 and port 2
        // gives 01.
        assertEquals((byte) 0x02, Cmd.startCharge(charger(DeviceType.q200, 1), program(8, 1000, 1000), select("Li", "lipo", "charge"))[3]);
        assertEquals((byte) 0x01, Cmd.startCharge(charger(DeviceType.q200, 2), program(8, 1000, 1000), select("Li", "lipo", "charge"))[3]);
        // type232 pairs ports 2 and 3 (mask 04)
        assertEquals((byte) 0x04, Cmd.startCharge(charger(DeviceType.type232, 2), program(8, 1000, 1000), select("Li", "lipo", "charge"))[3]);
    }

    @Test
    public void queryFrames() {
        // The argument becomes a one-bit mask (3 -> 04, 4 -> 08), and 55 + 04 = 59 and 5a + 08 =
        // 62 close the frames.
        assertEquals("0f03550459", hex(Cmd.queryStatusInfo(3)));
        // The port 1 mask 01 comes before the digits of "1234" as the bytes 01 02 03 04, and 5f +
        // 01 + 01 + 02 + 03 + 04 = 0x6a.
        assertEquals("0f075f0101020304" + "6a", hex(Cmd.queryChannelInfo(1, "1234")));
        assertEquals("0f035a0862", hex(Cmd.querySystemInfo(4)));
    }
}
