/*
 * Screen for a driver's name and car ID, where three tabs pick the view model's CarIdMode. The
 * activity only wires views to the view model: taps, text edits and focus loss go in as view-model
 * calls, and LiveData events come back as a focus request, dialogs or closing the page. Two flags
 * tie the connect-result dialog to the save event, so a finished save does not close the page
 * while that dialog is up.
 */
package com.dorbero.lab.model.editdriver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.databinding.ActivityAddEditDriverBinding
import com.dorbero.lab.dialog.CarIDDuplicatedDialog
import com.dorbero.lab.dialog.RTChangeCarIDResultDialog
import com.dorbero.lab.dialog.SingleDialog
import com.dorbero.lab.model.update.FirmwareUpdateActivity
import com.lorririx.library.base.BaseActivity

/**
 * 添加/编辑车手：车手名与车辆ID（手动、感应、连接三种取ID方式）。
 */
class AddEditDriverActivity : BaseActivity<ActivityAddEditDriverBinding, AddEditDriverViewModel>() {

    /**
     * True from when the connect-result dialog is built until it is dismissed; the saveFinished
     * observer reads it to close now or later.
     */
    private var resultDialogShowing = false
    /**
     * Set when a save finishes while the result dialog is up; the dialog's dismiss listener then
     * finishes the page instead of resetting connect mode.
     */
    private var finishAfterResultDialog = false

    companion object {
        /** [driver] null opens the page for a new driver. */
        fun newIntent(context: Context, driver: RTDriver?): Intent =
            Intent(context, AddEditDriverActivity::class.java)
                .putExtra(AddEditDriverViewModel.EXTRA_DRIVER, driver)
    }

    override fun getDataBinding(): ActivityAddEditDriverBinding {
        // The view model is created here, not injected; initData hands this instance to the
        // binding and the toolbar, so it must be set before that runs.
        viewModel = AddEditDriverViewModel()
        return ActivityAddEditDriverBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        binding.viewModel = viewModel
        binding.toolbar.toolbarViewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.applyExtras(bundle)
        // The binding's own text watchers go in first, so the ones below read the typed text.
        binding.executePendingBindings()

        // Each tab only selects a CarIdMode in the view model, and tapping the connect box starts
        // connect editing there.
        binding.tabManual.setOnClickListener { viewModel.selectMode(CarIdMode.MANUAL) }
        binding.tabInductive.setOnClickListener { viewModel.selectMode(CarIdMode.INDUCTIVE) }
        binding.tabConnect.setOnClickListener { viewModel.selectMode(CarIdMode.CONNECT) }
        binding.connectIdBox.setOnClickListener { viewModel.startConnectEditing() }
        binding.etDriverName.addTextChangedListener(afterChange { viewModel.onDriverNameChanged() })
        // Both car ID fields report to the same handler, so an edit in either field is handled
        // alike.
        binding.etManualCarId.addTextChangedListener(afterChange { viewModel.onCarIdInputChanged() })
        binding.etConnectCarId.addTextChangedListener(afterChange { viewModel.onCarIdInputChanged() })
        // Leaving the connect field ends connect editing; gaining focus does nothing here, because
        // editing starts from the connect box tap.
        binding.etConnectCarId.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.finishConnectEditing()
        }

        viewModel.requestConnectEditFocus.observe(this) { binding.etConnectCarId.requestFocus() }
        // The event's pair is unpacked by position into the duplicate dialog's name and car ID.
        viewModel.carIdDuplicated.observe(this) { (name, carId) ->
            CarIDDuplicatedDialog(this, name, carId).show()
        }
        viewModel.connectResultDialog.observe(this) { (success, carId) ->
            resultDialogShowing = true
            RTChangeCarIDResultDialog(this, success, carId).apply {
                // On dismiss the page either closes, if a save finished meanwhile, or asks the
                // view model to reset connect mode.
                setOnDismissListener {
                    resultDialogShowing = false
                    if (finishAfterResultDialog) finish() else viewModel.resetConnectAfterResult()
                }
                show()
            }
        }
        viewModel.forceUpgradeDialog.observe(this) { showForceUpgradeDialog() }
        // A new car ID shows its result dialog first; the page then closes when that is dismissed.
        viewModel.saveFinished.observe(this) { saved ->
            if (saved != true) return@observe
            // Only a true value gets here, since the check above also drops null; with the dialog
            // up, finishing waits for its dismissal.
            if (resultDialogShowing) finishAfterResultDialog = true else finish()
        }
    }

    /**
     * Wraps a no-argument action as a TextWatcher that runs it after every change and ignores the
     * text itself.
     */
    private fun afterChange(action: () -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action()
    }

    private fun showForceUpgradeDialog() {
        SingleDialog(
            this,
            getString(com.lorririx.library.R.string.firmware_update),
            getString(com.lorririx.library.R.string.firmware_update_hint),
            getString(com.lorririx.library.R.string.OK)
        ).apply {
            show()
            // Back and outside taps do not dismiss this dialog.
            setCancelable(false)
            setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
                override fun onConfirm() {
                    // Confirm opens the firmware update screen with these two extras.
                    startActivity(FirmwareUpdateActivity::class.java, Bundle().apply {
                        putInt("upgrade_type", 1)
                        putBoolean("is_direct_update", true)
                    })
                }
            })
        }
    }
}
