package app.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The payload for the device data request.
 * @param osVersion The operating system version of the device.
 * @param osApiLevel The API level of the device.
 * @param deviceName The name of the device.
 * @param modelName The model name of the device.
 * @param productName The product name of the device.
 * @param manufacturerName The manufacturer name of the device.
 * @param carrierName The carrier name of the device.
 * @param deviceDensityDpi The density of the device in DPI.
 * @param deviceWidth The width of the device.
 * @param deviceHeight The height of the device.
 * @param gaid The advertising id of the device.
 * @param isLimitedAdTracking The limited ad tracking flag.
 * @param androidId The Android id of the device.
 * @param meta The metadata of the request.
 * @param queryParams The query parameters of the request.
 */
@Serializable
data class DeviceDataPayload(
    @SerialName("OS_VERSION")
    val osVersion: String?,
    @SerialName("OS_API_LEVEL")
    val osApiLevel: Int?,
    @SerialName("DEVICE")
    val deviceName: String?,
    @SerialName("MODEL")
    val modelName: String?,
    @SerialName("PRODUCT")
    val productName: String?,
    @SerialName("MANUFACTURER")
    val manufacturerName: String?,
    @SerialName("CARRIER")
    val carrierName: String? = null,
    @SerialName("DENSITYDPI")
    val deviceDensityDpi: Int? = null,
    @SerialName("WIDTH")
    val deviceWidth: Int? = null,
    @SerialName("HEIGHT")
    val deviceHeight: Int? = null,
    @SerialName("MOE_GAID")
    val gaid: String? = null,
    @SerialName("MOE_ISLAT")
    val isLimitedAdTracking: Int? = null,
    @SerialName("DEVICE_ID")
    val androidId: String? = null,
    @SerialName("meta")
    val meta: DeviceMeta,
    @SerialName("query_params")
    val queryParams: JsonObject
)
