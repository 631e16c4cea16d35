/*
 * Holds the main screen's state: the selected tab, whether Bluetooth is on, and an optional
 * shared-device MAC filter, all exposed as read-only LiveData backed by private mutable fields.
 * The tab and the filter are saved with SPUtils and read back when the view model is built, so
 * they survive a restart. Bluetooth state is read from the adapter at construction and then kept
 * current by a receiver that the owner registers and later unregisters with the same context.
 * initData sets up the toolbar and registers the repository's Bluetooth listener, and the toolbar
 * icon clicks go to settings or exit.
 */
package com.dorbero.lab.main

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorbero.lab.R
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.model.setting.SettingActivity
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.utils.AppUtil
import com.lorririx.library.utils.SPUtils

class MainViewModel : ToolbarViewModel() {
    private var bluetoothReceiver: BroadcastReceiver? = null
    private var isReceiverRegistered = false

    // 当前选中的tab位置 (0-2)
    // 默认选中索引1，并立即从SP读取
    private val _selectedTabPosition = MutableLiveData<Int>(1).apply {
        // The saved value replaces the initial 1 at once, and 1 is also the fallback when nothing
        // is saved.
        value = SPUtils.getInstance().getInt(KEY_LAST_SELECTED_TAB, 1)
    }
    val selectedTabPosition: LiveData<Int> = _selectedTabPosition

    // 蓝牙开关状态
    // 初始化时主动检测（立即更新，避免等待广播）
    private val _bluetoothEnabled = MutableLiveData<Boolean>(false).apply {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A null adapter, meaning the device has no Bluetooth, reads as disabled.
        value = adapter != null && adapter.isEnabled
    }
    val bluetoothEnabled: LiveData<Boolean> = _bluetoothEnabled

    // 共享设备过滤MAC
    private val _filterSharedDeviceMac = MutableLiveData<String?>().apply {
        // An empty string marks "no filter" and is turned into null, so observers only ever see
        // null or a non-empty MAC at startup.
        value = SPUtils.getInstance().getString(KEY_FILTER_SHARED_DEVICE_MAC, "").takeIf { it.isNotEmpty() }
    }
    val filterSharedDeviceMac: LiveData<String?> = _filterSharedDeviceMac

    companion object {
        private const val KEY_LAST_SELECTED_TAB = "last_selected_tab"
        private const val KEY_FILTER_SHARED_DEVICE_MAC = "filter_shared_device_mac"
    }

    var device = ObservableField<Device>()
    val offlineTip = MutableLiveData<Boolean>()
    override fun initData() {
        super.initData()

        repository.registerBluetoothStateListener()
        // This device is only a snapshot, and rightIconOnClick reads it again before using it.
        device.set(repository.getCurDevice())
        setLeftIconVisible(View.VISIBLE)
        setRightIconVisible(View.VISIBLE)
        setRightIcon(R.drawable.ic_set)
        // App id 7 picks the FASTLAPS icon and label; EditDriverActivity makes the same check for
        // its tip text.
        if (AppUtil.sAppId == 7) {
            setLeftIcon1(R.mipmap.ic_500048_id7)
            setLeftText("FASTLAPS")
        } else {
            setLeftIcon1(R.mipmap.ic_500048)
            setLeftText("LapWiz")
        }
        // The toolbar always starts out showing disconnected with a gray dot.
        setConnectStatus(getString(com.lorririx.library.R.string.ble_disconnected), R.drawable.ic_connect_dot_gray)

    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        // The device is read again so the check uses the current connection state, not the one
        // from initData.
        device.set(repository.getCurDevice())
        // 连接状态 3 表示已连接
        if (device.get()?.device?.connectState == 3) {
            startActivity(SettingActivity::class.java)
        }else{
            // Any other state, including a missing device, sets offlineTip to true for the view to
            // show a prompt.
            offlineTip.value = true
        }
    }

    public override fun leftIconOnClick() {
        super.leftIconOnClick()
        unRegisterNotify()
        repository.exit()
    }
    
    /**
     * 设置选中的tab位置
     * @param position tab位置 (0-2)
     */
    fun setSelectedTab(position: Int) {
        // Positions outside 0..2 are ignored, so neither the LiveData nor SP changes; for example,
        // 3 leaves the current tab in place.
        if (position in 0..2) {
            _selectedTabPosition.value = position
            // 保存到SP，实现持久化
            SPUtils.getInstance().put(KEY_LAST_SELECTED_TAB, position)
        }
    }
    
    /**
     * 设置共享设备过滤MAC
     * @param mac 设备MAC（null表示不过滤）
     */
    fun setFilterSharedDeviceMac(mac: String?) {
        _filterSharedDeviceMac.value = mac
        // Null is stored as an empty string, which the initializer turns back into null, so
        // passing "" keeps "" in the LiveData for now but reads as null on the next start.
        SPUtils.getInstance().put(KEY_FILTER_SHARED_DEVICE_MAC, mac ?: "")
    }
    
    /**
     * 清除共享设备过滤
     */
    fun clearFilterSharedDeviceMac() {
        // This has the same effect as setFilterSharedDeviceMac(null).
        _filterSharedDeviceMac.value = null
        SPUtils.getInstance().put(KEY_FILTER_SHARED_DEVICE_MAC, "")
    }
    
    /**
     * 注册蓝牙广播接收器
     */
    fun registerBluetoothReceiver(context: Context) {
        // 如果已经注册，直接返回（避免重复注册）
        if (isReceiverRegistered) {
            return
        }
        
        bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                when (action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // A missing extra gives ERROR; it and the TURNING_ON/TURNING_OFF states
                        // all count as disabled, since only STATE_ON sets true.
                        val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                        val enabled = state == BluetoothAdapter.STATE_ON
                        _bluetoothEnabled.value = enabled
                    }
                }
            }
        }
        
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        // Android 13+ 需要指定 RECEIVER_NOT_EXPORTED（蓝牙广播是系统内部广播）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(bluetoothReceiver, filter)
        }
        // The flag is set only after registration, and unRegisterBluetoothReceiver clears it so a
        // later call can register a new receiver.
        isReceiverRegistered = true
    }
    
    /**
     * 注销蓝牙广播接收器
     */
    fun unRegisterBluetoothReceiver(context: Context) {
        if (isReceiverRegistered) {
            val receiver = bluetoothReceiver
            if (receiver != null) {
                // The context must be the one that registered the receiver, or Android throws
                // IllegalArgumentException.
                context.unregisterReceiver(receiver)
                isReceiverRegistered = false
            }
        }
    }
    
    /**
     * The Bluetooth receiver is not unregistered here, so the owner must call
     * unRegisterBluetoothReceiver itself.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
