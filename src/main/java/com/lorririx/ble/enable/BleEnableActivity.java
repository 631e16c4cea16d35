/*
 * Asks the system to turn Bluetooth on as soon as it is created, then hands the result to the
 * listener stored in EnbleUtil. The listener is taken out of EnbleUtil and the slot is cleared
 * before it is called. The activity finishes once the request returns.
 */
package com.lorririx.ble.enable;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import com.lorririx.ble.callback.BleEnableListener;

/**
 * 请求用户开启蓝牙的透明页面，结果交给 EnbleUtil 中的回调后关闭
 */
public class BleEnableActivity extends Activity {

    private static final int REQUEST_ENABLE_BT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            BleEnableListener listener = EnbleUtil.getEnableListener();
            // Clearing the slot first means this listener is called only once and is not left for
            // a later request.
            EnbleUtil.setEnableListener(null);
            if (listener != null) {
                // Only RESULT_OK counts as Bluetooth turned on; a cancel or any other code goes to
                // fail.
                if (resultCode == RESULT_OK) {
                    listener.success();
                } else {
                    listener.fail();
                }
            }
            finish();
        }
    }
}
