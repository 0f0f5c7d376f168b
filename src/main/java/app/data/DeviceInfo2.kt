/*
 * Groups OS version and API level, device naming, screen density and size, carrier and advertising
 * identifiers into one value whose fields cannot be reassigned; the carrier, screen and identifier
 * fields may be null.
 */
package app.data

internal data class DeviceInfo2(
    val osVersion: String,
    val osApiLevel: Int,
    val name: String,
    val model: String,
    val product: String,
    val manufacturer: String,
    val carrier: String?,
    val densityDpi: Int?,
    val width: Int?,
    val height: Int?,
    val gaid: String?,
    val isLimitedAdTracking: Int?,
    val androidId: String?
)
