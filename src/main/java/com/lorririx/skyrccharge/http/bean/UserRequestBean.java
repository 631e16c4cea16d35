/*
 * Holds the user profile fields email, nickname and icon, each set separately after the empty
 * constructor runs.
 */
package com.lorririx.skyrccharge.http.bean;

public class UserRequestBean {

    /**
     * email : string
     * nickname : string
     * icon : string
     */

    private String email;
    private String nickname;
    private String icon;

    /**
     * Every field starts null; only the fields that are set carry values.
     */
    public UserRequestBean() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
