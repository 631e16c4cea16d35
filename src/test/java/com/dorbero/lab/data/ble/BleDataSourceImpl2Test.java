package com.dorbero.lab.data.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.config.Cmd;
import com.lorririx.ble.BleUtil;
import com.lorririx.library.utils.NotifyUtil;
import com.lorririx.library.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BleStandIn;
import standin.LapTimerStandIn;

/**
 * The lap timer's data source against the lap timer stand-in: found by MAC and connected, the password
 * frame as Cmd builds it, a live frame parsed into the device's values, and the link dropped by the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDataSourceImpl2Test {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void connectPasswordLiveDataDisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app, 60);
        BleStandIn.enableBluetooth(app);
        LapTimerStandIn timer = new LapTimerStandIn("LapWiz-02", "AA:BB:CC:DD:EE:02");
        timer.reply(new byte[]{Cmd.START_BYTE, 0x0c, Cmd.CMD_CONFIG_PASSWORD}, BleStandIn.bytes("0f 04 05 00 00 06 ff ff"));
        timer.advertise();
        BleUtil.getInstance().init(app);
        List<Integer> ids = new ArrayList<>();
        NotifyUtil.OnObserverableListener listener = ids::add;
        NotifyUtil.getInstance().register(listener);

        BleDataSourceImpl2 source = BleDataSourceImpl2.getInstance();
        source.scanAndConnectByMac("AA:BB:CC:DD:EE:02");
        idle(2000);
        assertTrue(ids.contains(2));
        Device device = source.getCurDevice();
        assertNotNull(device);
        assertEquals(3, device.getDevice().getConnectState());

        source.setPassword(device, (byte) 0, "", "1234");
        idle(100);
        assertArrayEquals(Cmd.buildConfigPassword((byte) 0, "", "1234"), timer.getLastWritten());
        assertTrue(ids.contains(48));

        // status 1 (working), total 300 s, work time 0xFFFB (5 s of countdown left), battery 80 %
        timer.push(BleStandIn.bytes("0f 09 01 00 01 01 2c ff fb 50 7a ff ff"));
        idle(100);
        assertEquals(1, device.getRealtimeData().getDevStatus());
        assertEquals(300, device.getRealtimeData().getTotalTime());
        assertEquals(-5, device.getRealtimeData().getWorkTime());
        assertEquals(80, device.getRealtimeData().getVoltage());
        assertTrue(ids.contains(96));

        ids.clear();
        timer.dropLink();
        idle(100);
        assertTrue(ids.contains(3));
        assertEquals(0, device.getDevice().getConnectState());
        NotifyUtil.getInstance().unRegister(listener);
    }
}
