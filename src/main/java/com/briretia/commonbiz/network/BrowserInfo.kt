/*
 * Collects browser and screen details, filling most of them by default from the system resources
 * and the current time zone.
 */
package com.briretia.commonbiz.network

import android.content.res.Resources
import java.io.Serializable
import java.util.Date

/**
 * Defaults are computed each time an instance is built; timeZoneOffset is UTC minus local time in
 * minutes, so a device at UTC+2 gets -120.
 */
data class BrowserInfo(
    val userAgent: String,
    val acceptHeader: String,
    val colorDepth: Int? = null,
    val javaEnabled: Boolean = true,
    val language: String = Resources.getSystem().configuration.locale?.language ?: "",
    val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels,
    val screenWith: Int = Resources.getSystem().displayMetrics.widthPixels,
    val timeZoneOffset: Int = Date().timezoneOffset,
    val javaScriptEnabled: Boolean = false
) : Serializable {
}
