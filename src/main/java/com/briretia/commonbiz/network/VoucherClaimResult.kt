/*
 * Carries a canClaim flag and a transactionId that may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VoucherClaimResult(
    val canClaim: Boolean,
    val transactionId: String?,
) : Serializable
