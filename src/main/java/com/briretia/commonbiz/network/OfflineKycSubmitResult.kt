/*
 * Serializable record that bundles a nullable result, a module and an untyped extra payload.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineKycSubmitResult(
    val submitResult: CreditApplicationResult?,
    val module: CreditApplicationModule?,
    val submitResultExtra: Any?
) : Serializable
