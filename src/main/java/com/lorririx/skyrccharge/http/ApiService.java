/*
 * Declares the Retrofit endpoints of the charger backend. Each one is a POST to an absolute URL,
 * so it does not depend on the base URL of the Retrofit instance. Most take a request bean as
 * @Body and return an rx.Observable of BaseResponse or of one of the paged list wrappers. The URLs
 * repeat the strings built in HttpRequestURL, so a path change must be made in both places.
 * downloadAvatar is the only one that returns a Call of the raw ResponseBody instead of parsed
 * data.
 */
package com.lorririx.skyrccharge.http;

import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.http.bean.CodeRequestBean;
import com.lorririx.skyrccharge.http.bean.CodeResponseBean;
import com.lorririx.skyrccharge.http.bean.DeleteAccountRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteChargeHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.GetChargeHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.GetHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.LoginRequestBean;
import com.lorririx.skyrccharge.http.bean.LoginResponseBean;
import com.lorririx.skyrccharge.http.bean.ModifyNameRequestBean;
import com.lorririx.skyrccharge.http.bean.QrListRequestBean;
import com.lorririx.skyrccharge.http.bean.RestPwdRequestBean;
import com.lorririx.skyrccharge.http.bean.SignRequestBean;
import com.lorririx.skyrccharge.http.bean.SnRequestBean;
import com.lorririx.skyrccharge.http.bean.UpdateHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.UserRequestBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {

    /**
     * The reply is an untyped BaseResponse, so callers only read its code and message.
     */
    @POST("https://api.charger.example/api/user/sign")
    Observable<BaseResponse> register(@Body SignRequestBean signRequestBean);

    /**
     * On success the data is parsed into a LoginResponseBean.
     */
    @POST("https://api.charger.example/api/user/login")
    Observable<BaseResponse<LoginResponseBean>> login(@Body LoginRequestBean loginRequestBean);


    @POST("https://api.charger.example/api/user/resetPwd")
    Observable<BaseResponse> resetPwd(@Body RestPwdRequestBean restPwdRequestBean);

    /**
     * Asks the server for a verification code, and the reply data comes back as a
     * CodeResponseBean.
     */
    @POST("https://api.charger.example/api/user/code")
    Observable<BaseResponse<CodeResponseBean>> verificationCode(@Body CodeRequestBean codeRequestBean);


    //充电历史记录相关 start
    @POST("https://api.charger.example/api/charge/add")
    Observable<BaseResponse> addCharge(@Body ChargingHistoryBean chargingHistoryBean);

    /**
     * Returns a page of ChargingHistoryBean records, with the count in totalCount.
     */
    @POST("https://api.charger.example/api/charge/get")
    Observable<BaseResponseLimitList2> getCharge(@Body GetChargeHistoryListRequestBean requestBean);

    @POST("https://api.charger.example/api/charge/delete")
    Observable<BaseResponse> deleteCharge(@Body DeleteChargeHistoryRequestBean requestBean);
    //充电历史记录相关 end

    //查询历史数据列表
    @POST("https://api.charger.example/api/log/list")
    Observable<BaseResponseLimitList> queryHistoryList(@Body GetHistoryListRequestBean requestBean);

    //删除数据
    @POST("https://api.charger.example/api/log/delete")
    Observable<BaseResponse> deleteHistoryData(@Body DeleteHistoryRequestBean requestBean);

    //保存数据
    @POST("https://api.charger.example/api/log/add")
    Observable<BaseResponse> addHistoryData(@Body HistoryDetailBean bean);

    //更新数据
    @POST("https://api.charger.example/api/log/update")
    Observable<BaseResponse> updateHistoryData(@Body UpdateHistoryRequestBean bean);

    //保存/更新二维码
    @POST("https://api.charger.example/api/code/add")
    Observable<BaseResponse> addQr(@Body QrDetailBean bean);

    /**
     * Takes the same QrDetailBean body as addQr.
     */
    @POST("https://api.charger.example/api/code/update")
    Observable<BaseResponse> updateQr(@Body QrDetailBean bean);

    /**
     * The QR list reply uses its own wrapper, BaseResponseLimitList1.
     */
    @POST("https://api.charger.example/api/code/list")
    Observable<BaseResponseLimitList1> obtainQrList(@Body QrListRequestBean requestBean);

    /**
     * The QR code is selected by the serial number in SnRequestBean, and deleteQr below uses the
     * same key.
     */
    @POST("https://api.charger.example/api/code/get")
    Observable<BaseResponse<QrDetailBean>> obtainQr(@Body SnRequestBean requestBean);

    @POST("https://api.charger.example/api/code/delete")
    Observable<BaseResponse> deleteQr(@Body SnRequestBean requestBean);

    //退出登录
    @POST("https://api.charger.example/api/user/logout")
    Observable<BaseResponse<BaseResponse>> logout();

    //删除账户
    @POST("https://api.charger.example/api/user/delete")
    Observable<BaseResponse> deleteAccount(@Body DeleteAccountRequestBean requestBean);

    //获取用户信息
    @POST("https://api.charger.example/api/user/info")
    Observable<BaseResponse<UserRequestBean>> obtainUserInfo();


    /**
     * Calls the same user/info URL as obtainUserInfo, but parses the data as a LoginResponseBean.
     */
    @POST("https://api.charger.example/api/user/info")
    Observable<BaseResponse<LoginResponseBean>> getUserInfo();

    /**
     * The caller must build the single file part, including its part name and media type.
     */
    @Multipart
    @POST("https://api.charger.example/api/user/upload")
    Observable<BaseResponse> uploadAvatar(@Part MultipartBody.Part file);

    @POST("https://api.charger.example/api/user/update")
    Observable<BaseResponse> modifyName(@Body ModifyNameRequestBean requestBean);

    /**
     * Returns the raw body unconverted, and the call must be run or enqueued by the caller.
     */
    @POST("https://api.charger.example/api/user/download")
    Call<ResponseBody> downloadAvatar();
}
