/*
 * Shows and edits the charge settings of one saved program for a charger, with the values held in
 * the view model. A program spinner picks an entry of mc5PlanList and a mode spinner picks a
 * charge mode. Both write into the view model's localNc3000SetBean and temNc3000SetBean, then
 * initOptionsPickerView copies the chosen bean into every picker button. initData subscribes to
 * view-model LiveData so the view model can ask for spinner rebuilds, field refreshes and dialogs.
 * The turbo and cycle-count dialogs call startCharge only when confirmed, and an expired-token
 * dialog offers guest mode or sign-in.
 */
package com.lorririx.skyrccharge.model.nc3000

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.Nc3000SetBean
import com.lorririx.skyrccharge.databinding.NcChargerActivityBinding
import com.lorririx.skyrccharge.model.mix.LoginActivity
import com.lorririx.skyrccharge.utils.StaticUtils.str2Float
import com.lorririx.skyrccharge.utils.StaticUtils.stringFormat
import com.lorririx.skyrccharge.view.ModifyNameDialog
import com.lorririx.skyrccharge.view.SimpleDialog

/**
 * Screen bound to NcChargerViewModel, with all setting state read from and written back to that
 * view model.
 */
class NcChargerActivity : BaseActivity<NcChargerActivityBinding, NcChargerViewModel?>() {
    /**
     * Labels for the cycle-mode picker, loaded from a different resource array depending on the
     * charge mode index each time the pickers are filled.
     */
    var cycleMode: Array<String>? = null
    var truboMode: Array<String>? = null
    override fun initLyaoutId(): Int {
        return R.layout.nc_charger_activity
    }

    /**
     * Registers one observer per view-model event, so each event only triggers UI work in this
     * activity.
     */
    override fun initData() {
        super.initData()
        viewModel!!.modifyNameCall.observe(this) { initPlanNameSpinner() }
        // Rebuilds both spinners, because initSpinner also rebuilds the program spinner.
        viewModel!!.curModeIndexCall.observe(this) { integer: Int? -> initSpinner() }
        viewModel!!.modifyNameDialog.observe(this, object : Observer<String?> {
            override fun onChanged(name: String?) {
                // Null or empty names are dropped here, so the non-null assertion below never sees
                // null.
                if (TextUtils.isEmpty(name)) {
                    return
                }
                showModifyNameDialog(name!!)
            }
        })
        // Bean currents are in milliamps and the buttons show amps rounded to two decimals, e.g.
        // chargeE 1500 gives "1.50", then 1.5.
        viewModel!!.updateChargeCall.observe(this) { integer: Int? ->
            binding.chargeCurrentBt.setSelectNum(str2Float(stringFormat("%.2f", viewModel!!.temNc3000SetBean!!.chargeE / 1000f)))
            binding.dischargeCurrentBt.setSelectNum(str2Float(stringFormat("%.2f", viewModel!!.temNc3000SetBean!!.dischargeE / 1000f)))
        }
        // The value becomes the second argument of setInitNum, the slot the other calls fill with
        // the larger bound, while the third stays 0.2; 0.2 is raised to 0.3 so the two differ. Any
        // other value, e.g. 1.0, passes through, and a null value throws at min!!.
        viewModel!!.dischargeCall.observe(this) { f: Float? ->
            var min = f
            if (f == 0.2f) {
                min = 0.3f
            }
            binding.dischargeEndCurrentBt.setInitNum(0f,
                min!!,
                0.2f,
                "A",
                0.1f,
                2,
                true)
        }
        viewModel!!.showTurboDialog.observe(this) { integer: Int? -> showTurboDialog() }
        viewModel!!.cycleCountTipDialog.observe(this) { integer: Int? -> showCycleCountTipDialog() }
        // Keeps protection time and inTimeProtect in step with the cycle count: above 3 a time of
        // 180 becomes 0, and at 3 or below a time of 0 becomes 180. Any other time is left as set.
        viewModel!!.cycleCount.observe(this) { integer ->
            if (integer > 3) {
                if (binding.protectionTimeBt.selectNum == 180f) {
                    binding.protectionTimeBt.selectNum = 0f
                    viewModel!!.temNc3000SetBean!!.inTimeProtect = 0
                }
            } else {
                if (binding.protectionTimeBt.selectNum == 0f) {
                    binding.protectionTimeBt.selectNum = 180f
                    viewModel!!.temNc3000SetBean!!.inTimeProtect = 180
                }
            }
        }
        // Expired login is handled by the dialog in tokenExpiredDialog.
        viewModel!!.tokenExpiredCall.observe(this) { tokenExpiredDialog() }
    }

    /**
     * Copies every field of the bean into its picker button, each with fixed range, unit, step and
     * decimals. Millivolt and milliamp fields are divided by 1000 and rounded through "%.2f", e.g.
     * inStopVoltage 1650 shows as 1.65 V.
     */
    private fun initOptionsPickerView(nc3000SetBean: Nc3000SetBean) {
        binding.capacityBt.setInitNum(nc3000SetBean.capacity.toFloat(),
            5000f,
            100f,
            "mAh",
            100f,
            0,
            true)
        // Model 2 locks both current buttons; the mode spinner listener applies the same rule
        // again after a mode change.
        binding.chargeCurrentBt.setNotClickable(nc3000SetBean.model == 2)
        binding.dischargeCurrentBt.setNotClickable(nc3000SetBean.model == 2)
        binding.chargeCurrentBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.chargeE / 1000f)),
            3f,
            0.2f,
            "A",
            0.1f,
            2,
            false)
        binding.dischargeCurrentBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.dischargeE / 1000f)),
            2.5f,
            0.2f,
            "A",
            0.1f,
            2,
            false)
        // The cycle count's second argument is 3, or 30 only when isShowNewVer is true and oem
        // equals "0011".
        var limit_cycle_count_mm: Float = 3f
        if (viewModel!!.isShowNewVer && viewModel!!.info!!.oem.equals("0011")) limit_cycle_count_mm = 30f

        binding.cycleCountBt.setInitNum(nc3000SetBean.cycleCount.toFloat(),
            limit_cycle_count_mm,
            1f,
            "",
            1f,
            0,
            false)
        // Charge mode index 2 uses the break-in label set with 1 as the second argument; every
        // other mode uses the normal set with 3.
        if (viewModel!!.chargeModeIndex.get() == 2) {
            cycleMode = resources.getStringArray(R.array.cycle_mode_break_in)
            binding.cycleModeBt.setInitArray(nc3000SetBean.cycleMode, 1, 0, cycleMode)
        } else {
            cycleMode = resources.getStringArray(R.array.cycle_mode)
            binding.cycleModeBt.setInitArray(nc3000SetBean.cycleMode, 3, 0, cycleMode)
        }
        truboMode = resources.getStringArray(R.array.turbo_mode)
        binding.truboModeBt.setInitArray(nc3000SetBean.truboMode, 1, 0, truboMode)
        // isShowNewVer only changes the third argument here, 1.25 instead of 1.47; the value and
        // other arguments are the same.
        if (viewModel!!.isShowNewVer) {
            binding.targetVoltageBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.inStopVoltage / 1000f)),
                1.8f,
                1.25f,
                "V",
                0.01f,
                2,
                false)
        } else {
            binding.targetVoltageBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.inStopVoltage / 1000f)),
                1.8f,
                1.47f,
                "V",
                0.01f,
                2,
                false)
        }
        // isShowNewVer changes the second argument here, 1.4 instead of 1.1.
        if (viewModel!!.isShowNewVer) {
            binding.dischargeCutOffVoltageBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.outStopVoltage / 1000f)),
                1.4f,
                0.5f,
                "V",
                0.01f,
                2,
                false)
        } else {
            binding.dischargeCutOffVoltageBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.outStopVoltage / 1000f)),
                1.1f,
                0.5f,
                "V",
                0.01f,
                2,
                false)
        }
        binding.battTempBt.setInitNum(nc3000SetBean.tempProtect.toFloat(),
            70f,
            20f,
            "℃",
            1f,
            0,
            true)
        binding.protectionTimeBt.setInitNum(nc3000SetBean.inTimeProtect.toFloat(),
            1440f,
            0f,
            getString(R.string.min),
            10f,
            0,
            true)
        binding.chargeEndCurrentBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.inStopCurrent / 1000f)),
            0f,
            0f,
            "",
            0f,
            0,
            true)
        // The second argument follows the discharge current minus 100 mA, e.g. dischargeE 1000
        // gives 900 / 1000 = 0.90 A. dischargeCall can later replace this bound.
        binding.dischargeEndCurrentBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.outStopCurrent / 1000f)),
            str2Float(stringFormat("%.2f", (nc3000SetBean.dischargeE.toFloat() - 100) / 1000)),
            0.2f,
            "A",
            0.1f,
            2,
            true)
        // Only mode index 4 on a charger whose ver is above 2.54 gets 100 as the third argument;
        // every other case uses 250.
        if (viewModel!!.chargeModeIndex.get() == 4) {
            if (viewModel!!.info!!.ver > 2.54f) {
                binding.dischargeCapacityBt.setInitNum(nc3000SetBean.inMaxbostCapacity.toFloat(),
                    350f,
                    100f,
                    "mAh",
                    10f,
                    0,
                    false)
            } else {
                binding.dischargeCapacityBt.setInitNum(nc3000SetBean.inMaxbostCapacity.toFloat(),
                    350f,
                    250f,
                    "mAh",
                    10f,
                    0,
                    false)
            }
        } else {
            binding.dischargeCapacityBt.setInitNum(nc3000SetBean.inMaxbostCapacity.toFloat(),
                350f,
                250f,
                "mAh",
                10f,
                0,
                false)
        }
        binding.restartVoltageBt.setInitNum(str2Float(stringFormat("%.2f", nc3000SetBean.restartVolt / 1000f)),
            1.45f,
            1.3f,
            "V",
            0.01f,
            2,
            true)
        binding.chargingBreakTimeBt.setInitNum(nc3000SetBean.chargeRestTime.toFloat(),
            240f,
            0f,
            getString(R.string.min),
            1f,
            0,
            false)
        binding.dischargeRestTimeBt.setInitNum(nc3000SetBean.dischargeRestTime.toFloat(),
            240f,
            0f,
            getString(R.string.min),
            1f,
            0,
            false)
        binding.negativeDeltaVoltageBt.setInitNum(nc3000SetBean.detalV.toFloat(),
            20f,
            1f,
            "mV",
            1f,
            0,
            false)
        binding.trickleBt.setInitNum(nc3000SetBean.track.toFloat(),
            300f,
            0f,
            "mA",
            10f,
            0,
            true)
    }

    /**
     * Rebuilds the program spinner, then fills the mode spinner from nc3000_batterymode and
     * selects curModeIndex. The listener set below decides which bean the pickers show for a
     * chosen mode.
     */
    fun initSpinner() {
        //添加程序列表 添加数据：
        initPlanNameSpinner()

        //从res数组中加载
        val charge_mode = resources.getStringArray(R.array.nc3000_batterymode)
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.nc3000_spinner_item, charge_mode)

        //创建显示样式
        adapter.setDropDownViewResource(R.layout.nc3000_drop_item)
        binding.spinnerMode.adapter = adapter
        binding.spinnerMode.setSelection(viewModel!!.curModeIndex)

        //设置改变事件
        binding.spinnerMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // ArrayAdapter reports the row position as the item id, so id is used directly as
                // the mode number.
                viewModel!!.setMode(id.toInt())
                // Returning to the saved plan's own mode reuses that bean object, so later picker
                // edits apply to it directly. Any other mode gets a fresh bean for that mode that
                // keeps the plan's mac, index, name and id.
                if (viewModel!!.localNc3000SetBean!!.model == id.toInt()) {
                    viewModel!!.temNc3000SetBean = viewModel!!.localNc3000SetBean
                } else {
                    viewModel!!.temNc3000SetBean = Nc3000SetBean(id.toInt(),
                        true,
                        viewModel!!.info!!.oem.equals("0000"),
                        viewModel!!.info!!.mac,
                        viewModel!!.localNc3000SetBean!!.planIndex,
                        viewModel!!.localNc3000SetBean!!.planName)
                    viewModel!!.temNc3000SetBean!!.id = viewModel!!.localNc3000SetBean!!.id
                }
                // Debug log of both bean ids, to check that a fresh bean kept the local id.
                Log.e("", "   local_id:" + java.lang.String.valueOf(viewModel!!.localNc3000SetBean!!.id) + "    temp_id:" + viewModel!!.temNc3000SetBean!!.id)
                if (viewModel!!.temNc3000SetBean != null) {
                    initOptionsPickerView(viewModel!!.temNc3000SetBean!!)
                }
                // Repeats the model-2 lock with the newly chosen mode, after the pickers were
                // refilled.
                binding.chargeCurrentBt.setNotClickable(id.toInt() == 2)
                binding.dischargeCurrentBt.setNotClickable(id.toInt() == 2)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Builds the program list labels and the shown program name from mc5PlanList and planIndex.
     * Changing the selection loads that plan into both bean slots and saves the index.
     */
    private fun initPlanNameSpinner() {
        Log.e("updateVisibility", "  initPlanNameSpinner  000")
        //添加程序列表 添加数据：
        val data_list: MutableList<String> = ArrayList()
        if (viewModel!!.mc5PlanList.size != 0) {
            for (i in viewModel!!.mc5PlanList.indices) {
                // Row 0 is always labelled with the "none" string, whatever entry 0 holds.
                if (i == 0) {
                    data_list.add(getString(R.string.pre_con_none))
                } else {
                    // A plan whose name equals the literal "NEString(program)" is shown as the
                    // program label plus its planIndex in two digits, e.g. planIndex 3 gives the
                    // label followed by "03".
                    data_list.add(if (viewModel!!.mc5PlanList[i].planName.equals("NEString(program)")) getString(
                        R.string.program) + String.format(
                        "%02d",
                        viewModel!!.mc5PlanList[i].planIndex) else viewModel!!.mc5PlanList[i].planName)
                }
            }
        }
        // The shown name follows the same rule, but uses planIndex as both the list position and
        // the number.
        if (viewModel!!.planIndex.get() == 0) {
            viewModel!!.programName.set(getString(R.string.pre_con_none))
        } else {
            viewModel!!.programName.set(if (viewModel!!.mc5PlanList[viewModel!!.planIndex.get()].planName.equals("NEString(program)")
            ) getString(R.string.program) +
                    String.format("%02d", viewModel!!.planIndex.get()) else viewModel!!.mc5PlanList[viewModel!!.planIndex.get()].planName)
        }
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.nc5000_spinner_item, data_list)

        //创建显示样式
        adapter.setDropDownViewResource(R.layout.nc3000_drop_item)
        binding.spinnerProgram.adapter = adapter
        // The spinner is set to the stored planIndex, so the list must have at least planIndex + 1
        // entries.
        binding.spinnerProgram.setSelection(viewModel!!.planIndex.get())
        binding.spinnerProgram.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Alpha is set on every selection, before the early return below, so it also
                // applies when the current program is reported again.
                viewModel!!.setAlpha(id.toInt() != 0)
                // Reselecting the current program returns here, so the beans and pickers are not
                // reset to the saved values.
                if (id.toInt() == viewModel!!.planIndex.get()) {
                    return
                }
                viewModel!!.planIndex.set(id.toInt())
                // Both bean slots point at the same list entry, and the mode spinner is moved to
                // that plan's model before the pickers are refilled.
                viewModel!!.localNc3000SetBean = viewModel!!.mc5PlanList[id.toInt()]
                viewModel!!.temNc3000SetBean = viewModel!!.localNc3000SetBean
                viewModel!!.curModeIndex = viewModel!!.temNc3000SetBean!!.model
                binding.spinnerMode.setSelection(viewModel!!.curModeIndex)
                initOptionsPickerView(viewModel!!.localNc3000SetBean!!)
                // Stores the chosen index through the repository under the charger's mac.
                viewModel!!.repository.setMc5PlanIndex(viewModel!!.info!!.mac,
                    viewModel!!.planIndex.get())
                // The name is set again for the new position, with row 0 showing the "none" label.
                if (viewModel!!.mc5PlanList.size > id) {
                    if (id.toInt() == 0) {
                        viewModel!!.programName.set(getString(R.string.pre_con_none))
                    } else {
                        viewModel!!.programName.set(if (viewModel!!.mc5PlanList[id.toInt()].planName.equals("NEString(program)")
                        ) getString(
                            R.string.program) +
                                String.format("%02d", id.toInt()) else viewModel!!.mc5PlanList[id.toInt()].planName)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Confirming the turbo prompt starts charging; cancelling only closes the dialog.
     */
    private fun showTurboDialog() {
        val dialog = SimpleDialog(this)
        dialog.show()
        dialog.setSimpleOnclickListener(object : SimpleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                viewModel!!.startCharge()
                dialog.cancel()
            }

            override fun onCancel() {
                dialog.cancel()
            }
        })
    }

    /**
     * The cycle-count warning works like the turbo prompt: only confirm calls startCharge.
     */
    private fun showCycleCountTipDialog() {
        val dialog = SimpleDialog(this, getString(R.string.mc5k_warning),
            getString(R.string.Cycle_Over_4_Dangerous))
        dialog.show()
        dialog.setSimpleOnclickListener(object : SimpleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                viewModel!!.startCharge()
                dialog.cancel()
            }

            override fun onCancel() {
                dialog.cancel()
            }
        })
    }

    //显示修改程序名称
    private fun showModifyNameDialog(name: String) {
        // Confirm copies the entered text into programName; this method does not write the name to
        // the plan list or repository.
        val dialog = ModifyNameDialog(this, name)
        dialog.show()
        dialog.setSimpleOnclickListener(object : ModifyNameDialog.onSimpleOnclickListener {
            override fun onConfirm(s: String) {
                viewModel!!.programName.set(s)
                dialog.cancel()
            }
        })
    }

    /**
     * Cancel switches to guest mode, reloads the plan list for this charger's mac from the
     * repository and calls savePlan. The sign-in item opens LoginActivity instead.
     */
    private fun tokenExpiredDialog() {
        SDialog.Builder(this).setMessage(getString(R.string.token_expired))
            .setCancel(getString(R.string.Cancel)) { dialog ->
                Constant.isGuestMode = true
                viewModel!!.mc5PlanList = viewModel!!.repository.getMc5000SetBeanList(viewModel!!.info!!.mac)
                viewModel!!.savePlan()
                dialog.cancel()
            }
            .addItem(getString(R.string.go_sign))
            .setItemListener { dialog, _ ->
                startActivity(LoginActivity::class.java)
                dialog.cancel()
            }.create().show()
    }

    /**
     * Tells the base class which binding variable receives the view model.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
