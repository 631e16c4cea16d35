/*
 * Shows and edits the charge settings of one charger plan, using a Nc3000SetBean held by
 * Nc228ChargerViewModel. initData subscribes to the view model's observable calls, and each one
 * redraws part of the screen or opens a dialog. Two spinners drive the screen. The program spinner
 * picks a bean from mc5PlanList, moves the mode spinner to that bean's model and redraws every
 * picker. The mode spinner either reuses the plan's saved bean or builds a fresh one for the
 * chosen mode. Both rely on view model state (localNc3000SetBean, temNc3000SetBean, planIndex,
 * curModeIndex, info), which must be loaded before curModeIndexCall fires.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.Nc3000SetBean
import com.lorririx.skyrccharge.databinding.Nc228ChargerActivityBinding
import com.lorririx.skyrccharge.model.mix.LoginActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ModifyNameDialog
import com.lorririx.skyrccharge.view.SimpleDialog

class Nc228ChargerActivity : BaseActivity<Nc228ChargerActivityBinding, Nc228ChargerViewModel>() {

    /**
     * Labels for the cycle mode picker, reloaded on every picker refresh: the break-in list when
     * chargeModeIndex is 2, otherwise the normal list.
     */
    var cycleMode: Array<String>? = null
    /**
     * Labels for the turbo mode picker, also reloaded on every picker refresh.
     */
    var truboMode: Array<String>? = null

    override fun initLyaoutId(): Int {
        return R.layout.nc_228_charger_activity
    }

    override fun initData() {
        super.initData()

        // The same array feeds chargeBattery2Bt in initOptionsPickerView.
        viewModel.chargeBatteryAll = resources.getStringArray(R.array.chargeBatteryAll)
        // A renamed plan changes the list labels, so the program spinner is rebuilt.
        viewModel.modifyNameCall.observe(this, {
            initPlanNameSpinner()
        })
        // Rebuilds both spinners, because initSpinner calls initPlanNameSpinner first.
        viewModel.curModeIndexCall.observe(this, {
            initSpinner()
        })
        viewModel.modifyNameDialog.observe(this, { name: String? ->
            if (TextUtils.isEmpty(name))
                // A null or empty name opens no dialog, so the later name!! only runs on text.
                return@observe
            showModifyNameDialog(name!!)
        })
        viewModel.updateChargeCall.observe(this, {
            // Re-reads the milliamp currents of temNc3000SetBean as amps with two decimals, e.g.
            // chargeE 1250 gives 1.25. temNc3000SetBean must be set before this fires.
            binding.chargeCurrentBt.setSelectNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", viewModel.temNc3000SetBean!!.chargeE / 1000.0f)))
            binding.dischargeCurrentBt.setSelectNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", viewModel.temNc3000SetBean!!.dischargeE / 1000.0f)))
        })
        viewModel.dischargeCall.observe(this, { f: Float ->
            binding.dischargeEndCurrentBt.setInitNum(0f, if (f == 0.2f) 0.3f else f, 0.2f, "A", 0.1f, 2, true)
        })
        viewModel.showTurboDialog.observe(this, {
            showTurboDialog()
        })
        viewModel.cycleCountTipDialog.observe(this, {
            showCycleCountTipDialog()
        })
        viewModel.tokenExpiredCall.observe(this, {
            tokenExpiredDialog()
        })
        viewModel.emptyCapacity.observe(this, { emptyCapacity: Boolean ->
            emptyCapacityUI(emptyCapacity)
        })
    }

    /**
     * Dims the second-stage percent and current controls to alpha 0.3 and blocks them when true,
     * and restores full alpha and clicks when false.
     */
    fun emptyCapacityUI(emptyCapacity: Boolean) {
        Log.e("emptyCapacityUI--", "emptyCapacity:" + emptyCapacity)

        if (emptyCapacity) {
            binding.chargeBattery2Tv.alpha = 0.3f
            binding.charge3Tv.alpha = 0.3f
            binding.chargeBattery2Bt.setNotClickable(true)
            binding.chargeCurrent2Bt.setNotClickable(true)
        } else {
            binding.chargeBattery2Tv.alpha = 1f
            binding.charge3Tv.alpha = 1f
            binding.chargeBattery2Bt.setNotClickable(false)
            binding.chargeCurrent2Bt.setNotClickable(false)
        }
    }

    /**
     * Loads every picker from one bean. The bean stores currents in mA and voltages in mV, so each
     * is divided by 1000 and rounded through a formatted string. Judging by the values, each
     * setInitNum call passes the value first and then what look like an upper and a lower limit.
     */
    private fun initOptionsPickerView(nc3000SetBean: Nc3000SetBean) {
        binding.capacityBt.setInitNum(nc3000SetBean.capacity.toFloat(), 5000f, 100f, "mAh", 100f, 0, true, true)
        // Only model 2 shows the main currents with two decimals. Other models round to one, so a
        // chargeE of 1230 shows as 1.23 in model 2 and as 1.2 otherwise.
        binding.chargeCurrentBt.setOnClick(nc3000SetBean.model == 2)
        binding.dischargeCurrentBt.setOnClick(nc3000SetBean.model == 2)
        if (nc3000SetBean.model == 2) {
            binding.chargeCurrentBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", nc3000SetBean.chargeE / 1000.0f)), 3.0f, 0.2f, "A", 0.1f, 2, false)
            binding.dischargeCurrentBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", nc3000SetBean.dischargeE / 1000.0f)), 2.5f, 0.2f, "A", 0.1f, 2, false)
        } else {
            binding.chargeCurrentBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.1f", nc3000SetBean.chargeE / 1000.0f)), 3.0f, 0.2f, "A", 0.1f, 1, false)
            binding.dischargeCurrentBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.1f", nc3000SetBean.dischargeE / 1000.0f)), 2.5f, 0.2f, "A", 0.1f, 1, false)
        }
        // The cycle count limit is 30 only when the firmware is newer than 1.35 and the oem is
        // "0011", and 3 in every other case. info must be non-null here.
        binding.cycleCountBt.setInitNum(nc3000SetBean.cycleCount.toFloat(), if (viewModel.isVersionGreaterThan1_35) (if (viewModel.info!!.oem == "0011") 30f else 3f) else 3f, 1f, "", 1f, 0, false)
        // Break-in mode (index 2) uses its own label array and passes 1 instead of 3 as the second
        // argument.
        if (viewModel.chargeModeIndex.get() == 2) {
            cycleMode = resources.getStringArray(R.array.cycle_mode_break_in)
            binding.cycleModeBt.setInitArray(nc3000SetBean.cycleMode, 1, 0, cycleMode)
        } else {
            cycleMode = resources.getStringArray(R.array.cycle_mode)
            binding.cycleModeBt.setInitArray(nc3000SetBean.cycleMode, 3, 0, cycleMode)
        }

        truboMode = resources.getStringArray(R.array.turbo_mode)
        binding.truboModeBt.setInitArray(nc3000SetBean.truboMode, 1, 0, truboMode)

        binding.targetVoltageBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", nc3000SetBean.inStopVoltage / 1000.0f)), 1.8f, 1.25f, "V", 0.01f, 2, false)
        binding.dischargeCutOffVoltageBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", nc3000SetBean.outStopVoltage / 1000.0f)), 1.4f, 0.5f, "V", 0.01f, 2, false)
        binding.battTempBt.setInitNum(nc3000SetBean.tempProtect.toFloat(), 70f, 20f, "℃", 1f, 0, true)
        binding.protectionTimeBt.setInitNum(nc3000SetBean.inTimeProtect.toFloat(), 1440f, 0f, getString(R.string.min), 10f, 0, true)
        binding.chargeEndCurrentBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", nc3000SetBean.inStopCurrent / 1000.0f)), 0f, 0f, "", 0f, 0, true)
        // The discharge end current limit sits 100 mA below the discharge current, so a dischargeE
        // of 1000 gives 0.90 A.
        binding.dischargeEndCurrentBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", nc3000SetBean.outStopCurrent / 1000.0f)), StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", (nc3000SetBean.dischargeE.toFloat() - 100) / 1000.0f)), 0.2f, "A", 0.1f, 2, true)
        // Newer firmware lowers the discharge capacity floor from 250 mAh to 100 mAh.
        if (viewModel.isVersionGreaterThan1_37) {
            binding.dischargeCapacityBt.setInitNum(nc3000SetBean.inMaxbostCapacity.toFloat(), 350f, 100f, "mAh", 10f, 0, false)
        } else {
            binding.dischargeCapacityBt.setInitNum(nc3000SetBean.inMaxbostCapacity.toFloat(), 350f, 250f, "mAh", 10f, 0, false)
        }
        binding.restartVoltageBt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.2f", nc3000SetBean.restartVolt / 1000.0f)), 1.45f, 1.3f, "V", 0.01f, 2, true)
        binding.chargingBreakTimeBt.setInitNum(nc3000SetBean.chargeRestTime.toFloat(), 240f, 0f, getString(R.string.min), 1f, 0, false)
        binding.dischargeRestTimeBt.setInitNum(nc3000SetBean.dischargeRestTime.toFloat(), 240f, 0f, getString(R.string.min), 1f, 0, false)
        binding.negativeDeltaVoltageBt.setInitNum(nc3000SetBean.detalV.toFloat(), 20f, 1f, "mV", 1f, 0, false)
        binding.trickleBt.setInitNum(nc3000SetBean.track.toFloat(), 300f, 0f, "mA", 10f, 0, true)

        binding.dischargeCurrent1Bt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.1f", nc3000SetBean.dischargeE / 1000.0f)), 2.5f, 0.2f, "A", 0.1f, 1, false)
        // Turns the stored percent into an array index, so 50 gives 4 and 10 gives 0.
        binding.chargeBattery2Bt.setInitArray(nc3000SetBean.twoStageCharPercent / 10 - 1, 8, 0, resources.getStringArray(R.array.chargeBatteryAll))
        binding.chargeCurrent2Bt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.1f", nc3000SetBean.twoStageCharCurrent / 1000.0f)), 3.0f, 0.2f, "A", 0.1f, 1, false)
        binding.chargeCurrent3Bt.setInitNum(StaticUtils.str2Float(StaticUtils.stringFormat("%.1f", nc3000SetBean.chargeE / 1000.0f)), 3.0f, 0.2f, "A", 0.1f, 1, false)

        Log.e("emptyCapacityUI--", "mode:" + nc3000SetBean.model + "    capacity:" + nc3000SetBean.capacity)
        // A capacity of zero switches off the second-stage controls, and any other value switches
        // them on again.
        if (nc3000SetBean.capacity == 0) {
            emptyCapacityUI(true)
        } else {
            emptyCapacityUI(false)
        }
    }

    fun initSpinner() {
        initPlanNameSpinner()
        // The mode spinner is filled from a fixed resource list, and positions double as mode
        // numbers.
        val stringArray = resources.getStringArray(R.array.nc3000_228_batterymode)
        val arrayAdapter = ArrayAdapter(this, R.layout.nc3000_spinner_item, stringArray)
        arrayAdapter.setDropDownViewResource(R.layout.nc3000_drop_item)
        binding.spinnerMode.adapter = arrayAdapter
        // Restores the mode saved on the view model before the listener is attached.
        binding.spinnerMode.setSelection(viewModel.curModeIndex)
        binding.spinnerMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // ArrayAdapter returns the position as the item id, so the id is the mode number.
                val mode = id.toInt()
                viewModel.setMode(mode)

                // When the mode matches the saved plan, the saved bean itself is edited. Otherwise
                // a new bean for that mode is built, keeping the plan index, name and id so the
                // settings stay tied to the same plan.
                if (viewModel.localNc3000SetBean!!.model == mode) {
                    viewModel.temNc3000SetBean = viewModel.localNc3000SetBean
                } else {
                    viewModel.temNc3000SetBean = Nc3000SetBean(
                        mode,
                        true,
                        viewModel.info!!.oem == "0000",
                        viewModel.info!!.mac,
                        viewModel.localNc3000SetBean!!.planIndex,
                        viewModel.localNc3000SetBean!!.planName,
                        1
                    )
                    viewModel.temNc3000SetBean!!.id = viewModel.localNc3000SetBean!!.id
                }
                Log.e("", "   local_id:" + viewModel.localNc3000SetBean!!.id.toString() + "    temp_id:" + viewModel.temNc3000SetBean!!.id)
                if (viewModel.temNc3000SetBean != null) {
                    initOptionsPickerView(viewModel.temNc3000SetBean!!)
                }
                // Mode 2 blocks direct clicks on the two main current buttons.
                binding.chargeCurrentBt.setNotClickable(mode == 2)
                binding.dischargeCurrentBt.setNotClickable(mode == 2)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Builds the program list from mc5PlanList. Entry 0 always shows the "none" label. A plan
     * named "NEString(program)" shows as the localized program word plus a two-digit index, so
     * index 3 ends in "03".
     */
    private fun initPlanNameSpinner() {
        Log.e("updateVisibility", "  initPlanNameSpinner  000")
        val mList: ArrayList<String> = ArrayList()
        // An empty plan list leaves the spinner without entries.
        if (viewModel.mc5PlanList!!.size != 0) {
            val size: Int = viewModel.mc5PlanList!!.size
            for (i in 0 until size) {
                if (i == 0) {
                    mList.add(getString(R.string.pre_con_none))
                } else if (viewModel.mc5PlanList[i].planName == "NEString(program)") {// unnamed plan: localized name plus index
                    mList.add(getString(R.string.program) + String.format("%02d", viewModel.mc5PlanList[i].planIndex))
                } else {
                    mList.add(viewModel.mc5PlanList[i].planName)
                }
            }
        }


        // programName follows the same naming rule for the current planIndex, which must be a
        // valid index into mc5PlanList.
        if (viewModel.planIndex.get() == 0) {
            viewModel.programName!!.set(getString(R.string.pre_con_none))
        } else if (viewModel.mc5PlanList[viewModel.planIndex.get()].planName == "NEString(program)") {// unnamed plan: localized name plus index
            viewModel.programName!!.set(getString(R.string.program) + String.format("%02d", viewModel.planIndex.get()))
        } else {
            viewModel.programName!!.set(viewModel.mc5PlanList[viewModel.planIndex.get()].planName)
        }


        val arrayAdapter = ArrayAdapter(this, R.layout.nc5000_spinner_item, mList)
        arrayAdapter.setDropDownViewResource(R.layout.nc3000_drop_item)
        binding.spinnerProgram.adapter = arrayAdapter
        binding.spinnerProgram.setSelection(viewModel.planIndex.get())
        binding.spinnerProgram.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {


                // Alpha is updated on every callback, even on a reselect, before the early return
                // below.
                viewModel.setAlpha(id.toInt() != 0)
                // Reselecting the current plan, including the spinner's first callback, stops here
                // so the loaded settings are not reloaded.
                if (position == viewModel.planIndex.get()) return

                viewModel.planIndex.set(id.toInt())
                // The local and working beans become the same object, so picker edits change the
                // plan entry in the list.
                viewModel.localNc3000SetBean = viewModel.mc5PlanList[(id).toInt()]
                viewModel.temNc3000SetBean = viewModel.localNc3000SetBean
                viewModel.curModeIndex = viewModel.temNc3000SetBean!!.model
                // Moving the mode spinner to the plan's model runs the mode listener, which then
                // keeps this same bean because the models match.
                binding.spinnerMode.setSelection(viewModel.curModeIndex)
                initOptionsPickerView(viewModel.localNc3000SetBean!!)
                // Stores the chosen plan index for this device's mac.
                viewModel.repository.setMc5PlanIndex(viewModel.info!!.mac, viewModel.planIndex.get())


                // Guards the list lookup below before it refreshes programName for the new
                // position.
                if (viewModel.mc5PlanList.size > id) {
                    if (position == 0) {
                        viewModel.programName!!.set(getString(R.string.pre_con_none))
                    } else if (viewModel.mc5PlanList[(position)].planName == "NEString(program)") {// unnamed plan: localized name plus index
                        viewModel.programName!!.set(getString(R.string.program) + String.format("%02d", position))
                    } else {
                        viewModel.programName.set(viewModel.mc5PlanList[(position)].planName)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Confirming starts the charge through the view model, and cancelling just closes the dialog.
     */
    private fun showTurboDialog() {
        val dialog = SimpleDialog(this)
        dialog.show()

        dialog.setSimpleOnclickListener(object : SimpleDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm() {
                viewModel.startCharge()
                dialog.cancel()
            }
        })
    }

    private fun showCycleCountTipDialog() {
        // Same confirm and cancel flow as the turbo dialog, shown with the cycle-count warning
        // text.
        val dialog = SimpleDialog(this, getString(R.string.mc5k_warning), getString(R.string.Cycle_Over_4_Dangerous))
        dialog.show()

        dialog.setSimpleOnclickListener(object : SimpleDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm() {
                viewModel.startCharge()
                dialog.cancel()
            }
        })
    }

    /**
     * Confirming only updates programName on the view model and does not save the plan here.
     */
    private fun showModifyNameDialog(name: String) {
        val dialog = ModifyNameDialog(this, name)
        dialog.show()

        dialog.setSimpleOnclickListener(object : ModifyNameDialog.onSimpleOnclickListener {
            override fun onConfirm(name: String) {
                viewModel.programName.set(name)
                dialog.cancel()
            }
        })
    }

    /**
     * Cancel switches to guest mode, reloads this device's plans from the repository and saves
     * them, while the extra item opens the login screen.
     */
    private fun tokenExpiredDialog() {
        SDialog.Builder(this).setMessage(getString(R.string.token_expired))
            .setCancel(getString(R.string.Cancel)) { d ->
                Constant.isGuestMode = true
                viewModel.mc5PlanList = viewModel.repository.getMc5000SetBeanList(viewModel.info!!.mac)
                viewModel.savePlan()
                d.cancel()
            }
            .addItem(getString(R.string.go_sign))
            .setItemListener { d, _ -> startActivity(LoginActivity::class.java); d.cancel() }
            .create().show()
    }
}
