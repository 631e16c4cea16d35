/*
 * Hosts the app's main screen: four fragments in a ViewPager that a bottom navigation bar switches
 * between, plus the dialogs the view model asks for. Navigation taps set the page, toggle the add
 * button, record the page index in the view model and call selectPort or cancelDelay on it. Two
 * LiveData streams drive the dialogs: show chooses which dialog to open, and upgrading rewrites
 * the message of whatever dialog sDialog holds. Every dialog is stored in the one sDialog field,
 * so opening one replaces the reference to the last. The firmware path runs from the offer dialog
 * to a wait dialog, then a download whose bytes go to the view model and repository.
 */
package com.lorririx.skyrccharge.model.main

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.dorbero.ble.BleUtil
import com.dorbero.ble.version.NetUtil
import com.lorririx.module_base.adapter.FragmentAdapter
import com.lorririx.module_base.permission.PermissionUtil
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.CloudMainActivityBinding
import com.lorririx.skyrccharge.model.main.home.CloudHomeFragment
import com.lorririx.skyrccharge.model.main.info.InfoFragment
import com.lorririx.skyrccharge.model.main.program.ProgramFragment
import com.lorririx.skyrccharge.model.main.system.SystemFragment
import com.lorririx.skyrccharge.model.password.PasswordActivity

class CloudMainActivity : BaseActivity<CloudMainActivityBinding, CloudMainViewModel>() {
    /**
     * Fragment order is significant: indices 0 to 3 must match the page numbers used by the
     * navigation listener and the menu item positions.
     */
    private val mList: MutableList<Fragment> = ArrayList()
    /**
     * Time of the last back press in milliseconds; 0 means none yet.
     */
    private var mkeyTime: Long = 0
    /**
     * Success message compared against upgrading values; it is reloaded from resources on every
     * resume.
     */
    private var upOverStr: String = ""

    override fun initLyaoutId(): Int {
        // The view model is created here, so it exists before initData uses it.
        viewModel = CloudMainViewModel()
        return R.layout.cloud_main_activity
    }

    override fun onResume() {
        super.onResume()
        upOverStr = getString(R.string.firmware_update_success)
    }


    override fun initData() {
        super.initData()
        mList.add(CloudHomeFragment())
        mList.add(ProgramFragment())
        mList.add(SystemFragment())
        mList.add(InfoFragment())
        checkPushPermission()
        binding!!.bottom.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        binding!!.programAdd.visibility = View.GONE
        // Each branch maps a menu id to a page index. Returning false leaves the item unchecked by
        // the bar itself; onPageSelected below checks it when the page actually changes.
        binding!!.bottom.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.home -> {
                        binding!!.viewpager.setCurrentItem(0, false)
                        binding!!.programAdd.visibility = View.GONE
                        viewModel!!.selectPort()
                        viewModel!!.page = 0
                    }
                    R.id.program -> {
                        binding!!.viewpager.setCurrentItem(1, false)
                        binding!!.programAdd.visibility = View.VISIBLE
                        viewModel!!.selectPort()
                        viewModel!!.page = 1
                    }
                    R.id.system -> {
                        binding!!.viewpager.setCurrentItem(2, false)
                        binding!!.programAdd.visibility = View.GONE
                        viewModel!!.cancelDelay()
                        viewModel!!.page = 2
                    }
                    R.id.info -> {
                        binding!!.viewpager.setCurrentItem(3, false)
                        binding!!.programAdd.visibility = View.GONE
                        viewModel!!.cancelDelay()
                        viewModel!!.page = 3
                    }
                }
                return false
            }
        })
        // With only four pages, a limit of 4 keeps every fragment retained rather than recreated
        // on page change.
        binding!!.viewpager.offscreenPageLimit = 4
        binding!!.viewpager.setScrollable(false)
        // FragmentAdapter receives mList directly, so the list must be filled before this point,
        // as it is above.
        binding!!.viewpager.adapter = FragmentAdapter(supportFragmentManager, this, mList)
        binding!!.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                binding!!.bottom.menu.getItem(i).isChecked = true
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // A menu value of 4 selects the four-item menu and titles item 3; otherwise the three-item
        // menu is used. mList still holds InfoFragment in that case, but no menu item leads to
        // page 3.
        if (viewModel != null && viewModel!!.machine != null && viewModel!!.machine!!.deviceModule.menu == 4) {
            binding!!.bottom.inflateMenu(R.menu.main_menu4)
            binding!!.bottom.menu.getItem(3).title = application.resources.getString(R.string.INFO)
        } else {
            binding!!.bottom.inflateMenu(R.menu.main_menu3)
        }
        // Titles for the first three items are set the same way whichever menu was inflated.
        binding!!.bottom.menu.getItem(0).title = application.resources.getString(R.string.home)
        binding!!.bottom.menu.getItem(1).title = application.resources.getString(R.string.program)
        binding!!.bottom.menu.getItem(2).title = application.resources.getString(R.string.system)

        // Each upgrade progress message is written into the current dialog, whether or not it is
        // showing. When it equals the success text, the cancel button is relabelled OK so it reads
        // as a close button.
        viewModel!!.upgrading.observe(this) { it ->
            if (sDialog != null) {
                if (it.equals(upOverStr, ignoreCase = false)) {
                    // 升级完成
                    sDialog!!.cancelTv.text = getString(R.string.ok)
                }
                sDialog!!.setMessage(it)
            }
        }
        // Requests that arrive while a dialog is showing are dropped, not queued.
        viewModel!!.show.observe(this,  { it ->
            if (sDialog != null && sDialog!!.isShowing) return@observe
            when (it) {
                CloudMainViewModel.SHOW_ERROR_DIALOG -> {
                    // Number-only input capped at 4 characters by the filter below. Together with
                    // the length check in the button handler, only exactly four characters reach
                    // notifyPwd.
                    val editText = EditText(this)
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.textSize = 14f
                    editText.hint = getString(R.string.password_hint)
                    editText.setHintTextColor(getColor(R.color.gray))
                    editText.setTextColor(getColor(R.color.black))
                    editText.setText("")
                    editText.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dip2Px(this@CloudMainActivity, 50f))
                    editText.gravity = Gravity.CENTER
                    //限制输入字符数
                    val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(4))
                    editText.filters = filters
                    // The dialog's cancel button, labelled OK, acts as confirm. For "123" it shows
                    // a toast and leaves the dialog open; for "1234" it dismisses and passes the
                    // text on.
                    sDialog = SDialog.Builder(this@CloudMainActivity).setInsetContent(editText).setCancel(getString(R.string.ok), object : SDialog.OnCancelListener {
                        override fun cancel(dialog: SDialog) {
                            val pwd = editText.text.toString()
                            if (!TextUtils.isEmpty(pwd) && pwd.length >= 4) {
                                dialog.dismiss()
                                viewModel!!.notifyPwd(editText.text.toString())
                            } else {
                                this@CloudMainActivity.toast(R.string.password_hint)
                            }
                        }
                    }).create()
                    sDialog!!.setCanceledOnTouchOutside(false)
                    sDialog!!.show()
                }
                CloudMainViewModel.SHOW_DEFOULT_DIALOG -> {
                    // 提示设置密码
                    sDialog = SDialog.Builder(this@CloudMainActivity).setTitle(R.string.alert).setMessage(R.string.setup_password)
                        .setCancel(getString(R.string.cancel), object : SDialog.OnCancelListener {
                            override fun cancel(dialog: SDialog) {
                                if (!viewModel!!.checkUpgrade()) {
                                    viewModel!!.repository.queryChannelStatus(viewModel!!.machine, viewModel!!.machine!!.port)
                                }
                                dialog.dismiss()
                            }
                        })
                        .addItem(getString(R.string.ok)).setItemListener(object : SDialog.OnItemClickListener {
                            override fun itemClick(dialog: SDialog, index: Int) {
                                dialog.dismiss()
                                val bundle = Bundle()
                                bundle.putInt("IS_EDIT", 0)
                                this@CloudMainActivity.startActivity(PasswordActivity::class.java, bundle)
                            }
                        })
                        .create()
                    sDialog!!.setCanceledOnTouchOutside(false)
                    sDialog!!.show()
                }
                CloudMainViewModel.SHOW_UPGRADE_DIALOG -> {
                    forceUpgrade(false)
                }
                CloudMainViewModel.SHOW_FORCE_UPGRADE_DIALOG -> {
                    forceUpgrade(true)
                }
            }
        })
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. Example: a press at 10000 shows the toast and
            // stores 10000; a press at 11500 gives 1500 ≤ 2000, so delays are cancelled, the view
            // model is paused and the repository exits. Returning true stops the default back
            // handling in both cases.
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
     * Shared by every dialog in this class and read by the upgrading observer; each builder call
     * overwrites it.
     */
    internal var sDialog: SDialog? = null
    /**
     * Offers a firmware update; OK moves on to shwoUpgrade. When isForce is true, the cancel
     * button is hidden, taps outside are ignored and the screen is kept on.
     */
    private fun forceUpgrade(isForce: Boolean) {
        sDialog = SDialog.Builder(this).setTitle(R.string.firmware_update).setMessage(getString(R.string.firmware_update_hint))
            .setCancel(getString(R.string.cancel), object : SDialog.OnCancelListener {
                override fun cancel(dialog: SDialog) {
                    dialog.dismiss()
                }
            })
            .addItem(getString(R.string.ok)).setItemListener(object : SDialog.OnItemClickListener {
                override fun itemClick(dialog: SDialog, index: Int) {
                    dialog.dismiss()
                    shwoUpgrade()
                }
            })
            .create()
        if (isForce) {
            sDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            sDialog!!.setCanceledOnTouchOutside(false)
            sDialog!!.cancelTv.visibility = View.GONE
        }
        sDialog!!.show()
    }


    /**
     * Shows a wait dialog and starts the firmware download. The download begins only when the
     * machine's url is non-empty and not the literal "123". Otherwise the dialog stays on the wait
     * message until cancelled.
     */
    private fun shwoUpgrade() {
        sDialog = SDialog.Builder(this).setTitle(R.string.firmware_update).setMessage(R.string.waitmsg)
            .setCancel(getString(R.string.cancel), object : SDialog.OnCancelListener {
                override fun cancel(dialog: SDialog) {
                    // Cancelling releases the keep-screen-on flag, notifies the machine's property
                    // 24 and queries channel info again.
                    dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    dialog.dismiss()
                    LogUtil.error("SystemFragment.java", "cancel 161\t: ")
                    viewModel!!.machine!!.notifyPropertyChanged(24)
                    viewModel!!.repository.queryChannelInfo(viewModel!!.machine, viewModel!!.machine!!.port)
                }
            })
            .create()
        sDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.show()
        // Holds this specific dialog so the success callback checks the wait dialog itself, even
        // if sDialog has since been replaced.
        val waitDialog = sDialog
        if (!TextUtils.isEmpty(viewModel!!.machine!!.url) && viewModel!!.machine!!.url != "123") {
            BleUtil.getInstance().download(viewModel!!.machine!!.url, object : NetUtil.OnDownloadListener {
                override fun onDownloadSuccess(bytes: ByteArray) {
                    LogUtil.error("SystemFragment.java", "onDownloadSuccess 133\t: ")
                    // If the wait dialog was cancelled or dismissed, the downloaded bytes are
                    // discarded and no upgrade starts.
                    if (waitDialog == null || !waitDialog.isShowing) return
                    // updateData must be set before upgreadePerpape is called on the repository.
                    viewModel!!.updateData = bytes
                    viewModel!!.repository.upgreadePerpape(viewModel!!.machine)
                }

                override fun onDownloading(progress: Int) {
                    LogUtil.error("SystemFragment.java", "onDownloading 141\t: ")
                }

                override fun onDownloadFailed() {
                    LogUtil.error("SystemFragment.java", "onDownloadFailed 146\t: ")
                    // Writes into whatever dialog sDialog holds at failure time, which may no
                    // longer be the wait dialog.
                    sDialog!!.setMessage(getString(R.string.firmware_update_failed))
                }
            })
        }
    }

    /**
     * 检查通知权限
     */
    fun checkPushPermission() {
        //检测消息推送权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Runs only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission.
            // Both callbacks are empty, so the result does not change this screen.
            PermissionUtil.checkAndRequest(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), object : PermissionUtil.OnPermissionListener {
                override fun granted() {
                }

                override fun denied(permission: Array<String>) {
                }
            })
        }
    }

    override fun initVariableId(): Int {
        return 3
    }
}
