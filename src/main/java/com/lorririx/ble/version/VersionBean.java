/*
 * Plain holder that Gson fills from the version JSON in NetUtil.questVersion, matching JSON keys
 * to the field names.
 */
package com.lorririx.ble.version;

/**
 * 服务器返回的固件版本信息（JSON 字段名即属性名）
 */
public class VersionBean {

    private String version;
    /**
     * Underscored to match the JSON key, since no serialized-name mapping is used.
     */
    private String download_url;
    /**
     * Stays 0 when the JSON omits it.
     */
    private int force;
    private int checksum;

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
     * 1 强制升级，0 可选升级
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
}
