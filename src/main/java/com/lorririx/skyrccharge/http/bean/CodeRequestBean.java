/*
 * Holds the fields of a verification-code request. The constructor sets all five, and the getters
 * and setters read or replace them one at a time.
 */
package com.lorririx.skyrccharge.http.bean;

public class CodeRequestBean {

    /**
     * email : string
     * type : register / reset / delete
     * language : cn / en
     * nickname : string
     * timestamp : 0 (seconds)
     */

    private String email;
    private String type;
    private String language;
    private String nickname;
    /**
     * Must be seconds: a millisecond count of the current time is around 1.7e12, far past the int
     * maximum of about 2.1e9.
     */
    private int timestamp;

    public CodeRequestBean(String email, String type, String language, String nickname, int timestamp) {
        this.email = email;
        this.type = type;
        this.language = language;
        this.nickname = nickname;
        this.timestamp = timestamp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
