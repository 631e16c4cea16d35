package com.dorbero.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.dorbero.ble.listener.BleDeviceListener;
import com.dorbero.ble.listener.BleScanListener;
import com.dorbero.ble.version.VersionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BleStandIn;
import standin.ChargerStandIn;

/**
 * The charger's BLE path: com.dorbero.ble over the FastBle replacement, against the charger stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleUtilTest {

    private static final String SERVICE = ChargerStandIn.SERVICE;
    private static final String CHAR = ChargerStandIn.CHARACTERISTIC;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void scanConnectWriteNotifyDisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        BleStandIn.enableBluetooth(app);
        byte[] query = BleStandIn.bytes("0f 03 5a 00 5a ff ff");
        byte[] answer = BleStandIn.bytes("0f 06 5a 00 01 02 03 63 ff ff");
        ChargerStandIn charger = new ChargerStandIn("MC3000", "11:22:33:44:55:66");
        charger.reply(BleStandIn.bytes("0f 03 5a"), answer);
        charger.advertise();
        new ChargerStandIn("Other", "66:55:44:33:22:11").advertise();

        BleUtil util = new BleUtil.Builder(app)
                .setService(SERVICE).setWrite(CHAR).setNotify(CHAR)
                .setScanConfig(new BleScanRuleConfig.Builder().setDeviceName(true, "MC3000").setScanTimeOut(3000).build())
                .setVersionConfig(new VersionConfig.Builder().setUrl("http://upgrade.vendor.example").build())
                .create();

        // scan: only the name of the rule is reported, once
        List<BleDevice> found = new ArrayList<>();
        List<BleDevice> finished = new ArrayList<>();
        util.scan(new BleScanListener() {
            @Override
            public void onScanStarted(boolean success) {
                assertTrue(success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                found.add(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                finished.addAll(scanResultList);
            }
        });
        idle(3500);
        assertEquals(1, found.size());
        assertEquals("MC3000", found.get(0).getName());
        assertEquals("11:22:33:44:55:66", found.get(0).getMac());
        assertEquals(1, finished.size());

        // connect by MAC: connected, then notifications on
        List<String> events = new ArrayList<>();
        List<byte[]> notified = new ArrayList<>();
        BleDevice[] connected = new BleDevice[1];
        boolean[] active = {true};
        util.connect("11:22:33:44:55:66", new BleDeviceListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                events.add("fail");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                events.add("connected");
                connected[0] = bleDevice;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                events.add("disconnected");
                active[0] = isActiveDisConnected;
            }

            @Override
            public void onNotifySuccess() {
                events.add("notify");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                events.add("notifyFail");
            }

            @Override
            public void onNotify(byte[] data) {
                notified.add(data);
            }

            @Override
            public void onNotifyDecode(byte type, byte[] data) {
            }
        });
        idle(100);
        assertEquals(List.of("connected", "notify"), events);
        assertNotNull(connected[0]);
        assertTrue(BleUtil.getBleManager().isConnected(connected[0]));

        // a frame written whole reaches the charger as those bytes, and its answer comes back
        List<byte[]> justWritten = new ArrayList<>();
        BleUtil.getBleManager().write(connected[0], SERVICE, CHAR, query, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                justWritten.add(justWrite);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                events.add("writeFail");
            }
        });
        idle(100);
        assertArrayEquals(query, charger.getLastWritten());
        assertArrayEquals(query, justWritten.get(0));
        assertEquals(1, notified.size());
        assertArrayEquals(answer, notified.get(0));

        // a long frame written with split goes out in 20-byte packets, in order
        byte[] longFrame = new byte[45];
        for (int i = 0; i < longFrame.length; i++) longFrame[i] = (byte) i;
        List<int[]> progress = new ArrayList<>();
        BleUtil.getBleManager().write(connected[0], SERVICE, CHAR, longFrame, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                progress.add(new int[]{current, total, justWrite.length});
            }

            @Override
            public void onWriteFailure(BleException exception) {
                events.add("writeFail");
            }
        });
        idle(100);
        List<byte[]> written = charger.getWritten();
        assertEquals(4, written.size());
        assertEquals(20, written.get(1).length);
        assertEquals(20, written.get(2).length);
        assertEquals(5, written.get(3).length);
        assertEquals(40, written.get(3)[0]);
        assertArrayEquals(new int[]{3, 3, 5}, progress.get(2));

        // the charger drops the link: the listener hears a disconnection it did not ask for
        charger.dropLink();
        idle(100);
        assertEquals("disconnected", events.get(events.size() - 1));
        assertFalse(active[0]);
        assertFalse(BleUtil.getBleManager().isConnected(connected[0]));
    }
}
