/*
 * Pairs a verifyCode with a code. The constructor sets both at once, and the setters can later
 * replace either one, with no check for null or empty strings.
 */
package com.lorririx.skyrccharge.http.bean;

public class DeleteAccountRequestBean {

    /**
     * verifyCode : string
     * code : string
     */

    private String verifyCode;
    private String code;

    public DeleteAccountRequestBean(String verifyCode, String code){
        this.verifyCode = verifyCode;
        this.code = code;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
