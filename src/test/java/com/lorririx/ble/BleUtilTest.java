/*
 * A Robolectric test runs one full session of BleUtil against a LapTimerStandIn, with Bluetooth
 * enabled through BleStandIn. The timer is given its identity bytes and a prepared answer to the
 * stop command, then starts advertising. BleUtil scans with a name rule and collects matches,
 * connects with the timer's service, write and notify UUIDs, writes the frame built by
 * Cmd.buildStopWork, reads the identity characteristic, and sees the link drop. Scheduled work
 * runs only when idle advances the main looper's clock, so each step is followed by an idle before
 * its results are checked.
 */
package com.lorririx.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorbero.lab.config.Cmd;
import com.lorririx.ble.bean.BleDevice;
import com.lorririx.ble.callback.BluetoothReadCallback;
import com.lorririx.ble.callback.SConnectListener;
import com.lorririx.ble.callback.SScanListener;
import com.lorririx.ble.config.BleScanRuleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BleStandIn;
import standin.LapTimerStandIn;

/**
 * The lap timer's BLE path: com.lorririx.ble.BleUtil against the lap timer stand-in, with the lab's own
 * command frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleUtilTest {

    /**
     * Moves the main looper's clock forward by ms and runs the tasks that fall due, which is how
     * scan timeouts and callbacks get executed.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void scanConnectCommandAnswerDisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        BleStandIn.enableBluetooth(app);
        // The exact bytes the timer notifies back after the stop command; they are compared byte
        // for byte below.
        byte[] stopAck = BleStandIn.bytes("0f 04 04 00 00 05 ff ff");
        byte[] identity = BleStandIn.bytes("4c 57 30 31 32 33 34 35 36 37 38 01 05 02");
        LapTimerStandIn timer = new LapTimerStandIn("LapWiz-01", "AA:BB:CC:DD:EE:01");
        timer.identity(identity);
        // The answer is keyed on the leading bytes of the stop frame: the start byte, 0x03 and the
        // stop command code.
        timer.reply(new byte[]{Cmd.START_BYTE, 0x03, Cmd.CMD_STOP_WORK}, stopAck);
        timer.advertise();

        BleUtil util = BleUtil.getInstance();
        util.init(app);
        // The scan stops after 2000 ms, and only devices whose name matches the rule are reported.
        util.setScanRuleConfig(new BleScanRuleConfig.Builder().setDeviceName(true, "LapWiz").setScanTimeOut(2000).build());
        List<BleDevice> found = new ArrayList<>();
        util.setScan(new SScanListener() {
            @Override
            public void startScan(boolean isSuccess) {
                assertTrue(isSuccess);
            }

            @Override
            public void scanning(BleDevice device) {
                found.add(device);
            }

            @Override
            public void scanFinish(List<BleDevice> bleDevices) {
            }
        });
        util.scan();
        // Idling 2500 ms passes the 2000 ms scan timeout, so the scan has ended before the results
        // are checked.
        idle(2500);
        // Exactly one device, the only one advertising, must have been reported through scanning.
        assertEquals(1, found.size());
        BleDevice device = found.get(0);
        assertEquals("LapWiz-01", device.getName());
        assertEquals("AA:BB:CC:DD:EE:01", device.getMac());

        // The UUIDs are set on the device before connecting, since connect uses them to reach the
        // write and notify characteristics.
        device.setUuidService(LapTimerStandIn.SERVICE);
        device.setUuidWrite(LapTimerStandIn.WRITE);
        device.setUuidNotify(LapTimerStandIn.NOTIFY);
        List<String> events = new ArrayList<>();
        List<byte[]> notified = new ArrayList<>();
        List<String> notifiedUuids = new ArrayList<>();
        util.connect(device, new SConnectListener() {
            @Override
            public void onConnectSuccess(BleDevice d) {
                events.add("connected");
            }

            @Override
            public void onConnectFail(BleDevice d) {
                events.add("fail");
            }

            @Override
            public void onDisConnected(BleDevice d) {
                events.add("disconnected");
            }

            @Override
            public void onNotifySuccess() {
                events.add("notify");
            }

            @Override
            public void onNotify(byte[] data, String uuid) {
                notified.add(data);
                notifiedUuids.add(uuid);
            }

            @Override
            public void onMtuSetting(int mtu) {
                events.add("mtu" + mtu);
            }
        });
        idle(1000);
        // Connect and notify must arrive in that order, with no fail or mtu event in between.
        assertEquals(List.of("connected", "notify"), events);
        // The connect state reads 3 once connected and 0 after the link drops, as the last check
        // shows.
        assertEquals(3, device.getConnectState());

        // the lab's stop command reaches the timer as the protocol builds it; its answer comes back on fff4
        byte[] stop = Cmd.buildStopWork();
        // write returns true when the frame is accepted for sending; the timer must then hold the
        // same bytes unchanged.
        assertTrue(util.write(device, LapTimerStandIn.SERVICE, LapTimerStandIn.WRITE, stop));
        idle(100);
        assertArrayEquals(stop, timer.getLastWritten());
        assertEquals(1, notified.size());
        assertArrayEquals(stopAck, notified.get(0));
        assertEquals(LapTimerStandIn.NOTIFY, notifiedUuids.get(0));
        // The notified answer must parse back to the stop command code, so request and answer line
        // up under Cmd's protocol.
        assertEquals(Cmd.CMD_STOP_WORK, Cmd.parseCommand(notified.get(0)));

        // the identity block is read back whole
        byte[][] read = new byte[1][];
        util.read(device, LapTimerStandIn.SERVICE, LapTimerStandIn.READ_SN, new BluetoothReadCallback() {
            @Override
            public void onReadSuccess(byte[] value) {
                read[0] = value;
            }

            @Override
            public void onReadFailure() {
                // A read failure is logged in events, which would also break the later check that
                // the last event is "disconnected".
                events.add("readFail");
            }
        });
        idle(100);
        assertNotNull(read[0]);
        assertArrayEquals(identity, read[0]);

        // the timer drops the link
        timer.dropLink();
        idle(100);
        // The drop must reach onDisConnected and reset the device's connect state.
        assertEquals("disconnected", events.get(events.size() - 1));
        assertEquals(0, device.getConnectState());
    }
}
