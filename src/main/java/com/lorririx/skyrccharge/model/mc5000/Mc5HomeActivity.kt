/*
 * Runs the home screen for a connected charger and turns LiveData events from Mc5HomeViewModel
 * into dialogs, popups and LED blink animations. initData registers all the observers, and most of
 * them read the current device from viewModel.device, so that device must be set before those
 * events fire. Dialog actions pass back to the view model or its repository: stopping charge on a
 * port, connecting, deleting or saving temperature sensors, and opening the update or search
 * pages. The sDialog field holds the current about or upgrade dialog, and each new show event
 * dismisses it first.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.clj.fastble.BleManager
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.databinding.Mc5AboutLayoutBinding
import com.lorririx.skyrccharge.databinding.Mc5HomeActivityBinding
import com.lorririx.skyrccharge.dialog.TempScanDeviceDialog
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.StopChargeDialog

import java.util.Locale

class Mc5HomeActivity : BaseActivity<Mc5HomeActivityBinding, Mc5HomeViewModel>() {

    /**
     * Kept between events so paired and unpaired list updates can be passed to the open dialog,
     * and so a second scan event does not open a duplicate.
     */
    var tempScanDeviceDialog: TempScanDeviceDialog? = null
    /**
     * Shared by aboutShow and forceUpgrade; each one overwrites it, so only the latest of these
     * dialogs is tracked.
     */
    private var sDialog: SDialog? = null

    override fun initLyaoutId() = R.layout.mc5_home_activity

    override fun initVariableId() = 60

    override fun initData() {
        super.initData()
        viewModel.show.observe(this) {
            // Closes the previous about or upgrade dialog before handling the new value, so these
            // dialogs never stack; any other value only closes it.
            if (sDialog != null && sDialog!!.isShowing) {
                sDialog!!.dismiss()
            }
            when (it) {
                //关于页面显示相关
                Mc5HomeViewModel.ABOUT -> aboutShow()
                Mc5HomeViewModel.SHOW_UPGRADE_DIALOG -> forceUpgrade(false)
                Mc5HomeViewModel.SHOW_FORCE_UPGRADE_DIALOG -> forceUpgrade(true)
                else -> {
                }
            }
        }
        viewModel.showStopDialog.observe(this) ap@{
            if (it == null) return@ap
            showStopDialog(it)
        }
        viewModel.led1Call.observe(this) ap@{
            // Only states 2 to 4 start a blink; other values leave the LED view unchanged. The
            // other three LEDs follow the same rule.
            if (it in 2..4) startAnimation(binding.ledIv1)
        }
        viewModel.led2Call.observe(this) ap@{
            if (it in 2..4) startAnimation(binding.ledIv2)
        }
        viewModel.led3Call.observe(this) ap@{
            if (it in 2..4) startAnimation(binding.ledIv3)
        }
        viewModel.led4Call.observe(this) ap@{
            if (it in 2..4) startAnimation(binding.ledIv4)
        }
        viewModel.tempScanDialog.observe(this) ap@{
            // Ignores scan requests while the dialog is already open.
            if (tempScanDeviceDialog?.isShowing == true) return@ap
            tempScanDeviceDialog = TempScanDeviceDialog(
                this,
                R.style.ActionSheetDialogStyle,
                viewModel.device.get()!!.tempBeans
            )
            tempScanDeviceDialog?.setOnSelectClickListener(object :
                TempScanDeviceDialog.OnSelectClickListener {
                override fun onCancel() {
                    viewModel.isTempDialogShow = false
                }

                override fun onSelectClick(tempBean: TempBean) {
                    // If more than one sensor is already paired, the selection is refused with an
                    // info dialog; otherwise a progress indicator is shown and the view model
                    // connects.
                    if (viewModel.device.get()!!.tempBeans.size > 1) {
                        showTipDialog()
                    } else {
                        viewModel.showProgress()
                        viewModel.connectTempBle(tempBean)
                    }
                }

                override fun onSetClick() {
                    startActivity(TempPortSetActivity::class.java)
                }

                override fun onDeleteClick(tempBean: TempBean) {
                    // The BLE link is closed first. Then the sensor is removed from the device
                    // list, the list is saved under the device's MAC, and the dialog and the
                    // sensor icon are refreshed from the updated list.
                    if (tempBean.bleDevice != null) {
                        BleManager.getInstance().disconnect(tempBean.bleDevice)
                    }
                    for (i in 0 until viewModel.device.get()!!.tempBeans.size) {
                        if (viewModel.device.get()!!.tempBeans[i].tempMac == tempBean.tempMac) {
                            viewModel.device.get()!!.tempBeans.remove(tempBean)
                            break
                        }
                    }
                    viewModel.repository.updateDevices(
                        viewModel.device.get()!!.tempBeans,
                        viewModel.device.get()!!.mac
                    )
                    tempScanDeviceDialog!!.setPairedMac(viewModel.device.get()!!.tempBeans)
                    viewModel.setTempIcon()
                }
            })
            // onCancel clears this again, so the view model can tell whether the dialog is open.
            viewModel.isTempDialogShow = true
            tempScanDeviceDialog!!.setCancelable(false)
            val m = windowManager
            val d = m.defaultDisplay  //为获取屏幕宽、高
            val p = tempScanDeviceDialog!!.window!!.attributes  //获取对话框当前的参数值
            // Window attributes must be changed before show; for example, a 1080 px wide screen
            // gives a 1040 px wide dialog.
            p.width = (d.width - 40) //宽度设置为屏幕宽度减40
            tempScanDeviceDialog!!.window!!.attributes = p //设置生效
            // The scan starts before the dialog is shown, and the paired list is filled just
            // before show; scan results arrive through the two observers below.
            viewModel.scanTemp()
            tempScanDeviceDialog!!.setPairedMac(viewModel.device.get()!!.tempBeans)
            tempScanDeviceDialog!!.show()
        }
        viewModel.updateUnpairedTempData.observe(this) ap@{
            if (it == null) return@ap
            // Updates that arrive while the dialog is closed are dropped, not queued.
            if (tempScanDeviceDialog != null) {
                if (tempScanDeviceDialog!!.isShowing) {
                    tempScanDeviceDialog!!.setUnpairedMac(it)
                }
            }
        }
        viewModel.updatePairedTempData.observe(this) ap@{
            if (it == null) return@ap
            if (tempScanDeviceDialog != null) {
                if (tempScanDeviceDialog!!.isShowing) {
                    tempScanDeviceDialog!!.setPairedMac(it)
                }
            }
        }

        // Power is computed from milli-units: voltage 5000 and current 2000 give 5.0 × 2.0 = 10.0,
        // formatted with one decimal. Locale.UK keeps the decimal separator a dot. Both device and
        // pdStatusBean must be non-null here.
        viewModel.inputDialog.observe(this) ap@{
            showInputDialog(
                binding.usbBtn,
                String.format(
                    Locale.UK,
                    "%.1f",
                    viewModel.device.get()!!.pdStatusBean!!.voltage.toFloat() / 1000
                            * viewModel.device.get()!!.pdStatusBean!!.current.toFloat() / 1000
                ),
                StaticUtils.truncateMilliToTwoDecimals(viewModel.device.get()!!.pdStatusBean!!.voltage) + " " + getString(
                    R.string.v1
                ),
                StaticUtils.truncateMilliToTwoDecimals(viewModel.device.get()!!.pdStatusBean!!.current) + " " + getString(
                    R.string.a
                )
            )
        }
    }

    /**
     * Not stored in sDialog, so the show observer does not dismiss it.
     */
    fun showTipDialog() {
        val sDialog = SDialog.Builder(this)
            .setMessage(getString(R.string.ther_max_tip))
            .setTitle(getString(R.string.info_capital))
            .addItem(getString(R.string.confirm))
            .setItemListener { dialog, w ->
                dialog.dismiss()
            }.create()
        sDialog.show()
    }

    /**
     * 关于相关展示
     */
    @SuppressLint("InflateParams")
    private fun aboutShow() {
        val aboutDialog = DataBindingUtil.inflate<Mc5AboutLayoutBinding>(
            layoutInflater,
            R.layout.mc5_about_layout, null, false
        )
        // Binds the view model so the about layout can read its data.
        aboutDialog.setViewModel(viewModel)

        sDialog = SDialog.Builder(this).setInsetContent(aboutDialog.root).setCancel(
            getString(R.string.Cancel)
        ) { dialog ->
            dialog.dismiss()
            // Closing the about dialog with its cancel button also opens the update page.
            viewModel.toUpdatePage()

        }.create()
        sDialog!!.show()
    }

    /**
     * 固件更新
     */
    private fun forceUpgrade(isForce: Boolean) {
        sDialog = SDialog.Builder(this)
            .setTitle(R.string.firmware_update)
            .setMessage(getString(R.string.firmware_update_hint))
            .setCancel(
                getString(R.string.Cancel)
            ) { dialog ->
                dialog.dismiss()
            }
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, _ ->
                dialog.dismiss()
                viewModel.toUpdatePage()
            }.create()
        // A forced update hides the cancel button and keeps the screen on, so the item button,
        // which goes to the update page, is the only way out.
        if (isForce) {
            //强制更新时屏幕常亮
            sDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            sDialog!!.cancelTv.visibility = View.GONE
        }
        sDialog!!.show()
        // Touch-outside and back are blocked in both modes, so only the dialog's buttons close it.
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }

    private fun showStopDialog(port: Int) {
        val stopChargeDialog = StopChargeDialog(this)
        stopChargeDialog.show()
        stopChargeDialog.setSimpleOnclickListener(object :
            StopChargeDialog.onSimpleOnclickListener {
            override fun onCancel() {
                stopChargeDialog.cancel()
            }

            override fun onConfirm(isAllCheck: Boolean) {
                viewModel.showProgress()
                // The "all" choice records -1 and sends 0. A single port is sent one-based: port 2
                // records 2 and sends 3.
                if (isAllCheck) {
                    viewModel.stopPort = -1
                } else {
                    viewModel.stopPort = port
                }
                viewModel.repository.stopNc3000Charge(
                    viewModel.device.get()!!,
                    if (isAllCheck) 0 else port + 1
                )
                stopChargeDialog.cancel()
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is consumed and sends the user to the search page instead of closing this
            // screen; other keys use the default handling.
            KeyEvent.KEYCODE_BACK -> {
                viewModel.toSearchPage()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The view starts fully opaque, fades to 0.10 alpha at 95 % of the 6000 ms run (5.7 s), then
     * returns to 1 in the last 300 ms.
     */
    fun startAnimation(view: View) {
        val alphaAnim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe(
                "alpha",
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.95f, 0.10f),
                Keyframe.ofFloat(1f, 1f)
            )
        )
        alphaAnim.duration = 6 * 1000
        // ledAnnotationDone is true only after a run finishes normally; starting or cancelling
        // sets it to false.
        alphaAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                viewModel.ledAnnotationDone = false
            }

            override fun onAnimationEnd(animation: Animator) {
                viewModel.ledAnnotationDone = true
            }

            override fun onAnimationCancel(animation: Animator) {
                viewModel.ledAnnotationDone = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        alphaAnim.start()
    }

    @SuppressLint("InflateParams")
    private fun showInputDialog(
        anchorView: View,
        power: String,
        voltage: String,
        current: String
    ) {
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_usb_info, null)
        val powerTv: TextView = popupView.findViewById(R.id.power_tv)
        val voltageTv: TextView = popupView.findViewById(R.id.voltage_tv)
        val currentTv: TextView = popupView.findViewById(R.id.current_tv)
        powerTv.text = power
        voltageTv.text = voltage
        currentTv.text = current
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.setOnDismissListener { }
        // The view is not laid out yet, so it is measured without constraints to get its size for
        // positioning.
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]
        // Right-aligns the popup with the anchor and places it 10 px above it. An anchor at (800,
        // 1500) that is 120 px wide, with a 300×200 popup, gives the position (620, 1290).
        popupWindow.showAtLocation(
            anchorView,
            Gravity.NO_GRAVITY,
            anchorX + anchorView.width - popupWidth,
            anchorY - popupHeight - 10
        )
    }
}
