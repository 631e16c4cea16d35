package com.clj.fastble.data;

/**
 * Stand-in for FastBle's BleScanState (com.clj.fastble, not served): whether the BleManager
 * replacement is scanning.
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
