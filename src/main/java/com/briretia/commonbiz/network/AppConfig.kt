package com.briretia.commonbiz.network

import j7.c_2
import java.io.Serializable

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
data class AppConfig(
    @c_2("flutterSwitch")
    val flutterSwitch: AndroidAppConfig?,
    @c_2("iqaScanTimeout")
    val iqaScanTimeout: Int?,
) : Serializable
