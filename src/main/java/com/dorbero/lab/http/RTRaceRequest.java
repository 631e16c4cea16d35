/*
 * Wraps every race endpoint of RaceApiService in static methods that report results through a
 * RaceCallback. Each public method builds or receives a request bean, asks the shared Retrofit
 * service for a Call, and hands it to executeCall. executeCall logs the request as JSON, sends it
 * asynchronously with enqueue, and reduces every outcome to onSuccess(code, data) or
 * onFailure(code, message). The short-named methods near the end only delegate to the longer-named
 * ones, some of them after building the request bean from plain arguments.
 */
package com.dorbero.lab.http;

import android.util.Log;

import com.google.gson.Gson;
import com.dorbero.lab.bean.http.CreateRaceRequestBean;
import com.dorbero.lab.bean.http.CreateRaceResponseBean;
import com.dorbero.lab.bean.http.DeleteRaceRequestBean;
import com.dorbero.lab.bean.http.DriversRequestBean;
import com.dorbero.lab.bean.http.RaceDetailRequestBean;
import com.dorbero.lab.bean.http.RaceDetailResponseBean;
import com.dorbero.lab.bean.http.RecordsRequestBean;
import com.dorbero.lab.bean.http.SetStatusRequestBean;
import com.dorbero.lab.bean.http.UpdateGroupRequestBean;
import com.dorbero.lab.bean.http.UpdateRaceRequestBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RTRaceRequest {
    private static final String TAG = "RTRaceRequest";
    private static final Gson GSON = new Gson();

    /**
     * Created once when the class is initialised and then shared by every request method.
     */
    private static RaceApiService apiService = RetrofitClient.getInstance().create(RaceApiService.class);
    private static final String SERVER_REQUEST_SUCCESS = "success";
    private static final int SERVER_SUCCESS_CODE = 200;
    // 回调接口
    public interface RaceCallback<T> {
        /**
         * onSuccess fires only when the HTTP call succeeded, a body arrived and the body reports
         * success. Every other outcome goes to onFailure.
         */
        void onSuccess(int code,T data);
        void onFailure(int code, String message);
    }

    /**
     * 通用网络请求处理方法
     * @param request 请求参数（用于日志打印）
     * @param call Retrofit请求调用
     * @param callback 回调接口
     * @param apiName API名称（用于日志区分）
     */
    private static <T> void executeCall(Object request, Call<BaseResponse<T>> call,
                                        RaceCallback<T> callback, String apiName) {
        // Without a service nothing is sent. The caller is told through onFailure with code 500,
        // the same code used for network errors.
        if (apiService == null) {
            if (callback != null) {
                callback.onFailure(500,"API服务未初始化");
            }
            return;
        }
        // 打印请求参数
        String requestJson = request != null ? GSON.toJson(request) : "null";
        // apiName is used only in these log lines. A null request is logged as the literal text
        // "null".
        Log.d(TAG, apiName + " request: " + requestJson);
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                // A 2xx status alone is not enough. The body must be present and
                // BaseResponse.isSuccess must hold before data reaches the caller.
                if (response.isSuccessful() && response.body() != null) {
                    BaseResponse<T> baseResponse = response.body();
                    if (baseResponse.isSuccess()) {
                        Log.d(TAG, apiName + " callback onSuccess: code=" + baseResponse.getCode()
                                + ", data=" + GSON.toJson(baseResponse.getData()));
                        if (callback != null) {
                            callback.onSuccess(baseResponse.getCode(),baseResponse.getData());
                        }
                    } else {
                        // The HTTP exchange worked but the server reported a failure, so the
                        // server's own code and message are passed on unchanged.
                        Log.e(TAG, apiName + " callback onFailure: code=" + baseResponse.getCode()
                                + ", msg=" + baseResponse.getMessage());
                        if (callback != null) {
                            callback.onFailure(baseResponse.getCode(), baseResponse.getMessage());
                        }
                    }
                } else {
                    // This handles a non-2xx status or an empty body. The HTTP status becomes the
                    // failure code, for example 404 stays 404, and 500 is used only if the status
                    // reads 0. A missing status message is replaced by a default text.
                    int code = response.code() != 0 ? response.code() : 500;
                    String message = response.message() != null ? response.message() : "请求失败";
                    Log.e(TAG, apiName + " callback onFailure: code=" + code + ", msg=" + message);
                    if (callback != null) {
                        callback.onFailure(code,message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
                // Reached when no HTTP response was obtained at all. This is always reported as
                // code 500, with the throwable's message or a default text.
                String errorMsg = t.getMessage() != null ? t.getMessage() : "网络请求失败";
                Log.e(TAG, apiName + " callback onFailure: code=500, msg=" + errorMsg, t);
                if (callback != null) {
                    callback.onFailure(500,errorMsg);
                }
            }
        });
    }

    /**
     * 创建赛事
     */
    public static void createRTRaceWithParams(CreateRaceRequestBean requestBody,
                                              RaceCallback<CreateRaceResponseBean> callback) {
        // This and the methods below it are each one request. The callback may be null, in which
        // case the request is still sent and its result is only logged.
        Call<BaseResponse<CreateRaceResponseBean>> call = apiService.createRace(requestBody);
        executeCall(requestBody, call, callback, "创建赛事");
    }

    /**
     * 获取比赛详情
     */
    public static void fetchMatchInfoWithParams(RaceDetailRequestBean requestBody,
                                                    RaceCallback<RaceDetailResponseBean> callback) {
        Call<BaseResponse<RaceDetailResponseBean>> call = apiService.getRaceDetail(requestBody);
        executeCall(requestBody, call, callback, "获取赛事详情");
    }


    /**
     * 更新分组信息
     */
    public static void updateMatchGroupInfoWithParams(UpdateGroupRequestBean requestBody
                                                    , RaceCallback<Void> callback){
        Call<BaseResponse<Void>> call = apiService.updateGroup(requestBody);
        executeCall(requestBody, call, callback, "更新分组信息");
    }


    /**
     * 编辑赛事车手
     */
    public static void editMatchPlayerWithParams(DriversRequestBean requestBody
            , RaceCallback<Void> callback){
        Call<BaseResponse<Void>> call = apiService.manageDrivers(requestBody);
        executeCall(requestBody, call, callback, "编辑赛事车手");
    }

    /**
     * 更新圈速记录
     */
    public static void updateLapRecordsInfo(RecordsRequestBean requestBody,
                                            RaceCallback<Object> callback){
        // The data type is Object here, so the payload reaches the caller as whatever Gson builds
        // for an untyped value.
        Call<BaseResponse<Object>> call = apiService.updateLapRecords(requestBody);
        executeCall(requestBody, call, callback, "更新圈速记录");
    }

    /**
     * 删除赛事
     */
    public static void deleteRTRaceWithParams(DeleteRaceRequestBean requestBody
                                            , RaceCallback<Void> callback){
        Call<BaseResponse<Void>> call = apiService.deleteRace(requestBody);
        executeCall(requestBody, call, callback, "删除赛事");
    }
    /**
     * 更新比赛状态
     */
    public static void setMatchStatus(SetStatusRequestBean requestBody
                                    ,RaceCallback<Void> callback){
        Call<BaseResponse<Void>> call = apiService.setMatchStatus(requestBody);
        executeCall(requestBody, call, callback, "更新比赛状态");
    }
    /**
     * 更新比赛名称
     */
    public static void updateRace(UpdateRaceRequestBean requestBody
            ,RaceCallback<Void> callback){
        Call<BaseResponse<Void>> call = apiService.updateRace(requestBody);
        executeCall(requestBody, call, callback, "更新比赛名称");
    }
    /**
     * 创建赛事
     */
    public static void createRace(CreateRaceRequestBean requestBody,
                                              RaceCallback<CreateRaceResponseBean> callback) {
        // Same as createRTRaceWithParams. It exists as a shorter name only.
        createRTRaceWithParams(requestBody,callback);
    }
    /**
     * 获取赛事详情
     */
    public static void getRaceDetail(String raceId, RaceCallback<RaceDetailResponseBean> callback){
        // Only the race id is set on the bean. Any other fields keep the defaults of
        // RaceDetailRequestBean.
        RaceDetailRequestBean requestBean = new RaceDetailRequestBean();
        requestBean.setRaceId(raceId);
        fetchMatchInfoWithParams(requestBean,callback);
    }

    /**
     * 更新比赛圈速记录
     */
    public static void updateLapRecords(RecordsRequestBean requestBody, RaceCallback<Object> callback) {
        updateLapRecordsInfo(requestBody, callback);
    }

    /**
     * 操作赛事车手
     */
    public static void manageDrivers(DriversRequestBean requestBody, RaceCallback<Void> callback){
        editMatchPlayerWithParams(requestBody,callback);
    }

    /**
     * 修改赛事分组
     */
    public static void updateGroup(UpdateGroupRequestBean requestBody, RaceCallback<Void> callback){
        updateMatchGroupInfoWithParams(requestBody,callback);
    }
    /**
     * 删除赛事
     */
    public static void deleteRace(DeleteRaceRequestBean requestBody, RaceCallback<Void> callback){
        deleteRTRaceWithParams(requestBody,callback);
    }
    /**
     * 更新比赛名称
     */
    public static void updateRace(String id,String name, RaceCallback<Void> callback){
        // Both id and name go into one bean, which the bean overload of updateRace then sends to
        // the UPDATE_RACE endpoint.
        UpdateRaceRequestBean requestBean = new UpdateRaceRequestBean();
        requestBean.setRaceId(id);
        requestBean.setRaceName(name);
        updateRace(requestBean,callback);
    }
}
