/*
 * Builds log keys as current millis, an underscore, a random UUID, the marker $&, then the
 * concatenated device fields, and parses such keys back.
 */
package com.briretia.log_sdk.utils

import java.util.UUID

/**
 * Example: for key 123_ab-cd$&projX, parseTimestamp returns 123 and removeAmpersand returns projX.
 * In keys from createLogKey the first & belongs to the marker, since the millis and UUID parts
 * contain none. A missing device field adds the text null.
 */
object LogKeyHelper {

    /**
     * 结合设备信息
     * @param deviceInfo 设备信息
     * @return projectName、userId、deviceId、appVersion、nativeVersion 依次直接拼接
     */
    fun concatDeviceInfo(deviceInfo: Map<String, String>): String =
        deviceInfo["projectName"].toString() +
                deviceInfo["userId"].toString() +
                deviceInfo["deviceId"].toString() +
                deviceInfo["appVersion"].toString() +
                deviceInfo["nativeVersion"].toString()

    /**
     * 创建日志唯一key
     * @param deviceInfo 设备信息
     * @return 日志Key => 时间戳_uuid$&设备信息拼接
     */
    fun createLogKey(deviceInfo: Map<String, String>): String =
        "${System.currentTimeMillis()}_${UUID.randomUUID()}" + "\$&" + concatDeviceInfo(
            deviceInfo
        )

    // 取第一个 '&' 之后的部分，没有 '&' 时返回空串
    fun removeAmpersand(key: String): String = key.substringAfter("&", "")

    // 取第一个 '_' 之前的时间戳，解析失败返回 0
    fun parseTimestamp(key: String): Long =
        runCatching { key.substringBefore("_").toLong() }.getOrDefault(0L)

}
