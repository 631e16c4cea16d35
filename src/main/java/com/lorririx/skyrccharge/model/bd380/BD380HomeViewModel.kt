/*
 * Runs the home screen for a BD380 machine. It copies the machine's discharge settings into
 * bindable fields, lets the user pick a mode and edit values, and packs those values into a start
 * request. onResume fetches the machine from repository, registers a property callback on it and
 * starts a status query that queues itself again every 2000 ms; onStop removes the callback. The
 * callback reacts to numbered property changes: it dismisses progress, opens the detail or upgrade
 * screens, and, while isChangeData is true, fills setValue, cutOffVoltageValue and timeValue from
 * the device. User edits clear isChangeData so later status updates stop overwriting what is being
 * entered, and startWork turns those strings back into a DischargeInfo.
 */
package com.lorririx.skyrccharge.model.bd380

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.bean.DischargeInfo
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.concurrent.thread

class BD380HomeViewModel : ToolbarViewModel() {

    /**
     * Posts SHOW_UPGRADE_DIALOG or SHOW_FORCE_UPGRADE_DIALOG from the property callback to the
     * view.
     */
    var show = SingleLiveData<Int>()
    var startCharge = SingleLiveData<Int>()

    val device = ObservableField<MachineBean>()

    var captialSet = ObservableField<String>("${getString(R.string.captial_set)}:") //容量
    var voltageCutVol = ObservableField<String>("${getString(R.string.CutoffVoltage)}:") //截止电压设定

    var dischargeTime = ObservableField<String>("${getString(R.string.discharge_time)}:") //放电时间

    var port = ObservableInt()
    var num = ObservableInt(4)
    /**
     * While true, property id 39 overwrites mode and the three edit fields with device values; the
     * edit commands and slecteMode set it false, and initData and property id 41 set it true
     * again.
     */
    var isChangeData = true
    val mode = ObservableInt(0)
    /**
     * initData switches this to RoundingMode.DOWN, so a maximum current of 31.66 formats as "31.6"
     * rather than the default rounded "31.7".
     */
    var df = DecimalFormat("0.0")

    /**
     * Written by startCommand just before cvMaxCurrentDialog fires, so observers of that event
     * read the value from here.
     */
    var cvMaxCurrent = "0.0"
    var cvMaxCurrentDialog = SingleLiveData<Void>()

    var modeStr = ObservableString("")
    /**
     * The unstyled strings are kept so updateStyledTexts can rebuild every span from them after
     * onResume reloads them.
     */
    private var rawAttrCc = ""
    private var rawAttrCv = ""
    private var rawAttrCp = ""
    private var rawAttrCr = ""
    private var rawAttrCcSelect = ""
    private var rawAttrCvSelect = ""
    private var rawAttrCpSelect = ""
    private var rawAttrCrSelect = ""

    val attrCc = ObservableField<SpannableString>()
    val attrCv = ObservableField<SpannableString>()
    val attrCp = ObservableField<SpannableString>()
    val attrCr = ObservableField<SpannableString>()
    val attrCcSelect = ObservableField<SpannableString>()
    val attrCvSelect = ObservableField<SpannableString>()
    val attrCpSelect = ObservableField<SpannableString>()
    val attrCrSelect = ObservableField<SpannableString>()
    var startStr = ObservableString("")

    val setLive = SingleLiveData<Void>()
    val setValue = ObservableField<String>("0.0")
    var setChange = BindingCommand<Void>{
        isChangeData = false
        setLive.call()
    }
    val cutOffVoltageLive = SingleLiveData<Void>()
    val cutOffVoltageValue = ObservableField<String>("0.0")
    var cutOffVoltageChange = BindingCommand<Void>{
        isChangeData = false
        cutOffVoltageLive.call()
    }
    val timeLive = SingleLiveData<Void>()
    val timeValue = ObservableField<String>("00:00:00")
    var timeChange = BindingCommand<Void>{
        isChangeData = false
        timeLive.call()
    }

    /**
     * Cutoff time split into hours, minutes and seconds; the property callback fills them from the
     * device and startWork joins them again.
     */
    var h = 0
    var m = 0
    var s = 0

    var isResume = false
    /**
     * Registered on the machine in onResume and removed in onStop, so device events reach this
     * view model only while it is in the resumed state.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val bean = device.get()!!

            when(propertyId) {
                // Property id 17: progress is dismissed, then after 1000 ms an upgrade dialog is
                // posted, the forced kind if isForceUp, unless dischargeInfo status is 1 at that
                // moment.
                17->{
                    dismissProgress()
                    delay({
                        //如果工作中 则不显示更新弹窗
                        val dischargeInfo = device.get()!!.dischargeInfo
                        if (dischargeInfo != null && dischargeInfo.status == 1){
                            return@delay
                        }
                        if (bean.isHaveNewVer){
                            if (bean.isForceUp){
                                show.value = SHOW_FORCE_UPGRADE_DIALOG
                            }else{
                                show.value = SHOW_UPGRADE_DIALOG
                            }
                        }
                    }, 1000)
                }
                41->{
                    //运行中 跳转详情
                    device.get()!!.dischargeInfo.status = 1
                    runMain { dismissProgress() }
                    isChangeData = true
                    cancelDelay()
                    startActivity(BD380DetailActivity::class.java)
                }
                39->{
                    val machineBean = device.get()!!
                    val dischargeInfo = machineBean.dischargeInfo
                    if (dischargeInfo != null) {
                        // Status 1 or 4 opens the detail screen, yet the fields below are still
                        // updated when isChangeData allows it.
                        if (dischargeInfo.status == 1 || dischargeInfo.status == 4){
                            cancelDelay()
                            startActivity(BD380DetailActivity::class.java)
                        }
                        if (isChangeData){
                            mode.set(dischargeInfo.model)
                            when(dischargeInfo.model){
                                0 -> {//恒流充电
                                    // Device values are in tenths: chargeSet 25 shows as "2.5",
                                    // and startWork multiplies by 10 to send 25 back.
                                    setValue.set(StaticUtils.stringFormat("%.1f", dischargeInfo.chargeSet /10f))
                                }
                                1 -> {//恒压放电
                                    setValue.set(StaticUtils.stringFormat("%.1f", dischargeInfo.voltageSet / 10f))
                                }
                                2 -> {//恒功率放电
                                    setValue.set("${dischargeInfo.powerSet}")
                                }
                                3 -> {//恒阻放电
                                    // A resistance of 0 or of 100 and above is shown as "100"; 45
                                    // shows as "45".
                                    val res = if (dischargeInfo.resistanceSet == 0 || dischargeInfo.resistanceSet >= 100){
                                        "100"
                                    }else "${dischargeInfo.resistanceSet}"
                                    setValue.set(res)
                                }
                            }
                            cutOffVoltageValue.set(StaticUtils.stringFormat("%.1f",dischargeInfo.dischargeCutOffVoltage / 10f))
                            // The cutoff time is in seconds: 3725 gives h=1, m=2, s=5 and shows
                            // "01:02:05".
                            h = dischargeInfo.dischargeCutOffTime / 3600
                            m = (dischargeInfo.dischargeCutOffTime % 3600) / 60
                            s = dischargeInfo.dischargeCutOffTime % 60
                            timeValue.set(StaticUtils.stringFormat("%02d:%02d:%02d", h, m, s))
                        }
                    }
                    runMain { dismissProgress() }
                }
                22->{
                    // Property id 22 logs notiryError, then a background thread waits 100 ms and
                    // resets it to 0 on the main thread.
                    LogUtil.error("McHomeViewModel", "onPropertyChanged 135\t: ${notiryError}")
                    thread {
                        Thread.sleep(100)
                        runMain { notiryError = 0 }
                    }
                }
                42->{
                    runMain { dismissProgress() }
                }
            }
        }
    }

    /**
     * Shows progress until a device property event dismisses it; icon, title, version query and
     * the DOWN rounding mode are applied only when repository returns a machine.
     */
    override fun initData() {
        super.initData()
        showProgress()
        isChangeData = true
        setLeftIconVisible(View.VISIBLE)
        setRightIcon(R.mipmap.bd380_sett)
        device.set(repository.getMachine())
        if (device != null && device.get() != null) {
            setDevIcon(device.get()!!.image)
            setTitleText(device.get()!!.name)
            repository.getServerVersion(device.get()!!, true)
            df.roundingMode = RoundingMode.DOWN
        }
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        repository.bleExit()
    }

    /**
     * The machine is fetched again on each resume and the callback is attached to that instance;
     * labels are reloaded here, so a changed language shows on return.
     */
    override fun onResume() {
        super.onResume()
        device.set(repository.getMachine())

        isResume = true
        device.get()!!.addOnPropertyChangedCallback(callback)
        queryBD380Status()
        repository.queryBD380SystemInfo(device.get())
        captialSet.set("${getString(R.string.captial_set)}:") //容量
        voltageCutVol.set("${getString(R.string.CutoffVoltage)}:") //截止电压设定
        dischargeTime.set("${getString(R.string.discharge_time)}:") //放电时间

        modeStr.set(getString(R.string.mode))
        rawAttrCc = getString(R.string.attr_cc)
        rawAttrCv = getString(R.string.attr_cv)
        rawAttrCp = getString(R.string.attr_cp)
        rawAttrCr = getString(R.string.attr_cr)
        rawAttrCcSelect = getString(R.string.attr_cc)
        rawAttrCvSelect = getString(R.string.attr_cv)
        rawAttrCpSelect = getString(R.string.attr_cp)
        rawAttrCrSelect = getString(R.string.attr_cr)
        // Must follow the raw string assignments, since the spans are built from them.
        updateStyledTexts()
        startStr.set(getString(R.string.start))
    }

    /**
     * 更新所有需要样式化的文本
     */
    private fun updateStyledTexts() {
        // 更新未选中状态的文本
        attrCc.set(createStyledText(rawAttrCc))
        attrCv.set(createStyledText(rawAttrCv))
        attrCp.set(createStyledText(rawAttrCp))
        attrCr.set(createStyledText(rawAttrCr))
        
        // 更新选中状态的文本
        attrCcSelect.set(createStyledText(rawAttrCcSelect))
        attrCvSelect.set(createStyledText(rawAttrCvSelect))
        attrCpSelect.set(createStyledText(rawAttrCpSelect))
        attrCrSelect.set(createStyledText(rawAttrCrSelect))
    }

    /**
     * 创建样式化的文本：第一行字体更大，第二行字体更小
     */
    private fun createStyledText(text: String): SpannableString {
        val spannableString = SpannableString(text)
        val newlineIndex = text.indexOf('\n')
        
        // For "AB\ncd" the newline sits at index 2: "AB" gets 40dp bold, "cd" (3 to 5) gets 18dp
        // and the newline itself stays unstyled; text with no newline is returned without spans.
        if (newlineIndex != -1) {
            // 第一行字体更大
            spannableString.setSpan(
                AbsoluteSizeSpan(40, true), // 40dp
                0,
                newlineIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 第一行设置为粗体
            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                0,
                newlineIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 第二行字体更小
            if (newlineIndex + 1 < text.length) {
                // Reached only when text follows the newline; "AB\n" gets no small span.
                spannableString.setSpan(
                    AbsoluteSizeSpan(18, true), // 18dp
                    newlineIndex + 1,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        
        return spannableString
    }


    /**
     * Cancels pending delays and detaches the callback, undoing what onResume set up.
     */
    override fun onStop() {
        super.onStop()
        cancelDelay()
        device.get()!!.removeOnPropertyChangedCallback(callback)
        isResume = false
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        startActivity(BD380SettingActivity::class.java)
    }

    /**
     * Modes other than 1 start at once; mode 1 first computes a maximum current, and its dialog is
     * left to continue the start.
     */
    var startCommand = BindingCommand<Void>{
        LanguageUtil.initLanguage(MyApp.getInstance())

        if (mode.get() == 1){//恒压模式，先计算最大电流
            if (device.get() != null && device.get()!!.dischargeInfo != null && device.get()!!.dischargeInfo.detailBean != null){
                // A battery reading below 3 in raw units stops the start with a toast.
                if (device.get()!!.dischargeInfo.detailBean.voltage < 3){
                    toast(R.string.pls_connect_ext_battery)
                    return@BindingCommand
                }
                // Hardware version "3" uses 380, other versions 180; voltage is in hundredths, so
                // a reading of 1200 gives 380 / 12 = 31.66, formatted "31.6".
                val maxCur = if (device.get()!!.hardwareVersion.equals("3")) 380f else 180f
                var str = df.format(maxCur / (device.get()!!.dischargeInfo.detailBean.voltage / 100f))
                if (TextUtils.isEmpty(str)){
                    return@BindingCommand
                }
                // The result is capped at 40.0 for hardware "3" and 20.0 otherwise; the 180 / 12 =
                // 15.0 case stays "15.0".
                if (device.get()!!.hardwareVersion.equals("3")){
                    if (StaticUtils.str2Float(str) >= 40f){
                        str = "40.0"
                    }
                }else{
                    if (StaticUtils.str2Float(str) >= 20f){
                        str = "20.0"
                    }
                }
                cvMaxCurrent = str
                cvMaxCurrentDialog.call()
            }
        }else{
            startWork()
        }
    }
    /**
     * Only the setting for the chosen mode is filled; modes 0 and 1 send tenths ("2.5" becomes 25)
     * while power and resistance are sent as whole numbers.
     */
    fun startWork(){
        val dischargeInfo = DischargeInfo()
        dischargeInfo.model = mode.get()
        when(dischargeInfo.model){
            0 ->{
                dischargeInfo.chargeSet = (StaticUtils.str2Float(setValue.get()) * 10).toInt()
            }
            1 -> {//恒压放电
                dischargeInfo.voltageSet = (StaticUtils.str2Float(setValue.get()) * 10).toInt()
            }
            2 -> {//恒功率放电
                dischargeInfo.powerSet = StaticUtils.str2Int(setValue.get())
            }
            3 -> {//恒阻放电
                dischargeInfo.resistanceSet = StaticUtils.str2Int(setValue.get())
            }
        }
        dischargeInfo.dischargeCutOffVoltage = (StaticUtils.str2Float(cutOffVoltageValue.get()) * 10).toInt()
        // Rebuilds seconds from h, m and s: 1, 2 and 5 give 3725.
        dischargeInfo.dischargeCutOffTime = h * 3600 + m * 60 + s
        showProgress()
        repository.startBD380Work(device.get()!!, dischargeInfo)
    }

    /**
     * Clears isChangeData so the next status update keeps the mode the user picked, then fills
     * setValue from the device or with a default.
     */
    fun slecteMode(mode: Int){
        isChangeData = false
        this.mode.set(mode)
        if (device.get()!!.dischargeInfo == null){
            return
        }
        val dischargeBean = device.get()!!.dischargeInfo
        when(mode){
            0 -> {//恒流充电
                // A stored value of 0 falls back to 2.0 for mode 0, 5.9 for mode 1 and 100 for
                // mode 2.
                val set = if (dischargeBean.chargeSet == 0){
                    2f
                }else dischargeBean.chargeSet / 10f
                setValue.set(StaticUtils.stringFormat("%.1f", set))
            }
            1 -> {//恒压放电
                val set = if (dischargeBean.voltageSet == 0){
                    5.9
                }else dischargeBean.voltageSet / 10f
                setValue.set(StaticUtils.stringFormat("%.1f", set))
            }
            2 -> {//恒功率放电
                val set = if (dischargeBean.powerSet == 0){
                    100
                }else dischargeBean.powerSet
                setValue.set(set.toString())
            }
            3 -> {//恒阻放电
                // When the device already runs mode 3 its stored resistance is reused; otherwise
                // one is derived from the voltage reading, e.g. 1200 gives 12 / 0.3 = 40 and shows
                // "40".
                if (dischargeBean.model == 3){
                    val res = if (dischargeBean.resistanceSet == 0 || dischargeBean.resistanceSet >= 100){
                        "100"
                    }else dischargeBean.resistanceSet.toString()
                    setValue.set(res)
                }else{
                    var setRes = Math.round((1.0f * dischargeBean.detailBean.voltage / 100) / 0.3f)
                    val res = if (setRes == 0 || setRes >= 100){
                        "100"
                    }else setRes.toString()
                    setValue.set(res)
                }
            }
        }
    }
    var notiryError = 0
    var position = 0
    /**
     * Each call sends one status query and queues the next one through delay after 2000 ms, so the
     * query repeats while that chain of delays is kept.
     */
    fun queryBD380Status(){
        LogUtil.error("DetailViewModel", "selectPort 440\t: ")
        repository.queryBD380Status(device.get())
        delay({
            queryBD380Status()
        }, 2000)
    }
    /**
     * Values posted through show to choose the upgrade dialog type.
     */
    companion object {
        //更新弹框类型
        const val ABOUT = 1

        const val SHOW_UPGRADE_DIALOG = 3
        const val SHOW_FORCE_UPGRADE_DIALOG = 4
    }

}
