/*
 * Runs one query-and-answer round trip over Robolectric's Bluetooth layer. psu is set to answer
 * the 0f 03 b2 query with a DC status frame and to advertise. BleUtil then connects to it with
 * write and notify on the same characteristic, and the query Psu650Protocol builds is written
 * through the BLE manager. The main looper is idled for 100 ms after connecting, after writing and
 * after disconnecting, so that queued callbacks run before connected[0] and notified are read. The
 * single notification is then verified and parsed field by field by Psu650Parser.
 */
package com.lorririx.skyrccharge.data.ble.psu650;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorbero.ble.BleUtil;
import com.dorbero.ble.listener.BleDeviceListener;
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData;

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
 * A PSU650 query built by Psu650Protocol reaches the charger stand-in as those bytes, and the DC status frame
 * it answers is parsed by Psu650Parser into the values the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Psu650FrameTest {

    /**
     * Advances the paused main looper by ms, running every task that falls due within that time,
     * including the BLE callbacks posted to it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void dcStatusQueryAndAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        BleStandIn.enableBluetooth(app);
        // The length 0x17 counts the 23 bytes from b2 to the end; the sum of all but the last of
        // them is 0x44b, whose low byte gives the closing 4b.
        byte[] dcStatus = BleStandIn.bytes(
                "0f 17 b2 00 01 01 00 00 78 00 32 00 37 00 82 04 ae 00 fa 01 2b 02 58 02 4b");
        ChargerStandIn psu = new ChargerStandIn("PSU650", "11:22:33:44:55:77");
        // The answer is keyed on the header bytes 0f 03 b2, which match the start of the query
        // built below.
        psu.reply(new byte[]{0x0f, 0x03, (byte) 0xb2}, dcStatus);
        psu.advertise();

        BleUtil util = new BleUtil.Builder(app)
                .setService(ChargerStandIn.SERVICE)
                .setWrite(ChargerStandIn.CHARACTERISTIC)
                .setNotify(ChargerStandIn.CHARACTERISTIC)
                .create();
        List<byte[]> notified = new ArrayList<>();
        // A one-element array, so that the anonymous listener can store the connected device; a
        // local variable captured by it must be effectively final.
        BleDevice[] connected = new BleDevice[1];
        util.connect(psu.getMac(), new BleDeviceListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                connected[0] = bleDevice;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onNotify(byte[] data) {
                // Each notification is kept in arrival order; the test expects exactly one, the
                // answer to the query.
                notified.add(data);
            }

            @Override
            public void onNotifyDecode(byte type, byte[] data) {
            }
        });
        idle(100);

        // An empty payload still yields a 00 byte after the command, and the checksum b2 equals
        // the command plus that zero.
        byte[] query = Psu650Protocol.build(0xB2, new byte[0]);
        assertArrayEquals(BleStandIn.bytes("0f 03 b2 00 b2"), query);
        // Written without splitting (false) and with empty callbacks, so the write's arrival shows
        // only through getLastWritten below.
        BleUtil.getBleManager().write(connected[0], ChargerStandIn.SERVICE, ChargerStandIn.CHARACTERISTIC, query, false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
        idle(100);
        assertArrayEquals(query, psu.getLastWritten());

        assertEquals(1, notified.size());
        byte[] frame = notified.get(0);
        assertTrue(Psu650Protocol.verify(frame));
        assertEquals((byte) 0xB2, Psu650Protocol.getCmd(frame));
        // Readings are big-endian integers with fixed steps, e.g. 04 ae = 1198 gives 11.98 V and
        // 01 2b = 299 gives 29.9 W.
        Psu650DcStatusData dc = Psu650Parser.parseDcStatus(frame);
        assertEquals(1, dc.mode);
        assertTrue(dc.enabled);
        assertEquals(12.0f, dc.setVoltage, 0.001f);
        assertEquals(5.0f, dc.setCurrent, 0.001f);
        assertEquals(11.98f, dc.realtimeVoltage, 0.001f);
        assertEquals(2.5f, dc.realtimeCurrent, 0.001f);
        assertEquals(29.9f, dc.realtimePower, 0.001f);
        assertEquals(2, dc.maxPowerVariant);
        // The disconnect is followed by an idle so that its callbacks run before the test ends.
        util.disconnect(connected[0]);
        idle(100);
    }
}
