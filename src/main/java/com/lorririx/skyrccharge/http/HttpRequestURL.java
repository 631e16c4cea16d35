/*
 * Builds the backend endpoint URLs by adding paths to BASE_URL. ApiService writes the same URLs
 * out in full, so a change to the host or a path has to be made in both places.
 */
package com.lorririx.skyrccharge.http;

public class HttpRequestURL {
    //服务器地址
    public static final String BASE_URL = "https://api.charger.example/api/";

    //登录相关
    static final String REGISTER = BASE_URL + "user/sign";
    /**
     * Fields without a modifier are only visible inside the http package.
     */
    static final String LOGIN = BASE_URL + "user/login";
    static final String RESET_PWD = BASE_URL + "user/resetPwd";
    static final String VERIFICATION_CODE = BASE_URL + "user/code";

    static final String CHARGE_ADD = BASE_URL + "charge/add";
    static final String CHARGE_GET = BASE_URL + "charge/get";
    static final String CHARGE_DELETE = BASE_URL + "charge/delete";

    static final String QUERY_HISTORY_LIST = BASE_URL + "log/list";
    static final String DELETE_HISTORY_DATA = BASE_URL + "log/delete";
    static final String ADD_HISTORY_DATA = BASE_URL + "log/add";
    static final String UPDATE_HISTORY_DATA = BASE_URL + "log/update";


    static final String ADD_QR = BASE_URL + "code/add";
    static final String UPDATE_QR = BASE_URL + "code/update";
    static final String OBTAIN_QR = BASE_URL + "code/get";
    static final String OBTAIN_QR_LIST = BASE_URL + "code/list";
    static final String DELETE_QR = BASE_URL + "code/delete";

    static final String LOGOUT = BASE_URL + "user/logout";
    static final String DELETE_ACCOUNT = BASE_URL + "user/delete";

    /**
     * OBTAIN_USER_INFO and USER_INFO resolve to the same user/info URL.
     */
    static final String OBTAIN_USER_INFO = BASE_URL + "user/info";

    static final String USER_INFO = BASE_URL + "user/info";
    static final String UPLOAD_AVATAR = BASE_URL + "user/upload";//修改头像接口参数需要头像文件

    static final String MODIFY_NAME = BASE_URL + "user/update";

    /**
     * Public, unlike most of the other constants, so code outside the http package can use it to
     * fetch the avatar.
     */
    public static final String DOWNLOAD_AVATAR = BASE_URL + "user/download";//get avatar
}
