/*
 * Declares the app's network operations: app version and device lookups, history and charge
 * history listing and edits, login, registration, password reset, verification codes, QR records,
 * user profile, avatar and account removal. Every method returns void, so results come back
 * through the listener or view passed in. The two list queries take no callback; their results can
 * only reach a view supplied earlier through setHistoryListView or setChargeHistoryListView.
 */
package com.lorririx.skyrccharge.data.net;

import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.http.bean.CodeRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteAccountRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteChargeHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.GetChargeHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.GetHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.LoginRequestBean;
import com.lorririx.skyrccharge.http.bean.ModifyNameRequestBean;
import com.lorririx.skyrccharge.http.bean.QrListRequestBean;
import com.lorririx.skyrccharge.http.bean.RestPwdRequestBean;
import com.lorririx.skyrccharge.http.bean.SignRequestBean;
import com.lorririx.skyrccharge.http.bean.SnRequestBean;
import com.lorririx.skyrccharge.http.bean.UpdateHistoryRequestBean;
import com.lorririx.skyrccharge.http.view.IChargeHistoryListView;
import com.lorririx.skyrccharge.http.view.IHistoryListSizeView;
import com.lorririx.skyrccharge.http.view.IHistoryListView;
import com.lorririx.skyrccharge.http.view.ILoginView;
import com.lorririx.skyrccharge.http.view.IQrDetailView;
import com.lorririx.skyrccharge.http.view.IQrListView;
import com.lorririx.skyrccharge.http.view.IUserView;
import com.lorririx.skyrccharge.http.view.IVerificationCodeView;
import com.lorririx.skyrccharge.http.view.IView;
import com.lorririx.skyrccharge.listener.OnAppVersionListener;
import com.lorririx.skyrccharge.listener.OnDeviceInfoListener;

/**
 * 网络 数据类 接口
 */
public interface NetDataSource {

    /**
     * 获取app 新版本信息
     */
    void getAppVersion(OnAppVersionListener onAppVersionListener);


    /**
     * Registers the view that queryHistoryList has to report to, since that query takes no view
     * argument of its own.
     */
    void setHistoryListView(IHistoryListView mIHistoryListView);

    /**
     * Registers the view for queryChargeHistoryList, which likewise takes no view argument.
     */
    void setChargeHistoryListView(IChargeHistoryListView mIChargeHistoryListView);


    /**
     * 根据 deviceSn 获取 DeviceInfo 设备信息
     */
    void getNetDeviceInfo(String deviceSn, OnDeviceInfoListener onDeviceInfoListener);

    /**
     * isRefresh lets the caller tell a reload apart from a further page; how the two differ is
     * left to the implementation.
     */
    void queryHistoryList(GetHistoryListRequestBean getHistoryListRequestBean, boolean isRefresh);

    /**
     * Uses the same request type as queryHistoryList but reports through its own
     * IHistoryListSizeView rather than the registered list view.
     */
    void queryHistoryListSize(GetHistoryListRequestBean getHistoryListRequestBean, IHistoryListSizeView iHistoryListSizeView);

    void addHistoryData(HistoryDetailBean mHistoryDetailBean, IView iView);

    void updateHistoryData(UpdateHistoryRequestBean mUpdateHistoryRequestBean, IView iView);

    void deleteHistoryData(DeleteHistoryRequestBean mDeleteHistoryRequestBean, IView iView);

    /**
     * Charge history counterpart of queryHistoryList; it reports to the view set with
     * setChargeHistoryListView.
     */
    void queryChargeHistoryList(GetChargeHistoryListRequestBean getChargeHistoryListRequestBean, boolean isRefresh);

    void addChargeHistoryData(ChargingHistoryBean mChargingHistoryBean, IView iView);

    void deleteChargeHistoryData(DeleteChargeHistoryRequestBean mDeleteChargeHistoryRequestBean, IView iView);

    /**
     * Reports through ILoginView, the same view type getUserInfo uses.
     */
    void login(LoginRequestBean mLoginRequestBean, ILoginView mLoginView);

    void register(SignRequestBean signRequestBean, IView mIView);

    void resetPwd(RestPwdRequestBean mRestPwdRequestBean, IView mIView);

    void verificationCode(CodeRequestBean mCodeRequestBean, IVerificationCodeView mIVerificationCodeView);

    /**
     * 获取登录信息 - user信息
     */
    void getUserInfo(ILoginView iLoginView);

    void obtainQrList(QrListRequestBean mQrListRequestBean, IQrListView iQrListView);

    /**
     * Both obtainQr and deleteQr identify the record only by the serial number request.
     */
    void obtainQr(SnRequestBean snRequestBean, IQrDetailView mIQrDetailView);

    void addQr(QrDetailBean mQrDetailBean, IView mIView);

    void deleteQr(SnRequestBean snRequestBean, IView mIView);

    void updateQr(QrDetailBean mQrDetailBean, IView mIView);

    /**
     * The picture is passed as a String, not as a bitmap object, despite the parameter name.
     */
    void uploadUserPicture(String bitmap, IView iView);

    void obtainUserInfo(IUserView iUserView);

    void modifyName(ModifyNameRequestBean mModifyNameRequestBean, IView iView);

    /**
     * Takes no request data; only the IView callback.
     */
    void logout(IView iView);

    void deleteAccount(DeleteAccountRequestBean deleteAccountRequestBean, IView iView);

    /**
     * 下载头像
     */
    void downloadAvatar(IView iView);
}
