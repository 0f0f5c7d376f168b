package com.briretia.core.utils.deviceinfo.module.location

import com.google.gson.annotations.SerializedName

/** The last location fix kept for device info; 0.0/0.0 means none. */
data class CachedLocation(
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
)
