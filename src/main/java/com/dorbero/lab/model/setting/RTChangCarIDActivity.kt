/*
 * Screen for changing the Car ID. It mirrors the view model's change status in the confirm button,
 * the tip text and a 10-second countdown, and it shows the result and forced-upgrade events as
 * dialogs. The confirm button is enabled only when the typed ID parses to 1..99, the status is
 * CHANGE and a probe is detected. It is re-evaluated on each text change, status change and
 * detection change. Entering DETECTING starts the countdown, whose finish calls onChangeTimeout;
 * CHANGE, PRE_DETECT, a result dialog and onDestroy each cancel it.
 */
package com.dorbero.lab.model.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.dorbero.lab.R
import com.dorbero.lab.databinding.ActivityRtChangeCarIdBinding
import com.dorbero.lab.dialog.RTChangeCarIDResultDialog
import com.dorbero.lab.dialog.SingleDialog
import com.dorbero.lab.model.update.FirmwareUpdateActivity
import com.lorririx.library.base.BaseActivity

class RTChangCarIDActivity : BaseActivity<ActivityRtChangeCarIdBinding, RTChangCarIDViewModel>() {

    /**
     * Non-null only while a countdown runs; cancelChangeCountdown clears it.
     */
    private var changeCountDownTimer: CountDownTimer? = null
    /**
     * Set while a result dialog is open, and cleared by that dialog's dismiss listener.
     */
    private var isResultDialogShowing = false
    private var showForceUpgradeDialog: SingleDialog? = null

    companion object {
        private const val TAG = "RTChangCarIDActivity"
        /**
         * Matches the view model's own 10-second detection timeout, so both may fire. The second
         * one does nothing, because handleChangeTimeout acts only while the status is DETECTING.
         */
        private const val CHANGE_CAR_ID_TIMEOUT_MS = 10000L

        fun newIntent(context: Context): Intent {
            return Intent(context, RTChangCarIDActivity::class.java)
        }
    }

    override fun getDataBinding(): ActivityRtChangeCarIdBinding {
        viewModel = RTChangCarIDViewModel()
        return ActivityRtChangeCarIdBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        initViews()
        observeData()
    }

    private fun initViews() {
        binding.etCarId.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: android.text.Editable?) {
                val carId = s.toString()
                updateConfirmButtonState(carId)
            }
        })
    }

    private fun updateConfirmButtonState(carId: String) {
        // toIntOrNull gives null for "", "1a" or an overflowing number, and null in 1..99 is
        // false, so such text counts as invalid, as do "0" and "100".
        val isValidInput = carId.isNotEmpty() && carId.toIntOrNull() in 1..99
        // 只有在 CHANGE 状态下才允许提交
        val isChangeStatus =
            viewModel.changeStatus.value == ChangeCarIDStatus.CHANGE
        // isExist.get() is read at call time, so a later detection change needs the _isExist
        // observer below to update the button.
        binding.btnConfirm.isEnabled = isValidInput && isChangeStatus && viewModel.isExist.get()
        // The background follows input validity only, so a valid ID shows green even when status
        // or detection keeps the button disabled.
        binding.btnConfirm.background =
            getDrawable(if (isValidInput) R.drawable.rt_bg_btn_green else R.drawable.rt_bg_btn_grey)
    }

    private fun observeData() {
        viewModel.changeStatus.observe(this) { status ->
            updateUIForStatus(status)
        }

        viewModel.resultDialog.observe(this) { data ->
            showResultDialog(data.success, data.carId)
        }

        // Uses the emitted value rather than isExist, and leaves the background as it is.
        viewModel._isExist.observe(this) { exists ->
            // 仅在 CHANGE 状态下才根据条件更新按钮；其他状态由状态观察者统一管理
            if (viewModel.changeStatus.value != ChangeCarIDStatus.CHANGE) {
                return@observe
            }

            val inputText = binding.etCarId.text.toString()
            val isValidInput = inputText.isNotEmpty() && inputText.toIntOrNull() in 1..99
            binding.btnConfirm.isEnabled = exists && isValidInput
        }

        // 观察固件更新弹窗事件
        viewModel.forceUpgradeDialog.observe(this) {
            showForceUpgradeDialog()
        }
    }

    private fun updateUIForStatus(status: ChangeCarIDStatus?) {
        when (status) {
            ChangeCarIDStatus.CHANGE -> {
                // Returning to CHANGE after a result or a timeout also stops a running countdown
                // here.
                cancelChangeCountdown()
                binding.btnConfirm.isEnabled = viewModel.isExist.get() && isValidCarId()
                binding.tvTip.text = getString(com.lorririx.library.R.string.change_detect_tip)
            }

            ChangeCarIDStatus.PRE_DETECT -> {
                cancelChangeCountdown()
                binding.btnConfirm.isEnabled = false
                binding.tvTip.text = getString(com.lorririx.library.R.string.change_detect_tip)
            }

            // The tip is not set here; the countdown's ticks write it with the remaining seconds.
            ChangeCarIDStatus.DETECTING -> {
                binding.btnConfirm.isEnabled = false
                startChangeCountdown()
            }

            null -> {}
        }
    }

    private fun isValidCarId(): Boolean {
        val inputText = binding.etCarId.text.toString()
        return inputText.isNotEmpty() && inputText.toIntOrNull() in 1..99
    }

    private fun startChangeCountdown() {
        cancelChangeCountdown()
        changeCountDownTimer =
            object : CountDownTimer(CHANGE_CAR_ID_TIMEOUT_MS, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Truncated to whole seconds, so 9500 ms left shows "9s".
                    val remain = (millisUntilFinished / 1000).toInt()
                    binding.tvTip.text =
                        getString(com.lorririx.library.R.string.change_detect_tip) + " (${remain}s)"
                }

                override fun onFinish() {
                    binding.tvTip.text = getString(com.lorririx.library.R.string.change_detect_tip)
                    // The view model ignores this when the status is no longer DETECTING.
                    viewModel.onChangeTimeout()
                }
            }
        changeCountDownTimer?.start()
    }

    private fun cancelChangeCountdown() {
        changeCountDownTimer?.cancel()
        changeCountDownTimer = null
    }

    private fun showResultDialog(success: Boolean, carId: Int) {
        // A result that arrives while a dialog is open is dropped, not queued.
        if (isResultDialogShowing) return

        // 弹框显示期间停止倒计时，避免误触发超时
        cancelChangeCountdown()

        isResultDialogShowing = true
        val dialog = RTChangeCarIDResultDialog(this, success, carId)

        // Every result path in the view model sets CHANGE itself, so this reset acts only if the
        // status has changed since the dialog opened.
        dialog.setOnDismissListener {
            isResultDialogShowing = false
            if (viewModel.changeStatus.value != ChangeCarIDStatus.CHANGE) {
                viewModel.resetToChangeState()
            }
        }
        dialog.show()
    }

    /**
     * 显示固件更新弹窗
     */
    private fun showForceUpgradeDialog() {
        // While the forced-upgrade dialog is showing, further events are ignored.
        if (showForceUpgradeDialog?.isShowing == true) {
            return
        }
        showForceUpgradeDialog = SingleDialog(
            this,
            getString(com.lorririx.library.R.string.firmware_update),
            getString(com.lorririx.library.R.string.firmware_update_hint),
            getString(com.lorririx.library.R.string.OK)
        ).apply {
            show()
            // Back press cannot close it; only the confirm action responds.
            setCancelable(false)
            setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
                override fun onConfirm() {
                    // 跳转到固件升级页面，并指定为直接升级模式
                    val bundle = Bundle().apply {
                        // Same extras as the view model's firmwareClick passes.
                        putInt("upgrade_type", 1)
                        putBoolean("is_direct_update", true) // 直接升级模式
                    }
                    startActivity(FirmwareUpdateActivity::class.java, bundle)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that its finish cannot call onChangeTimeout after the screen is
        // destroyed.
        cancelChangeCountdown()
    }
}
