/*
 * Scan rules built through Builder. Builder writes into a single config instance, and build
 * returns that same instance, so Builder calls made after build still change it. Without Builder
 * calls there are no names, matching is exact, and each round lasts 10000 ms.
 */
package com.lorririx.ble.config;

/**
 * 扫描规则：按名称过滤（模糊或精确）与每轮扫描时长
 */
public class BleScanRuleConfig {

    private String[] deviceNames = new String[0];
    private boolean fuzzy;
    private long scanTimeOut = 10000;

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /**
         * @param fuzzy true：名称包含即匹配；false：名称相同才匹配
         */
        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            // Null becomes an empty array, and calling with no names also gives an empty array, so
            // getDeviceNames never returns null.
            config.deviceNames = names != null ? names : new String[0];
            return this;
        }

        /**
         * @param scanTimeOut 每轮扫描时长（毫秒）
         */
        public Builder setScanTimeOut(long scanTimeOut) {
            // The timeout is stored as given, with no check on its range.
            config.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
