/*
 * Holds the version server URL and the upgrade UUID. BleUtil reads getUrl for the version query
 * and fails the query at once when it is null.
 */
package com.dorbero.ble.version;

/**
 * 固件升级配置：版本查询地址与升级通道 UUID
 */
public class VersionConfig {

    private String url;
    private String upgrade;

    public String getUrl() {
        return url;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public static class Builder {

        private String url;
        private String upgrade;

        /**
         * @param url 版本查询服务器地址
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * @param upgrade 升级数据写入的特征 UUID
         */
        public Builder setUpgrade(String upgrade) {
            this.upgrade = upgrade;
            return this;
        }

        /**
         * Copies both values, so later Builder changes don't alter a config that is already built.
         */
        public VersionConfig build() {
            VersionConfig config = new VersionConfig();
            config.url = url;
            config.upgrade = upgrade;
            return config;
        }
    }
}
