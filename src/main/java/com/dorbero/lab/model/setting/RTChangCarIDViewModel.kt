package com.dorbero.lab.model.setting

/**
 * Log tag for this file, separate from the activity's own TAG.
 */
private const val TAG = "RTChangCarID"
