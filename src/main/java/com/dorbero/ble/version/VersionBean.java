/*
 * NetUtil.questVersion fills this through Gson and passes it on only when version is non-empty.
 * getForce decides whether the upgrade may be skipped. Memo holds the upgrade notes per language
 * in public fields, so Gson fills them without setters.
 */
package com.dorbero.ble.version;

/**
 * 服务器返回的固件版本信息（JSON 字段名即属性名）
 */
public class VersionBean {

    private String version;
    private String download_url;
    /**
     * Stays 0 when the JSON has no force key, so a missing key reads as an optional upgrade.
     */
    private int force;
    private int checksum;
    private Memo memo;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    /**
     * 0 可选升级，其他值强制升级
     */
    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public Memo getMemo() {
        return memo;
    }

    public void setMemo(Memo memo) {
        this.memo = memo;
    }

    /**
     * 升级说明，按语言
     */
    public static class Memo {
        public String cn;
        public String tw;
        public String en;
        public String jp;
    }
}
