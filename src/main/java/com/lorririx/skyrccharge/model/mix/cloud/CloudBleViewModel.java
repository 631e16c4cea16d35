/*
 * Backs a screen that shows the app version and offers sign-in and sign-up actions bound as
 * commands. Sign-in reads a saved user index from preferences, loads the stored users from the
 * repository and picks one. It copies that user's details into static fields on Constant, then
 * opens either the cloud search screen or the login screen. Sign-up only opens the registration
 * screen.
 */
package com.lorririx.skyrccharge.model.mix.cloud;

import com.lorririx.module_base.base.BaseViewModel;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.UserInfo;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.model.mix.CloudSearchActivity;
import com.lorririx.skyrccharge.model.mix.LoginActivity;
import com.lorririx.skyrccharge.model.mix.RegisterActivity;

import java.util.List;

public class CloudBleViewModel extends BaseViewModel<Repository> {


   /**
    * The version name is read once, when the view model is built, so it does not change while the
    * view model lives.
    */
   public ObservableString version = new ObservableString(AppUtil.getAppVersionName(getApplication()));

    public BindingCommand<Void> signInCammand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A missing saved index reads as 0, so the first stored user is chosen.
            int curIndex= SPUtils.getInstance().getInt("CUR_INDEX", 0);
            List<UserInfo> userInfos=getRepository().getAllUserInfo();
            if (userInfos!=null&&userInfos.size()>0) {
                // fall back to the first stored user if the saved index is out of range
                if (userInfos.size()<=curIndex){
                    curIndex=0;
                }
                // The chosen user's token, icon, email, nickname and whole record are written to
                // static fields before any screen is opened, so they are already set when that
                // screen starts.
                Constant.sToken=userInfos.get(curIndex).getToken();
                Constant.sIcon=userInfos.get(curIndex).getIcon();
                Constant.sEmail=userInfos.get(curIndex).getEmail();
                Constant.sNickname=userInfos.get(curIndex).getNickname();
                Constant.sUserInfo = userInfos.get(curIndex);
                int autoLogin=userInfos.get(curIndex).getAutoLogin();
                // A stored autoLogin of 1 skips the login form and opens cloud search. Any other
                // value, such as 0, opens LoginActivity.
                startActivity(autoLogin==1?CloudSearchActivity.class:LoginActivity.class);
            }else {
                // A null or empty user list sends the user to log in, and the Constant fields are
                // left as they were.
                startActivity(LoginActivity.class);
            }


        }
    });
    public BindingCommand<Void> signUpCammand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Registration opens without reading or changing any stored user data.
            startActivity(RegisterActivity.class);
        }
    });
}
