/*
 * Serializable extra pairing an optional KYCBreakFlowExtra with untyped buryData.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class KYCSubmitExtra(
    val kycFlowExtra: KYCBreakFlowExtra?,
    val buryData: Any?
) : Serializable
