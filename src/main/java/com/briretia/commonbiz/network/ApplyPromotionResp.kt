/*
 * Holds the server's reply after a promotion is applied to a payment, with amounts as strings, the
 * chosen vouchers and points, bills and promo details.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class ApplyPromotionResp(
    val paymentId: String,
    val selectedVoucherUserRecordIds: List<String>?,
    val selectedAtomePlusPoints: Int?,
    val originalAmount: String,
    val totalDiscount: String,
    val currency: String,
    val amount: String,
    val bills: List<Bill>,
    val vouchers: List<Voucher>?,
    val claimableVouchers: List<Voucher>?,
    val promoCode: PromoCode?,
    val cashBackAmount: String?,
    val atomePlusInfo: AtomePlusInfo?,
    val availableVoucherCount: Int?
)
