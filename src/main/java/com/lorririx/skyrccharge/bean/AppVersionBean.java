package com.lorririx.skyrccharge.bean;

import java.io.Serializable;

/**
 * The newest app version from the upgrade server: ver_show is the version name shown and compared,
 * notice_type tells how to prompt ("none", "remind" or "force").
 */
public class AppVersionBean implements Serializable {

    private String ver_show;
    private String notice_type;

    public void setVer_show(String ver_show) {
        this.ver_show = ver_show;
    }

    public String getVer_show() {
        return ver_show;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_type() {
        return notice_type;
    }
}
