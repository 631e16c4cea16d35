/*
 * Implements NetDataSource as one shared instance with no fields of its own. Most calls log their
 * request under TAG and then pass the same arguments to the matching static RTRaceRequest method.
 * The two uploadMatchStatus overloads instead build a SetStatusRequestBean with group "01" and
 * send it through setMatchStatus. That way status reports get the same logging as explicit status
 * calls.
 */
package com.dorbero.lab.data.net;

import android.util.Log;

import com.google.gson.Gson;
import com.dorbero.lab.bean.http.CreateRaceRequestBean;
import com.dorbero.lab.bean.http.CreateRaceResponseBean;
import com.dorbero.lab.bean.http.DeleteRaceRequestBean;
import com.dorbero.lab.bean.http.DriversRequestBean;
import com.dorbero.lab.bean.http.RaceDetailResponseBean;
import com.dorbero.lab.bean.http.RecordsRequestBean;
import com.dorbero.lab.bean.http.SetStatusRequestBean;
import com.dorbero.lab.bean.http.UpdateGroupRequestBean;
import com.dorbero.lab.http.RTRaceRequest;

/**
 * 网络数据源实现：通过 RTRaceRequest 发起请求。
 */
public class NetDataSourceImpl implements NetDataSource {

    private static final String TAG = "NetDataSourceImpl";

    /**
     * volatile makes the fully constructed instance visible to other threads once assigned;
     * without it, the unlocked read in getInstance could see a partly initialised object.
     */
    private static volatile NetDataSourceImpl INSTANCE;

    private NetDataSourceImpl() {
    }

    /**
     * Double-checked locking: the outer check skips synchronisation after the first call, and the
     * inner check under the lock stops two threads that both saw null from creating two instances.
     */
    public static NetDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (NetDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void createRace(CreateRaceRequestBean request, RTRaceRequest.RaceCallback<CreateRaceResponseBean> callback) {
        // Serialises the whole request to JSON with a new Gson, not just the name; a null request
        // logs the text null and is still forwarded.
        Log.d(TAG, "createRace: raceName=" + (request != null ? new Gson().toJson(request) : "null"));
        RTRaceRequest.createRace(request, callback);
    }

    @Override
    public void deleteRace(DeleteRaceRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {
        Log.d(TAG, "deleteRace: raceId=" + (request != null ? request.getRaceId() : "null"));
        RTRaceRequest.deleteRace(request, callback);
    }

    @Override
    public void getRaceDetail(String raceId, RTRaceRequest.RaceCallback<RaceDetailResponseBean> callback) {
        Log.d(TAG, "getRaceDetail: raceId=" + raceId);
        RTRaceRequest.getRaceDetail(raceId, callback);
    }

    @Override
    public void updateRace(String raceId, String raceName, RTRaceRequest.RaceCallback<Void> callback) {
        Log.d(TAG, "updateRace: raceId=" + raceId + ", raceName=" + raceName);
        RTRaceRequest.updateRace(raceId, raceName, callback);
    }

    @Override
    public void setMatchStatus(SetStatusRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {

        // Every read is guarded, so a null request logs placeholders (-1 for status, 0 for both
        // times) instead of throwing; the null request itself is still passed to RTRaceRequest.
        Log.d(TAG, "setMatchStatus: raceId=" + (request != null ? request.getRaceId() : "null")
                + ", status=" + (request != null ? request.getStatus() : -1)
                +", startTime=" + (request != null ? request.getStartTime() : 0L)
                +", runTime=" + (request != null ? request.getRunTime() : 0L));
        RTRaceRequest.setMatchStatus(request, callback);
    }

    @Override
    public void updateGroup(UpdateGroupRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {
        Log.d(TAG, "updateGroup: raceId=" + (request != null ? request.getRaceId() : "null")
                + ", action=" + (request != null ? request.getAction() : "null")
                + ", groupId=" + (request != null ? request.getGroupId() : "null")
                + ", groupName=" + (request != null ? request.getGroupName() : "null"));
        RTRaceRequest.updateGroup(request, callback);
    }

    @Override
    public void editMatchPlayer(DriversRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {
        Log.d(TAG, "editMatchPlayer: raceId=" + (request != null ? request.getRaceId() : "null")
                + ", action=" + (request != null ? request.getAction() : "null")
                + ", carId=" + (request != null ? request.getCarId() : "null")
                + ", driverName=" + (request != null ? request.getDriverName() : "null")
                + ", raceEnable=" + (request != null ? request.getRaceEnable() : 0));
        // Forwards to RTRaceRequest.manageDrivers, the only delegation here whose target name
        // differs from the method's own.
        RTRaceRequest.manageDrivers(request, callback);
    }

    @Override
    public void updateLapRecords(RecordsRequestBean request, RTRaceRequest.RaceCallback<Object> callback) {
        Log.d(TAG, "updateLapRecords: raceId=" + (request != null ? request.getRaceId() : "null")
                + ", carId=" + (request != null ? request.getCarId() : "null")
                + ", groupId=" + (request != null ? request.getGroupId() : "null")
                + ", dataSize=" + (request != null && request.getData() != null ? request.getData().size() : 0));
        RTRaceRequest.updateLapRecords(request, callback);
    }

    /**
     * 按比赛 ID 上报状态。组别固定「01」、当前时间戳（秒），runTime 为 0。
     */
    @Override
    public void uploadMatchStatus(String raceId, int status) {
        SetStatusRequestBean request = new SetStatusRequestBean();
        request.setRaceId(raceId);
        request.setGroupId("01");
        request.setStatus(status);
        // Integer division truncates milliseconds to whole seconds; for example, 12,345 ms becomes
        // 12.
        request.setStartTime(System.currentTimeMillis() / 1000L);
        request.setRunTime(0L);
        // A null callback is passed, so the caller gets no result, but the request is still logged
        // by setMatchStatus before it is forwarded.
        setMatchStatus(request, null);
    }


    @Override
    public void uploadMatchStatus(String raceId, int status, long startTime, long runTime) {
        SetStatusRequestBean request = new SetStatusRequestBean();
        request.setRaceId(raceId);
        request.setGroupId("01");
        request.setStatus(status);
        // The caller's startTime is stored as given with no conversion, so a millisecond value
        // would not match the seconds the two-argument overload sends.
        request.setStartTime(startTime);
        request.setRunTime(runTime);
        setMatchStatus(request, null);
    }


}
