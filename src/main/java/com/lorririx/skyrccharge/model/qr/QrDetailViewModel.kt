/*
 * Shows a saved charge program for one machine channel and starts a charge with it. setProgram
 * copies a QrDetailBean into the ProgramBean sent to the charger, fills the display strings and
 * builds the option rows in setAdapter; both read selectChargeBean, so setSelectCharge must run
 * first. While the screen is resumed, a property-change callback on the machine reacts to numeric
 * property ids: it starts the retry loop, re-queries the channel or opens DetailActivity.
 * startCharge retries up to five times a second apart, while b6ev0Check keeps stopping and
 * re-querying the channel until its state reads 2, then sends the start command.
 */
package com.lorririx.skyrccharge.model.qr

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.Utils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.HistoryDetailBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.QrDetailBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.http.bean.GetHistoryListRequestBean
import com.lorririx.skyrccharge.http.view.IHistoryListSizeView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.model.detail.DetailActivity
import com.lorririx.skyrccharge.model.mix.history.HistoryActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import kotlin.concurrent.thread

class QrDetailViewModel : BaseViewModel<Repository>() { // 继承自BaseViewModel，并使用泛型参数Repository
    var selectChargeBean: SelectChargeBean? = null
    /**
     * Read from the repository when the object is built and read again in onResume and initData,
     * so it follows the repository's current machine.
     */
    var info: MachineBean? = repository!!.machine
    var programBean = ProgramBean()
    /**
     * Copied from bean.cycle in setProgram; when it is 0 in battery cycling mode, setAdapter drops
     * the cycle-related option rows.
     */
    var cycleNumber = 0
    lateinit var paramentAll: Array<String>
    /**
     * Counts startCharge attempts; startCommand and the property 3 branch reset it, and the call
     * after it reaches 5 fires timeOutCall instead of retrying.
     */
    var sendNumber = 0
    var isBatteryCyclingMode = false
    /**
     * One-shot view events: timeOutCall fires when the retries run out, tipCall when property 3
     * arrives while the channel state is 6.
     */
    var timeOutCall = SingleLiveData<Void?>()
    var tipCall = SingleLiveData<Void?>()

    var title = ObservableString("")

    /**
     * Fired when the history-size query answers 401, right after the app is switched to guest
     * mode.
     */
    var tokenExpiredCall = SingleLiveData<Void?>()
    var layoutId: Int = R.layout.qr_detail_item
    var br = 60

    /**
     * setAdapter clears the held list and then replaces it with a newly built one.
     */
    var mDatas = ObservableField(ArrayList<QrDetailItemViewModel>())

    var finishClick: BindingCommand<Void?> = BindingCommand<Void?>(
        BindingAction {
            finish()
        }
    )

    /**
     * Only resets the retry counter and asks the repository to prepare the channel with the
     * program's sn; the charge itself is started from the callback's property 3 branch.
     */
    var startCommand: BindingCommand<Void?> = BindingCommand<Void?>(
        BindingAction {
            sendNumber = 0
            repository!!.snPrepareQr(
                info!!,
                info!!.port,
                qrDetailBean!!.sn
            )
        }
    )

    /**
     * Passes IS_EDIT true with the bean and its sn, then finishes, so the edit screen replaces
     * this one rather than stacking on it.
     */
    var editCommand: BindingCommand<Void?> = BindingCommand<Void?>(
        BindingAction {
            val bundle: Bundle = Bundle()
            bundle.putSerializable("IS_EDIT", true)
            bundle.putSerializable("QR_BEAN", qrDetailBean)
            bundle.putSerializable("SN", qrDetailBean!!.sn)
            startActivity(QrProgramEditActivity::class.java, bundle) // 跳转到编辑程序页面（Activity）
            finish()
        }
    )

    /**
     * Does not finish, unlike the edit and detail paths, so going back from the history list
     * returns here.
     */
    var historyCommand: BindingCommand<Void?> =
        BindingCommand<Void?>(BindingAction { // historyCommand是一个BindingCommand<Void?>对象
            Log.e("historyCommand", "222   sn:" + qrDetailBean!!.sn) // 使用Log.e打印日志
            val bundle: Bundle = Bundle() // 创建bundle对象
            bundle.putSerializable("SN", qrDetailBean!!.sn) // 将qrDetailBean的sn属性放入bundle中，键为"SN"
            startActivity(HistoryActivity::class.java, bundle) // 启动activity
        })

    var batterType = ObservableString("")

    var batterCells = ObservableString("")

    var operationMode = ObservableString("")

    var chargeCurrent = ObservableString("")

    var discCurrent = ObservableString("")

    var chargeVoltageCutOff = ObservableString("")

    var resetTime = ObservableString("")

    var cycle = ObservableString("")

    var cycleMode = ObservableString("")

    /**
     * Stays empty when the count is 0, because both the local and the server paths only set
     * nonzero totals.
     */
    var totalSize = ObservableString("")

    var qrDetailBean: QrDetailBean? = null
    /**
     * Registered on the machine in onResume and removed in onPause, so these branches act only
     * while the screen is in front; unlisted property ids are ignored.
     */
    private var callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {   // 创建内部类OnPropertyChangedCallback对象
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {    // 重写onPropertyChanged方法
                when (propertyId) {
                    // Clears the counter and the polling flag first, so a new attempt always gets
                    // its full five tries; state 6 shows a tip and stops, otherwise the loop
                    // starts after 500 ms.
                    3 -> {
                        sendNumber = 0
                        b6ev0Polling = false
                        if (info!!.curChannel.state == 6) {
                            tipCall.call()
                            return
                        }
                        cancelDelay()
                        showProgress()
                        delay({ startCharge() }, 500)
                    }

                    // Property 14 only asks for fresh channel info; any resulting change arrives
                    // back through this callback.
                    14 -> repository!!.queryChannelInfo(
                        info,
                        info!!.port
                    ) // 查询通道信息

                    // Navigates only when the channel state is 1, 3 or 4; any other state leaves
                    // the screen as it is.
                    6 -> run {
                        when (info!!.curChannel.state) {
                            1, 3, 4 -> {
                                val bundle = Bundle()
                                bundle.putSerializable("IS_EDIT", false)
                                bundle.putSerializable("SN", qrDetailBean!!.sn) // 将qrDetailBean的sn属性放入bundle中，键为"SN"
                                startActivity(
                                    DetailActivity::class.java,
                                    bundle
                                ) // 启动DetailActivity跳转到对应的页面。传递的参数是bundle
                                finish() // 关闭当前的页面。
                            }
                        }
                    }

                    // Saves the history record, then waits 7000 ms on a b6evo or 3500 ms on any
                    // other device before opening the detail screen.
                    10 -> {
                        cancelDelay()
                        saveHistoryData()
                        delay(
                            {
                                dismissProgress()
                                // Sets the channel state to 1 locally before navigating, without
                                // waiting for the next channel query.
                                info!!.curChannel.state = 1
                                val bundle = Bundle()
                                bundle.putSerializable("IS_EDIT", false)
                                bundle.putSerializable("SN", qrDetailBean!!.sn)
                                startActivity(
                                    DetailActivity::class.java,
                                    bundle
                                ) // 启动DetailActivity跳转到对应的页面。传递的参数是bundle。
                                finish()
                            },
                            if (info!!.deviceType == DeviceType.b6evo) 7000L else 3500L
                        ) // 延迟后跳转到DetailActivity
                    }

                    // Goes to the detail screen at once; cancelDelay also ends the pending
                    // startCharge and b6ev0Check repeats.
                    4 -> {
                        cancelDelay()
                        dismissProgress()
                        val bundle = Bundle()
                        bundle.putSerializable("IS_EDIT", false)
                        bundle.putSerializable("SN", qrDetailBean!!.sn)
                        startActivity(
                            DetailActivity::class.java,
                            bundle
                        )// 启动DetailActivity跳转到对应的页面。传递的参数是bundle。
                        finish() // 关闭当前的页面。
                    }
                }
            }
        }

    /**
     * Must be called before setProgram, which dereferences selectChargeBean with !!.
     */
    fun setSelectCharge(bean: SelectChargeBean) {
        this.selectChargeBean = bean
    }

    /**
     * Copies each field of the bean into programBean, which b6ev0Check later sends, then builds
     * the display strings and the option rows.
     */
    fun setProgram(bean: QrDetailBean) {
        qrDetailBean = bean
        programBean.name = bean.name
        programBean.cells = bean.batterCells
        programBean.type = bean.batterType
        programBean.model = bean.operationMode
        programBean.chargeCurrent = bean.chargeCurrent
        programBean.dischargeCurrent = bean.discCurrent
        programBean.voltageCharge = bean.chargeVoltageCutOff
        programBean.voltageDischarge = bean.discVoltageCutOff
        programBean.trickleCurrent = bean.tractVol
        programBean.repeakNumber = bean.repeatNum
        programBean.cycleNumber = bean.cycle
        programBean.cycleModel = bean.cycleModel
        programBean.setV(bean.discVoltageCutOff.toFloat())
        cycleNumber = bean.cycle

        // The label comes from selectChargeBean, not from bean.batterType, so the two must
        // describe the same battery.
        batterType.set(
            getString(
                StaticUtils.getStringIdByName(selectChargeBean!!.batteryType!!.name)
            )
        )
        batterCells.set(bean.batterCells.toString())
        // When StaticUtils.isNormal accepts the type and mode pair, the generic charge label is
        // shown instead of the mode's own name.
        if (StaticUtils.isNormal(
                selectChargeBean!!.batteryType.name,
                selectChargeBean!!.mode.name
            )
        ) {
            operationMode.set(getString(R.string.pb_charge))
        } else {
            operationMode.set(
                getString(
                    StaticUtils.getStringIdByName(
                        selectChargeBean!!.mode.name
                    )
                )
            )
        }
        // Currents are divided by 1000 for display, e.g. 2500 becomes "2.5 A"; a zero current
        // leaves the field at its previous value.
        if (bean.chargeCurrent != 0) {
            chargeCurrent.set((bean.chargeCurrent / 1000F).toString() + " A")
        }
        if (bean.discCurrent != 0) {
            discCurrent.set((bean.discCurrent / 1000F).toString() + " A")
        }
        // Always set, even for 0, e.g. 4200 becomes "4.2 V".
        chargeVoltageCutOff.set((bean.chargeVoltageCutOff / 1000F).toString() + " V")
        if (bean.resetTime != 0) {
            resetTime.set(bean.resetTime.toString() + " min")
        }
        // Cycle fields are filled only for a nonzero count; cycleModel 0 picks chg_dchg and any
        // other value picks dchg_chg.
        if (bean.cycle != 0) {
            cycle.set(bean.cycle.toString())
            cycleMode.set(if (bean.cycleModel == 0) R.string.chg_dchg else R.string.dchg_chg)
        }

        setAdapter()
    }

    /**
     * Keeps a second b6ev0Check chain from starting while one is running; it is cleared when state
     * 2 is seen, on timeout and in the property 3 branch.
     */
    private var b6ev0Polling = false
    /**
     * Each tick replaces the progress dialog, so the waiting message is shown again. Traced from
     * sendNumber 0: ticks one to five raise it to 5 a second apart, and the sixth fires
     * timeOutCall. The loop otherwise keeps rescheduling until a callback branch calls
     * cancelDelay.
     */
    fun startCharge() {
        dismissProgress()
        if (sendNumber < 5) {
            sendNumber++
            showProgress(application.getString(R.string.waitmsg))
            if (!b6ev0Polling) {
                b6ev0Polling = true
                b6ev0Check()
            }
            delay({ startCharge() }, 1000)
        } else {
            timeOutCall.call()
            cancelDelay()
            b6ev0Polling = false
        }
    }

    /**
     * Because this clears b6ev0Polling at state 2, the next startCharge tick runs the check again,
     * so the start command is sent again each second while the state stays 2, until cancelDelay or
     * the timeout ends the loop.
     */
    fun b6ev0Check() {
        if (info!!.curChannel.state != 2) {
            repository!!.stopCharge(info)
            // The query runs on a background thread 200 ms after the stop command, so the stop
            // request goes out first; the recheck after 500 ms reads whatever state the query has
            // brought back by then.
            thread {
                SystemClock.sleep(200)
                repository!!.queryChannelInfo(info!!, info!!.port)
            }
            delay({ b6ev0Check() }, 500)
        } else {
            b6ev0Polling = false
            repository!!.startCharge(
                info, programBean, selectChargeBean
            )
        }
    }

    /**
     * Besides registering the callback, this refreshes the machine and the title and loads the
     * history count: from local storage in guest mode, otherwise from the server by the program's
     * sn.
     */
    override fun onResume() {
        super.onResume()
        info!!.addOnPropertyChangedCallback(callback)
        if (repository == null) {
            repository = Utils.getRepository() as Repository
        }
        info = repository!!.machine
        title.set(programBean.name)
        if (Constant.isGuestMode) {
            // The guest path dereferences qrDetailBean without the null and empty-sn check used by
            // the server path.
            val list = repository!!.getAllHistoryList(qrDetailBean!!.sn)
            if (list.size != 0) {
                totalSize.set(list.size.toString())
            }
        } else if (qrDetailBean != null && !TextUtils.isEmpty(qrDetailBean!!.sn)
        ) { // 检查qrDetailBean不为null且sn不为空
            Log.e(
                "historyCommand",
                "111   sn:" + qrDetailBean!!.sn
            ) // 使用Log.e打印日志，查看qrDetailBean的sn属性值
            repository!!.queryHistoryListSize(
                GetHistoryListRequestBean(
                    qrDetailBean!!.sn,  // 设备序列号
                    1
                ),
                object :
                    IHistoryListSizeView { // 通过queryHistoryListSize查询历史列表的总数
                    override fun onSuccess(total: Int) {  // 重写onSuccess方法，传入历史列表的总数
                        if (total != 0) {
                            totalSize.set(total.toString()) // 如果total不为0，则设置totalSize
                        }
                    }

                    override fun onResponseCode(code: Int, msg: String?) {
                        // Switching to guest mode sends later onResume and saveHistoryData calls
                        // down their local-storage paths.
                        if (code == 401) {
                            Constant.isGuestMode = true
                            tokenExpiredCall.call()
                        }
                    }

                })
        }
    }

    /**
     * Without this removal, machine changes after leaving could still navigate or restart the
     * charge from a hidden screen.
     */
    override fun onPause() {
        super.onPause()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * 保存历史数据
     */
    private fun saveHistoryData() {
        // Fields are copied only when a program bean is set; otherwise an empty HistoryDetailBean
        // is saved.
        val historyDetailBean = HistoryDetailBean()
        qrDetailBean?.let {
            historyDetailBean.sn = it.sn
            historyDetailBean.batterCells = qrDetailBean!!.batterCells
            historyDetailBean.batterType = qrDetailBean!!.batterType
            historyDetailBean.operationMode = qrDetailBean!!.operationMode
            historyDetailBean.chargeCurrent = qrDetailBean!!.chargeCurrent
            historyDetailBean.discCurrent = qrDetailBean!!.discCurrent
            historyDetailBean.chargeVoltageCutOff = qrDetailBean!!.chargeVoltageCutOff
            historyDetailBean.discVoltageCutOff = qrDetailBean!!.discVoltageCutOff
            historyDetailBean.cycle = qrDetailBean!!.cycle
            historyDetailBean.repeatNum = qrDetailBean!!.repeatNum
            historyDetailBean.cycleModel = qrDetailBean!!.cycleModel
            historyDetailBean.tractVol = qrDetailBean!!.tractVol
        }

        // Only the local path stamps a start time, in whole seconds since the epoch; every server
        // outcome just dismisses the progress dialog.
        if (Constant.isGuestMode) {
            val startTime = System.currentTimeMillis() / 1000
            historyDetailBean.startTime = startTime
            repository!!.upgradeOrInsertHistoryDetail(historyDetailBean)
        } else {
            repository!!.addHistoryData(historyDetailBean, object : IView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                }

                override fun onFailed(message: String?) {
                    dismissProgress()
                }

                override fun onSuccess() {
                    dismissProgress()
                }

            })
        }
    }

    /**
     * Clears the history count so a stale total is not shown before onResume loads a new one.
     */
    override fun initData() {
        super.initData()
        totalSize.set("")
        info = repository!!.machine
        if (info == null) {
            repository
        }
    }


    private fun setAdapter() {
        // Builds three fixed read-only rows (type, cells, mode) and then one row per mode option
        // that survives the device filters below; it also changes the options' min and max in
        // place on the shared selectChargeBean.
        val list = java.util.ArrayList<QrDetailItemViewModel>()
        val batteryType = getString(
            StaticUtils.getStringIdByName(
                selectChargeBean!!.batteryType.name
            )
        )
        val cell = java.lang.String.valueOf(selectChargeBean!!.cell)
        var model: String =
            if (StaticUtils.isNormal(
                    selectChargeBean!!.batteryType.name,
                    selectChargeBean!!.mode.name
                )
            ) {
                getString(R.string.pb_charge)
            } else {
                getString(
                    StaticUtils.getStringIdByName(
                        selectChargeBean!!.mode.name
                    )
                )
            }
        list.add(
            QrDetailItemViewModel(
                this,
                null,
                getString(R.string.battery_type),
                batteryType.toString(),
                true
            )
        )
        list.add(
            QrDetailItemViewModel(
                this, null,
                getString(R.string.battery_cells),
                cell.toString(), true
            )
        )
        list.add(
            QrDetailItemViewModel(
                this, null,
                getString(R.string.mode),
                model,
                true
            )
        )

        // True only for the d200nex, d200nexMetal, d750 or type230 with a Li battery in balance or
        // Parallel Charging mode.
        isBatteryCyclingMode = (info!!.deviceType == DeviceType.d200nex ||
                info!!.deviceType == DeviceType.d200nexMetal ||
                info!!.deviceType == DeviceType.d750 ||
                info!!.deviceType == DeviceType.type230)
                && (selectChargeBean!!.batteryType.type.equals("Li") && (selectChargeBean!!.mode.name.equals("balance") || selectChargeBean!!.mode.name.equals("Parallel Charging")))


        mDatas.get()!!.clear()
        for (i in selectChargeBean!!.mode.options.indices) {
            // With cycling possible but no cycles set, options 1 and 4 are dropped, and option 5
            // as well in Parallel Charging.
            if (isBatteryCyclingMode && cycleNumber == 0) {
                if (selectChargeBean!!.mode.options[i].id == 1) {
                    continue
                }
                if (selectChargeBean!!.mode.options[i].id == 4) {
                    continue
                }
                if (selectChargeBean!!.mode.name.equals("Parallel Charging") && selectChargeBean!!.mode.options[i].id == 5) {
                    continue
                }
            }
            // The d200nex also hides option 2 named voltage_discharge when the program has no
            // cycles; this reads programBean.cycleNumber, which setProgram sets to the same value
            // as cycleNumber.
            if (info!!.deviceType == DeviceType.d200nex) {
                // 非循环模式下隐藏 voltage_discharge 参数
                if (selectChargeBean!!.mode.options[i].id == 2 && programBean.cycleNumber == 0 && selectChargeBean!!.mode.options[i].name.equals(
                        "voltage_discharge"
                    )
                ) {
                    continue
                }
            }
            // Option 6 is never shown on the d750 or type230.
            if (info!!.deviceType == DeviceType.d750 ||
                info!!.deviceType == DeviceType.type230
            ) {
                if (selectChargeBean!!.mode.options[i].id == 6) {
                    continue
                }
            }
            if (info!!.deviceType == DeviceType.d750 || info!!.deviceType == DeviceType.type230) {
                // Single-cell Li on these devices: max charge current is 32 for a d750 with ver 3
                // or more or a type230 with ver 2 or more, else 10, e.g. a type230 with ver 1 gets
                // 10. The minimum becomes 0.1 except in Parallel Charging.
                if (selectChargeBean!!.batteryType.type == "Li" && selectChargeBean!!.cell == 1) {
                    val maxCurrent: Float = if (info!!.deviceType == DeviceType.d750
                        && info!!.ver >= 3
                    ) {
                        32F
                    } else if (info!!.deviceType == DeviceType.type230) {
                        if (info!!.ver >= 2) {
                            32F
                        } else {
                            10F
                        }
                    } else {
                        10F
                    }
                    selectChargeBean!!.mode.options.forEach {
                        if (it.name == "charger electricity") {
                            it.setMax(maxCurrent)
                        }
                        if (selectChargeBean!!.mode.name != "Parallel Charging" && it.name == "charger electricity") {
                            it.setMin(0.1F)
                        }
                    }
                }
            }
            // On the type232 with Li, ports 1 and 4 cap charge current at 15 and ports 2 and 3 at
            // 25; other ports keep their limits.
            if (info!!.deviceType === DeviceType.type232 && selectChargeBean!!.batteryType.type == "Li") {
                if (info!!.port == 1 || info!!.port == 4 || info!!.port == 2 || info!!.port == 3) {
                    val maxCurrent: Float = if (info!!.port == 1 || info!!.port == 4) {
                        15F
                    } else {
                        25F
                    }
                    selectChargeBean!!.mode.options.forEach {
                        if (it.name == "charger electricity") {
                            it.setMax(maxCurrent)
                        }
                        if (selectChargeBean!!.mode.name != "Parallel Charging" && it.name == "charger electricity") {
                            it.setMin(0.1F)
                        }
                    }
                }
            }
            // Option rows carry the option object with empty labels and false, unlike the fixed
            // rows, which carry labels and true.
            val item = QrDetailItemViewModel(
                this,
                selectChargeBean!!.mode.options[i],
                "",
                "",
                false
            )
            list.add(item)
        }

        // The view sees the new rows only through this set; the earlier clear empties the old list
        // first.
        mDatas.set(list)
    }
}
