/*
 * Holds login credentials. The email is kept as given, and the password is stored only after
 * passing through MD5Utils.get. oem_id comes from Constant.sAppId, converted by
 * StaticUtils.str2Int.
 */
package com.lorririx.skyrccharge.http.bean;

import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.utils.MD5Utils;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class LoginRequestBean {
    /*
    {
      "email": "string",
      "password": "string",
      "oem_id": int  （ “String appId”->整数）
    }
     */
    private String email;

    private String password;

    /**
     * Computed when each instance is created, from whatever Constant.sAppId holds at that moment;
     * setOem_id can override it afterwards.
     */
    private int oem_id = StaticUtils.str2Int(Constant.sAppId);

    public LoginRequestBean(String email, String password) {
        this.email = email;
        this.password = MD5Utils.get(password);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getOem_id() {
        return oem_id;
    }

    public void setOem_id(int oem_id) {
        this.oem_id = oem_id;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the value as given, without the MD5Utils.get step that the constructor applies.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
