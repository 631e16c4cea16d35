/*
 * Holds a password-reset request. The constructor takes the new password as plain text and stores
 * its MD5 digest, and the remaining fields are kept as given.
 */
package com.lorririx.skyrccharge.http.bean;

import com.lorririx.skyrccharge.utils.MD5Utils;

public class RestPwdRequestBean {

    /**
     * email : string
     * password : string (MD5, as LoginRequestBean sends it)
     * verifyCode : string (from user/code)
     * code : string (typed by the user)
     */

    private String email;
    private String password;
    private String verifyCode;
    private String code;

    public RestPwdRequestBean(String email, String password, String verifyCode, String code) {
        this.email = email;
        // The constructor hashes its input, so passing an already-hashed value would hash it
        // twice.
        this.password = MD5Utils.get(password);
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

    /**
     * Unlike the constructor, this stores the value unchanged, so what is passed here is sent as
     * is.
     */
    public void setPassword(String password) {
        this.password = password;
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
}
