package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Holds a nullable list of icon URLs, a required number and a tracking flag.
 */
data class EmailAccountInfo(
    val iconUrlList: List<String>?,
    val num: Int,
    val isHasTracking: Boolean,
) : Serializable
