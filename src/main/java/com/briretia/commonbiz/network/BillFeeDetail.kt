/*
 * Describes one named fee, with its amount held as text.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * feeType and expiryDate may be null, but name and amount may not.
 */
data class BillFeeDetail(
    val name: String,
    val amount: String,
    val feeType: String?,
    val expiryDate: String?
) : Serializable
