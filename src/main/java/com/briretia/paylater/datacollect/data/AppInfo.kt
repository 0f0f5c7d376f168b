package com.briretia.paylater.datacollect.data

import java.io.Serializable

/**
 * Every field is a nullable String defaulting to null, so AppInfo() is valid and numbers are kept
 * as text.
 */
data class AppInfo(
    val versionName: String? = null,
    val versionCode: String? = null,
    val appName: String? = null,
    val packageName: String? = null,
    val packageVersion: String? = null,
    val firstInstallTime: String? = null,
    val lastUpdateTime: String? = null,
    val flag: String? = null,
    val appType: String? = null,
) : Serializable
