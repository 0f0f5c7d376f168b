/*
 * Holds a nullable map of string keys to integers for the android entry.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AndroidAppConfig(
    @field:SerializedName("android")
    var android: Map<String, Int>?
) : Serializable
