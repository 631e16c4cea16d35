/*
 * Lets the user pick charge cut-off, discharge cut-off and voltage-change values on three wheel
 * pickers, set the trickle current, and confirm a restore, writing each choice into the view
 * model's info object. initData builds the picker lists first, then observes questChargerSuccess
 * to move each wheel to the queried value. Each picker has a label list and a parallel value list,
 * so a wheel index maps to the raw value stored in info.
 */
package com.lorririx.skyrccharge.model.main.set

import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.SystemSettingActivityBinding
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter
import java.util.ArrayList

/**
 * 系统设置
 */
class SystemSettingActivity :
    BaseActivity<SystemSettingActivityBinding, SystemSettingViewModel>() {
    /**
     * Raw values parallel to chargeE: index 0 is 0 for OFF, then 140..165, which are the
     * 1.40V..1.65V labels times 100.
     */
    val chargeValueE = ArrayList<Int>(1)
    /**
     * Raw values 50..100 in steps of 10, parallel to the 0.5V..1.0V labels in dischargeE.
     */
    val dischargeValueE = ArrayList<Int>(1)
    /**
     * Raw values 3..15, parallel to the 3mv..15mv labels in voltageChange.
     */
    val voltageChangeValue = ArrayList<Int>(1)
    val chargeE = ArrayList<String>(1)
    val dischargeE = ArrayList<String>(1)
    val voltageChange = ArrayList<String>(1)

    override fun initLyaoutId(): Int {
        return R.layout.system_setting_activity
    }


    override fun initData() {
        super.initData()
        initOptionsPickerView1()

        viewModel!!.questChargerSuccess.observe(this, androidx.lifecycle.Observer {
            // indexOf maps a stored raw value back to a wheel position; for example,
            // chargeCutOffVoltage 145 gives index 6, the 1.45V label.
            binding!!.wheelView1.currentItem = chargeValueE.indexOf(viewModel!!.info!!.chargeCutOffVoltage)
            binding!!.wheelView2.currentItem = dischargeValueE.indexOf(viewModel!!.info!!.dischargeCutOffVoltage)
            binding!!.wheelView3.currentItem = voltageChangeValue.indexOf(viewModel!!.info!!.voltageChange)
            binding!!.trickleCurrentBt.setInitNum(
                viewModel!!.info!!.trickleCurrent.toFloat(),
                50f,
                0F,
                "mA",
                10f,
                0,
                true
            )
        })
        // Shows the trickle current already in info before the query answers; the observer above
        // repeats this call with the queried value.
        binding!!.trickleCurrentBt.setInitNum(
            viewModel!!.info!!.trickleCurrent.toFloat(),
            50f,
            0F,
            "mA",
            10f,
            0,
            true
        )
        viewModel!!.showDialog.observe(this, androidx.lifecycle.Observer {
            showDialog()
        })
    }


    private fun initOptionsPickerView1() {
        binding!!.wheelView1.setCyclic(false)
        chargeE.add("OFF")
        chargeValueE.add(0)
        // Runs 26 steps; for example, i=5 gives the label 1.45V and the value 145.
        for (i in 0..25) {
            chargeE.add(
                "${
                    String.format(
                        "%.2f",
                        i * 0.01f + 1.400f
                    )
                }V"
            )
            chargeValueE.add(i + 140)
        }

        // For example, i=4 gives the label 0.9V and the value 90.
        for (i in 0..5) {
            dischargeE.add(
                "${
                    String.format(
                        "%.1f",
                        i * 0.1f + 0.5
                    )
                }V"
            )
            dischargeValueE.add(i * 10 + 50)
        }
        for (i in 0..12) {
            voltageChange.add("${i + 3}mv")
            voltageChangeValue.add(i + 3)
        }

        binding!!.wheelView1.currentItem = 0//初始化时显示的数据
        // Index 4 is 0.9V and index 2 is 5mv until the query result moves the wheels.
        binding!!.wheelView2.currentItem = 4//初始化时显示的数据
        binding!!.wheelView3.currentItem = 2//初始化时显示的数据
        binding!!.wheelView1.setAdapter(ArrayWheelAdapter(chargeE))
        // The listener stores the raw value, not the label, so a later save sends numbers such as
        // 145.
        binding!!.wheelView1.setOnItemSelectedListener { index ->
            viewModel!!.info!!.chargeCutOffVoltage = chargeValueE[index]
            // 滚动选中某个item
        }
        binding!!.wheelView2.setAdapter(ArrayWheelAdapter(dischargeE))

        binding!!.wheelView2.setOnItemSelectedListener { index ->
            viewModel!!.info!!.dischargeCutOffVoltage = dischargeValueE[index]
            // 滚动选中某个item
        }
        binding!!.wheelView3.setOnItemSelectedListener { index ->
            viewModel!!.info!!.voltageChange = voltageChangeValue[index]
            // 滚动选中某个item

        }
        binding!!.wheelView3.setAdapter(ArrayWheelAdapter(voltageChange))
    }

    /**
     * Choosing the dialog item shows progress, then asks the repository to reset its machine.
     */
    private fun showDialog() {
        SDialog.Builder(this@SystemSettingActivity)
            .setMessage(R.string.sure_recoversystem)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, which ->
                viewModel!!.showProgress()
                viewModel!!.repository!!.reset(viewModel!!.repository!!.machine)

                dialog.cancel()
            }.setCancel(getString(R.string.Cancel))
            .create().show()
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }



}
