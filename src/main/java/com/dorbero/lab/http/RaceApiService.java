/*
 * Declares the race API for Retrofit. Each method sends one POST whose body is the given request
 * bean and yields a Call to a BaseResponse holding that endpoint's data type. Because each @POST
 * value is a full address from HttpRequestURL, Retrofit uses it as-is instead of resolving it
 * against the client's base URL.
 */
package com.dorbero.lab.http;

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
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Void marks endpoints whose response data the app does not read, and only code, message and
 * success status matter to callers. RTRaceRequest is the caller that executes these Calls.
 */
public interface RaceApiService {
    /**
     * 创建赛事
     */
    @POST(HttpRequestURL.CREATE_RACE)
    Call<BaseResponse<CreateRaceResponseBean>> createRace(@Body CreateRaceRequestBean requestBody);

    /**
     * 获取比赛详情
     */
    @POST(HttpRequestURL.RACE_DETAIL)
    Call<BaseResponse<RaceDetailResponseBean>> getRaceDetail(@Body RaceDetailRequestBean requestBody);

    /**
     * 更新比赛圈速记录
     */
    @POST(HttpRequestURL.RECORDS)
    Call<BaseResponse<Object>> updateLapRecords(@Body RecordsRequestBean requestBody);
    
    /**
     * 操作赛事车手
     */
    @POST(HttpRequestURL.DRIVERS)
    Call<BaseResponse<Void>> manageDrivers(@Body DriversRequestBean requestBody);

    /**
     * 更新分组信息
     */
    @POST(HttpRequestURL.UPDATE_GROUP)
    Call<BaseResponse<Void>> updateGroup(@Body UpdateGroupRequestBean requestBody);

    /**
     * 删除赛事
     */
    @POST(HttpRequestURL.DELETE_RACE)
    Call<BaseResponse<Void>> deleteRace(@Body DeleteRaceRequestBean requestBody);

    /**
     * 更新比赛状态
     */
    @POST(HttpRequestURL.SET_STATUS)
    Call<BaseResponse<Void>> setMatchStatus(@Body SetStatusRequestBean requestBody);
    /**
     * 更新比赛名称
     */
    @POST(HttpRequestURL.UPDATE_RACE)
    Call<BaseResponse<Void>> updateRace(@Body UpdateRaceRequestBean requestBody);
}
