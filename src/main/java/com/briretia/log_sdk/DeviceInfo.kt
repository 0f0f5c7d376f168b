/*
 * Holds device, user, app and region details as one value, and derives a key from five of them.
 */
package com.briretia.log_sdk

import androidx.annotation.Keep

@Keep
data class DeviceInfo(
    val advertisingId: String,
    val deviceId: String,
    val userId: String,
    val appVersion: String,
    val nativeVersion: String,
    val osType: String,
    val osVersion: String,
    val projectName: String,
    val region: String
) {
    /**
     * Joins projectName, userId, deviceId, appVersion and nativeVersion with no separator;
     * advertisingId, osType, osVersion and region never change the key.
     */
    fun uniqueKey(): String {
        return "$projectName$userId$deviceId$appVersion$nativeVersion"
    }

}
