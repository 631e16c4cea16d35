/*
 * Declares the race network operations the app calls: creating, deleting, reading and renaming a
 * race, and changing its status, groups, drivers and lap records. Each method that takes a
 * callback pairs it with an RTRaceRequest.RaceCallback typed by the response it expects, and uses
 * Void where only success or failure matters. The two uploadMatchStatus overloads take no
 * callback, so their callers have no result to observe.
 */
package com.dorbero.lab.data.net;

import com.dorbero.lab.bean.http.CreateRaceRequestBean;
import com.dorbero.lab.bean.http.CreateRaceResponseBean;
import com.dorbero.lab.bean.http.DeleteRaceRequestBean;
import com.dorbero.lab.bean.http.DriversRequestBean;
import com.dorbero.lab.bean.http.RaceDetailResponseBean;
import com.dorbero.lab.bean.http.RecordsRequestBean;
import com.dorbero.lab.bean.http.SetStatusRequestBean;
import com.dorbero.lab.bean.http.UpdateGroupRequestBean;
import com.dorbero.lab.http.RTRaceRequest;

public interface NetDataSource {
    /** 创建比赛，成功后 callback 返回 CreateRaceResponseBean */
    void createRace(CreateRaceRequestBean request, RTRaceRequest.RaceCallback<CreateRaceResponseBean> callback);
    void deleteRace(DeleteRaceRequestBean request, RTRaceRequest.RaceCallback<Void> callback);
    void getRaceDetail(String raceId, RTRaceRequest.RaceCallback<RaceDetailResponseBean> callback);
    void updateRace(String raceId, String raceName, RTRaceRequest.RaceCallback<Void> callback);
    void setMatchStatus(SetStatusRequestBean request, RTRaceRequest.RaceCallback<Void> callback);
    void updateGroup(UpdateGroupRequestBean request, RTRaceRequest.RaceCallback<Void> callback);
    void editMatchPlayer(DriversRequestBean request, RTRaceRequest.RaceCallback<Void> callback);
    /**
     * The callback is typed Object rather than a response bean, so a receiver has to inspect or
     * cast the result itself.
     */
    void updateLapRecords(RecordsRequestBean request, RTRaceRequest.RaceCallback<Object> callback);

    /** 按比赛 ID、指定状态上报（组别 01、当前时间戳、runTime 0），不带回调 */
    void uploadMatchStatus(String raceId, int status);

    /**
     * 主动上报比赛状态：自定义 startTime、runTime（组别 01），不带回调
     */
    void uploadMatchStatus(String raceId, int status, long startTime, long runTime);
}
