/*
 * Runs the account settings screen. It observes events from AccountViewModel and answers them with
 * UI work: loading the avatar with Glide, a camera/album action sheet, confirm dialogs for logout
 * and account deletion, a verification-code dialog and a nickname editor. Captured or picked
 * images go back to the view model as file paths through uploadUserPicture. Account deletion runs
 * in steps: the delete confirm calls verificationCode, the code dialog opens when the view model
 * posts verificationCodeDialog, the entered code goes to deleteAccount, and
 * verificationCodeSuccess closes the dialog or shows an error. initData must run before
 * photoSelector, since it assigns pickMedia.
 */
package com.lorririx.skyrccharge.model.mix

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lorririx.skyrccharge.BR
import com.sl.utakephoto.compress.CompressConfig
import com.sl.utakephoto.crop.CropOptions
import com.sl.utakephoto.exception.TakeException
import com.sl.utakephoto.manager.ITakePhotoResult
import com.sl.utakephoto.manager.UTakePhoto
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.FileUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.AccountActivityBinding
import com.lorririx.skyrccharge.dialog.VerificationCodeDialog
import com.lorririx.skyrccharge.view.ActionSheetDialog
import com.lorririx.skyrccharge.view.EditNameControl

class AccountActivity : BaseActivity<AccountActivityBinding, AccountViewModel>() {
    /**
     * One confirm dialog is shared by logout and deleteAccount. Each of them returns early while
     * it is showing, so a second event cannot stack a second dialog.
     */
    private var sDialog: SDialog? = null
    /**
     * Kept as a field so the verificationCodeSuccess observer can reach the open dialog, and so
     * repeated open events do not create a new dialog.
     */
    private var verificationCodeDialog: VerificationCodeDialog? = null
    /**
     * Assigned in initData. Launching it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Passed to UTakePhoto for camera captures only. Album picks go through pickMedia and skip
     * both compression and cropping.
     */
    var compressConfig = CompressConfig.Builder().setFocusAlpha(false).create()
    /**
     * Aspect 1:1 with a 100 by 100 output, so a camera shot is cropped to a small square avatar.
     */
    var cropOptions = CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(100)
        .setOutputY(100).setWithOwnCrop(true).create()

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun initLyaoutId(): Int {
        return R.layout.account_activity
    }

    override fun initData() {
        super.initData()
        viewModel.operationPhotoEvent.observe(this) { v: Void? -> operationPhotoEvent() }
        // Runs the same avatar load as onResume, each time the view model signals that the picture
        // changed.
        viewModel.updateImageSrc.observe(this) { v: Void? ->
            if (TextUtils.isEmpty(Constant.sToken)) {
                binding.settingHeadIv.setImageResource(R.mipmap.not_logged_in_setting)
                return@observe
            }
            // The source is sTemporaryIcon when it is non-empty. Otherwise it is the file
            // external-files-dir + "/Media/Image/" + sEmail + ".jpg". Disk and memory caching are
            // both off, so a file rewritten at the same path is read again instead of being served
            // from cache.
            Glide.with(this)
                .load(
                    if (!TextUtils.isEmpty(Constant.sTemporaryIcon)) Constant.sTemporaryIcon else MyApp.getInstance()
                        .getExternalFilesDir("")
                        .toString() + "/Media/Image/" + Constant.sEmail + ".jpg"
                )
                .apply(RequestOptions().placeholder(R.drawable.head_sculpture))
                .apply(RequestOptions().error(R.drawable.head_sculpture))
                .apply(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).skipMemoryCache(true)
                )
                .into(binding.settingHeadIv)
        }
        viewModel.logoutDialog.observe(this) { v: Void? -> logout() }
        viewModel.deleteAccountDialog.observe(this) { v: Void? -> deleteAccount() }
        viewModel.verificationCodeDialog.observe(this) { v: Void? -> showVerificationCodeDialog() }
        // A null value is ignored. True closes the open code dialog, and false keeps it open and
        // shows its error. A result that arrives while no code dialog is showing has no effect.
        viewModel.verificationCodeSuccess.observe(this) { b: Boolean? ->
            if (b == null) return@observe
            if (verificationCodeDialog != null && verificationCodeDialog!!.isShowing) {
                if (b) {
                    verificationCodeDialog!!.dialogDismiss()
                } else {
                    verificationCodeDialog!!.showErrorInfo(true)
                }
            }
        }

        // Modify nickname
        viewModel.nameDialog.observe(this) { v: Void? ->
            val editControl = EditNameControl(
                this,
                binding.settingName,
                Constant.sNickname,
                R.string.modify_nick_name
            ).showDialog()
                // Each name confirmed in the editor is passed to viewModel.modifyName.
                editControl.onEditNameListener { name: String? ->
                viewModel.modifyName(
                    name
                )
            }
        }

        // Receives the system photo picker result. A null uri means nothing was chosen, so nothing
        // is uploaded. A chosen content uri is converted to a file path before upload, so it
        // matches the path form the camera branch sends.
        pickMedia =
            registerForActivityResult(
                ActivityResultContracts.PickVisualMedia()
            ) { uri: Uri? ->
                if (uri != null) {
                    viewModel.uploadUserPicture(
                        FileUtil.getFilePathByUri(this, uri)
                    )
                }
            }
    }

    /**
     * The avatar is reloaded on every resume, using the same token check and source choice as the
     * updateImageSrc observer.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(Constant.sToken)) {
            binding.settingHeadIv.setImageResource(R.mipmap.not_logged_in_setting)
            return
        }
        Glide.with(this)
            .load(
                if (!TextUtils.isEmpty(Constant.sTemporaryIcon)) Constant.sTemporaryIcon else MyApp.getInstance()
                    .getExternalFilesDir("")
                    .toString() + "/Media/Image/" + Constant.sEmail + ".jpg"
            )
            .apply(RequestOptions().placeholder(R.drawable.head_sculpture))
            .apply(RequestOptions().error(R.drawable.head_sculpture))
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
            .into(binding.settingHeadIv)
    }

    /**
     * select picture
     */
    private fun operationPhotoEvent() {
        // Offers two items, camera and album. Touching outside or pressing back cancels the sheet
        // without a choice.
        ActionSheetDialog(this).builder()
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .addSheetItem(
                resources.getString(R.string.take_picture),
                ContextCompat.getColor(this, com.lorririx.module_base.R.color.x_text_color_black)
            ) { openCamera() }
            .addSheetItem(
                resources.getString(R.string.album),
                ContextCompat.getColor(this, com.lorririx.module_base.R.color.x_text_color_black)
            ) { openAlbum() }.show()
    }

    /**
     * open camera
     */
    private fun openCamera() {
        // UTakePhoto starts only after the camera permission is granted.
        XXPermissions.with(this)
            .permission(
                arrayOf(
                    Permission.CAMERA
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    UTakePhoto.with(this@AccountActivity)
                        .openCamera()
                        .setCrop(cropOptions)
                        .setCompressConfig(compressConfig)
                        .build(object : ITakePhotoResult {
                            // Only the first returned uri's path is uploaded. An empty list does
                            // nothing.
                            override fun takeSuccess(uriList: List<Uri>) {
                                if (uriList.size > 0) {
                                    viewModel.uploadUserPicture(
                                        uriList[0].path
                                    )
                                }
                            }

                            // Cancel and failure leave the avatar unchanged and show no message.
                            override fun takeCancel() {}
                            override fun takeFailure(ex: TakeException) {}
                        })
                }

                // Every denial shows the never-ask-again toast, whatever the value of never.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    toast(R.string.permission_never_ask_again)
                }
            })
    }

    /**
     * open album
     */
    private fun openAlbum() {
        // Below API 31, read-storage permission is requested before the picker opens. On 31 and
        // above, the picker is launched directly.
        if (Build.VERSION.SDK_INT < 31) {
            XXPermissions.with(this)
                .permission(arrayOf(Permission.READ_EXTERNAL_STORAGE))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        photoSelector()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        toast(R.string.permission_never_ask_again)
                    }
                })
        } else photoSelector()
    }

    /**
     * Log out
     */
    private fun logout() {
        if (sDialog != null && sDialog!!.isShowing) return
        sDialog = SDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage(R.string.exit_account)
            .setCancel(getString(R.string.Cancel)) { dialog: SDialog -> dialog.dismiss() }
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog: SDialog, pos: Int ->
                dialog.dismiss()
                // Only one item is added, so any item click confirms and pos is not checked.
                viewModel.logout()
            }.create()
        // Outside touches cannot dismiss the dialog, so the user must pick Cancel or the item.
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.show()
    }

    /**
     * delete account
     */
    private fun deleteAccount() {
        if (sDialog != null && sDialog!!.isShowing) return
        sDialog = SDialog.Builder(this)
            .setTitle(R.string.warning)
            .setMessage(R.string.del_tip)
            .setCancel(getString(R.string.no)) { dialog: SDialog -> dialog.dismiss() }
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog: SDialog, pos: Int ->
                dialog.dismiss()
                // Confirming does not delete anything yet. It requests a verification code, and
                // deletion waits for the code entered in the code dialog.
                viewModel.verificationCode()
            }.create()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.show()
    }

    /**
     * show verification code dialog
     */
    private fun showVerificationCodeDialog() {
        if (verificationCodeDialog != null && verificationCodeDialog!!.isShowing) return
        verificationCodeDialog = VerificationCodeDialog(this, R.style.ActionSheetDialogStyle)
        verificationCodeDialog!!.setOnSelectClickListener(object : VerificationCodeDialog.OnSelectClickListener {

            // The code is sent to deleteAccount. The dialog stays open until
            // verificationCodeSuccess reports the outcome.
            override fun onComplete(code: String) {
                viewModel.deleteAccount(code)
            }

            override fun onCancel() {
                // The keyboard is closed before dismissing, so it does not stay up over the
                // screen.
                AppUtil.closeKeyboard(this@AccountActivity)
                verificationCodeDialog!!.dialogDismiss()
            }

            // Resend calls the same request as the delete confirmation.
            override fun onReSend() {
                viewModel.verificationCode()
            }
        })
        if (!verificationCodeDialog!!.isShowing) {
            verificationCodeDialog!!.show()
            // Made non-cancelable once shown, so back and outside taps cannot close it. That
            // leaves onCancel and a successful result as the ways this screen closes it.
            verificationCodeDialog!!.setCancelable(false)
        }
    }

    /**
     * Call official photo selector
     */
    private fun photoSelector() {
        // ImageOnly limits the system picker to images. The result arrives in the pickMedia
        // callback set up in initData.
        pickMedia.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
}
