package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Answer of getTrackingStatus: whether the user has parcel tracking linked; null counts as false.
 */
data class TrackingResult(
    val isHasTracking: Boolean?
) : Serializable
