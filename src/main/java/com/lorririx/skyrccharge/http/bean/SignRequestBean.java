/*
 * Holds a registration request. The constructor hashes the password with MD5, and oem_id is filled
 * from Constant.sAppId when the object is created, so callers never pass it.
 */
package com.lorririx.skyrccharge.http.bean;

import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.utils.MD5Utils;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class SignRequestBean {

    /**
     * email : string
     * password : string (MD5, as LoginRequestBean sends it)
     * nickname : string
     * verifyCode : string (from user/code)
     * code : string (typed by the user)
     * oem_id : 0
     */

    private String email;
    private String password;
    private String nickname;
    private String verifyCode;
    private String code;
    /**
     * This initializer runs before the constructor body, for every instance, by parsing
     * Constant.sAppId with StaticUtils.str2Int.
     */
    private int oem_id = StaticUtils.str2Int(Constant.sAppId);

    public SignRequestBean(String email, String password, String nickname, String verifyCode, String code) {
        this.email = email;
        // Plain text comes in and only the MD5 digest is kept, so the plain password is never
        // stored in this object.
        this.password = MD5Utils.get(password);
        this.nickname = nickname;
        this.verifyCode = verifyCode;
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Stores the value without hashing, unlike the constructor, so the caller decides what
        // form is sent.
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOem_id() {
        return oem_id;
    }

    public void setOem_id(int oem_id) {
        // Replaces the value taken from Constant.sAppId for this instance only.
        this.oem_id = oem_id;
    }
}
