/*
 * Holds one type and status string pair, serializable as a unit.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OtcPcInfo(
    val type: String,
    val status: String
) : Serializable
