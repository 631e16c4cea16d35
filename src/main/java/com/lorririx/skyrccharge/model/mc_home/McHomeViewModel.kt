/*
 * Loads the machine from the repository, polls channel data and tells McHomeActivity which dialog
 * to open. onResume registers the property callback and starts getData, a self-repeating
 * background loop that may request one channel's data each 250 ms tick while isResume allows and
 * stops only after onDestory sets destroyed. Property changes on the machine dismiss progress,
 * throttle polling or post upgrade prompts through show. onStop unregisters the callback;
 * toSearchPage and destruction cancel delays and call repository.bleExit.
 */
package com.lorririx.skyrccharge.model.mc_home

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.SetBean
import com.lorririx.skyrccharge.model.charger.ChargerActivity
import com.lorririx.skyrccharge.model.main.set.SystemSettingActivity
import com.lorririx.skyrccharge.model.mc_detail.McDetailActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.util.Locale
import kotlin.concurrent.thread

class McHomeViewModel : ToolbarViewModel() {

    /**
     * getData sends requests only while this is true; onResume sets it, while onStop and each show
     * value in the activity clear it.
     */
    var isResume = false
    var position = 0
    /**
     * Tick counter for getData; a request goes out only when it is 0 or above 7.
     */
    var notiryError = 0
    @Volatile
    private var destroyed = false
    /**
     * 是否显示升级信息
     */
    var show = SingleLiveData<Int>()

    var showTurboDialog = SingleLiveData<Int>()

    val device = ObservableField<MachineBean>()

    var upgrading = SingleLiveData<String>()

    var port = ObservableInt()

    var num = ObservableInt(4)
    companion object {
        const val ABOUT = 1
        const val SAME_VERSION_UPGRADE = 2

        const val SHOW_UPGRADE_DIALOG = 3
        const val SHOW_FORCE_UPGRADE_DIALOG = 4

    }
    /**
     * 去详细数据界面
     */
    var detailClick = BindingCommand<Void>(){
        startActivity(McDetailActivity::class.java)
    }

    /**
     * TURBO BUTTON CLICK
     */
    var truboClick = BindingCommand<Void>(){
        showTurboDialog.call()
    }

    /**
     * 选择充电通道并进入充电设置界面
     */
    fun selectCharger(position:Int){
        // A fresh SetBean replaces earlier settings, so only the chosen channel position carries
        // into ChargerActivity.
        device.get()!!.setting = SetBean()
        device.get()!!.setting.position = position
        startActivity(ChargerActivity::class.java)
    }

    override fun initData() {
        super.initData()
        setLeftIconVisible(View.VISIBLE)
        setRightIcon(R.mipmap.bd380_sett)
        device.set(repository.machine)
        if (device.get()!=null){
            repository.getServerVersion(device.get()!!,true)
            if (repository.machine.deviceType == DeviceType.nc2200 ){
                // Locale.US with two decimals keeps a dot separator, e.g. ver 1.5 gives 1.50 after
                // the fwversion text.
                val info = getString(R.string.fwversion)+String.format(Locale.US,"%.2f",repository.machine!!.ver)
                setLeftText(info)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        if (device.get() == null) {
          device.set(repository.machine)
        }
        isResume = true
        // Paired with the removal in onStop; each onResume also starts another getData loop.
        device.get()!!.addOnPropertyChangedCallback(callback)
        getData()
    }

    override fun onStop() {
        super.onStop()
        device.get()!!.removeOnPropertyChangedCallback(callback)
        isResume = false
    }

    override fun onDestory() {
        super.onDestory()
        destroyed = true
        cancelDelay()
        repository.bleExit()
    }
    private val callback:Observable.OnPropertyChangedCallback=object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val machineBean: MachineBean = device.get()!!
            when(propertyId){
                22->{
                    LogUtil.error("McHomeViewModel","onPropertyChanged 135\t: $notiryError" )
                    // Resets the counter about 100 ms later on the main thread, so the next tick
                    // sends without waiting the usual eight ticks.
                    thread {
                        Thread.sleep(100)
                        runMain { notiryError = 0 }
                    }
                }
                29->{
                    dismissProgress()
                }
                // After a version check with newer firmware, the left text shows the new version
                // and, 10 ms later, the forced or normal prompt is posted depending on isForceUp.
                17->{
                    dismissProgress()
                    if (machineBean.isHaveNewVer){
                        setLeftText(getString(R.string.newfwversion)+
                                    String.format(Locale.US,"%.2f",repository.machine!!.newVer))
                        if (machineBean.isForceUp){
                            delay({show.value = SHOW_FORCE_UPGRADE_DIALOG},10)
                        } else{
                            delay({show.value =  SHOW_UPGRADE_DIALOG},10)
                        }
                    }
                }
            }
        }
    }

    override fun leftIconOnClick() {
       toSearchPage()
    }

    override fun leftTextOnClick() {
        super.leftTextOnClick()
        device.get()!!.connectState
        // Only with connectState 2: channels 0 to 3 are checked, stopping at the first status of
        // 7, 8 or 10; any such channel blocks the upgrade with a toast, otherwise the same-version
        // update screen is requested.
        if (device.get()!=null&&device.get()!!.connectState == 2){
            var flag = false
            for (i in 0..3){
                var charger = device.get()!!.ncs[i].chargerStatu
                flag=(charger == 7 || charger ==8 || charger == 10)
                if (flag){
                    break
                }
            }
            if (flag){
                toast(R.string.stop_working_to_upgrade)
            } else {
                delay({show.value = SAME_VERSION_UPGRADE},10)
            }
        }

    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        startActivity(SystemSettingActivity::class.java)
    }

    var versionCommand = BindingCommand<Void>(){
        if (device.get()!=null){
            repository.getServerVersion(device.get()!!,true)
        }
    }

    fun getData(){
        thread {
            // Locks on the view model; the next round starts inside the lock, so its thread waits
            // until this one releases it.
            synchronized(this){
                Thread.sleep(250)
                runMain {
                    if (device.get()!=null &&isResume){
                        // Trace: after a send the counter goes 0 then 1; ticks at 1 to 7 skip and
                        // the tick at 8 sends, so about every 2 s unless reset. position%4 cycles
                        // channels 0 to 3.
                        if (notiryError==0||notiryError>7){
                            notiryError = 0
                            repository.getNc300Data(device.get()!!,position%4)
                            LogUtil.error("McHomeViewModel","getData 51\t: ${position%4}" )
                            position++
                        }
                    }
                    // Counts every tick, even while polling is paused.
                    notiryError++
                }
                if (!destroyed) getData()
            }
        }
    }

    private fun sendUpgradeFinishData(){
        // After 3.3 s sends upgradeEnd, then 10 s later posts the failure text to upgrading, which
        // the activity shows as dialog text.
        delay({
            repository.upgradeEnd(device.get()!!)
            delayFailShow()
        },3300)
    }

    fun delayFailShow(){
        delay({ upgrading.value = getString(R.string.firmware_update_failed)},10000)
    }

    fun toSearchPage(){
        cancelDelay()
        repository.bleExit()
        finish()
    }

}
