/*
 * Shows one charger's detail screen and turns events from DetailViewModel into navigation, value
 * pickers, alerts and temperature-probe actions. initData reads an optional serial from the extras
 * and then registers every observer, so the view model must already exist when it runs. The DC
 * pickers read the current values from viewModel.info.dcInfo, which stores them in tenths. Each
 * choice is written back into that same object and sent with setDcPower. The probe scan dialog
 * edits viewModel.info.tempBeans directly, and the sDialog field lets only one alert show at a
 * time.
 */
package com.lorririx.skyrccharge.model.detail

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast
import com.clj.fastble.BleManager
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.databinding.DetailActivityBinding
import com.lorririx.skyrccharge.dialog.SimpleTempScanDeviceDialog
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.model.main.MainActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.utils.TimePickerUtil
import java.util.Locale

/**
 * Bound to the detail_activity layout, with the view model exposed to data binding as the
 * viewModel variable.
 */
class DetailActivity : BaseActivity<DetailActivityBinding, DetailViewModel>() {
    /**
     * Holds the current done or error alert; both show methods return early while it is showing,
     * so a second message is dropped rather than queued.
     */
    private var sDialog: SDialog? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at zero
     * makes the first press always show the toast.
     */
    private var mkeyTime: Long = 0
    /**
     * Observers push scan results into this dialog only while it is showing; results that arrive
     * while it is closed are not kept.
     */
    var tempScanDeviceDialog: SimpleTempScanDeviceDialog? = null

    override fun initLyaoutId(): Int {
        return R.layout.detail_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        intent.extras?.let {
            if (it.containsKey("SN")) {
                // The value is cast from Serializable to String, so any other type stored under SN
                // throws here.
                viewModel!!.sn = it.getSerializable("SN") as String
            }
        }
        viewModel!!.finish.observe(this) {
            val intent = Intent(this@DetailActivity, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the back stack, so the started screen
            // becomes the task root and this screen is gone.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        viewModel!!.goHome.observe(this) {
            // The BLE session is closed before going back to the device list.
            viewModel!!.repository.bleExit()
            val intent = Intent(this@DetailActivity, DevicesActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        viewModel!!.initData.observe(this) {
            // The radio group is told whether the device is a d750, the only type whose set and
            // protect events open pickers.
            binding!!.radioGroup.set201Device(this@DetailActivity, viewModel!!.info!!.deviceType === DeviceType.d750)
        }
        viewModel!!.setCall.observe(this) {
            if (viewModel!!.info!!.deviceType === DeviceType.d750) {
                if (viewModel!!.info!!.dcInfo != null) {
                    // Stored values are in tenths. Formatting to one decimal in the UK locale
                    // (always a dot) and parsing back gives a value the picker loop can match
                    // exactly, e.g. 125 becomes 12.5f.
                    val curSetVoltage = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.setVoltage / 10f))
                    val curSetCurrent = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.setCurrent / 10f))
                    val curProtectVoltage = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.protectiveVoltage / 10f))
                    val curProtectCurrent = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.protectiveCurrent / 10f))
                    // Opens the set-value picker with the current voltage and current preselected.
                    setMojorView(curSetVoltage, curSetCurrent)
                }
            }
        }
        viewModel!!.protectiveCall.observe(this) {
            if (viewModel!!.info!!.deviceType === DeviceType.d750) {
                if (viewModel!!.info!!.dcInfo != null) {
                    val curSetVoltage = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.setVoltage / 10f))
                    val curSetCurrent = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.setCurrent / 10f))
                    val curProtectVoltage = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.protectiveVoltage / 10f))
                    val curProtectCurrent = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel!!.info!!.dcInfo.protectiveCurrent / 10f))
                    // The protection picker needs the set values too, because they are the lower
                    // bounds of its lists.
                    protectMojorView(curSetVoltage, curSetCurrent, curProtectVoltage, curProtectCurrent)
                }
            }
        }
        // Null or empty messages show nothing.
        viewModel!!.showSystemErrorDialog.observe(this) { msg -> if (!TextUtils.isEmpty(msg)) showSystemErrorDialog(msg!!) }
        viewModel!!.showDoneDialog.observe(this) { msg -> if (!TextUtils.isEmpty(msg)) showDoneDialog(msg!!) }
        viewModel!!.tempScanDialog.observe(this) {
            // A second dialog is never stacked on one that is already open.
            if (tempScanDeviceDialog != null && tempScanDeviceDialog!!.isShowing) return@observe
            tempScanDeviceDialog = SimpleTempScanDeviceDialog(this@DetailActivity, R.style.ActionSheetDialogStyle, viewModel!!.info!!.tempBeans)
            tempScanDeviceDialog!!.setOnSelectClickListener(object : SimpleTempScanDeviceDialog.OnSelectClickListener {
                override fun onSelectClick(tempBean: TempBean) {
                    // A probe is connected only when none is paired yet; otherwise the limit tip
                    // is shown instead.
                    if (viewModel!!.info!!.tempBeans.size > 0) {
                        showTipDialog()
                    } else {
                        viewModel!!.showProgress()
                        viewModel!!.connectTempBle(tempBean)
                    }
                }

                override fun onDeleteClick(tempBean: TempBean) {
                    // The live BLE link, if any, is closed before the probe is removed from the
                    // list.
                    if (tempBean.bleDevice != null) {
                        BleManager.getInstance().disconnect(tempBean.bleDevice)
                    }
                    val tempMac = tempBean.tempMac
                    val max = viewModel!!.info!!.tempBeans.size
                    // Removes the bean object itself once a matching MAC is found and stops right
                    // after the removal, so the loop never reads the shrunken list.
                    for (i in 0 until max) {
                        if (viewModel!!.info!!.tempBeans[i]!!.tempMac == tempMac) {
                            viewModel!!.info!!.tempBeans.remove(tempBean)
                            break
                        }
                    }
                    // The edited list is saved under the charger's MAC, and the dialog's paired
                    // section is then refreshed from it.
                    viewModel!!.repository.updateDevices(viewModel!!.info!!.tempBeans, viewModel!!.info!!.mac)
                    tempScanDeviceDialog!!.setPairedMac(viewModel!!.info!!.tempBeans)
                    // Only type230 devices switch the right icon and empty flag between the
                    // no-probe and probe states.
                    if (viewModel!!.info!!.deviceType === DeviceType.type230) {
                        viewModel!!.setRightIcon(if (viewModel!!.info!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
                        viewModel!!.isEmptyTempDevice.set(viewModel!!.info!!.tempBeans.size == 0)
                    }
                }

                override fun onCancel() {
                    // Clears the flag that is set when the dialog opens.
                    viewModel!!.isTempDialogShow = false
                }
            })
            viewModel!!.isTempDialogShow = true
            tempScanDeviceDialog!!.setCancelable(false)
            val windowManager = windowManager
            val display = windowManager.defaultDisplay
            val lp = tempScanDeviceDialog!!.window!!.attributes
            // Makes the dialog 40 pixels narrower than the display.
            lp.width = display.width - 40 //设置宽度
            tempScanDeviceDialog!!.window!!.attributes = lp
            // Scanning starts before the dialog is shown; its results arrive through
            // updateUnpairedTempData.
            viewModel!!.scanTemp()
            tempScanDeviceDialog!!.setPairedMac(viewModel!!.info!!.tempBeans)
            tempScanDeviceDialog!!.show()
        }
        viewModel!!.updateUnpairedTempData.observe(this, { bean ->
            if (bean == null) return@observe
            if (tempScanDeviceDialog != null && tempScanDeviceDialog!!.isShowing) {
                tempScanDeviceDialog!!.setUnpairedMac(bean)
            }
        })
        viewModel!!.updatePairedTempData.observe(this, { bean ->
            if (bean == null) return@observe
            if (tempScanDeviceDialog != null && tempScanDeviceDialog!!.isShowing) {
                tempScanDeviceDialog!!.setPairedMac(bean)
            }
            // The icon and empty flag are updated even when the dialog is closed.
            if (viewModel!!.info!!.deviceType === DeviceType.type230) {
                viewModel!!.setRightIcon(if (viewModel!!.info!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
                viewModel!!.isEmptyTempDevice.set(viewModel!!.info!!.tempBeans.size == 0)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press, or any press more than 2000 ms after the last toast, only shows the
            // toast. A second press within that window cancels the pending delay, pauses the view
            // model and exits the repository. Returning true consumes the key either way.
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis()
                Toast.makeText(this, R.string.exit_program, Toast.LENGTH_SHORT).show()
            } else {
                viewModel!!.cancelDelay()
                viewModel!!.onPause()
                viewModel!!.repository.exit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Builds the set-voltage list from 2.0 to 36.0 V and the set-current list from 0.2 to 30.0 A,
     * both in 0.1 steps, and records the 1-based position of each current value.
     */
    fun setMojorView(curSetVoltage: Float, curSetCurrent: Float) {
        var cursor = 0
        var c_voltage = 0
        val voltageList = ArrayList<String>()
        var i_voltage = 2.0f
        // A value that never matches leaves the position at 0, so the picker starts on the first
        // entry. For example, 12.5 V is the 106th label, which becomes index 105 after the
        // decrement below.
        while (i_voltage <= 36.0f) {
            cursor++
            if (curSetVoltage == i_voltage) {
                c_voltage = cursor
            }
            val s = String.format(Locale.UK, "%.1fV", i_voltage)
            voltageList.add(s)
            i_voltage = StaticUtils.sum(i_voltage, 0.1f)
        }
        var c_current = 0
        cursor = 0
        val currentList = ArrayList<String>()
        var i_current = 0.2f
        while (i_current <= 30.0f) {
            cursor++
            if (curSetCurrent == i_current) {
                c_current = cursor
            }
            val s = String.format(Locale.UK, "%.1fA", i_current)
            currentList.add(s)
            i_current = StaticUtils.sum(i_current, 0.1f)
        }
        // Converts the 1-based position to the picker's 0-based index.
        if (c_voltage > 0) {
            c_voltage -= 1
        }
        if (c_current > 0) {
            c_current -= 1
        }
        val c_vo = c_voltage
        val c_cu = c_current
        // The callback gets the chosen indexes into the two lists; its third argument is not used.
        TimePickerUtil.showDialog(this, c_vo, c_cu, voltageList, currentList, getString(R.string.set_voltage), getString(R.string.set_current))
        { q, c, v ->
            viewModel!!.showProgress();
            viewModel!!.info!!.dcInfo.setWorkStatus(1);
            // The chosen label is turned back into a number and multiplied by 10 to return to
            // tenths, e.g. "12.5V" becomes 125.
            viewModel!!.info!!.dcInfo.setVoltage = (StaticUtils.replace(voltageList[q]) * 10).toInt();
            viewModel!!.info!!.dcInfo.setCurrent = (StaticUtils.replace(currentList[c]) * 10).toInt();

            viewModel!!.setDcPower(viewModel!!.info!!.dcInfo);
        }.show()
    }

    fun setDcValue() {

    }

    /**
     * The voltage list starts at the set voltage and ends at 38.0 V; the current list starts 2.0 A
     * above the set current and ends at 32.0 A. For example, a set current of 5.0 gives 7.0 to
     * 32.0 A, and a protective current of 8.0 then sits at index 10.
     */
    fun protectMojorView(curSetVoltage: Float, curSetCurrent: Float, curProtectVoltage: Float, curProtectCurrent: Float) {
        // With no DC info there is nothing to edit, so no dialog opens.
        if (viewModel!!.info!!.dcInfo == null) {
            return
        }
        var cursor = 0
        var c_voltage = 0
        val voltageList = ArrayList<String>()
        var i_voltage = curSetVoltage
        while (i_voltage <= 38.0f) {
            cursor++
            if (curProtectVoltage == i_voltage) {
                c_voltage = cursor
            }
            val s = String.format(Locale.UK, "%.1fV", i_voltage)
            voltageList.add(s)
            i_voltage = StaticUtils.sum(i_voltage, 0.1f)
        }
        var c_current = 0
        cursor = 0
        val currentList = ArrayList<String>()
        var i_current = curSetCurrent + 2.0f
        while (i_current <= 32.0f) {
            cursor++
            if (curProtectCurrent == i_current) {
                c_current = cursor
            }
            val s = String.format(Locale.UK, "%.1fA", i_current)
            currentList.add(s)
            i_current = StaticUtils.sum(i_current, 0.1f)
        }
        if (c_voltage > 0) {
            c_voltage -= 1
        }
        if (c_current > 0) {
            c_current -= 1
        }
        val c_vo = c_voltage
        val c_cu = c_current
        // The protect picker is filled and read the same way as the set picker, but it writes the
        // protective fields.
        TimePickerUtil.showDialog(this, c_vo, c_cu, voltageList, currentList, getString(R.string.protect_voltage), getString(R.string.protect_current))
        { q, c, v ->
            viewModel!!.showProgress();
            viewModel!!.info!!.dcInfo.setWorkStatus(1);
            viewModel!!.info!!.dcInfo.protectiveVoltage = (StaticUtils.replace(voltageList[q]) * 10).toInt();
            viewModel!!.info!!.dcInfo.protectiveCurrent = (StaticUtils.replace(currentList[c]) * 10).toInt();

            viewModel!!.setDcPower(viewModel!!.info!!.dcInfo);
        }.show()
    }

    private fun showDoneDialog(msg: String) {
        // Only one alert at a time; while one is open, the new message is discarded.
        if (sDialog != null && sDialog!!.isShowing) return
        sDialog = SDialog.Builder(this).setTitle(getString(R.string.alert)).setMessage(msg)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, position -> dialog.dismiss() }
            .create()
        sDialog!!.show()
        // The alert can be closed only with its button.
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }

    private fun showSystemErrorDialog(msg: String) {
        if (sDialog != null && sDialog!!.isShowing) return
        val title: String
        // The completion message gets the plain alert title; every other message is titled as a
        // charge error.
        title = if (msg == getString(R.string.completed_massage)) {
            getString(R.string.alert)
        } else {
            getString(R.string.charge_error)
        }
        sDialog = SDialog.Builder(this).setTitle(title).setMessage(msg).addItem(getString(R.string.AlertCancel))

            .setItemListener { dialog, position ->
                dialog.dismiss()
                // Closing the alert also ends charging: port 3 cancels the DC charge, and any
                // other port stops charging.
                if (viewModel!!.port.get() == 3) {
                    viewModel!!.cancelDCCharge()
                } else {
                    viewModel!!.stopCharge()
                }
            }.create()
        sDialog!!.show()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }

    /**
     * This tip is not stored in sDialog, so the one-alert check does not apply to it.
     */
    fun showTipDialog() {
        SDialog.Builder(this).setMessage(getString(R.string.ther_max_tip)).setTitle(getString(R.string.info_capital))
            .addItem(getString(R.string.confirm))
            .setItemListener { dialog, position -> dialog.dismiss() }
            .create().show()
    }
}
