/*
 * Groups one order's amounts, vouchers, bills, merchant, promotion and agreement fields into a
 * data class; only plans and loanAgreementUrl are var, so they can be reassigned after
 * construction, and since equals and hashCode cover them, doing so changes equality.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed during code shrinking, so any code
 * that reads these fields by name still finds them.
 */
@Keep
data class OrderPlan(
    val appliedVoucherCount: Int,
    val appliedVoucherUserRecordIds: List<String>,
    val appliedAtomePlusPoints: Int,
    val bills: List<Bill>,
    val creatTime: Long,
    val currency: String,
    val loanAmount: String,
    val merchantInfo: MerchantInfo,
    val orderAmount: String,
    val paymentId: String,
    val paymentPromoCode: String?,
    val confirmationPageIssueSuccess: String?,
    val promoMessage: PromoMessage?,
    val userId: String,
    val voucherDiscount: String,
    val loanAgreementParam: String?,
    val atomePlusInfo: AtomePlusPayInfo?,
    val atomePlusDiscount: String?,
    var plans: List<PaymentPlan>,
    val completePaymentPromo: String?,
    val completePaymentPromoShort: String?,
    var loanAgreementUrl: String?,
    val toast: String?
)
