/*
 * Lets the user pick a charger setting with three wheels: a mode wheel, a second wheel for charge
 * current or capacity, and a third wheel for discharge current. initOptionsPickerView1 fills
 * paired label and value lists and sets the listeners before the observer is registered, so
 * indexOf can find the stored values once questChargerSuccess fires. The observer positions the
 * wheels from viewModel.info.setting. Each user selection writes back into that same setting
 * object. firstWhellIndex is the shared state that tells the second and third wheel listeners
 * which field a selection belongs to.
 */
package com.lorririx.skyrccharge.model.charger

import android.view.View
import androidx.lifecycle.Observer
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.ChargerActivityBinding
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter

class ChargerActivity : BaseActivity<ChargerActivityBinding, ChargerViewModel>() {
    override fun initVariableId() = 60

    /**
     * Zero-based mode index. Indexes 0 and 2 route the second wheel to chargeE and index 3 routes
     * it to capacity. Indexes 1 and 2 route the third wheel to dischargeE.
     */
    var firstWhellIndex = 0
    /**
     * Each value list runs parallel to the label list of the same kind, so index i in the labels
     * matches index i in the values.
     */
    val chargeValueE: ArrayList<Int> = ArrayList(1)
    val dischargeValueE: ArrayList<Int> = ArrayList(1)
    val capacityValue: ArrayList<Int> = ArrayList(1)
    val chargeE: ArrayList<String> = ArrayList(1)
    val dischargeE: ArrayList<String> = ArrayList(1)
    val capacity: ArrayList<String> = ArrayList(1)

    override fun initLyaoutId(): Int {
        return R.layout.charger_activity
    }

    override fun initData() {
        super.initData()

        initOptionsPickerView1()

        // The stored model runs from 1 to 4, matching mode wheel indexes 0 to 3.
        viewModel!!.questChargerSuccess.observe(this, Observer {
            // the mode wheel index is the charger model minus one
            binding!!.wheelView1.currentItem = viewModel!!.info!!.setting!!.model - 1
            firstWhellIndex=viewModel!!.info!!.setting!!.model - 1;
            when (viewModel!!.info!!.setting!!.model) {
                1 -> {
                    binding!!.wheelView3.visibility = View.GONE
                    binding!!.wheelView2.visibility = View.VISIBLE
                    // The wheel position is looked up from the stored value, for example chargeE
                    // 500 gives index 3.
                    binding!!.wheelView2.currentItem =
                        chargeValueE.indexOf(viewModel!!.info!!.setting!!.chargeE)
                    binding!!.wheelView2.adapter = ArrayWheelAdapter(chargeE)
                }
                2 -> {
                    binding!!.wheelView2.visibility = View.GONE
                    binding!!.wheelView3.visibility = View.VISIBLE
                    binding!!.wheelView3.currentItem =
                        dischargeValueE.indexOf(viewModel!!.info!!.setting!!.dischargeE)
                    binding!!.wheelView3.adapter = ArrayWheelAdapter(dischargeE)
                }
                3 -> {
                    binding!!.wheelView2.visibility = View.VISIBLE
                    binding!!.wheelView3.visibility = View.VISIBLE
                    binding!!.wheelView2.adapter = ArrayWheelAdapter(chargeE)
                    binding!!.wheelView2.currentItem =
                        chargeValueE.indexOf(viewModel!!.info!!.setting!!.chargeE)
                    binding!!.wheelView3.adapter = ArrayWheelAdapter(dischargeE)
                    binding!!.wheelView3.currentItem =
                        dischargeValueE.indexOf(viewModel!!.info!!.setting!!.dischargeE)
                }
                4 -> {
                    binding!!.wheelView3.visibility = View.GONE
                    binding!!.wheelView2.visibility = View.VISIBLE
                    binding!!.wheelView2.adapter = ArrayWheelAdapter(capacity)
                    binding!!.wheelView2.currentItem =
                        capacityValue.indexOf(viewModel!!.info!!.setting!!.capacity)
                }
            }

        })

    }

    private fun initOptionsPickerView1() {
        binding!!.wheelView1.isCyclic = false
        val batteryModes = this.resources.getStringArray(R.array.batterymode)
        // 19 steps: labels run from 0.2A to 2.0A and values from 200 to 2000, so values are in
        // thousandths of the labelled amps. String.format uses the default locale, so the decimal
        // separator can differ.
        for (i in 0..18) {
            chargeE.add(String.format("%.1f", 0.2 + i * 0.1) + "A")
            chargeValueE.add(200 + i * 100)
        }
        // 10 steps: labels run from 0.1A to 1.0A, values from 100 to 1000.
        for (i in 0..9) {
            dischargeE.add(String.format("%.1f", 0.1 + i * 0.1) + "A")
            dischargeValueE.add(100 + i * 100)
        }
        // 28 steps: 500 to 3200 mAh.
        for (i in 0..27) {
            capacity.add((500 + i * 100).toString() + "mAh")
            capacityValue.add(500 + i * 100)
        }
        binding!!.wheelView1.adapter = ArrayWheelAdapter(batteryModes.toMutableList() as ArrayList)
        binding!!.wheelView1.setOnItemSelectedListener {
            firstWhellIndex = it
            when (it) {
                0 -> {
                    binding!!.wheelView2.visibility = View.VISIBLE
                    binding!!.wheelView3.visibility = View.GONE
                    binding!!.wheelView2.adapter =
                        ArrayWheelAdapter(chargeE)
                }
                1 -> {
                    binding!!.wheelView2.visibility = View.GONE
                    binding!!.wheelView3.visibility = View.VISIBLE
                    binding!!.wheelView2.adapter =
                        ArrayWheelAdapter(dischargeE)
                }
                2 -> {
                    binding!!.wheelView2.visibility = View.VISIBLE
                    binding!!.wheelView3.visibility = View.VISIBLE
                    binding!!.wheelView2.adapter =
                        ArrayWheelAdapter(chargeE)
                }
                3 -> {
                    binding!!.wheelView2.visibility = View.VISIBLE
                    binding!!.wheelView3.visibility = View.GONE
                    binding!!.wheelView2.adapter =
                        ArrayWheelAdapter(capacity)
                }
            }
            // a mode change resets the settings to the first value of each wheel
            viewModel!!.info!!.setting!!.chargeE = 200
            viewModel!!.info!!.setting!!.dischargeE = 100
            viewModel!!.info!!.setting!!.capacity = 500
            // Stored one above the wheel index, so the third mode (index 2) is saved as model 3.
            viewModel!!.info!!.setting!!.model = it + 1
            binding!!.wheelView2.setCurrentItem(0)
            binding!!.wheelView3.setCurrentItem(0)
        }


        // Default adapters shown before the charger setting arrives.
        binding!!.wheelView2.adapter = ArrayWheelAdapter(chargeE)

        binding!!.wheelView2.setOnItemSelectedListener {
            // For example, in mode index 2, wheel position 4 sets chargeE to 600. In mode index 1
            // this wheel updates nothing.
            when (firstWhellIndex) {
                0,2 -> viewModel!!.info!!
                    .setting!!.chargeE = chargeValueE[it]
                3 -> viewModel!!.info!!
                    .setting!!.capacity = capacityValue[it]
            }

        }

        binding!!.wheelView3.adapter =
            ArrayWheelAdapter(dischargeE)
        binding!!.wheelView3.setOnItemSelectedListener {
            // For example, position 9 sets dischargeE to 1000. In mode indexes 0 and 3 the
            // selection is ignored.
            when (firstWhellIndex) {
                1,2 -> viewModel!!.info!!
                    .setting!!.dischargeE = dischargeValueE[it]
            }
        }

    }
}
