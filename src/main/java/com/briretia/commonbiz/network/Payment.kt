/*
 * Carries one payment's data as a serializable value; every field is nullable, so readers must
 * handle missing values.
 */
package com.briretia.commonbiz.network

import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization also writes the nested Bill and MerchantInfo objects, so those types must be
 * serializable too.
 */
data class Payment(
    val paymentId: String?,
    val amount: BigDecimal?,
    val amountString: String?,
    val bills: List<Bill>?,
    val createTime: Long?,
    val currency: String?,
    val email: String?,
    val fullName: String?,
    val merchantInfo: MerchantInfo?,
    val mobileNumber: String?,
    val qrCode: String?,
    val qrCodePath: String?,
    val redirectUrl: String?,
    val shouldApply: String?,
) : Serializable
