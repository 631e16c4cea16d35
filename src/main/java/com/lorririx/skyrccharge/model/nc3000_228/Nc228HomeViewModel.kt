/*
 * Drives the home screen of an eight-port charger by mirroring the repository's machine into
 * bindable fields, polling it for port data and animating one LED value per port. onResume
 * registers a property callback on the device, starts a polling chain in getData that reschedules
 * itself, and starts a 500 ms timer that recomputes the eight LED values; onStop removes the
 * callback, cancels the timer and lets the chain end. The callback reacts to data-binding property
 * ids: it dismisses progress, resets the poll counter, offers firmware updates when every port is
 * idle, and enables the mode dialog. In deviceMode 2, settings, curve detail and turbo do nothing.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.Nc3000SetBean
import com.lorririx.skyrccharge.bean.SetBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.thread

class Nc228HomeViewModel : ToolbarViewModel() {

    /**
     * Created in onResume only while null and nulled in onStop, so each resume builds a new Timer;
     * a cancelled java.util.Timer cannot schedule again.
     */
    var timer: Timer? = null

    /**
     * Receives SHOW_UPGRADE_DIALOG or SHOW_FORCE_UPGRADE_DIALOG from the property callback.
     */
    var show: SingleLiveData<Int> = SingleLiveData();
    var showTurboDialog: SingleLiveData<Int> = SingleLiveData();
    /**
     * Receives the index of a busy port from selectCharger.
     */
    var showStopDialog: SingleLiveData<Int> = SingleLiveData()
    /**
     * Set on each poll pass while isShowModeDialog is true, with true exactly when deviceMode is
     * 2.
     */
    var showSelectModeDialog: SingleLiveData<Boolean> = SingleLiveData()
    val device = ObservableField<MachineBean>()
    /**
     * batteryVisibilityN mirrors ncs[N-1] and is recomputed on every poll pass that fetches data.
     */
    var batteryVisibility1 = ObservableBoolean()
    var batteryVisibility2 = ObservableBoolean()
    var batteryVisibility3 = ObservableBoolean()
    var batteryVisibility4 = ObservableBoolean()
    var batteryVisibility5 = ObservableBoolean()
    var batteryVisibility6 = ObservableBoolean()
    var batteryVisibility7 = ObservableBoolean()
    var batteryVisibility8 = ObservableBoolean()
    /**
     * ledN holds the display value for ncs[N-1], recomputed by setLedN on every timer tick.
     */
    var led1 = ObservableInt()
    var led2 = ObservableInt()
    var led3 = ObservableInt()
    var led4 = ObservableInt()
    var led5 = ObservableInt()
    var led6 = ObservableInt()
    var led7 = ObservableInt()
    var led8 = ObservableInt()
    var port = ObservableInt()
    var num = ObservableInt(4)
    /**
     * True between onResume and onStop; each poll pass reads it to decide whether to schedule the
     * next one.
     */
    var isResume = false
    /**
     * Keeps onResume from starting a second polling chain while one is still running; the final
     * pass clears it.
     */
    private var isPolling = false

    //是否显示检查机器模式dialog
    var isShowModeDialog = false
    /**
     * Poll counter, incremented on every pass. A fetch happens only at 0 or above 7, so from 0 the
     * passes fetch, skip at 1 through 7, fetch at 8 and reset. That is one fetch in eight passes
     * unless property 22 resets it to 0.
     */
    var notiryError = 0
    var position = 0

    //空闲的充电口进入充电设置，否则弹出停止提示
    fun selectCharger(position: Int) {
        if (device.get()!!.deviceMode == 0) {
            if (device.get()!!.ncs[position].errorState != 0 || device.get()!!.ncs[position].chargerStatu != 0) {
                showStopDialog.value = position
            } else {
                device.get()!!.setting = SetBean()
                device.get()!!.setting.position = position
                startActivity(Nc228ChargerActivity::class.java)
            }
        }
    }

    /**
     * Resets both flags and binds the repository's machine. Only when it is non-null does it
     * request the server version and set the title and icon. It also sets Constant.sIsCentigrade
     * true when the stored temperature setting for this mac is 0, and seeds the program table.
     */
    override fun initData() {
        super.initData()
        isResume = false
        isShowModeDialog = false
        setRightIcon(R.mipmap.ic_system_normal)
        device.set(repository.machine)
        setLeftIconVisible(View.VISIBLE)
        if (device.get() != null) {
            setDevIcon(device.get()!!.image)
            repository.getServerVersion(device.get()!!, true)
            Constant.sIsCentigrade = repository.getNc3000Temp(repository.machine!!.mac) == 0;
            setTitleText(device.get()!!.name)
            initDatabase()
        }
    }

    override fun onResume() {
        super.onResume()
        if (device.get() == null) {
            device.set(repository.machine)
        }
        isResume = true
        // Added on every resume and removed in onStop, so the callback is registered once per
        // visible period.
        device.get()!!.addOnPropertyChangedCallback(callback);
        if (!isPolling) {
            isPolling = true
            getData()
        }
        if (timer == null) {
            timer = Timer()
            val timerTask = object : TimerTask() {
                override fun run() {
                    setLed()
                    Log.d("TimerTask", "定时任务执行中...")
                }
            }
            // Starts now and fires every 500 ms. setLed runs on the timer thread, not the main
            // thread.
            timer!!.schedule(timerTask, Date(), 500)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stays true after the first stop, so every later poll pass publishes
        // showSelectModeDialog.
        isShowModeDialog = true
        device.get()!!.removeOnPropertyChangedCallback(callback)
        isResume = false
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    override fun onDestory() {
        super.onDestory()
        // Same teardown as toSearchPage, without finishing the screen.
        cancelDelay()
        repository.bleExit()
    }

    override fun leftIconOnClick() {
        toSearchPage()
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        // Settings are blocked while deviceMode is 2.
        if (device.get()!!.deviceMode == 2) {
            return
        }
        startActivity(Nc228SettingActivity::class.java)
    }

    /**
     * Each call starts a thread that holds the view model's lock only while sleeping. The real
     * work is posted to the main thread, which calls getData again.
     */
    fun getData() {
        thread {
            synchronized(this) {
                // Polling loop: each pass sleeps 250 ms, then, while resumed, schedules the next
                // pass from the main thread; it ends after onStop and onResume starts it again.
                Thread.sleep(250)
                runMain {
                    if (device.get() != null && isResume) {
                        // Fetches when the counter is 0 or has passed 7, then restarts it at 0;
                        // the increment below still runs on passes that skip.
                        if (notiryError == 0 || notiryError > 7) {
                            notiryError = 0
                            repository.getNc228Data(device.get()!!)
                            val ncs = device.get()!!.ncs
                            Log.e("getData()xxxx", "${"  status" + ncs.get(0).status}")
                            // A port is empty when chargerStatu is below 2 and voltage below 5:
                            // its battery icon hides. ncs must hold at least 8 ports.
                            batteryVisibility1.set(ncs[0].chargerStatu < 2 && ncs[0].voltage < 5)
                            batteryVisibility2.set(ncs[1].chargerStatu < 2 && ncs[1].voltage < 5)
                            batteryVisibility3.set(ncs[2].chargerStatu < 2 && ncs[2].voltage < 5)
                            batteryVisibility4.set(ncs[3].chargerStatu < 2 && ncs[3].voltage < 5)
                            batteryVisibility5.set(ncs[4].chargerStatu < 2 && ncs[4].voltage < 5)
                            batteryVisibility6.set(ncs[5].chargerStatu < 2 && ncs[5].voltage < 5)
                            batteryVisibility7.set(ncs[6].chargerStatu < 2 && ncs[6].voltage < 5)
                            batteryVisibility8.set(ncs[7].chargerStatu < 2 && ncs[7].voltage < 5)
                            position++
                        }
                    }
                    // Counts every pass, including those after onStop and those with no device.
                    notiryError++
                    if (isResume) {
                        getData()
                    } else {
                        isPolling = false
                    }
                    // Uses device.get()!!, so a null device here throws on the main thread.
                    if (isShowModeDialog) showSelectModeDialog.value =
                        device.get()!!.deviceMode == 2
                }
            }
        }
    }

    /**
     * 点击打开曲线详情
     */
    var detailClick = BindingCommand<Void>({
        // Opening curve detail is ignored while deviceMode is 2.
        if (device.get()!!.deviceMode == 2) {
            return@BindingCommand
        }
        startActivity(CurveDetailActivity::class.java)
    })

    /**
     * 点击Turbo设置
     */
    var truboClick = BindingCommand<Void>({
        // Turbo is ignored while deviceMode is 2; otherwise showTurboDialog fires with no value.
        if (device.get()!!.deviceMode == 2) {
            return@BindingCommand
        }
        showTurboDialog.call()
    })

    /**
     * 检查服务器版本
     */
    var versionCommand = BindingCommand<Void>({
        // Unlike the other commands, it checks for a null device before requesting the version.
        if (device.get() != null) {
            repository.getServerVersion(device.get()!!, true)
        }
    })

    private fun setLed() {
        // Flipped once per tick, before all eight updates, so every blinking port changes in step;
        // each phase lasts 500 ms.
        flag = !flag
        setLed1()
        setLed2()
        setLed3()
        setLed4()
        setLed5()
        setLed6()
        setLed7()
        setLed8()
    }

    private var flag = false
    /**
     * Status 2 alternates between 0 and 2, status 3 between 0 and 3, and status 4 between 2 and 3.
     * Any other status passes through unchanged. Example: status 4 gives 2 while flag is true and
     * 3 on the next tick. setLed2 through setLed8 apply the same mapping to ncs[1] through ncs[7].
     */
    private fun setLed1() {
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

    private fun setLed2() {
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

    private fun setLed3() {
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

    private fun setLed4() {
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

    private fun setLed5() {
        if (device.get()!!.ncs[4].status == 2) {
            led5.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[4].status == 3) {
            led5.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[4].status == 4) {
            led5.set(if (flag) 2 else 3)
        } else {
            led5.set(device.get()!!.ncs[4].status)
        }
    }

    private fun setLed6() {
        if (device.get()!!.ncs[5].status == 2) {
            led6.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[5].status == 3) {
            led6.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[5].status == 4) {
            led6.set(if (flag) 2 else 3)
        } else {
            led6.set(device.get()!!.ncs[5].status)
        }
    }

    private fun setLed7() {
        if (device.get()!!.ncs[6].status == 2) {
            led7.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[6].status == 3) {
            led7.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[6].status == 4) {
            led7.set(if (flag) 2 else 3)
        } else {
            led7.set(device.get()!!.ncs[6].status)
        }
    }

    private fun setLed8() {
        if (device.get()!!.ncs[7].status == 2) {
            led8.set(if (flag) 0 else 2)
        } else if (device.get()!!.ncs[7].status == 3) {
            led8.set(if (flag) 0 else 3)
        } else if (device.get()!!.ncs[7].status == 4) {
            led8.set(if (flag) 2 else 3)
        } else {
            led8.set(device.get()!!.ncs[7].status)
        }
    }

    /**
     * Cancels pending delayed tasks and leaves BLE before closing the screen.
     */
    fun toSearchPage() {
        cancelDelay()
        repository.bleExit()
        finish()
    }

    /**
     * Opens FirmwareUpdateActivity when isHaveNewVer is true, otherwise FirmwareUpdateNewActivity.
     * Both get UPGRADE_SIZE 64 and IS_MAIN_PAGE true.
     */
    fun toUpdatePage() {
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 64)
        bundle.putBoolean("IS_MAIN_PAGE", true)
        startActivity(
            (if (device.get()!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java), bundle
        )
    }

    /**
     * The property callback posts SHOW_UPGRADE_DIALOG and SHOW_FORCE_UPGRADE_DIALOG to show.
     */
    companion object {
        const val ABOUT = 0x1
        const val SHOW_UPGRADE_DIALOG = 0x2
        const val SHOW_FORCE_UPGRADE_DIALOG = 0x3
    }

    /**
     * Seeds rows only when none exist for this mac: index 0 labelled with R.string.pre_con_none,
     * then indices 1 to 20 with the literal name, 21 rows in all. The third argument is true when
     * oem equals "0000".
     */
    fun initDatabase() {
        if (repository.getMc5000SetBeanList(device.get()!!.mac).size == 0) {
            repository.setMc5000SetBean(
                Nc3000SetBean(
                    0,
                    true,
                    device.get()!!.oem.equals("0000"),
                    device.get()!!.mac,
                    0,
                    getString(R.string.pre_con_none),
                    1
                )
            )
            for (i in 1..20) {
                repository.setMc5000SetBean(
                    Nc3000SetBean(
                        0,
                        true,
                        device.get()!!.oem.equals("0000"),
                        device.get()!!.mac,
                        i,
                        "NEString(program)",
                        1
                    )
                )
            }
        }

    }

    // propertyId 为数据绑定生成的属性 id
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // propertyId values come from the generated binding ids; the cases below match them as
        // literals.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val notice = device.get()!!
            when (propertyId) {
                // Drops pending delayed tasks and dismisses progress on the main thread.
                11 -> {
                    cancelDelay()
                    runMain {
                        dismissProgress()
                    }
                }

                29 -> {
                    // Dismisses progress on whatever thread the device notified on.
                    dismissProgress()
                }

                22 -> {
                    LogUtil.error("NcHomeViewModel", "onPropertyChanged 135\t: $notiryError")
                    // After 100 ms the counter drops to 0 on the main thread, so the next poll
                    // pass fetches immediately instead of waiting out the count.
                    thread {
                        Thread.sleep(100)
                        runMain { notiryError = 0 }
                    }
                }

                33 -> {
                    // After one second it dismisses progress and scans ports 0 to 7, stopping at
                    // the first busy one. Example: port 3 with chargerStatu 1 makes busy true, so
                    // no upgrade dialog appears.
                    delay({
                        dismissProgress()
                        // 所有充电口空闲时才提示升级
                        var busy = false
                        for (i in 0 until 8) {
                            busy = notice.ncs[i].errorState != 0 || notice.ncs[i].chargerStatu != 0
                            if (busy) break
                        }
                        if (!busy && notice.isHaveNewVer) {
                            // A forced upgrade posts SHOW_FORCE_UPGRADE_DIALOG and a normal one
                            // SHOW_UPGRADE_DIALOG, each 10 ms later.
                            if (notice.isForceUp) {
                                delay({ show.value = SHOW_FORCE_UPGRADE_DIALOG }, 10L)
                            } else {
                                delay({ show.value = SHOW_UPGRADE_DIALOG }, 10L)
                            }
                        }
                    }, 1000L)
                }

                56 -> {
                    // Without a new version, poll passes start publishing the mode dialog.
                    if (!notice.isHaveNewVer) {
                        isShowModeDialog = true
                    }
                }
            }
        }
    }
}
