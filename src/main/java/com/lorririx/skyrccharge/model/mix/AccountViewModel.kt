/*
 * Backs the account settings screen: observable fields mirror the signed-in user's nickname,
 * email, language and app version from the shared Constant state, and one-shot SingleLiveData
 * events ask the view to open dialogs, the photo picker or refresh the avatar. Each network action
 * (rename, logout, code request, account deletion, picture upload) goes through getRepository()
 * with an anonymous callback, and every callback branch dismisses the progress indicator. Deleting
 * an account takes two calls in order: verificationCode() stores the server's verifyCode and
 * raises the code dialog, then deleteAccount() sends that stored value together with the code the
 * user typed. On success these methods also update Constant and the locally saved user record so
 * other screens see the change.
 */
package com.lorririx.skyrccharge.model.mix

import android.os.Bundle
import android.text.TextUtils

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.http.bean.CodeRequestBean
import com.lorririx.skyrccharge.http.bean.CodeResponseBean
import com.lorririx.skyrccharge.http.bean.DeleteAccountRequestBean
import com.lorririx.skyrccharge.http.bean.ModifyNameRequestBean
import com.lorririx.skyrccharge.http.view.IVerificationCodeView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

class AccountViewModel : ToolbarViewModel {
    constructor() : super()

    /**
     * These fields are seeded once at construction; onResume re-reads language, nickname and email
     * so changes made on other screens appear when the user comes back.
     */
    var nickname: ObservableString = ObservableString(Constant.sNickname)

    var email: ObservableString = ObservableString(Constant.sEmail)

    var language: ObservableString = ObservableString(LanguageUtil.getLanguage())

    var version: ObservableString = ObservableString(AppUtil.getAppVersionName(getApplication()))

    /**
     * Filled only by a successful verificationCode() response and read by deleteAccount(); it
     * stays empty until a code request has succeeded.
     */
    var verifyCode = ""
    var code = ""


    /**
     * SingleLiveData events carry no payload; the view observes them and performs the UI action,
     * such as opening a dialog or the picker.
     */
    var operationPhotoEvent = SingleLiveData<Void>()

    var updateImageSrc = SingleLiveData<Void>()

    var nameDialog: SingleLiveData<Void> = SingleLiveData()

    var logoutDialog: SingleLiveData<Void> = SingleLiveData()

    var deleteAccountDialog: SingleLiveData<Void> = SingleLiveData()

    var verificationCodeDialog: SingleLiveData<Void> = SingleLiveData()

    /**
     * Posted true only when deletion succeeds and false on a failure or server response code; on
     * no network nothing is posted.
     */
    var verificationCodeSuccess: SingleLiveData<Boolean> = SingleLiveData()

    var iconCammand = BindingCommand<Void>{ operationPhotoEvent.call() }

    var nicknameCammand = BindingCommand<Void> { nameDialog.call() }

    /**
     * The isUpdatePassword flag makes ForgetPwdActivity title itself as a password change rather
     * than a reset.
     */
    var changePswCammand = BindingCommand<Void> {
        val bundle = Bundle()
        bundle.putBoolean("isUpdatePassword", true)
        startActivity(ForgetPwdActivity::class.java, bundle) }

    var logOutCammand = BindingCommand<Void> { logoutDialog.call() }

    var deleteAccountCammand = BindingCommand<Void> { deleteAccountDialog.call() }

    /**
     * Set before the upload starts, so it holds the last attempted URI even when the upload fails.
     */
    var headUri:String =""
    override fun initData() {
        super.initData()

        setTitleText(getString(R.string.setting))
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    override fun onResume() {
        super.onResume()
        language.set(LanguageUtil.getLanguage())
        nickname.set(Constant.sNickname)
        email.set(Constant.sEmail)
    }


    fun modifyName(newName:String?){
        // Null or empty names return early, before progress is shown or any request is sent.
        if (TextUtils.isEmpty(newName))return
        showProgress()
        val bean=ModifyNameRequestBean(newName)
        getRepository().modifyName(bean,object :IView{
            override fun onFailed(message: String?) {
              dismissProgress()
            }

            override fun onSuccess() {
                dismissProgress()
                // Constant, the bound field and, when a user record exists, the stored record are
                // all updated, so the new name survives reloading from storage.
                Constant.sNickname=newName
                nickname.set(newName)
                if (Constant.sUserInfo!=null){
                    Constant.sUserInfo.setNickname(newName)
                    getRepository().upgradeOrInsertUserInfo(Constant.sUserInfo)
                }
            }

            override fun noNetWork() {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
            }

        })
    }


    fun logout(){
        showProgress()
        getRepository().logout(object :IView{
            override fun onFailed(message: String?) {
                dismissProgress()
            }

            override fun onSuccess() {
                dismissProgress()
                // The token is cleared both in the repository and in Constant, auto-login is
                // switched off and guest mode is turned on before the record is saved and the
                // device list opens.
                getRepository().setToken("")
                Constant.sToken=""
                Constant.sUserInfo.setAutoLogin(0)
                Constant.isGuestMode=true
                getRepository().upgradeOrInsertUserInfo(Constant.sUserInfo)
                startActivity(DevicesActivity::class.java)
                finish()
            }

            override fun noNetWork() {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                // On a server response code the user is still sent to the device list with
                // auto-login off, but the token is kept, guest mode is not set and this screen is
                // not finished.
                Constant.sUserInfo.setAutoLogin(0)
                getRepository().upgradeOrInsertUserInfo(Constant.sUserInfo)
                startActivity(DevicesActivity::class.java)
                dismissProgress()
            }
        })
    }
    fun verificationCode(){
        showProgress()
        val emailAddress=email.get()
        val lang=LanguageUtil.getLanguage()
        // Any language string containing "zh" asks for the code in "cn"; every other language gets
        // "en".
        var codeLanguage="en"
        if (lang.contains("zh")){
            codeLanguage="cn"
        }
        // Seconds since the epoch, narrowed to Int.
        val timestamp = (System.currentTimeMillis()/1000).toInt()
        val bean=CodeRequestBean(emailAddress,"delete",codeLanguage,"",timestamp)
        getRepository().verificationCode(bean,object :IVerificationCodeView{
            override fun noNetWork() {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
                // Only codes 203 to 207 show a message; any other code just closes the progress
                // indicator.
                when(code){
                    203->{toast(R.string.server_error_code_params_wrong)}
                    204->{toast(R.string.email_format_error)}
                    205->{toast(R.string.server_error_code_encrypt_wrong)}
                    206->{toast(R.string.email_already_exists)}
                    207->{toast(R.string.email_not_exist)}
                }
            }

            override fun onFailed(message: String?) {
               dismissProgress()
            }

            override fun onSuccess(data: CodeResponseBean?) {
                dismissProgress()
                verifyCode=data!!.verifyCode
                // The code dialog opens only when the server returned a non-empty verifyCode.
                if (!(verifyCode.equals(""))){
                    verificationCodeDialog.call()
                }
            }
        })
    }

    fun deleteAccount(code:String){
        // Pairs the stored server verifyCode with the code the user entered in the dialog.
        val bean=DeleteAccountRequestBean(verifyCode,code)
        getRepository().deleteAccount(bean,object :IView{
            override fun noNetWork() {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                verificationCodeSuccess.setValue(false)
                dismissProgress()
            }

            override fun onFailed(message: String?) {
                verificationCodeSuccess.setValue(false)
                dismissProgress()
            }

            override fun onSuccess() {
                verificationCodeSuccess.setValue(true)
                dismissProgress()
                getRepository().setToken("")
                Constant.sToken=""
                // The local record is deleted by its email before sUserInfo is set to null,
                // because getEmail() reads from that object.
                getRepository().delInsertUserInfo(Constant.sUserInfo.getEmail())
                Constant.sUserInfo=null
                // Any SettingActivity already tracked by ActivityManager is removed before a new
                // one is started, then this screen finishes.
                ActivityManager.getInstance().removeActivity(SettingActivity::class.java)
                startActivity(SettingActivity::class.java)
                finish()
            }

        })
    }

    fun uploadUserPicture(uri:String?){
        if (TextUtils.isEmpty(uri))return
        headUri=uri!!
        showProgress()
        getRepository().uploadUserPicture(uri,object :IView{
            override fun onFailed(message: String?) {
                dismissProgress()
            }

            override fun onSuccess() {
                dismissProgress()
                // The uploaded URI is kept in Constant.sTemporaryIcon and updateImageSrc tells the
                // view to reload the avatar.
                Constant.sTemporaryIcon=uri
                updateImageSrc.call()
            }

            override fun noNetWork() {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                // Only code 400 shows the upload-failed message; other codes close progress
                // silently.
                if (code==400){
                    toast(R.string.server_error_code_user_upload_failed)
                }
                dismissProgress()
            }
        })
    }

}
