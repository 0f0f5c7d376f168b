/*
 * Serializable extra details for a credit flow; showReturnKycLandingPage is false when the
 * constructor omits it.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CreditApplicationFlowExtra(
    val redirectUrl: String?,
    val showReturnKycLandingPage: Boolean = false,
    val buryData: Any?,
    val scenario: String?,
    val event: ExtraEvent?,
    val permissionLocation: String?
) : Serializable
