/*
 * Holds one verifyCode string; it stays null until setVerifyCode stores a value, unchecked.
 */
package com.lorririx.skyrccharge.http.bean;

public class CodeResponseBean {

    /**
     * verifyCode : string
     */

    private String verifyCode;

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
