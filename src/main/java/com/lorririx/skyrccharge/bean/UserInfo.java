/*
 * Plain Room entity for one stored account, with a getter and setter per column. Because of the
 * unique index on email, a second row with the same email conflicts with the first rather than
 * sitting beside it.
 */
package com.lorririx.skyrccharge.bean;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One cloud account kept on the phone, stored in the UserInfo table (see UserInfoBeanDao_Impl). The
 * email is unique, so saving the same account again replaces its row.
 */
@Entity(indices = {@Index(value = {"email"}, unique = true)})
public class UserInfo implements Serializable {

    @PrimaryKey
    private Long id;
    private String email;
    private String token;
    private String icon;//头像
    private String nickname;
    private String password;
    private int autoLogin;//1 自动登录

    // No-argument constructor that Room uses to build each row it reads, before setting the
    // columns.
    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(int autoLogin) {
        this.autoLogin = autoLogin;
    }
}
