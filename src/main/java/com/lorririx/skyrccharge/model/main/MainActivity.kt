/*
 * Hosts a four-page, non-swipeable ViewPager driven by a bottom navigation bar, and turns events
 * from MainViewModel into password, firmware-upgrade, QR-code and temperature-probe dialogs.
 * initData builds the fragment list, choosing the system page by device type. It then wires the
 * navigation items to page indices, inflates the menu and registers the LiveData observers.
 * viewModel.machine is dereferenced with !! in initData and in most handlers, so it must be
 * non-null when initData runs. Both the back key and the view model's finish event leave through
 * toSearchPage, which stops pending work and the BLE session before finishing.
 */
package com.lorririx.skyrccharge.model.main

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.clj.fastble.BleManager
import com.lorririx.module_base.adapter.FragmentAdapter
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.databinding.MainActivityBinding
import com.lorririx.skyrccharge.dialog.QrCodeDialog
import com.lorririx.skyrccharge.dialog.SimpleTempScanDeviceDialog
import com.lorririx.skyrccharge.model.main.home.HomeFragment
import com.lorririx.skyrccharge.model.main.info.InfoFragment
import com.lorririx.skyrccharge.model.main.program.ProgramFragment
import com.lorririx.skyrccharge.model.main.system.NewSystemFragment
import com.lorririx.skyrccharge.model.main.system.SystemFragment
import com.lorririx.skyrccharge.model.password.PasswordActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import java.time.Instant

class MainActivity : BaseActivity<MainActivityBinding, MainViewModel>() {

    /**
     * List order is the page index used by the navigation handler: 0 home, 1 program, 2 system, 3
     * info.
     */
    private val mList = mutableListOf<Fragment>()

    /**
     * One field is shared by the password dialogs and forceUpgrade; the show observer drops new
     * events while this dialog is showing.
     */
    private var sDialog: SDialog? = null

    private var qrCodeDialog: QrCodeDialog? = null

    private var upOverStr: String = ""
    /**
     * The unpaired/paired observers push data into this dialog only while it is showing.
     */
    var tempScanDeviceDialog: SimpleTempScanDeviceDialog? = null

    override fun initLyaoutId(): Int {
        // The view model is created as a side effect of supplying the layout id.
        viewModel = MainViewModel()
        return R.layout.main_activity
    }

    override fun onResume() {
        super.onResume()
        upOverStr = getString(R.string.firmware_update_success)
    }

    override fun initData() {
        super.initData()
        mList.add(HomeFragment())
        mList.add(ProgramFragment())
        // Types type230 and type232 get NewSystemFragment and all others get SystemFragment;
        // either way it sits at page 2.
        if (viewModel.machine!!.deviceType != DeviceType.type230 && viewModel.machine!!.deviceType != DeviceType.type232)
            mList.add(SystemFragment())
        else mList.add(NewSystemFragment())

        mList.add(InfoFragment())
        binding.bottom.labelVisibilityMode = 1
        // On type230 the floating button shows the probe state: ic_no_temp when tempBeans is
        // empty, otherwise ic_temp. The same expression is repeated wherever the probe list can
        // change.
        if (viewModel.machine!!.deviceType == DeviceType.type230) {
            binding.programAdd.visibility = View.VISIBLE
            binding.programAdd.setImageResource(if (viewModel.machine!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
        } else
            binding.programAdd.visibility = View.INVISIBLE
        // The listener returns false, so the bar does not check the item itself; the checked state
        // comes from onPageSelected after setCurrentItem changes the page.
        binding.bottom.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {
                    viewModel.isShowCreateQrCodeUI.set(false)
                    binding.viewpager.setCurrentItem(0, false)
                    if (viewModel.machine!!.deviceType == DeviceType.type230) {
                        binding.programAdd.visibility = View.VISIBLE
                        binding.programAdd.setImageResource(if (viewModel.machine!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
                    } else
                        binding.programAdd.visibility = View.INVISIBLE
                    // The port selector is visible only when viewModel.num is above 1, e.g. 2
                    // shows it and 1 hides it.
                    binding.radioGroup.visibility =
                        if (viewModel.num.get() > 1) View.VISIBLE else View.GONE
                    // On 201 devices home passes true to set201VisibleNum, while program and info
                    // pass false.
                    if (viewModel.is201Device.get()) {
                        binding.radioGroup.set201VisibleNum(this, true)
                    }
                    viewModel.selectPort()
                    viewModel.page = 0
                }
                R.id.program -> {
                    // The QR-code UI appears on the program page only when Constant.sAppId equals
                    // "6" and the device type is q200neo, d200nex or type232.
                    viewModel.isShowCreateQrCodeUI.set(
                        (Constant.sAppId == "6") && (viewModel.machine!!.deviceType == DeviceType.q200neo || viewModel.machine!!.deviceType == DeviceType.d200nex || viewModel.machine!!.deviceType == DeviceType.type232
                                ))
                    binding.viewpager.setCurrentItem(1, false)
                    binding.programAdd.setImageResource(R.mipmap.ic_add_pressed)
                    binding.programAdd.visibility = View.VISIBLE
                    binding.radioGroup.visibility =
                        if (viewModel.num.get() > 1) View.VISIBLE else View.GONE
                    if (viewModel.is201Device.get()) {
                        binding.radioGroup.set201VisibleNum(this, false)
                    }

                    // On 201 devices the program page clamps a port above 2 back to 1 on both the
                    // machine and the observable, e.g. port 3 becomes 1; info does the same.
                    if (viewModel.is201Device.get()) {
                        if (viewModel.port.get() > 2) {
                            viewModel.machine!!.port = 1
                            viewModel.port.set(1)
                        }
                    }
                    viewModel.page = 1
                    viewModel.selectPort()
                }
                R.id.system -> {
                    viewModel.isShowCreateQrCodeUI.set(false)
                    binding.viewpager.setCurrentItem(2, false)
                    binding.programAdd.visibility = View.INVISIBLE
                    binding.radioGroup.visibility = View.GONE
                    // The system page hides the port selector and cancels the view model's delayed
                    // work.
                    viewModel.cancelDelay()
                    viewModel.page = 2
                }
                R.id.info -> {
                    viewModel.isShowCreateQrCodeUI.set(false)
                    binding.viewpager.setCurrentItem(3, false)
                    binding.programAdd.visibility = View.INVISIBLE
                    binding.radioGroup.visibility =
                        if (viewModel.num.get() > 1) View.VISIBLE else View.GONE
                    if (viewModel.is201Device.get()) {
                        binding.radioGroup.set201VisibleNum(this, false)
                    }
                    viewModel.cancelDelay()
                    if (viewModel.is201Device.get()) {
                        if (viewModel.port.get() > 2) {
                            viewModel.machine!!.port = 1
                            viewModel.port.set(1)
                        }
                    }
                    viewModel.page = 3
                }
            }
            false
        }

        // A limit of 4 keeps every page of the four-item list alive, so switching tabs does not
        // recreate fragments.
        binding.viewpager.offscreenPageLimit = 4
        // Swiping is disabled, so pages change only through the navigation listener.
        binding.viewpager.setScrollable(false)
        binding.viewpager.adapter = FragmentAdapter(supportFragmentManager, this, mList)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Marks the menu item at the same index as the page as checked, keeping the bar in
                // step with setCurrentItem.
                binding.bottom.menu.getItem(position).isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // A deviceModule.menu value of 4 selects main_menu4 and retitles its fourth item; any
        // other value, or a null machine, selects main_menu3. The first three titles are then set
        // from resources in both cases.
        if (viewModel.machine != null && viewModel.machine!!.deviceModule.menu == 4) {
            binding.bottom.inflateMenu(R.menu.main_menu4)
            binding.bottom.menu.getItem(3).title =
                application.resources.getString(R.string.INFO)
        } else
            binding.bottom.inflateMenu(R.menu.main_menu3)
        binding.bottom.menu.getItem(0).title = application.resources.getString(R.string.home)
        binding.bottom.menu.getItem(1).title = application.resources.getString(R.string.program)
        binding.bottom.menu.getItem(2).title = application.resources.getString(R.string.system)

        viewModel.finish.observe(this) {
            toSearchPage()
        }

        // Codes SHOW_ERROR_DIALOG and SHOW_DEFAULT_DIALOG open password dialogs, and 3 and 4 open
        // the upgrade prompt. An event that arrives while sDialog is showing is discarded, not
        // queued.
        viewModel.show.observe(this) {
            if (sDialog != null && sDialog!!.isShowing) {
                return@observe
            }
            when (it) {
                MainViewModel.SHOW_ERROR_DIALOG -> {
                    val editText = EditText(this)
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.textSize = 14f
                    editText.hint = getString(R.string.password_hint)
                    editText.setHintTextColor(getColor(com.lorririx.module_base.R.color.gray))
                    editText.setTextColor(getColor(com.lorririx.module_base.R.color.black))
                    editText.setText("")
                    editText.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            AppUtil.dip2Px(this, 50f)
                        )
                    editText.gravity = Gravity.CENTER
                    // Input is numeric and capped at 4 characters. The button checks the length:
                    // "123" only shows the hint toast and keeps the dialog open, while "1234"
                    // dismisses it and is sent through notifyPwd.
                    val filters = arrayOfNulls<InputFilter>(1)
                    filters[0] = InputFilter.LengthFilter(4)
                    editText.filters = filters
                    sDialog = SDialog.Builder(this).setInsetContent(editText)
                        .setCancel(getString(R.string.AlertCancel)) {
                            val s = editText.text.toString()
                            if (TextUtils.isEmpty(s) || s.length < 4) {
                                toast(R.string.password_hint)
                            } else {
                                it.dismiss()
                                viewModel.notifyPwd(editText.text.toString())
                            }
                        }
                        .create()
                    sDialog!!.setCanceledOnTouchOutside(false)
                    sDialog!!.show()
                }
                MainViewModel.SHOW_DEFAULT_DIALOG -> {
                    sDialog = SDialog.Builder(this)
                        .setTitle(R.string.alert)
                        .setMessage(R.string.setup_password)
                        .setCancel(getString(R.string.Cancel)) {
                            // Cancel queries the channel status of the current port only when
                            // checkUpgrade returns false. The other item opens PasswordActivity
                            // with IS_EDIT set to 0.
                            if (!viewModel.checkUpgrade())
                                viewModel.repository.queryChannelStatus(viewModel.machine, viewModel.machine!!.port)
                            it.dismiss()
                        }
                        .addItem(getString(R.string.AlertCancel))
                        .setItemListener { builder, _ ->
                            builder.dismiss()
                            val bundle = Bundle()
                            bundle.putInt("IS_EDIT", 0)
                            startActivity(PasswordActivity::class.java, bundle)
                        }
                        .create()
                    sDialog!!.setCanceledOnTouchOutside(false)
                    sDialog!!.show()
                }

                // 3 shows a dismissible upgrade prompt; 4 shows the forced variant without a
                // cancel button.
                3 -> forceUpgrade(false)
                4 -> forceUpgrade(true)
            }
        }

        // The QR payload is "SN0" followed by the current epoch milliseconds, e.g. 123 gives
        // "SN0123". It is encoded as a 200 by 200 image, and the same string is shown as text. A
        // second request is ignored while the dialog is open.
        viewModel.createQrCodeDialog.observe(this) {
            if (qrCodeDialog?.isShowing == true) {
                return@observe
            }
            // Instant is only available from API 26, so older devices fall back to
            // System.currentTimeMillis; both yield epoch milliseconds.
            val currentTimeMillis: Long =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    Instant.now().toEpochMilli()
                else
                    System.currentTimeMillis()
            qrCodeDialog = QrCodeDialog(
                this,
                R.style.ActionSheetDialogStyle,
                StaticUtils.createQRImage("SN0$currentTimeMillis", 200, 200),
                "SN0$currentTimeMillis"
            )
            qrCodeDialog!!.setOnSelectClickListener {

            }
            qrCodeDialog!!.show()
        }

        // Rebuilds the port selector from the current count and the 201 flag whenever the view
        // model reports fresh data.
        viewModel.initData.observe(this) {
            binding.radioGroup.setVisibleNum(this, viewModel.num.get(), viewModel.is201Device.get())
        }

        // Opens the probe scanner unless it is already showing. isTempDialogShow is set here and
        // cleared in onCancel. The dialog cannot be cancelled by the back key, and its width is
        // the display width minus 40 pixels. Scanning starts and the paired list is filled before
        // the dialog is shown.
        viewModel.tempScanDialog.observe(this) {
            if (tempScanDeviceDialog?.isShowing == true) {
                return@observe
            }
            tempScanDeviceDialog =
                SimpleTempScanDeviceDialog(this, R.style.ActionSheetDialogStyle, viewModel.machine!!.tempBeans)
            tempScanDeviceDialog!!.setOnSelectClickListener(object : SimpleTempScanDeviceDialog.OnSelectClickListener {
                override fun onSelectClick(tempBean: TempBean) {
                    // Only one probe can be paired: any selection made while tempBeans is
                    // non-empty shows the limit tip instead of connecting.
                    if (viewModel.machine!!.tempBeans.size > 0) {
                        showTipDialog()
                        return
                    }
                    viewModel.showProgress()
                    viewModel.connectTempBle(tempBean)
                }

                override fun onCancel() {
                    viewModel.isTempDialogShow = false
                }

                // Delete disconnects the probe's BLE device if it has one. It removes the entry
                // once a matching tempMac is found, saves the list under the machine's mac, and
                // then refreshes the dialog and the type230 icon.
                override fun onDeleteClick(tempBean: TempBean) {
                    if (tempBean.bleDevice != null)
                        BleManager.getInstance().disconnect(tempBean.bleDevice)
                    for (i in 0 until viewModel.machine!!.tempBeans.size) {
                        if (viewModel.machine!!.tempBeans[i].tempMac == tempBean.tempMac) {
                            viewModel.machine!!.tempBeans.remove(tempBean)
                            break
                        }
                    }
                    viewModel.repository.updateDevices(
                        viewModel.machine!!.tempBeans,
                        viewModel.machine!!.mac
                    )
                    tempScanDeviceDialog!!.setPairedMac(viewModel.machine!!.tempBeans)
                    if (viewModel.machine!!.deviceType == DeviceType.type230)
                        binding.programAdd.setImageResource(if (viewModel.machine!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
                }
            })
            viewModel.isTempDialogShow = true
            tempScanDeviceDialog!!.setCancelable(false)
            val windowManager: WindowManager = windowManager
            val defaultDisplay: Display = windowManager.defaultDisplay
            val lp: WindowManager.LayoutParams = tempScanDeviceDialog!!.window!!.attributes
            lp.width = defaultDisplay.width - 40 //设置宽度
            tempScanDeviceDialog!!.window!!.attributes = lp
            viewModel.scanTemp()
            tempScanDeviceDialog!!.setPairedMac(viewModel.machine!!.tempBeans)
            tempScanDeviceDialog!!.show()
        }

        viewModel.updateUnpairedTempData.observe(this) {
            if (it == null) return@observe
            if (tempScanDeviceDialog?.isShowing == true)
                tempScanDeviceDialog!!.setUnpairedMac(it)
        }

        // Null payloads are ignored. The dialog is refreshed only while it is showing, but the
        // type230 icon is updated either way.
        viewModel.updatePairedTempData.observe(this) {
            if (it == null) return@observe
            if (tempScanDeviceDialog?.isShowing == true)
                tempScanDeviceDialog!!.setPairedMac(it)
            if (viewModel.machine!!.deviceType == DeviceType.type230)
                binding.programAdd.setImageResource(if (viewModel.machine!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
        }

        viewModel.updatePairedTempData.observe(this) {
            if (it == null) return@observe
            if (tempScanDeviceDialog?.isShowing == true)
                tempScanDeviceDialog!!.setPairedMac(it)
            if (viewModel.machine!!.deviceType == DeviceType.type230)
                binding.programAdd.setImageResource(if (viewModel.machine!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
        }

        // Recomputes the type230 probe icon from the current tempBeans size.
        viewModel.updateTempIcon.observe(this) {
            if (viewModel.machine!!.deviceType == DeviceType.type230)
                binding.programAdd.setImageResource(if (viewModel.machine!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
        }
    }


    /**
     * Back is always consumed and routed to toSearchPage instead of the default back behaviour;
     * other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toSearchPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cancels delayed work, pauses the view model and exits BLE before finishing, so nothing keeps
     * talking to the device after the page closes.
     */
    private fun toSearchPage() {
        viewModel.cancelDelay()
        viewModel.onPause()
        viewModel.repository.bleExit()
        finish()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    /**
     * Both variants block outside-touch and back dismissal. The forced variant also hides the
     * cancel button and keeps the screen on. Confirming opens shwoUpgrade.
     */
    private fun forceUpgrade(isForce: Boolean) {
        sDialog = SDialog.Builder(this)
            .setTitle(R.string.firmware_update)
            .setMessage(getString(R.string.firmware_update_hint))
            .setCancel(getString(R.string.Cancel)) { dialog ->
                dialog.dismiss()
            }
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { builder, _ ->
                builder.dismiss()
                shwoUpgrade()
            }
            .create()
        if (isForce) {
            sDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            sDialog!!.cancelTv.visibility = View.GONE
        }
        sDialog!!.show()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }

    /**
     * UPGRADE_SIZE follows version.step: 56f gives 56, 64f gives 64, and any other step (e.g. 32f)
     * gives 16. isHaveNewVer picks FirmwareUpdateActivity when true and FirmwareUpdateNewActivity
     * otherwise, with IS_MAIN_PAGE set to true.
     */
    private fun shwoUpgrade() {
        val size: Int = when {
            viewModel.machine!!.deviceModule.setting.version.step == 56f -> {
                56
            }
            viewModel.machine!!.deviceModule.setting.version.step == 64f -> {
                64
            }
            else -> {
                16
            }
        }
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", size)
        bundle.putBoolean("IS_MAIN_PAGE", true)
        startActivity(if (viewModel.machine!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java, bundle)
    }

    /**
     * The tip dialog is not stored in sDialog, so it never blocks the show observer; its only
     * button dismisses it.
     */
    fun showTipDialog() {
        SDialog.Builder(this)
            .setMessage(getString(R.string.ther_max_tip))
            .setTitle(getString(R.string.info_capital))
            .addItem(getString(R.string.confirm))
            .setItemListener { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
