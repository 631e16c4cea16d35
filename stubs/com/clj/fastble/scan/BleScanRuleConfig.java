package com.clj.fastble.scan;

/**
 * Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble, not served): which advertisements a
 * scan of the BleManager replacement reports (by name, exact or contained) and how long it runs.
 */
public class BleScanRuleConfig {

    /** Used when no timeout is set: 10 s, after which the scan stops and reports its list. */
    public static final long DEFAULT_SCAN_TIME = 10000;

    private String[] mDeviceNames;
    private boolean mFuzzy;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {

        private String[] mDeviceNames;
        private boolean mFuzzy;
        private long mTimeOut = DEFAULT_SCAN_TIME;

        /**
         * @param fuzzy true: a name matches when it contains one of the names; false: when it
         *              equals one
         */
        public Builder setDeviceName(boolean fuzzy, String... name) {
            this.mFuzzy = fuzzy;
            this.mDeviceNames = name;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mDeviceNames = mDeviceNames;
            config.mFuzzy = mFuzzy;
            config.mScanTimeOut = mTimeOut;
            return config;
        }
    }
}
