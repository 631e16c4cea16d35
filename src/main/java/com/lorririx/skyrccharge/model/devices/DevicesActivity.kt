/*
 * Runs the device list screen by turning one-shot LiveData events from DevicesViewModel into
 * dialogs, permission requests and screen changes, and sending the user's choices back to the view
 * model. A scan request flows from the scan event into requestPermissions, then to the scan dialog
 * or a background scan, and haveDevicesDialog later pushes found devices into that dialog.
 * Password, rename, delete, new-device, setup-password and upgrade events each open a dialog whose
 * callbacks call view model methods such as connect, the password checks, renameDevice or
 * deleteItem. The dialog fields keep the current instance so a repeated event does not stack a
 * second one, and the activity also writes view model flags such as isDialogShow, error and
 * errorConnect. All observers are registered once in initData, and onStop dismisses the scan
 * dialogs.
 */
package com.lorririx.skyrccharge.model.devices

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dorbero.ble.BleUtil
import com.dorbero.lab.model.races.RTMatchEventCreateActivity
import com.dorbero.lab.model.scan.ScanQRCodeActivity
import com.lorririx.module_base.config.BaseConstants
import com.lorririx.module_base.permission.PermissionUtil
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.PasswordBean
import com.lorririx.skyrccharge.bean.json.HomeBanner
import com.lorririx.skyrccharge.databinding.DevicesActivityBinding
import com.lorririx.skyrccharge.databinding.LayoutAppVersionBinding
import com.lorririx.skyrccharge.dialog.FoundNewDeviceDialog
import com.lorririx.skyrccharge.dialog.PasswordDialog
import com.lorririx.skyrccharge.dialog.ScanDeviceDialog
import com.lorririx.skyrccharge.model.main.MainActivity
import com.lorririx.skyrccharge.model.webview.WebViewActivity
import com.lorririx.skyrccharge.utils.DisplayUtils
import com.lorririx.skyrccharge.utils.GlideRoundUtils
import com.lorririx.skyrccharge.view.RecyclerItemDecoration
import com.stx.xhb.androidx.XBanner
import com.clj.fastble.data.BleDevice
import java.util.ArrayList

class DevicesActivity : BaseActivity<DevicesActivityBinding, DevicesViewModel>() {
    /**
     * Request code sent with the system enable-Bluetooth prompt in turnOnBluetooth.
     */
    private val REQUEST_CODE_BLUETOOTH_ON = 1313
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always count as the first of a pair.
     */
    private var mkeyTime: Long = 0
    /**
     * Upgrade dialog; it is set once and never cleared here, so the showUpgradeDialog observer
     * builds it at most once per activity instance.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Permission names handed to XXPermissions in requestPermissions, filled according to the SDK
     * level.
     */
    private val permissionList: ArrayList<String> = ArrayList()

    /**
     * Public password dialog shared by showPasswordDialog and showLapPasswordDialog; the
     * passwordError and passwordDialogDismiss observers act on whichever instance is current.
     */
    @JvmField
    var passwordDialog: PasswordDialog? = null

    /**
     * Scan list dialog, rebuilt on each scanDialog event, refreshed by haveDevicesDialog while
     * visible and dismissed in onStop.
     */
    @JvmField
    var scanDeviceDialog: ScanDeviceDialog? = null
    /**
     * Found-new-device prompt; its showing state makes the scanNewDialog observer drop further
     * devices until it closes.
     */
    private var foundNewDeviceDialog: FoundNewDeviceDialog? = null
    /**
     * Prompt asking whether to set a password; kept so a repeated show event is ignored while it
     * is visible.
     */
    private var sDialog: SDialog? = null

    /**
     * Only the QR scan result is handled here; a race_id that is missing or empty shows the
     * code_failure toast, and any other value goes to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == getViewModel()!!.REQUEST_CODE_SCAN_RACE && resultCode == RESULT_OK) {
            val raceId = data?.getStringExtra("race_id")
            if (raceId.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.code_failure), Toast.LENGTH_SHORT).show()
                return
            }
            getViewModel()?.onScanQRResult(raceId)//提交数据
        }
    }

    override fun initVariableId(): Int {
       return BR.viewModel
    }

    override fun initLyaoutId(): Int {
        return R.layout.devices_activity
    }

    /**
     * Two back presses within 2000 ms shut down; e.g. a press at 10000 ms stores the time and
     * toasts, a press at 11500 ms (1500 ≤ 2000) cancels the delay, pauses the view model and calls
     * repository.exit. Returning true keeps the default back handling from running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis()
                Toast.makeText(this, R.string.exit_program, Toast.LENGTH_SHORT).show()
            } else {
                getViewModel()!!.cancelDelay()
                getViewModel()!!.onPause()
                getViewModel()!!.repository.exit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the re-delivered intent to the view model, which decides what to refresh.
        getViewModel()!!.onNewIntent()
    }


    /**
     * Registers every observer for this screen; LiveData delivers to them only while the activity
     * is at least started.
     */
    override fun initData() {
        super.initData()
        // 检测推送权限
        checkPushPermission()
        // Two-column grid for the device list.
        val manager = GridLayoutManager(MyApp.getInstance(), 2)
        val rv = binding!!.rv
        rv.layoutManager = manager
        binding!!.rv.addItemDecoration(RecyclerItemDecoration(0, 0, 2))
        // The scan event carries whether the user asked for the scan; null is ignored and
        // requestPermissions picks between the scan dialog and a background scan.
        viewModel.scan.observe(
            this,
            object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean == null) {
                    return
                }
                requestPermissions(aBoolean)
            }

        })
        viewModel.scanDialog.observe(
            this
        ) { unused: Any? ->
            scanDeviceDialog = ScanDeviceDialog(this@DevicesActivity, R.style.ActionSheetDialogStyle)
            scanDeviceDialog!!.setOnSelectClickListener(object : ScanDeviceDialog.OnSelectClickListener {
                override fun onSelectClick(bean: MachineBean?) {
                    // A null bean, a bean without a device, or a device whose name contains
                    // neither "LapWiz" nor "FASTLAPS" takes the normal connect path with both
                    // error counters reset; the bean itself, null included, is passed to connect.
                    if (bean == null || bean.device == null ||
                        (!bean.device.name.contains("LapWiz") && !bean.device.name.contains("FASTLAPS")))  {
                        viewModel.errorConnect = 0
                        viewModel.error = 0
                        viewModel.connect(false, bean)
                        scanDeviceDialog!!.dismiss()
                        viewModel.isDialogShow = false
                        return
                    }
                    scanDeviceDialog!!.dismiss()
                    viewModel.isDialogShow = false
                    // Copies the advertised device name into the bean before the LapWiz
                    // connection, which receives it.
                    bean.name = bean.device.name
                    viewModel?.connectLapWizDevice(bean, true)//LapWiz 连接
                }

                // Cancel only clears the visibility flag; no connection or scan state is touched.
                override fun onCancel() {
                    viewModel.isDialogShow = false
                }
            })
            // Shows the dialog, marks it visible in the view model, makes it non-cancelable, then
            // starts the scan with true.
            if (!scanDeviceDialog!!.isShowing) {
                scanDeviceDialog!!.show()
                viewModel.isDialogShow = true
                scanDeviceDialog!!.setCancelable(false)
                getViewModel()!!.scan(true)
            }
            // Widens the dialog to the display width minus 4 px, e.g. 1080 px becomes 1076 px.
            val display = windowManager.defaultDisplay
            val attributes = scanDeviceDialog!!.window!!.attributes
            attributes.width = (display.width) - 4
            scanDeviceDialog!!.window!!.attributes = attributes
        }
        // Opens the system enable-Bluetooth prompt only when PermissionUtil reports the BLE
        // permissions as granted.
        viewModel.isOpenBle.observe(
            this
        ) { unused: Any? ->
            if (PermissionUtil.checkBlePermissions(MyApp.getInstance()))
                turnOnBluetooth()
        }
        viewModel?.passwordDialog?.observe(this, Observer { psdBean->
            psdBean?:return@Observer
            // Lap-type beans get the lap password dialog; others go to showPasswordDialog with
            // isBd380 set to true.
            if(psdBean.isLapType){
                showLapPasswordDialog(psdBean.titleName)
            }else{
                showPasswordDialog(
                    true, psdBean.isEditStatus,
                    psdBean.titleName
                )
            }
        })
        viewModel.passwordError.observe(this, Observer<Any?> {
            // The error is shown only on a visible dialog; an error event arriving with no dialog
            // open is dropped.
            if(passwordDialog?.isShowing == true) passwordDialog!!.showErrorInfo()
        })
        viewModel.passwordDialogDismiss.observe(this,Observer<Any?> {
            passwordDialog?.let {
                if(it.isShowing) passwordDialog!!.dismiss()
            }
        })
        viewModel.haveDevicesDialog.observe(
            this
        ) { unused: Any? ->
            if (scanDeviceDialog != null && scanDeviceDialog!!.isShowing) {
                // Pushes the view model's current scanNewList into the scan dialog; ignored when
                // that dialog is closed.
                scanDeviceDialog!!.setData(viewModel.scanNewList)
            }
        }
        viewModel.scanNewDialog.observe(
            this
        ) { t: BleDevice? ->
            if (t == null) {
                return@observe
            }
            // Only one new-device prompt at a time; a device found while one is open is not shown.
            if (foundNewDeviceDialog?.isShowing == true) {
                return@observe
            }
            val device = t
            foundNewDeviceDialog =
                FoundNewDeviceDialog(
                    this@DevicesActivity,
                    R.style.ActionSheetDialogStyle,
                    device.name
                )
            foundNewDeviceDialog!!.setOnSelectClickListener(object : FoundNewDeviceDialog.OnSelectClickListener {
                override fun connect() {
                    viewModel.errorConnect = 0
                    viewModel.error = 0
                    // Starts a connection to the found device with true, after resetting both
                    // error counters.
                    viewModel.connect(true, MachineBean(device))
                }

                override fun cancle() {
                    // Records the dismissed device's MAC in Constant.sNewDevTip.
                    Constant.sNewDevTip.add(t.mac)
                }
            })
            if (!foundNewDeviceDialog!!.isShowing) {
                foundNewDeviceDialog!!.show()
                foundNewDeviceDialog!!.setCancelable(false)
            }
            val display = windowManager.defaultDisplay
            val attributes = foundNewDeviceDialog!!.window!!.attributes
            attributes.width = (display.width) - 4
            foundNewDeviceDialog!!.window!!.attributes = attributes
        }
        viewModel.newConnectDialog.observe(
            this
        ) { aBoolean: Boolean? ->
            if (aBoolean == null || foundNewDeviceDialog == null || !foundNewDeviceDialog!!.isShowing) {
                return@observe
            }
            // True switches the open prompt to its success state with the connected machine's
            // image; false closes it. Nothing happens if the prompt is not showing.
            if (aBoolean) {
                foundNewDeviceDialog!!.connectSuccess(viewModel.repository.machine.image)
            } else {
                foundNewDeviceDialog!!.dismiss()
            }
        }
        viewModel.updateImage.observe(
            this
        ) { t: Any? ->
            if (TextUtils.isEmpty(Constant.sToken)) {
                binding!!.userIconIv.setImageResource(R.mipmap.not_logged_in_setting)
                return@observe
            }
            // Loads the temporary icon if set, otherwise <external files
            // dir>/Media/Image/<email>.jpg; disk and memory caching are off so a new image saved
            // to the same path is loaded instead of the cached one.
            Glide.with(this).load(
                if (!TextUtils.isEmpty(Constant.sTemporaryIcon))
                    Constant.sTemporaryIcon
                else MyApp.getInstance().getExternalFilesDir("").toString() + "/Media/Image/" + Constant.sEmail + ".jpg"
            )
                .apply(RequestOptions().placeholder(R.drawable.head_sculpture))
                .apply(RequestOptions().error(R.drawable.head_sculpture))
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                ).into(
                    binding!!.userIconIv
                )
        }
        viewModel.deleteDialog.observe(
            this,
            object : Observer<Any?> {
                override fun onChanged(t: Any?) {
                    // Delete confirmation; the added item confirms and calls deleteItem before
                    // closing, while the cancel button only closes.
                    val dialog =
                        SDialog.Builder(this@DevicesActivity).setMessage(R.string.are_you_sure_delete_device)
                            .addItem(
                                getString(R.string.AlertCancel)
                            ).setCancel(
                                getString(R.string.Cancel)
                            ).setItemListener { dialog1: SDialog, p1: Int ->
                                viewModel.deleteItem()
                                dialog1.cancel()
                            }.create()
                    dialog.show()
                }

            }
        )
        viewModel.renameDialog.observe(
            this,
            object : Observer<MachineBean?> {
                override fun onChanged(t: MachineBean?) {
                    if (t == null) {
                        return
                    }
                    val data = t
                    val editText = EditText(this@DevicesActivity)
                    // Limits the new device name to 20 characters; the field starts with the
                    // current localName.
                    editText.filters = arrayOf(InputFilter.LengthFilter(20))
                    editText.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    editText.setBackgroundResource(R.drawable.dialog_edit_text)
                    editText.setTextColor(getColor(com.lorririx.module_base.R.color.x_text_color_black))
                    editText.hint = getString(R.string.name)
                    editText.setText(data.localName)
                    val dialog = SDialog.Builder(this@DevicesActivity).setInsetContent(editText)
                        .addItem(
                            getString(R.string.AlertCancel)
                        ).setItemListener { dialog1: SDialog?, p1: Int ->
                            viewModel.renameDevice(
                                data,
                                editText.text.toString()
                            )
                            // The text is passed to renameDevice as typed, then notifyChange
                            // refreshes views bound to this bean.
                            data.notifyChange()
                            dialog1!!.dismiss()
                        }.setCancel(
                            getString(R.string.Cancel)
                        ).create()
                    dialog.show()
                }

            }
        )
        viewModel.initBanner.observe(
            this
        ) { t: Any? ->
            initBanner()
        }
        // The view model is app-wide: a list created again (Dark mode's CLEAR_TOP) may miss the
        // one-time event, so it draws the banners of the kept app info at once.
        initBanner()

        viewModel.show.observe(
            this
        ) { bean : PasswordBean? ->
            bean?:return@observe
            // Outside edit status the password dialog opens straight away with isBd380 false.
            if (!bean.isEditStatus) {
                showPasswordDialog(
                    false, bean.isEditStatus,
                    bean.titleName
                )
                return@observe
            }
            if (sDialog != null && sDialog!!.isShowing) {
                return@observe
            }
            // Asks whether to set a password: ignore stops the view model callbacks, sets
            // isShowPassWord on deviceInfo and opens MainActivity; the item opens the password
            // dialog instead.
            sDialog = SDialog.Builder(this@DevicesActivity).setTitle(R.string.alert)
                .setMessage(R.string.setup_password).setCancel(
                    getString(R.string.ignore)
                ) { dialog2: SDialog ->
                    dialog2.dismiss()
                    viewModel.removeCallback()
                    val deviceInfo = viewModel.deviceInfo
                    deviceInfo!!.isShowPassWord = true
                    startActivity(MainActivity::class.java)
                }.addItem(
                    getString(R.string.AlertCancel)
                ).setItemListener { dialog2: SDialog, p1: Int ->
                    dialog2.dismiss()
                    showPasswordDialog(
                        false, bean.isEditStatus,
                        bean.titleName
                    )
                }
                .create()
            // Taps outside the prompt do not close it, so the user must pick one of the two
            // options.
            sDialog!!.setCanceledOnTouchOutside(false)
            sDialog!!.show()
        }
        viewModel.showUpgradeDialog.observe(
            this@DevicesActivity
        ) { unused: Any? ->
            if (alertDialog != null) return@observe
            val binding2 = DataBindingUtil.inflate<LayoutAppVersionBinding>(
                layoutInflater, R.layout.layout_app_version, null, false
            )
            binding2.bean = viewModel.appVersionBean
            alertDialog = AlertDialog.Builder(this@DevicesActivity, R.style.ActionSheetDialogStyle)
                .setCustomTitle(binding2.root).create()
            // notice_type "remind" makes the dialog cancelable; any other value makes it
            // non-cancelable.
            if (viewModel.appVersionBean!!.notice_type == "remind") {
                alertDialog!!.setCancelable(true)
            } else {
                alertDialog!!.setCancelable(false)
            }
            // The close icon dismisses the dialog for every notice_type, including "force".
            binding2.ivCancel.setOnClickListener { v: View? -> alertDialog!!.dismiss() }
            // Opens this app's store page via the "com.android.vending" package; the dialog then
            // closes unless notice_type is "force", so a forced upgrade keeps it on screen.
            binding2.btnOk.setOnClickListener { v: View? ->
                AppUtil.launchAppDetail(
                    this@DevicesActivity, packageName,
                    "com.android.vending"
                )
                if (viewModel.appVersionBean!!.notice_type != "force") {
                    alertDialog!!.dismiss()
                }
            }
            alertDialog!!.show()
        }

        /**
         * 启动扫行码页面
         */
        getViewModel()?.startScanQR?.observe(this, Observer {
            // The view model triggers the QR scan; its result comes back through onActivityResult.
            startScanQRCode()
        })

        /**
         * 跳转到赛事页面加入赛事
         */
        getViewModel()?.toRTMatchEventCreateActivity?.observe(this, Observer {
            // A null payload is ignored; any other value opens the race screen in join mode.
            it?:return@Observer
            startActivity(RTMatchEventCreateActivity.newIntentForJoin(this,it))
        })
    }

    /**
     * Recreates the screen after a dark mode change is flagged.
     */
    override fun onResume() {
        super.onResume()
        if (BaseConstants.sIsUpdateDarMode) {
            // Clearing the flag first keeps the recreated instance's onResume from recreating
            // again.
            BaseConstants.sIsUpdateDarMode = false
            // Posting to the decor view defers recreate until after onResume has returned.
            window.decorView.post { this.recreate() }
        }
    }

    /**
     * 启动扫行码界面
     */
    private fun startScanQRCode() {
        val intent = Intent(this, ScanQRCodeActivity::class.java)
        // Uses the view model's REQUEST_CODE_SCAN_RACE so onActivityResult can recognise the scan
        // result.
        startActivityForResult(intent, getViewModel()!!.REQUEST_CODE_SCAN_RACE);
    }

    /**
     * Routes the entered password: edit status always calls setCmdPassword; otherwise isBd380 true
     * checks it with psu650VerifyPwd for psu650 devices or bd380VerifyPwd for others, and isBd380
     * false sends it to queryChannelInfo. It returns early while a password dialog is visible so
     * repeated events do not stack.
     */
    private fun showPasswordDialog(
        isBd380: Boolean,
        isEditStatus: Boolean,
        titleName: String
    ) {
        if (passwordDialog != null && passwordDialog!!.isShowing) {
            return
        }
        passwordDialog = PasswordDialog(
            this@DevicesActivity, R.style.ActionSheetDialogStyle,
            titleName, isEditStatus
        )
        passwordDialog!!.setOnSelectClickListener(object : PasswordDialog.OnSelectClickListener {
            override fun onSelectClick(password: String?) {
                if (isBd380) {
                    if (isEditStatus) {
                        viewModel.setCmdPassword(password)
                    } else {
                        if(viewModel.deviceInfo?.deviceType == DeviceType.psu650){
                            viewModel.psu650VerifyPwd(
                                password
                            )
                        }else{
                            viewModel.bd380VerifyPwd(
                                password
                            )
                        }
                    }
                } else {
                    if (isEditStatus) {
                        viewModel.setCmdPassword(password)
                    } else {
                        viewModel.queryChannelInfo(
                            password
                        )
                    }
                }
            }

            // Cancelling drops the connection: hides progress, clears isStopScaning, calls bleExit
            // and sets errorConnect to 2.
            override fun onCancel() {
                passwordDialog!!.dismiss()
                viewModel.dismissProgress()
                viewModel.isStopScaning = false
                viewModel.repository.bleExit()
                viewModel.errorConnect = 2
            }
        })
        if (!passwordDialog!!.isShowing) {
            passwordDialog!!.show()
            passwordDialog!!.setCancelable(false)
        }
    }


    /**
     * LapWiz variant: always non-edit and sends the password to connectLapWizWithInputPassword.
     */
    private fun showLapPasswordDialog(titleName: String) {
        if (passwordDialog != null && passwordDialog!!.isShowing) {
            return
        }
        passwordDialog = PasswordDialog(
            this@DevicesActivity, R.style.ActionSheetDialogStyle,
            titleName, false
        )
        passwordDialog!!.setOnSelectClickListener(object : PasswordDialog.OnSelectClickListener {
            override fun onSelectClick(password: String?) {
                viewModel.connectLapWizWithInputPassword(
                    password!!
                )
            }

            override fun onCancel() {
                passwordDialog!!.dismiss()
                viewModel.dismissProgress()
                // Cancelling closes the LapWiz link through labBleExit; errorConnect and the scan
                // flag are left unchanged.
                viewModel.labBleExit()
            }
        })
        if (!passwordDialog!!.isShowing) {
            passwordDialog!!.show()
            passwordDialog!!.setCancelable(false)
        }
    }

    private fun initBanner() {
        // Banners are used only when the app info and its homeBanner list exist and the list is
        // not empty; otherwise the static bannerIv is shown.
        if (Constant.sBaseAppBean != null && Constant.sBaseAppBean?.homeBanner != null && Constant.sBaseAppBean?.homeBanner?.size != 0) {
            binding!!.bannerIv.visibility = View.GONE
            binding!!.xbanner.visibility = View.VISIBLE
            binding!!.xbanner.setBannerPlaceholderImg(
                R.mipmap.ic_cover_logo,
                ImageView.ScaleType.CENTER_CROP
            )
            // Width is the screen width minus 20 dp and height is 40% of the screen width; e.g.
            // 1080 px at density 3 gives 1020 × 432 px.
            val width = resources.displayMetrics.widthPixels
            val layoutParams = binding!!.xbanner.layoutParams
            layoutParams.width =
                width - DisplayUtils.dp2px(MyApp.getInstance(), 20f)
            layoutParams.height = (width * 0.4f).toInt()
            binding!!.xbanner.layoutParams = layoutParams
            // Auto play only when there is more than one banner.
            binding!!.xbanner.setAutoPlayAble(Constant.sBaseAppBean!!.homeBanner.size > 1)
            binding!!.xbanner.setBannerData(Constant.sBaseAppBean!!.homeBanner)
            binding!!.xbanner.loadImage { banner: XBanner?, model: Any, view: View?, position: Int ->
                Glide.with(this)
                    .load((model as HomeBanner).image_url)
                    .apply(RequestOptions.bitmapTransform(GlideRoundUtils(20)))
                    .into(view as ImageView)
            }
            // Banners with an empty href do nothing on click; others open WebViewActivity with
            // that href.
            binding!!.xbanner.setOnItemClickListener { banner: XBanner?, model: Any?, view: View?, position: Int ->
                if (TextUtils.isEmpty(Constant.sBaseAppBean!!.homeBanner[position].href)) return@setOnItemClickListener
                startActivity(
                    WebViewActivity::class.java, bundleOf(
                        Pair("href", Constant.sBaseAppBean!!.homeBanner[position].href)
                    )
                )
            }
        } else {
            binding!!.bannerIv.visibility = View.VISIBLE
            binding!!.xbanner.visibility = View.GONE
            Log.e("initBanner", "Constant.sBaseAppBean")
        }
    }

    /**
     * 申请扫描蓝牙所需的权限
     */
    private fun requestPermissions(isUserScan: Boolean) {
        // Android 12 and later ask for the Bluetooth scan, advertise and connect permissions;
        // older versions ask for fine and coarse location, which BLE scanning needs there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add("android.permission.BLUETOOTH_SCAN")
            permissionList.add("android.permission.BLUETOOTH_ADVERTISE")
            permissionList.add("android.permission.BLUETOOTH_CONNECT")
        } else {
            permissionList.add("android.permission.ACCESS_FINE_LOCATION")
            permissionList.add("android.permission.ACCESS_COARSE_LOCATION")
        }
        XXPermissions.with(this).permission(permissionList)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // With Bluetooth off, the enable prompt is opened and the scan is not started;
                    // the user must trigger it again.
                    if (!BleUtil.getBleManager().isBlueEnable) {
                        turnOnBluetooth()
                        return
                    }
                    // A user scan fires scanDialog, whose observer shows the list and scans;
                    // otherwise a background scan(false) runs with no dialog.
                    if (isUserScan) viewModel.scanDialog.call() else viewModel.scan(false)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // After "don't ask again" the only route left is the app's permission settings
                    // page.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(MyApp.getInstance(), permissions)
                    }
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Closes the scan dialogs when the screen is no longer visible and clears isDialogShow so
        // the view model does not treat the scan list as open.
        if (foundNewDeviceDialog?.isShowing == true) foundNewDeviceDialog!!.dismiss()
        if (scanDeviceDialog != null && scanDeviceDialog!!.isShowing) {
            viewModel.isDialogShow = false
            scanDeviceDialog!!.dismiss()
        }
    }

    /**
     * 打开蓝牙
     */
    private fun turnOnBluetooth() {
        // The result is sent to onActivityResult with REQUEST_CODE_BLUETOOTH_ON, where only super
        // handles it.
        startActivityForResult(
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            REQUEST_CODE_BLUETOOTH_ON
        )
    }

    //检查是否动态申请推送权限 android 13以上
    fun checkPushPermission() {
        // 动态申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks for notification permission on Android 13 and later; both callbacks are empty,
            // so the answer changes nothing on this screen.
            PermissionUtil.checkAndRequest(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                object : PermissionUtil.OnPermissionListener {
                    override fun granted() {}
                    override fun denied(permission: Array<String>) {}
                }
            )
        }
    }
}
