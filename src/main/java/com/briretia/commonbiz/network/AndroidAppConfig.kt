package com.briretia.commonbiz.network

import j7.c_2
import java.io.Serializable

/**
 * Both the map and the whole field may be null; readers must handle absence.
 */
data class AndroidAppConfig(
    @field:c_2("android")
    var android: Map<String, Int>?
) : Serializable
