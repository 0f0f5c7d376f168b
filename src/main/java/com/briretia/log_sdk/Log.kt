/*
 * Immutable record of one log entry, passed through storage, logcat and uploads.
 */
package com.briretia.log_sdk

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being removed or renamed by the code shrinker.
 */
@Keep
data class Log(
    val level: String,
    val msg: String,
    val namespace: String,
    val timestamp: String,
)
