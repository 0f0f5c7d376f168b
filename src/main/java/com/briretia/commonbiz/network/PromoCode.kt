/*
 * Mutable Gson-mapped promo code record; its var fields, such as isSelected, can change after
 * parsing.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoCode(
    var applicableRange: String?,
    var currency: String?,
    var description: String?,
    var discount: String?,
    var discountType: String?,
    var discountedAmount: String?,
    var isSelected: Boolean?,
    var maxDiscountAmount: String?,
    var minimalSpend: String?,
    var promoCode: String?,
    var status: String?,
    var type: String?,
    var validFrom: Long?,
    var validTo: Long?,
    @SerializedName(value = "voucherUserRecordId", alternate = ["voucherId"])
    var voucherId: String?,
    var merchants: List<MerchantInfo>?
)
