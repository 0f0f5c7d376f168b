/*
 * Describes one voucher as Gson reads it from JSON: each constructor property is filled from the
 * JSON key of the same name, except voucherId, and the class is Java-Serializable so a parsed
 * instance can be written out whole.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinkers from renaming the fields Gson matches by name. voucherId is read from
 * voucherUserRecordId, id or voucherId, and if several appear the last one read wins. Equality
 * covers every property, so toggling isSelected changes equals and hashCode.
 */
@Keep
data class Voucher(
    @SerializedName(
        value = "voucherUserRecordId",
        alternate = ["id", "voucherId"]
    ) var voucherId: String,
    val campaignId: String?,
    val applicableRange: String,
    val discount: String,
    val discountType: String,
    val discountedAmount: String,
    val minimalSpend: String,
    val maxDiscountAmount: String,
    val currency: String?,
    val displayName: String?,
    var isSelected: Boolean,
    val link: String?,
    val description: String?,
    val merchants: List<MerchantInfo>?,
    val minSpendDifference: String?,
    val status: String?,
    val statusBeforeSelection: String?,
    val type: String,
    val validFrom: Long,
    val validTo: Long,
    val activityCode: String?,
    val displayInMyVoucher: Boolean?,
    val shopType: String?,
    val applicableMerchantRange: String?,
    val applicableMerchantName: String?,
    val applicableMerchantLogoUrl: String?,
    val createTime: String?,
    val updateTime: String?,
    val isFirstOnly: Boolean?,
    val isNew: Boolean?,
    val daysExpiring: Int?,
    val applicableMerchantBrands: List<ApplicableMerchantBrands>?,
    val applicablePaymentMethod: ApplicablePaymentMethod?,
    var isClaimed: Boolean?,
    var isClaimable: Boolean?,
    var merchantBrandIds: List<String>?
) : Serializable
