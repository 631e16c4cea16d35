/*
 * Carries only the new nickname for a rename request.
 */
package com.lorririx.skyrccharge.http.bean;

public class ModifyNameRequestBean {

    /**
     * nickname : string
     */

    private String nickname;

    public ModifyNameRequestBean(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
