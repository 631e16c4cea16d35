/*
 * Collects the absolute endpoint addresses of the race-timing HTTP API and a WebSocket address,
 * all built by joining string constants. getFullUrl turns a possibly relative path into a full
 * address using the same bases.
 */
package com.dorbero.lab.http;

public class HttpRequestURL {
    public static final String BASE_URL = "https://race-timing.example/api/";
    public static final String RACE_BASE_URL = BASE_URL + "race/";
    public static final String WS_BASE_URL = "wss://race-timing.example/ws";
    public static final String CREATE_RACE = RACE_BASE_URL + "create";
    public static final String RACE_LIST  = RACE_BASE_URL + "list";
    public static final String RACE_DETAIL = RACE_BASE_URL + "detail";
    public static final String DRIVERS = RACE_BASE_URL + "drivers";
    public static final String UPDATE_GROUP = RACE_BASE_URL + "updateGroup";
    public static final String SET_STATUS = RACE_BASE_URL + "setStatus";
    public static final String RECORDS = RACE_BASE_URL + "records";
    public static final String UPDATE_RACE = RACE_BASE_URL + "update";
    public static final String DELETE_RACE = RACE_BASE_URL + "deleteRace";
    /**
     * Null gives the bare API base. Text starting with "http" is returned unchanged. A leading
     * slash resolves against BASE_URL, so "/a/b" becomes BASE_URL + "a/b". Anything else goes
     * under the race base, so "list" gives the same text as RACE_LIST.
     */
    public static String getFullUrl(String relativePath) {
        if (relativePath == null) {
            return BASE_URL;
        }

        // 如果已经是完整URL，直接返回
        if (relativePath.startsWith("http")) {
            return relativePath;
        }

        // 处理以 / 开头的路径
        if (relativePath.startsWith("/")) {
            return BASE_URL + relativePath.substring(1);
        }

        // 默认拼接到竞赛基础路径
        return RACE_BASE_URL + relativePath;
    }

}
