/*
 * Runs the home screen for a four-port charger and keeps the screen's observable fields in step
 * with the shared MachineBean held by the repository. initData loads the machine and the setup
 * rows, and onResume starts three things: a property callback on the bean, a background polling
 * loop that asks for one port's data every 250 ms, and a one-second Timer that moves each port's
 * indicator to its next blink phase. onStop undoes the callback and the timer, and the loop then
 * ends by itself once isResume turns false. Firmware notifications reach the callback, and upgrade
 * prompts go to the view through the show LiveData only when all four ports are idle.
 */
package com.lorririx.skyrccharge.model.nc3000

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.app.DeviceNotify
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.Nc3000SetBean
import com.lorririx.skyrccharge.bean.SetBean
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.io.Serializable
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread

class NcHomeViewModel : ToolbarViewModel() {
    companion object {
        //打开关于页面
        const val ABOUT = 1

        /**
         * Posted to show after a new-version result that is not forced, and only when no port is
         * busy or in error.
         */
        const val SHOW_UPGRADE_DIALOG = 2

        //显示一个强制更新的dialog
        const val SHOW_FORCE_UPGRADE_DIALOG = 3
        /**
         * Posted to show, after a 10 ms delay, when a server-version result reports no new
         * version.
         */
        const val SHOW_BLE_TIP_DIALOG = 4
    }

    /**
     * Set on every detail click from the firmware version and passed to the curve screen in the
     * bundle.
     */
    var isShowNewHistoryVer = false
    var isResume = false
    /**
     * Read by getData as a request throttle: it goes up by one on every 250 ms pass, a request is
     * only sent at 0 or above 7, and NOTIFY_CANCEL puts it back to 0.
     */
    var notiryError = 0
    /**
     * Blink phase shared by the four setLed methods; setLed flips it once per timer tick.
     */
    private var flag = false
    /**
     * Guards against a second polling loop, because onResume can run again while the previous loop
     * still has a step queued.
     */
    private var isPolling = false
    var timer: Timer? = null
    /**
     * Carries the SHOW_* codes above to the view; SingleLiveData is used so that each dialog
     * request is delivered as a one-off event.
     */
    var show = SingleLiveData<Int>()
    var showTurboDialog = SingleLiveData<Int>()
    /**
     * Carries the index of the port the user tapped when that port is busy or in error, so the
     * view can ask to stop it.
     */
    var showStopDialog = SingleLiveData<Int>()
    val device = ObservableField<MachineBean>()
    /**
     * True for a port whose chargerStatu is below 2 and whose voltage is below 5; getData
     * recomputes all four on each pass that sends a request.
     */
    var batteryVisibility1 = ObservableBoolean()
    var batteryVisibility2 = ObservableBoolean()
    var batteryVisibility3 = ObservableBoolean()
    var batteryVisibility4 = ObservableBoolean()
    /**
     * Indicator value per port, made by the setLed methods: 0 when voltage is below 5, otherwise a
     * status value or a blink between two values.
     */
    var led1 = ObservableInt()
    var led2 = ObservableInt()
    var led3 = ObservableInt()
    var led4 = ObservableInt()
    var port = ObservableInt()
    /**
     * Counts requests sent; getData takes it modulo 4 to choose the next port, so successive
     * requests go round ports 1 to 4.
     */
    var position: Int = 0
    var num = ObservableInt(4)

    var detailClick: BindingCommand<Void>
    var truboClick: BindingCommand<Void>
    var versionCommand: BindingCommand<Void>

    init {
        detailClick = BindingCommand<Void>(BindingAction {

            // Worked example: a firmware ver of 2.48 or 2.5 gives true, 2.47 gives false.
            isShowNewHistoryVer = device.get()!!.ver >= 2.48f
            val bundle = Bundle()
            bundle.putSerializable(
                "isShowNewHistoryVer",
                isShowNewHistoryVer as Serializable
            )
            Log.e(
                "isShowNewHistoryVer--",
                "100209    isShowNewHistoryVer:$isShowNewHistoryVer    ver:" + device.get()!!.ver
            )
            startActivity(CurveDetailActivity::class.java, bundle)
        })
        truboClick = BindingCommand<Void>(BindingAction {
            showTurboDialog.call()
        })

        versionCommand = BindingCommand<Void>(BindingAction {
            if (device.get() != null) {
                repository.getServerVersion(device.get()!!, true)
            }
        })
    }

    /**
     * 点击每一路，空闲时进入二级界面
     */
    fun selectCharger(position: Int) {

        // Only a port with no error and chargerStatu 0 opens the charge setup screen; any other
        // state falls through to the stop dialog.
        if (device.get()!!.ncs[position].errorState == 0) {
            if (device.get()!!.ncs[position].chargerStatu == 0) {
                // A fresh SetBean replaces any earlier setting on the shared bean, so the setup
                // screen starts clean with only the tapped port's index.
                device.get()!!.setting = SetBean()
                device.get()!!.setting.position = position
                startActivity(NcChargerActivity::class.java)
                return
            }
        }
        //弹出确认停止的对话框
        showStopDialog.setValue(position)
    }

    override fun initData() {
        super.initData()
        isResume = false
        setRightIcon(R.mipmap.ic_system_normal)
        // If the repository has no machine, the early return below skips the icon, version check,
        // title and setup rows; onResume tries the repository again.
        device.set(repository!!.machine)
        setLeftIconVisible(View.VISIBLE)
        if (device.get() == null) {
            return
        }
        setDevIcon(device.get()!!.image)
        repository!!.getServerVersion(device.get()!!, true)
        // Sets the global temperature unit to Celsius when the stored value for this mac is 0, and
        // to Fahrenheit for anything else.
        Constant.sIsCentigrade = repository.getNc3000Temp(repository.machine!!.mac) == 0
        setTitleText(device.get()!!.name)
        initDatabase()
    }

    override fun onResume() {
        super.onResume()
        if (device.get() == null) {
            device.set(repository!!.machine)
        }
        if (device.get() == null) {
            return
        }
        // isResume must be true before getData starts, since each pass of the loop checks it
        // before it runs and before it queues the next pass.
        isResume = true
        // Added on every resume and removed in onStop, so the two calls stay paired and repeated
        // resumes do not stack callbacks.
        device.get()!!.addOnPropertyChangedCallback(callback)
        if (!isPolling) {
            isPolling = true
            getData()
        }
        if (timer == null) {
            timer = Timer()
            // Starts at once (Date()) and repeats every 1000 ms on the Timer's own thread, so
            // every indicator that blinks changes once per second.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    setLed()
                    Log.d("TimerTask", "定时任务执行中...")
                }
            }, Date(), 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        // The safe call lets onStop run even when no machine was ever loaded.
        device.get()?.removeOnPropertyChangedCallback(callback)
        isResume = false
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        repository!!.bleExit()
    }

    override fun leftIconOnClick() {
        toSearchPage()
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        startActivity(NcSettingActivity::class.java)
    }

    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Reacts to notifications raised on the device bean; the code in propertyId picks
                // the branch, and any other code is ignored.
                device.get()!!.let {
                    // BleDataSourceImpl notifies the DeviceNotify codes (11, 22, 29, 33, 56), as Mc5HomeViewModel reads them.
                    when (propertyId) {
                        // When the version check finds nothing new, the BLE tip dialog is asked
                        // for after 10 ms.
                        DeviceNotify.GET_SERVER_VERSION -> {
                            if (!it.isHaveNewVer) {
                                delay({
                                    show.setValue(
                                        SHOW_BLE_TIP_DIALOG
                                    )
                                }, 10)
                            }
                        }

                        DeviceNotify.STOP_CHARGE -> {
                            cancelDelay()
                            runMain { dismissProgress() }
                        }

                        // Resets the request throttle 100 ms later on the main thread, so the next
                        // polling pass can send a request without waiting.
                        DeviceNotify.NOTIFY_CANCEL -> {
                            LogUtil.error("NcHomeViewModel", "onPropertyChanged 135\t: " + notiryError)
                            thread {
                                Thread.sleep(100)
                                runMain { notiryError = 0 }
                            }
                        }

                        DeviceNotify.SET_TURBO -> {
                            dismissProgress()
                        }

                        // Waits 1 s, then checks the ports; the local flag here is separate from
                        // the blink field flag.
                        DeviceNotify.HAVE_NEW_VERSION -> {
                            delay({
                                dismissProgress()
                                var flag = false
                                // Stops at the first port that has an error or a non-zero
                                // chargerStatu. For example, if port 2 is charging the loop breaks
                                // at i = 1, flag stays true and no upgrade dialog appears.
                                for (i in 0..3) {
                                    flag = if (it.ncs[i].errorState == 0) {
                                        it.ncs[i].chargerStatu != 0
                                    } else {
                                        true
                                    }
                                    if (flag) {
                                        break
                                    }
                                }
                                //四路都空闲时才提示升级
                                if (!flag) {
                                    if (it.isHaveNewVer) {
                                        if (it.isForceUp) {
                                            delay({
                                                show.setValue(
                                                    SHOW_FORCE_UPGRADE_DIALOG
                                                )
                                            }, 10)
                                        } else {
                                            delay({
                                                show.setValue(
                                                    SHOW_UPGRADE_DIALOG
                                                )
                                            }, 10)
                                        }
                                    }
                                }
                            }, 1000)
                        }
                    }
                }
            }
        }

    //每250毫秒轮询一路的数据
    fun getData() {
        // Polling loop: each pass waits 250 ms and posts one step to the main thread, which starts
        // the next pass while isResume holds. After onStop the loop ends; onResume starts it again.
        thread {
            // Each pass sleeps on a worker thread and then does all its work in one main-thread
            // step, so the device fields and the throttle are only changed from the main thread.
            synchronized(this) {
                Thread.sleep(250)
                runMain {
                    if (device.get() != null && isResume) {
                        // Worked example without NOTIFY_CANCEL: after a request the counter is 1,
                        // the passes at 1 through 7 skip, and the pass at 8 sends again, so a
                        // request goes out every 8 passes, about 2 s.
                        if (notiryError == 0 || notiryError > 7) {
                            notiryError = 0
                            // Example of the port choice: a position of 5 gives 5 % 4 + 1 = 2,
                            // which is passed through transformMasqueForNc3000 to build the
                            // request argument.
                            repository!!.getNc300Data(
                                device.get()!!, StaticUtils.transformMasqueForNc3000((this@NcHomeViewModel.position % 4) + 1).toInt()
                            )
                            Log.e("getData()xxxx","  status"+device.get()!!.ncs[0].status)
                            // Uses the values the bean holds right now for all four ports, not
                            // only the port that was just asked for.
                            batteryVisibility1.set(device.get()!!.ncs[0].chargerStatu < 2 && device.get()!!.ncs[0].voltage < 5)
                            batteryVisibility2.set(device.get()!!.ncs[1].chargerStatu < 2 && device.get()!!.ncs[1].voltage < 5)
                            batteryVisibility3.set(device.get()!!.ncs[2].chargerStatu < 2 && device.get()!!.ncs[2].voltage < 5)
                            batteryVisibility4.set(device.get()!!.ncs[3].chargerStatu < 2 && device.get()!!.ncs[3].voltage < 5)
                            position++
                        }
                    }
                    ++notiryError
                    // Queues the next pass only while the screen is resumed; otherwise it clears
                    // isPolling so that the next onResume can start a new loop.
                    if (isResume) getData() else isPolling = false
                }
            }
        }
    }

    //切换闪烁状态并刷新四路指示灯
    private fun setLed() {
        // Flipping before the four updates means each port with a blinking status shows the other
        // value of its pair on each tick.
        flag = !flag
        setLed1()
        setLed2()
        setLed3()
        setLed4()
    }

    /**
     * Mapping for port 1: status 2 blinks between 0 and 2, status 3 between 0 and 3, status 4
     * between 2 and 3, and any other status is shown as it is. For example, status 4 with flag
     * true gives 2.
     */
    private fun setLed1() {
        if (device.get()!!.ncs[0].voltage < 5) {
            led1.set(0)

            return
        }
        if (device.get()!!.ncs[0].status == 2) {
            led1.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[0].status == 3) {
            led1.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[0].status == 4) {
            led1.set(if (flag) 2 else 3)
        } else {
            led1.set(device.get()!!.ncs[0].status)
        }
    }

    /**
     * Same mapping as setLed1, for port 2 (ncs[1]).
     */
    private fun setLed2() {
        if (device.get()!!.ncs[1].voltage < 5) {
            led2.set(0)
            return
        }
        if (device.get()!!.ncs[1].status == 2) {
            led2.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[1].status == 3) {
            led2.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[1].status == 4) {
            led2.set(if (flag) 2 else 3)
        } else {
            led2.set(device.get()!!.ncs[1].status)
        }
    }

    /**
     * Same mapping as setLed1, for port 3 (ncs[2]).
     */
    private fun setLed3() {
        if (device.get()!!.ncs[2].voltage < 5) {
            led3.set(0)
            return
        }
        if (device.get()!!.ncs[2].status == 2) {
            led3.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[2].status == 3) {
            led3.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[2].status == 4) {
            led3.set(if (flag) 2 else 3)
        } else {
            led3.set(device.get()!!.ncs[2].status)
        }
    }

    /**
     * Same mapping as setLed1, for port 4 (ncs[3]).
     */
    private fun setLed4() {
        if (device.get()!!.ncs[3].voltage < 5) {
            led4.set(0)
            return
        }
        if (device.get()!!.ncs[3].status == 2) {
            led4.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[3].status == 3) {
            led4.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[3].status == 4) {
            led4.set(if (flag) 2 else 3)
        } else {
            led4.set(device.get()!!.ncs[3].status)
        }
    }

    fun toSearchPage() {
        cancelDelay()
        repository!!.bleExit()
        finish()
    }

    fun toUpdatePage() {
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 64)
        bundle.putBoolean("IS_MAIN_PAGE", true)
        // Opens FirmwareUpdateActivity when isHaveNewVer is true, otherwise
        // FirmwareUpdateNewActivity; both get the same bundle.
        startActivity(if (device.get()!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java, bundle)
    }

    fun initDatabase() {
        // Seeds the rows only when none exist for this mac, so each device gets them once and
        // later launches keep any edited rows.
        if (repository!!.getMc5000SetBeanList(device.get()!!.mac).size == 0) {
            repository!!.setMc5000SetBean(
                Nc3000SetBean(
                    0,
                    true,
                    device.get()!!.oem == "0000",
                    device.get()!!.mac, 0, getString(R.string.pre_con_none)
                )
            )
            // Together with the row at index 0 this writes 21 rows, indexes 0 to 20, all with the
            // same flags and the same fixed label.
            for (i in 1..20) {
                repository!!.setMc5000SetBean(
                    Nc3000SetBean(
                        0,
                        true,
                        device.get()!!.oem == "0000",
                        device.get()!!.mac,
                        i,
                        "NEString(program)"
                    )
                )
            }
        }
    }

}
