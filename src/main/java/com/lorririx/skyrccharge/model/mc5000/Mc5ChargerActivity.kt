/*
 * Edits a charger plan held by the view model and shows it in four parallel sets of pickers: an
 * unsuffixed set plus sets suffixed 1, 2 and 3. Lifecycle-bound observers in initData react to
 * view-model signals. dateInitCall and curBatteryTypeIndexCall refill every picker from
 * defaultNc3000SetBean. The update* signals reset or narrow the end-current, hold-voltage and
 * current pickers. The mode, task, eneloop and plan spinners write the user's choice back into the
 * view model, rewrite or replace the bean, then redraw all pickers through initOptionsPickerView.
 * The default*Index fields let one selection callback after a programmatic setSelection pass
 * without resetting the loaded plan.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.Nc3000SetBean
import com.lorririx.skyrccharge.databinding.Mc5ChargerActivityBinding
import com.lorririx.skyrccharge.model.mix.LoginActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ChargeVoltageDialog
import com.lorririx.skyrccharge.view.ModifyNameDialog

/**
 * The base class is given nullable binding and view-model types, so every access below goes
 * through !!, which throws a NullPointerException if either is still null.
 */
class Mc5ChargerActivity : BaseActivity<Mc5ChargerActivityBinding?, Mc5ChargerViewModel?>() {
    /**
     * Fills the charge_vol_above_tip format string with the voltage text from the view model, then
     * asks the user to confirm. startCharge is reached only through the dialog's confirm listener.
     */
    private fun showChargeVoltageDialog(chargeVoltage: String?) {
        val dialog = ChargeVoltageDialog(
            this, StaticUtils.stringFormat(getString(R.string.charge_vol_above_tip), chargeVoltage)
        )
        // The dialog is dismissed before the view model is told to charge, so it does not stay on
        // screen while the charge request runs.
        dialog.setSimpleOnclickListener {
            dialog.dismiss()
            //开始充电
            viewModel!!.startCharge()
        }
        dialog.show()
    }

    /**
     * Supplies the layout resource that this screen's binding is inflated from.
     */
    override fun initLyaoutId(): Int {
        return R.layout.mc5_charger_activity
    }

    /**
     * The data-binding variable id under which the view model is bound into the layout.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Runs after the base-class setup and registers one observer per view-model signal. Each
     * observer reads defaultNc3000SetBean with !!, so the view model must have a bean in place
     * before it posts any of these signals.
     */
    override fun initData() {
        super.initData()
        // A rename changes only the plan-name list, so only that spinner is rebuilt and the
        // pickers keep their values.
        viewModel!!.modifyNameCall.observe(this, Observer { v: Void? -> initPlanNameSpinner() })
        // Refills all four picker sets from the current bean. The Int payload is ignored.
        viewModel!!.dateInitCall.observe(this,
            Observer { b: Int? -> initOptionsPickerView(viewModel!!.defaultNc3000SetBean!!) })
        // The order matters here. initTaskSpinner sets batteryTotalTypeIndex from the battery
        // mode. initOptionsPickerView then reads that index to choose the cycle-mode list, so
        // swapping the two calls would draw the pickers with the previous total type.
        viewModel!!.curBatteryTypeIndexCall.observe(this,
            Observer { b -> initSpinner()
                initTaskSpinner(viewModel!!.batteryTypeIndex.get())
                initEneloopSpinner()
                initOptionsPickerView(viewModel!!.defaultNc3000SetBean!!)
            })
        // true: each charge end-current picker is reset with inStopCurrent passed as both the
        // value and the upper bound, a lower bound of 0, a 10 mA step and 0 decimals. The argument
        // order of setInitNum is read here as value, max, min, unit, step, decimals, flag,
        // matching the Max/Min constant arrays used later. false: only the upper bound is narrowed
        // to suit the charge current.
        viewModel!!.updateChargeCall.observe(
            this
        ) { it ->
            Log.e("updateChargeCall"," it:"+it)
            if (it){
                binding!!.chargeEndCurrentBt.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
                binding!!.chargeEndCurrentBt1.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
                binding!!.chargeEndCurrentBt2.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
                binding!!.chargeEndCurrentBt3.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.inStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
            }else{
                // The cap sits 10 mA below chargeE, up to a ceiling of 990. For example, chargeE
                // 500 gives a max of 490 mA, while chargeE 2000 takes the else branch and gives
                // 990 mA, the same bound initOptionsPickerView uses.
                binding!!.chargeEndCurrentBt.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.chargeE<=990) (viewModel!!.defaultNc3000SetBean!!.chargeE-10).toFloat() else (990).toFloat()))
                binding!!.chargeEndCurrentBt1.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.chargeE<=990) (viewModel!!.defaultNc3000SetBean!!.chargeE-10).toFloat() else (990).toFloat()))
                binding!!.chargeEndCurrentBt2.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.chargeE<=990) (viewModel!!.defaultNc3000SetBean!!.chargeE-10).toFloat() else (990).toFloat()))
                binding!!.chargeEndCurrentBt3.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.chargeE<=990) (viewModel!!.defaultNc3000SetBean!!.chargeE-10).toFloat() else (990).toFloat()))
            }
        }

        // Same scheme as updateChargeCall, applied to discharge: true resets each discharge
        // end-current picker to outStopCurrent as value and max; false narrows the max to suit
        // dischargeE.
        viewModel!!.updateDischargeCall.observe(
            this
        ) {
            if (it){
                binding!!.dischargeEndCurrentBt.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
                binding!!.dischargeEndCurrentBt1.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
                binding!!.dischargeEndCurrentBt2.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
                binding!!.dischargeEndCurrentBt3.setInitNum(
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    viewModel!!.defaultNc3000SetBean!!.outStopCurrent.toFloat(),
                    0f,
                    "mA",
                    10f,
                    0,
                    true
                )
            }else{
                // For example, dischargeE 300 gives a max of 290 mA, and dischargeE 1500 gives 990
                // mA.
                binding!!.dischargeEndCurrentBt.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.dischargeE<=990) (viewModel!!.defaultNc3000SetBean!!.dischargeE-10).toFloat() else 990.toFloat()))
                binding!!.dischargeEndCurrentBt1.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.dischargeE<=990) (viewModel!!.defaultNc3000SetBean!!.dischargeE-10).toFloat() else 990.toFloat()))
                binding!!.dischargeEndCurrentBt2.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.dischargeE<=990) (viewModel!!.defaultNc3000SetBean!!.dischargeE-10).toFloat() else 990.toFloat()))
                binding!!.dischargeEndCurrentBt3.setMaxNum((if (viewModel!!.defaultNc3000SetBean!!.dischargeE<=990) (viewModel!!.defaultNc3000SetBean!!.dischargeE-10).toFloat() else 990.toFloat()))
            }
        }
        // Moves every current picker, charge and discharge in all four sets, to the bean's chargeE
        // and dischargeE. No bounds are touched here. The bean stores mA, and the pickers show A.
        viewModel!!.updateCapacityCall.observe(this
        ) {
            // The value in mA is divided by 1000, formatted to two decimals and parsed back, which
            // rounds it to the picker's precision. For example, 1234 mA becomes 1.234, then
            // "1.23", then 1.23 A.
            binding!!.chargeCurrentBt.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f" ,(viewModel!!.defaultNc3000SetBean!!.chargeE / 1000.0f)))
            )
            binding!!.dischargeCurrentBt.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",(viewModel!!.defaultNc3000SetBean!!.dischargeE / 1000.0f)))
            )
            binding!!.chargeCurrentBt1.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",(viewModel!!.defaultNc3000SetBean!!.chargeE / 1000.0f)))
            )
            binding!!.dischargeCurrentBt1.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",(viewModel!!.defaultNc3000SetBean!!.dischargeE / 1000.0f)))
            )
            binding!!.chargeCurrentBt2.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",(viewModel!!.defaultNc3000SetBean!!.chargeE / 1000.0f)))
            )
            binding!!.dischargeCurrentBt2.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",(viewModel!!.defaultNc3000SetBean!!.dischargeE / 1000.0f)))
            )
            binding!!.chargeCurrentBt3.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",(viewModel!!.defaultNc3000SetBean!!.chargeE / 1000.0f)))
            )
            binding!!.dischargeCurrentBt3.setSelectNum(
                StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",(viewModel!!.defaultNc3000SetBean!!.dischargeE / 1000.0f)))
            )
        }

        // true: the four hold-voltage pickers restart at restartVolt, with a window reaching 0.25
        // V below it. false: the upper bound of the existing pickers is moved to 200 mV under the
        // target voltage.
        viewModel!!.updateInStopVoltageCall.observe(
            this
        ) {
            if (it){
                // For example, restartVolt 4100 mV becomes 4.10 V, so the picker runs from 3.85 to
                // 4.10 V in 0.01 V steps.
                val inStopVoltage =
                    StaticUtils.str2Float(StaticUtils.stringFormat("%.2f" ,(viewModel!!.defaultNc3000SetBean!!.restartVolt / 1000.0f)))
                // The same value is passed as the upper bound, so the picker starts at its
                // maximum.
                val inStopVoltage0 = inStopVoltage
                binding!!.holdVolBt.setInitNum(
                    inStopVoltage, inStopVoltage0, inStopVoltage-0.25f, "V", 0.01f, 2, false
                )
                binding!!.holdVolBt1.setInitNum(
                    inStopVoltage, inStopVoltage0, inStopVoltage-0.25f, "V", 0.01f, 2, false
                )
                binding!!.holdVolBt2.setInitNum(
                    inStopVoltage, inStopVoltage0, inStopVoltage-0.25f, "V", 0.01f, 2, false
                )
                binding!!.holdVolBt3.setInitNum(
                    inStopVoltage, inStopVoltage0, inStopVoltage-0.25f, "V", 0.01f, 2, false
                )
            }else{
                // For example, inStopVoltage 4200 mV minus 200 gives 4000, so the cap is 4.00 V.
                val inStopVoltage =
                    StaticUtils.str2Float(StaticUtils.stringFormat("%.2f" ,((viewModel!!.defaultNc3000SetBean!!.inStopVoltage-200) / 1000.0f)))
                binding!!.holdVolBt.setMaxNum(inStopVoltage)
                binding!!.holdVolBt1.setMaxNum(inStopVoltage)
                binding!!.holdVolBt2.setMaxNum(inStopVoltage)
                binding!!.holdVolBt3.setMaxNum(inStopVoltage)
            }
        }

        // The posted string is the voltage text placed into the confirmation tip.
        viewModel!!.chargeVoltageDialog.observe(this ) { s:String? ->showChargeVoltageDialog(s) }
        // TextUtils.isEmpty is true for both null and "", so the !! after the check cannot throw,
        // and an empty name opens no dialog.
        viewModel!!.modifyNameDialog.observe(this) {
            if (!TextUtils.isEmpty(it)) showModifyNameDialog(
                it!!
            )
        }
        // Called when the view model reports an expired login. The Void payload is ignored.
        viewModel!!.tokenExpiredCall.observe(this) { v: Void? -> tokenExpiredDialog() }
    }


    /**
     * Fills sets 1 to 3 through the three helpers, then the unsuffixed set, which alone has the
     * capacity picker. Every voltage bound is looked up in Constant arrays by batteryTypeIndex, so
     * that index must be within those arrays or this throws. Any change to a range here has to be
     * repeated in all three helpers and in the observers that narrow these pickers.
     */
    private fun initOptionsPickerView(nc3000SetBean: Nc3000SetBean) {
        initOptionsPickerView1(nc3000SetBean)
        initOptionsPickerView2(nc3000SetBean)
        initOptionsPickerView3(nc3000SetBean)
        // Capacity runs from 100 to 10000 mAh in steps of 100.
        binding!!.capacityBt.setInitNum(
            nc3000SetBean.capacity.toFloat(), 10000.0f, 100.0f, "mAh", 100f, 0, true
        )
        // The current pickers are locked when the bean's batteryTotalType214 is 1 and its model is
        // 2. The spinner listeners later set the same lock from the view model's
        // batteryTotalTypeIndex and chargeTypeIndex instead of the bean.
        binding!!.chargeCurrentBt.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.chargeCurrentBt1.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt1.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.chargeCurrentBt2.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt2.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.chargeCurrentBt3.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt3.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        // Charge current ranges from 0.05 to 5.0 A in 0.05 A steps. For example, chargeE 1500 mA
        // shows as 1.50 A.
        binding!!.chargeCurrentBt.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.chargeE / 1000.0f)),
            5.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        // Discharge current uses the same step but a lower ceiling of 2.0 A.
        binding!!.dischargeCurrentBt.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.dischargeE / 1000.0f)),
            2.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        // The storage-voltage bounds depend on the battery mode, read from the Max and Min arrays
        // at batteryTypeIndex.
        binding!!.storageVoltageBt.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.storageVoltage / 1000.0f)),
            Constant.sStorageVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sStorageVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        // Only total type 1 with charge type 2 gets the break-in list, with bounds 1 and 0. Every
        // other case uses the regular cycle_mode list with bounds 3 and 0.
        if (viewModel!!.batteryTotalTypeIndex.get() == 1) {
            if (viewModel!!.chargeTypeIndex.get() == 2) {
                binding!!.cycleModeBt.setInitArray(
                    nc3000SetBean.cycleMode,
                    1,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode_break_in)
                )
            } else {
                binding!!.cycleModeBt.setInitArray(
                    nc3000SetBean.cycleMode,
                    3,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode)
                )
            }
        } else {
            binding!!.cycleModeBt.setInitArray(
                nc3000SetBean.cycleMode,
                3,
                0,
                resources
                    .getStringArray(R.array.cycle_mode)
            )
        }
        // Cycle count runs from 1 to 3 with an empty unit.
        binding!!.cycleCountBt.setInitNum(
            nc3000SetBean.cycleCount.toFloat(), 3.0f, 1.0f, "", 1f, 0, false
        )
        // The target voltage comes from inStopVoltage in mV. It is the value the false branch of
        // updateInStopVoltageCall uses, less 200 mV, to cap the hold voltage.
        binding!!.targetVoltageBt.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.inStopVoltage / 1000.0f)),
            Constant.sChargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sChargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        // Cut-off voltage moves in 0.1 V steps but still shows two decimals, unlike the 0.01 V
        // steps of the other voltages.
        binding!!.dischargeCutOffVoltageBt.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.outStopVoltage / 1000.0f)),
            Constant.sDischargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sDischargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.1f,
            2,
            false
        )
        // The hold voltage is initialised from restartVolt with the battery-mode bounds.
        // updateInStopVoltageCall later replaces these bounds.
        binding!!.holdVolBt.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.restartVolt / 1000.0f)),
            Constant.sHoldingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sHoldingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            true
        )
        // End currents are first given the widest range, 0 to 990 mA in 10 mA steps.
        // updateChargeCall and updateDischargeCall then reset or narrow them.
        binding!!.chargeEndCurrentBt.setInitNum(
            nc3000SetBean.inStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        binding!!.dischargeEndCurrentBt.setInitNum(
            nc3000SetBean.outStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        // The negative delta voltage runs from 3 to 12 mV in 1 mV steps.
        binding!!.negativeDeltaVoltageBt.setInitNum(
            nc3000SetBean.detalV.toFloat(), 12f, 3f, "mV", 1f, 0, false
        )
        // Trickle current runs from 50 to 300 mA in 10 mA steps.
        binding!!.trickleBt.setInitNum(
            nc3000SetBean.track.toFloat(), 300f, 50f, "mA", 10f, 0, true
        )
        // Charge and discharge rest times run from 1 to 120 minutes, labelled with the localised
        // minute unit.
        binding!!.chargingBreakTimeBt.setInitNum(
            nc3000SetBean.chargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        binding!!.dischargeRestTimeBt.setInitNum(
            nc3000SetBean.dischargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        // Protection time runs from 0 to 1440 minutes in 30-minute steps.
        binding!!.protectionTimeBt.setInitNum(
            nc3000SetBean.inTimeProtect.toFloat(),
            1440f,
            0f,
            getString(R.string.min),
            30f,
            0,
            true
        )
    }

    /**
     * Fills picker set 1 from the bean with the same ranges as the unsuffixed set. It also sets
     * the current-picker lock for sets 1, 2 and 3, which the set 2 and set 3 helpers do not do
     * themselves.
     */
    private fun initOptionsPickerView1(nc3000SetBean: Nc3000SetBean) {
        binding!!.chargeCurrentBt1.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt1.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.chargeCurrentBt1.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt1.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.chargeCurrentBt2.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt2.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.chargeCurrentBt3.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.dischargeCurrentBt3.setNotClickable(nc3000SetBean.batteryTotalType214 == 1 && nc3000SetBean.model == 2)
        binding!!.chargeCurrentBt1.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.chargeE / 1000.0f)),
            5.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        binding!!.dischargeCurrentBt1.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.dischargeE / 1000.0f)),
            2.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        binding!!.storageVoltageBt1.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.storageVoltage / 1000.0f)),
            Constant.sStorageVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sStorageVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        // Same cycle-mode choice as the unsuffixed set: the break-in list only for total type 1
        // with charge type 2.
        if (viewModel!!.batteryTotalTypeIndex.get() == 1) {
            if (viewModel!!.chargeTypeIndex.get() == 2) {
                binding!!.cycleModeBt1.setInitArray(
                    nc3000SetBean.cycleMode,
                    1,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode_break_in)
                )
            } else {
                binding!!.cycleModeBt1.setInitArray(
                    nc3000SetBean.cycleMode,
                    3,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode)
                )
            }
        } else {
            binding!!.cycleModeBt1.setInitArray(
                nc3000SetBean.cycleMode,
                3,
                0,
                resources
                    .getStringArray(R.array.cycle_mode)
            )
        }
        binding!!.cycleCountBt1.setInitNum(
            nc3000SetBean.cycleCount.toFloat(), 3.0f, 1.0f, "", 1f, 0, false
        )
        binding!!.targetVoltageBt1.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.inStopVoltage / 1000.0f)),
            Constant.sChargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sChargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        binding!!.dischargeCutOffVoltageBt1.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.outStopVoltage / 1000.0f)),
            Constant.sDischargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sDischargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.1f,
            2,
            false
        )
        binding!!.holdVolBt1.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.restartVolt / 1000.0f)),
            Constant.sHoldingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sHoldingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            true
        )
        binding!!.chargeEndCurrentBt1.setInitNum(
            nc3000SetBean.inStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        binding!!.dischargeEndCurrentBt1.setInitNum(
            nc3000SetBean.outStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        binding!!.negativeDeltaVoltageBt1.setInitNum(
            nc3000SetBean.detalV.toFloat(), 12f, 3f, "mV", 1f, 0, false
        )
        binding!!.trickleBt1.setInitNum(
            nc3000SetBean.track.toFloat(), 300f, 50f, "mA", 10f, 0, true
        )
        binding!!.chargingBreakTimeBt1.setInitNum(
            nc3000SetBean.chargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        binding!!.dischargeRestTimeBt1.setInitNum(
            nc3000SetBean.dischargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        binding!!.protectionTimeBt1.setInitNum(
            nc3000SetBean.inTimeProtect.toFloat(), 1440f, 0f, getString(R.string.min), 30f, 0, true
        )
    }

    /**
     * Fills picker set 2 with the unsuffixed ranges. Its current-picker lock comes from
     * initOptionsPickerView1 and initOptionsPickerView, so this helper should not be called on its
     * own when the lock matters.
     */
    private fun initOptionsPickerView2(nc3000SetBean: Nc3000SetBean) {
        binding!!.chargeCurrentBt2.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.chargeE / 1000.0f)),
            5.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        binding!!.dischargeCurrentBt2.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.dischargeE / 1000.0f)),
            2.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        binding!!.storageVoltageBt2.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.storageVoltage / 1000.0f)),
            Constant.sStorageVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sStorageVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        // Same cycle-mode choice as the other sets, driven by the view model's indices rather than
        // the bean.
        if (viewModel!!.batteryTotalTypeIndex.get() == 1) {
            if (viewModel!!.chargeTypeIndex.get() == 2) {
                binding!!.cycleModeBt2.setInitArray(
                    nc3000SetBean.cycleMode,
                    1,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode_break_in)
                )
            } else {
                binding!!.cycleModeBt2.setInitArray(
                    nc3000SetBean.cycleMode,
                    3,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode)
                )
            }
        } else {
            binding!!.cycleModeBt2.setInitArray(
                nc3000SetBean.cycleMode,
                3,
                0,
                resources
                    .getStringArray(R.array.cycle_mode)
            )
        }
        binding!!.cycleCountBt2.setInitNum(
            nc3000SetBean.cycleCount.toFloat(), 3.0f, 1.0f, "", 1f, 0, false
        )
        binding!!.targetVoltageBt2.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.inStopVoltage / 1000.0f)),
            Constant.sChargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sChargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        binding!!.dischargeCutOffVoltageBt2.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.outStopVoltage / 1000.0f)),
            Constant.sDischargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sDischargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.1f,
            2,
            false
        )
        binding!!.holdVolBt2.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.restartVolt / 1000.0f)),
            Constant.sHoldingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sHoldingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            true
        )
        binding!!.chargeEndCurrentBt2.setInitNum(
            nc3000SetBean.inStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        binding!!.dischargeEndCurrentBt2.setInitNum(
            nc3000SetBean.outStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        binding!!.negativeDeltaVoltageBt2.setInitNum(
            nc3000SetBean.detalV.toFloat(), 12f, 3f, "mV", 1f, 0, false
        )
        binding!!.trickleBt2.setInitNum(
            nc3000SetBean.track.toFloat(), 300f, 50f, "mA", 10f, 0, true
        )
        binding!!.chargingBreakTimeBt2.setInitNum(
            nc3000SetBean.chargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        binding!!.dischargeRestTimeBt2.setInitNum(
            nc3000SetBean.dischargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        binding!!.protectionTimeBt2.setInitNum(
            nc3000SetBean.inTimeProtect.toFloat(), 1440f, 0f, getString(R.string.min), 30f, 0, true
        )
    }

    /**
     * Fills picker set 3 with the unsuffixed ranges. As with set 2, its lock state is set by the
     * other init methods.
     */
    private fun initOptionsPickerView3(nc3000SetBean: Nc3000SetBean) {
        binding!!.chargeCurrentBt3.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.chargeE / 1000.0f)),
            5.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        binding!!.dischargeCurrentBt3.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.dischargeE / 1000.0f)),
            2.0f,
            0.05f,
            "A",
            0.05f,
            2,
            false
        )
        binding!!.storageVoltageBt3.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.storageVoltage / 1000.0f)),
            Constant.sStorageVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sStorageVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        // Same break-in versus regular cycle-mode choice as the other three sets.
        if (viewModel!!.batteryTotalTypeIndex.get() == 1) {
            if (viewModel!!.chargeTypeIndex.get() == 2) {
                binding!!.cycleModeBt3.setInitArray(
                    nc3000SetBean.cycleMode,
                    1,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode_break_in)
                )
            } else {
                binding!!.cycleModeBt3.setInitArray(
                    nc3000SetBean.cycleMode,
                    3,
                    0,
                    resources
                        .getStringArray(R.array.cycle_mode)
                )
            }
        } else {
            binding!!.cycleModeBt3.setInitArray(
                nc3000SetBean.cycleMode,
                3,
                0,
                resources
                    .getStringArray(R.array.cycle_mode)
            )
        }
        binding!!.cycleCountBt3.setInitNum(
            nc3000SetBean.cycleCount.toFloat(), 3.0f, 1.0f, "", 1f, 0, false
        )
        binding!!.targetVoltageBt3.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.inStopVoltage / 1000.0f)),
            Constant.sChargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sChargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            false
        )
        binding!!.dischargeCutOffVoltageBt3.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.outStopVoltage / 1000.0f)),
            Constant.sDischargingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sDischargingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.1f,
            2,
            false
        )
        binding!!.holdVolBt3.setInitNum(
            StaticUtils.str2Float(StaticUtils.stringFormat("%.2f",nc3000SetBean.restartVolt / 1000.0f)),
            Constant.sHoldingVoltageMaxArray[viewModel!!.batteryTypeIndex.get()],
            Constant.sHoldingVoltageMinArray[viewModel!!.batteryTypeIndex.get()],
            "V",
            0.01f,
            2,
            true
        )
        binding!!.chargeEndCurrentBt3.setInitNum(
            nc3000SetBean.inStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        binding!!.dischargeEndCurrentBt3.setInitNum(
            nc3000SetBean.outStopCurrent.toFloat(), 990f, 0f, "mA", 10f, 0, true
        )
        binding!!.negativeDeltaVoltageBt3.setInitNum(
            nc3000SetBean.detalV.toFloat(), 12f, 3f, "mV", 1f, 0, false
        )
        binding!!.trickleBt3.setInitNum(
            nc3000SetBean.track.toFloat(), 300f, 50f, "mA", 10f, 0, true
        )
        binding!!.chargingBreakTimeBt3.setInitNum(
            nc3000SetBean.chargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        binding!!.dischargeRestTimeBt3.setInitNum(
            nc3000SetBean.dischargeRestTime.toFloat(),
            120.0f,
            1.0f,
            getString(R.string.min),
            1f,
            0,
            false
        )
        binding!!.protectionTimeBt3.setInitNum(
            nc3000SetBean.inTimeProtect.toFloat(), 1440f, 0f, getString(R.string.min), 30f, 0, true
        )
    }

    /**
     * Rebuilds the plan-name spinner and the battery-mode spinner, then selects the view model's
     * batteryTypeIndex.
     */
    fun initSpinner() {
        initPlanNameSpinner()
        val languageAdapter = ArrayAdapter(
            this,
            R.layout.nc3000_spinner_item,
            resources.getStringArray(R.array.mc5000_batterymode)
        )
        languageAdapter.setDropDownViewResource(R.layout.nc3000_drop_item)
        // The old listener is dropped first: a setSelection that reports to it would spend the
        // one-shot marker, and the new listener would then reset the loaded plan to defaults.
        binding!!.spinnerMode.onItemSelectedListener = null
        binding!!.spinnerMode.setAdapter(languageAdapter)
        binding!!.spinnerMode.setSelection(viewModel!!.batteryTypeIndex.get())
        // ArrayAdapter reports each item's position as its id, so id is the chosen battery-mode
        // index.
        binding!!.spinnerMode.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // One-shot skip: the first callback whose id equals defaultBatteryIndex is
                // consumed and the marker is set to -1. From then on, every selection, including a
                // repeat of that index, rebuilds the task list and the pickers.
                if (id.toInt() == viewModel!!.defaultBatteryIndex) {
                    viewModel!!.defaultBatteryIndex = -1
                    return
                }
                // Resets the task index before initTaskSpinner reads curTaskIndex, so the task
                // spinner for the new mode starts on its first entry.
                viewModel!!.curTaskIndex = 0
                // The view model is told about the new mode before initTaskSpinner and
                // initOptionsPickerView read its indices and bean.
                viewModel!!.sBatteryTypeIndex(id.toInt())
                initTaskSpinner(id.toInt())
                initOptionsPickerView(viewModel!!.defaultNc3000SetBean!!)
                // Runs after initOptionsPickerView so that the lock computed from the view model's
                // indices overrides the bean-based lock set inside it.
                binding!!.chargeCurrentBt.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt1.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt1.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt2.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt2.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt3.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt3.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Builds the spinner labels from mc5PlanList and sets programName for the selected plan.
     * Position 0 always shows the "none" label. A plan whose name is the "NEString(program)"
     * marker shows the program label followed by its planIndex padded to two digits, so planIndex
     * 3 shows "03". An empty list gives an empty spinner.
     */
    private fun initPlanNameSpinner() {
        Log.e("updateVisibility","  initPlanNameSpinner  000")
        val mPlanNameList: MutableList<String?> =ArrayList()
        if (viewModel!!.mc5PlanList.size != 0) for (i in viewModel!!.mc5PlanList.indices) {
            if (i == 0) {
                mPlanNameList.add(getString(R.string.pre_con_none)) //添加无效计划
            } else if ((viewModel!!.mc5PlanList[i].planName == "NEString(program)")) {
                mPlanNameList.add(getString(R.string.program) + String.format("%02d", viewModel!!.mc5PlanList[i].planIndex))
            } else {
                mPlanNameList.add(viewModel!!.mc5PlanList[i].planName)
            }
        }
        // A nonzero planIndex is used directly as a list position, so it must be smaller than the
        // size of mc5PlanList.
        if (viewModel!!.planIndex.get() == 0) {
            viewModel!!.programName.set(getString(R.string.pre_con_none))
        } else {
            if ((viewModel!!.mc5PlanList[viewModel!!.planIndex.get()].planName == "NEString(program)")) {
                viewModel!!.programName.set(getString(R.string.program) + String.format("%02d", viewModel!!.planIndex.get()))
            } else {
                viewModel!!.programName.set(viewModel!!.mc5PlanList[viewModel!!.planIndex.get()].planName)
            }
        }
        val commonAdapter = ArrayAdapter(
            this, R.layout.nc5000_spinner_item, mPlanNameList
        )
        commonAdapter.setDropDownViewResource(R.layout.nc3000_drop_item)
        binding!!.spinnerProgram.setAdapter(commonAdapter)
        // The selection is made before the listener is set, and this listener is not cleared
        // first. A callback for the plan already selected is stopped by the planIndex check below.
        binding!!.spinnerProgram.setSelection(viewModel!!.planIndex.get())
        binding!!.spinnerProgram.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Runs on every callback, including a repeat of the current plan. The value passed
                // is false only for the "none" entry at position 0.
                viewModel!!.setAlpha(id.toInt() != 0)
                if (id.toInt() == viewModel!!.planIndex.get()) return
                // Sets the new index, swaps in that plan's bean, lets the view model refresh its
                // indices and visibility, then passes the device mac and the index to the
                // repository, in that order.
                viewModel!!.planIndex.set(id.toInt())
                viewModel!!.defaultNc3000SetBean = viewModel!!.mc5PlanList[id.toInt()]
                viewModel!!.renewNc3000Index()
                viewModel!!.updateVisibility()
                viewModel!!.repository.setMc5PlanIndex(viewModel!!.info!!.mac, viewModel!!.planIndex.get())
                // Guards the name lookup so that a position past the end of the list leaves
                // programName unchanged.
                if (viewModel!!.mc5PlanList.size > id) {
                    if (id.toInt() == 0) {
                        viewModel!!.programName.set(getString(R.string.pre_con_none))
                    } else if ((viewModel!!.mc5PlanList[id.toInt()].planName == "NEString(program)")) {
                        viewModel!!.programName.set(getString(R.string.program) + String.format("%02d", id.toInt()))
                    } else {
                        viewModel!!.programName.set(viewModel!!.mc5PlanList[id.toInt()].planName)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Maps a battery-mode index to its task list and total type. Modes 0, 1, 2, 8 and 9 give type
     * 0 with the Li list, 3 to 5 give type 1 with the NiMH list, and 6 and 7 give type 2 with the
     * NiZn list. For example, mode 4 sets type 1, which is the type that enables the break-in
     * cycle list. Any other mode shows the Li list and leaves the total type unchanged.
     */
    fun initTaskSpinner(mode: Int) {
        val capacityBuffer: Array<String>
        when (mode) {
            0, 1, 2, 8, 9 -> {
                viewModel!!.batteryTotalTypeIndex.set(0)
                capacityBuffer = resources.getStringArray(R.array.mc5000_li_mode)
            }

            3, 4, 5 -> {
                viewModel!!.batteryTotalTypeIndex.set(1)
                capacityBuffer = resources.getStringArray(R.array.mc5000_nimh_mode)
            }

            6, 7 -> {
                viewModel!!.batteryTotalTypeIndex.set(2)
                capacityBuffer = resources.getStringArray(R.array.mc5000_nizn_mode)
            }

            else -> capacityBuffer = resources.getStringArray(R.array.mc5000_li_mode)
        }

        val taskSpinnerAdpter = ArrayAdapter(
            this,
            R.layout.nc3000_spinner_item,
            capacityBuffer
        )
        taskSpinnerAdpter.setDropDownViewResource(R.layout.nc3000_drop_item)

        // The old listener is cleared so that the selection below does not reach a listener built
        // for the previous task list.
        binding!!.taskSpinnerMode.onItemSelectedListener = null
        binding!!.taskSpinnerMode.setAdapter(taskSpinnerAdpter)
        binding!!.taskSpinnerMode.setSelection(viewModel!!.curTaskIndex)
        binding!!.taskSpinnerMode.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // One-shot skip, like the mode spinner: the first callback matching
                // defaultTaskIndex clears the marker and changes nothing.
                if (id.toInt() == viewModel!!.defaultTaskIndex) {
                    viewModel!!.defaultTaskIndex = -1
                    return
                }
                // Sets the new charge type, then rewrites the current bean in place from battery
                // type, task, eneloop index and total type, before the pickers are redrawn from
                // it.
                viewModel!!.setChargeTypeIndex(id.toInt())
                viewModel!!.defaultNc3000SetBean!!.setNc3000SetBean(
                    viewModel!!.batteryTypeIndex.get(), id.toInt(),viewModel!!.curEneloopIndex, viewModel!!.batteryTotalTypeIndex.get()
                )
                initOptionsPickerView(viewModel!!.defaultNc3000SetBean!!)
                binding!!.chargeCurrentBt.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt1.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt1.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt2.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt2.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt3.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt3.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Rebuilds the eneloop spinner on curEneloopIndex. A choice rewrites the bean with the current
     * battery and charge types plus the new eneloop index, then redraws the pickers.
     */
    fun initEneloopSpinner() {
        val taskSpinnerAdpter = ArrayAdapter(
            this,
            R.layout.nc3000_spinner_item,
            resources.getStringArray(R.array.eneloop_mode)
        )
        taskSpinnerAdpter.setDropDownViewResource(R.layout.nc3000_drop_item)

        binding!!.eneloopSpinnerMode.onItemSelectedListener = null
        binding!!.eneloopSpinnerMode.setAdapter(taskSpinnerAdpter)
        binding!!.eneloopSpinnerMode.setSelection(viewModel!!.curEneloopIndex)
        binding!!.eneloopSpinnerMode.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // One-shot skip: the first callback matching defaultEneloopIndex clears the marker
                // and is otherwise ignored.
                if (id.toInt() == viewModel!!.defaultEneloopIndex) {
                    viewModel!!.defaultEneloopIndex = -1
                    return
                }
                // Stored before setNc3000SetBean, so later task-spinner changes pass this eneloop
                // index too.
                viewModel!!.curEneloopIndex=(id.toInt())
                viewModel!!.defaultNc3000SetBean!!.setNc3000SetBean(
                    viewModel!!.batteryTypeIndex.get(), viewModel!!.chargeTypeIndex.get(),id.toInt(), viewModel!!.batteryTotalTypeIndex.get()
                )
                initOptionsPickerView(viewModel!!.defaultNc3000SetBean!!)
                binding!!.chargeCurrentBt.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt1.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt1.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt2.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt2.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.chargeCurrentBt3.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
                binding!!.dischargeCurrentBt3.setNotClickable(viewModel!!.batteryTotalTypeIndex.get() == 1 && viewModel!!.chargeTypeIndex.get() == 2)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    /**
     * Shows the rename dialog prefilled with the current name. A confirmed name is written only to
     * programName; the plan list is not changed here.
     */
    private fun showModifyNameDialog(mProgramName: String) {
        val dialog = ModifyNameDialog(this, mProgramName)
        dialog.show()
        dialog.setSimpleOnclickListener(object : ModifyNameDialog.onSimpleOnclickListener {
            override fun onConfirm(name: String) {
                viewModel!!.programName.set(name)
                dialog.cancel()
            }
        })
    }

    /**
     * Offers two ways out after the login expires. Cancel turns on guest mode, reloads this
     * device's plan list from the repository by mac, then calls savePlan and closes the dialog.
     * The extra item opens LoginActivity and closes the dialog.
     */
    private fun tokenExpiredDialog() {
        SDialog.Builder(this).setMessage(getString(R.string.token_expired))
            .setCancel(getString(R.string.Cancel)) { dialog: SDialog ->
                Constant.isGuestMode = true
                // The list is reloaded before savePlan runs, so savePlan works on the repository's
                // copy of the plans rather than the list held before the login expired.
                viewModel!!.mc5PlanList = viewModel!!.repository.getMc5000SetBeanList(
                    viewModel!!.info!!.mac
                )
                viewModel!!.savePlan()
                dialog.cancel()
            }.addItem(getString(R.string.go_sign))
            .setItemListener { dialog: SDialog?, item: Int ->
                startActivity(
                    LoginActivity::class.java
                )
                dialog!!.cancel()
            }.create().show()
    }
}
