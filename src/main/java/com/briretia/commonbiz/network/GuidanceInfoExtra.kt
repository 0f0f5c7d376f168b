/*
 * Wraps one nullable type string as a nested serializable object inside GuidanceInfo.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GuidanceInfoExtra(
    val type: String?
) : Serializable
