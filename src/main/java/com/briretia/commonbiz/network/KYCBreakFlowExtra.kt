/*
 * Serializable wrapper for one optional redirectUrl, nested inside KYCSubmitExtra.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class KYCBreakFlowExtra(
    val redirectUrl: String?
) : Serializable
