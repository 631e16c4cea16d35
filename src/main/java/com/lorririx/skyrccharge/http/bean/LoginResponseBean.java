/*
 * Holds what the server returns after a login: the token and the user's nickname, icon and email.
 */
package com.lorririx.skyrccharge.http.bean;

public class LoginResponseBean {

    /**
     * token : string
     * nickname : string
     * icon : string
     * email : string
     */

    private String token;
    private String nickname;
    private String icon;
    private String email;

    /**
     * Every field stays null until its setter runs, so readers must allow for a missing token or
     * profile value.
     */
    public LoginResponseBean() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
