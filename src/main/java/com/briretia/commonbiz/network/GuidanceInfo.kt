/*
 * Pairs two nullable strings with an optional GuidanceInfoExtra, which is also Serializable, so
 * the whole object can be serialized.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GuidanceInfo(
    val displayText: String?,
    val deeplink: String?,
    val extra: GuidanceInfoExtra?
) : Serializable
