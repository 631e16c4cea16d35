/*
 * Drives a main screen for a device session. It sets the logo by app id, lets a rotating wheel
 * choose the match type, and initializes RTMainViewModel with the device named in the fragment
 * arguments. Most behavior reacts to LiveData events from that view model, and each event opens a
 * dialog, opens the reckon-type popup, or launches WorkActivity or FirmwareUpdateActivity. The
 * connect-status text and dot are copied into the activity-scoped MainViewModel so the shared
 * toolbar matches. Lifecycle callbacks are forwarded to the view model, a window touch listener
 * hides the keyboard only while resumed, and tracked dialogs are closed on pause or destroy.
 */
package com.dorbero.lab.model.main

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dorbero.lab.R
import com.dorbero.lab.databinding.FragmentRtMainBinding
import com.dorbero.lab.dialog.DeviceOfflineDialog
import com.dorbero.lab.dialog.SingleDialog
import com.dorbero.lab.dialog.TipSimpleDialog
import com.dorbero.lab.main.MainViewModel
import com.dorbero.lab.model.main.fragment.RTMainViewModel
import com.dorbero.lab.model.update.FirmwareUpdateActivity
import com.dorbero.lab.model.work.WorkActivity
import com.dorbero.lab.util.RaceModeHelpText
import com.dorbero.lab.view.CommonPopupWindow
import com.dorbero.lab.view.RotatingWheelView
import com.lorririx.library.base.BaseFragment
import com.lorririx.library.utils.AppUtil
import com.lorririx.library.utils.Utils

class RTMainFragment :
    BaseFragment<FragmentRtMainBinding, RTMainViewModel>() {

    /**
     * Stays null until initData runs, and while it is null syncToolbarConnectStatus does nothing.
     */
    private var mainViewModel: MainViewModel? = null
    /**
     * These dialog fields let each show method skip building a second copy while one is visible,
     * and let onPause close the dialogs.
     */
    private var showForceUpgradeDialog: SingleDialog? = null
    private var showNoticeUpgradeDialog: TipSimpleDialog? = null
    private var showStopWorkDialog: SingleDialog? = null
    /**
     * Unlike the other three tracked dialogs, this one is not closed by dismissOtherDialogs, so it
     * survives onPause and is only dismissed in onDestroy.
     */
    private var showFirstTimeDialog: SingleDialog? = null

    override fun getDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRtMainBinding {
        return FragmentRtMainBinding.inflate(inflater, container, false)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        binding.devLogIv.setImageResource(
            if (AppUtil.sAppId == 7) R.mipmap.ic_text_logo_id7 else R.mipmap.ic_text_logo
        )
        // Scoped to the host activity, so this is the same MainViewModel instance that the
        // activity and its other fragments see.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        observeData()
        setupWheelView()
        // Reads the fragment arguments, not the extras parameter. The device is set up only when
        // device_mac is non-empty, and a missing enter_offline counts as false.
        val extras = arguments
        if (extras != null) {
            val deviceMac = extras.getString("device_mac")
            val deviceName = extras.getString("device_name")
            val enterOffline = extras.getBoolean("enter_offline", false)
            if (!deviceMac.isNullOrEmpty()) {
                viewModel.initWithDevice(deviceMac, deviceName, enterOffline)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(this)
        syncToolbarConnectStatus()
        // Installed on every resume and removed in onPause, so the keyboard-dismiss check only
        // runs while this fragment is in the foreground.
        activity?.window?.decorView?.setOnTouchListener(keyboardDismissTouchListener)
    }

    private fun syncToolbarConnectStatus() {
        val vm = mainViewModel ?: return
        // Falls back to empty text and the gray dot when the view model fields are still unset.
        vm.setConnectStatus(
            viewModel.connectStatusText.get().orEmpty(),
            viewModel.connectStatusDot.get() ?: R.drawable.ic_connect_dot_gray
        )
    }


    private fun showModeHelpDialog() {
        val activity = activity ?: return
        val title =
            getString(com.lorririx.library.R.string.info_capital)
        val message =
            RaceModeHelpText.buildMainPage(activity)
        val simpleDialog = SingleDialog(
            activity,
            title,
            message,
            getString(com.lorririx.library.R.string.OK)
        )
        // Left-aligns the multi-line help text built by RaceModeHelpText.
        simpleDialog.setMessageGravity(Gravity.START)
        simpleDialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
            }
        })
        simpleDialog.show()
    }

    private fun showOfflineDialog() {
        val activity = activity ?: return
        val title =
            getString(com.lorririx.library.R.string.alert)
        val message = getString(com.lorririx.library.R.string._fm_device_cut_net)
        val okText =
            getString(com.lorririx.library.R.string.OK)
        val dialog = DeviceOfflineDialog(activity, title, message, okText)
        // Confirming does nothing beyond what the dialog does itself.
        dialog.setOnConfirmListener {}
        dialog.show()
    }

    override fun onPause() {
        // The listener captures this fragment, so clearing it first stops the window from holding
        // the fragment after it leaves the foreground.
        activity?.window?.decorView?.setOnTouchListener(null)
        super.onPause()
        viewModel.onPause(this)
        dismissOtherDialogs()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy(this)
        // The upgrade and stop-work dialogs were already dismissed in onPause, so only their
        // references are dropped here, while the first-time dialog is dismissed as well.
        showForceUpgradeDialog = null
        showNoticeUpgradeDialog = null
        showStopWorkDialog = null
        showFirstTimeDialog?.dismiss()
        showFirstTimeDialog = null
    }

    /**
     * Always returns false, so the touch is still dispatched normally after the check.
     */
    private val keyboardDismissTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            dismissKeyboardIfTouchOutsideEditText(event)
        }
        false
    }

    private fun dismissKeyboardIfTouchOutsideEditText(event: MotionEvent) {
        // The safe cast returns early unless the focused view is an EditText.
        val focusedView = activity?.currentFocus as? EditText ?: return
        val focusRect = Rect()
        focusedView.getGlobalVisibleRect(focusRect)
        // Compares the touch's raw position with the field's global visible rectangle. For
        // example, with the field visible at y 300..420, a tap at y 800 hides the keyboard and
        // clears focus, while a tap at y 350 leaves it open.
        if (!focusRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            Utils.hideKeyboard(focusedView)
            focusedView.clearFocus()
        }
    }

    private fun setupWheelView() {
        binding.wheelView.setOnModeSelectedListener(object : RotatingWheelView.OnModeSelectedListener {
            override fun onModeSelected(mode: Int, modeName: String) {
                Log.e("setOnModeSelectedListener--", " mode:${mode}, modeName:${modeName}")
                // The wheel's mode number is passed straight on as the match type.
                viewModel.setMatchType(mode)
            }
        })
    }

    private fun observeData() {
        viewModel.canStartRace.observe(viewLifecycleOwner) { }
        viewModel.forceUpgradeDialog.observe(viewLifecycleOwner) {
            showForceUpgradeDialog()
        }
        viewModel.noticeUpgradeDialog.observe(viewLifecycleOwner) {
            showNoticeUpgradeDialog()
        }
        viewModel.stopWorkDialog.observe(viewLifecycleOwner) {
            showStopWorkDialog()
        }
        viewModel.tipDialog.observe(viewLifecycleOwner) {
            showTipDialog()
        }
        viewModel.modeHelpDialog.observe(viewLifecycleOwner) {
            showModeHelpDialog()
        }
        viewModel.offlineDialog.observe(viewLifecycleOwner) {
            showOfflineDialog()
        }
        viewModel.connectStatusChanged.observe(viewLifecycleOwner) {
            syncToolbarConnectStatus()
        }
        // Syncs once right away so the toolbar shows the current state without waiting for a
        // change event.
        syncToolbarConnectStatus()
        viewModel.modeCall.observe(viewLifecycleOwner) {
            // The reckon-type popup drops down below the race-mode label.
            val anchor = binding.raceModeTv
            showReckonTypeMenu(anchor)
        }
        viewModel.getShowFirstTimeDialog().observe(viewLifecycleOwner) {
            showFirstTimeDialog()
        }
        viewModel.startRaceSuccess.observe(viewLifecycleOwner) {
            // This name becomes the WorkActivity title.
            var raceName = viewModel.raceName.get()
            // Free matches use their own name; the default free-mode label counts as no name
            if (viewModel.currentMatchType.get() == 3) {
                // If freeMatchName equals the free_parttern string, the title becomes empty; any
                // other free name is used as is.
                raceName =
                    if (getString(com.lorririx.library.R.string.free_parttern) == viewModel.freeMatchName.get()) "" else viewModel.freeMatchName.get()
            }
            // Launches WorkActivity in normal mode with the chosen title.
            startActivity(
                activity?.let {
                    WorkActivity.newIntent(
                        it,
                        titleName = raceName, isNormalMode = true
                    )
                }!!
            )
        }
    }

    private fun dismissOtherDialogs() {
        // Leaves the first-time dialog open, so it can still be confirmed after resuming.
        showForceUpgradeDialog?.dismiss()
        showNoticeUpgradeDialog?.dismiss()
        showStopWorkDialog?.dismiss()
    }

    private fun showForceUpgradeDialog() {
        // A second force-upgrade event is ignored while the first dialog is still showing.
        if (showForceUpgradeDialog?.isShowing == true) return
        val simpleDialog = SingleDialog(
            requireContext(),
            getString(com.lorririx.library.R.string.firmware_update),
            getString(com.lorririx.library.R.string.firmware_update_hint),
            getString(com.lorririx.library.R.string.OK)
        )
        showForceUpgradeDialog = simpleDialog
        simpleDialog.show()
        // let { false } just yields false, so back presses do not close this dialog.
        simpleDialog.setCancelable(let { false })
        simpleDialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                // Both upgrade dialogs start FirmwareUpdateActivity with upgrade_type 0 and
                // is_direct_update true.
                val bundle = Bundle()
                bundle.putInt("upgrade_type", 0)
                bundle.putBoolean("is_direct_update", true)
                this@RTMainFragment.startActivity(FirmwareUpdateActivity::class.java, bundle)
            }
        })
    }

    private fun showNoticeUpgradeDialog() {
        // Same guard as the force dialog, but this variant has a Cancel button and is not made
        // non-cancelable.
        if (showNoticeUpgradeDialog?.isShowing == true) return
        val simpleDialog = TipSimpleDialog(
            requireContext(),
            getString(com.lorririx.library.R.string.firmware_update),
            getString(com.lorririx.library.R.string.firmware_update_hint),
            getString(com.lorririx.library.R.string.OK),
            getString(com.lorririx.library.R.string.Cancel),
            false
        )
        showNoticeUpgradeDialog = simpleDialog
        simpleDialog.setSimpleOnclickListener(object : TipSimpleDialog.onSimpleOnclickListener {
            override fun onCancel() {
                // Cancel closes the dialog through the stored reference rather than the local
                // variable.
                showNoticeUpgradeDialog?.dismiss()
            }

            override fun onConfirm() {
                val bundle = Bundle()
                bundle.putInt("upgrade_type", 0)
                bundle.putBoolean("is_direct_update", true)
                this@RTMainFragment.startActivity(FirmwareUpdateActivity::class.java, bundle)
            }
        })
        simpleDialog.show()
    }

    private fun showStopWorkDialog() {
        if (showStopWorkDialog?.isShowing == true) return
        val simpleDialog = SingleDialog(
            requireContext(),
            getString(com.lorririx.library.R.string.alert),
            getString(com.lorririx.library.R.string.stop_working),
            getString(com.lorririx.library.R.string.OK)
        )
        showStopWorkDialog = simpleDialog
        simpleDialog.show()
        simpleDialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                // Only confirming hands control back to the view model to stop the work.
                viewModel.confirmStopWork()
            }
        })
    }

    private fun showTipDialog() {
        // Not kept in a field, so it has no isShowing guard and is not closed in onPause.
        val activity = this@RTMainFragment.activity
        if (activity != null) {
            val simpleDialog = SingleDialog(
                activity,
                getString(com.lorririx.library.R.string.alert),
                getString(com.lorririx.library.R.string.start_match_tip),
                getString(com.lorririx.library.R.string.OK)
            )
            simpleDialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
                override fun onConfirm() {
                }
            })
            simpleDialog.show()
        }
    }

    private fun showReckonTypeMenu(anchor: View) {
        // A reckonType of 1 marks the by-lap item as checked, and any other value, including null,
        // checks by-time.
        val selectedByLap = viewModel.reckonType.get() == 1
        val menuItems = listOf(
            CommonPopupWindow.MenuItem(
                getString(com.lorririx.library.R.string.reckon_by_time),
                !selectedByLap
            ),
            CommonPopupWindow.MenuItem(
                getString(com.lorririx.library.R.string.reckon_by_lap),
                selectedByLap
            )
        )
        // A new popup is built on each modeCall event, with fixed size, padding and colors.
        CommonPopupWindow.Builder(requireActivity())
            .setItems(menuItems)
            .setWidth(130)
            .setItemHeight(40)
            .setRoundBackground(
                ContextCompat.getColor(requireContext(), R.color.rt_dialog_color),
                10
            )
            .setTextColor(R.color.white)
            .setTextSize(14)
            .setCheckmark(R.mipmap.checkmark)
            .setHorizontalPadding(15)
            .setOnItemClickListener { position, _ ->
                viewModel.setMatchRule(if (position == 0) 0 else 1)
                // Reads reckonType back, so the label reflects whatever setMatchRule stored rather
                // than the tapped position.
                updateRaceModeText()
            }
            .build()
            .showAsDropDown(anchor, 0, 0)
    }

    private fun updateRaceModeText() {
        // Uses the same mapping as the menu: 1 gives the by-lap label and anything else gives the
        // by-time label.
        val text = if (viewModel.reckonType.get() == 1) {
            getString(com.lorririx.library.R.string.reckon_by_lap)
        } else {
            getString(com.lorririx.library.R.string.reckon_by_time)
        }
        binding.raceModeTv.text = text
    }

    private fun showFirstTimeDialog() {
        // Skips rebuilding while the first-time dialog is visible; its reference survives onPause.
        if (showFirstTimeDialog?.isShowing == true) return
        val simpleDialog = SingleDialog(
            requireContext(),
            getString(com.lorririx.library.R.string.alert),
            getString(com.lorririx.library.R.string.rt_install_tip),
            getString(com.lorririx.library.R.string.OK)
        )
        showFirstTimeDialog = simpleDialog
        simpleDialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                // Only confirming marks the tip as shown, so dismissing it another way leaves that
                // flag unset.
                viewModel.markFirstTimeDialogShown()
            }
        })
        simpleDialog.show()
    }
}
