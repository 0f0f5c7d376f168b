/*
 * Holds one serializable payment instrument with card, bank and promotion details plus mutable
 * ordering state. Rank marks the default asset, and swapRank reorders two assets by exchanging
 * their ranks.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Equality and hash code cover every constructor property, including the mutable rank, usable,
 * asDefault and bindCardId, so changing one changes both.
 */
data class PaymentAsset(
    val aaclubPaymentInstrumentId: String?,
    var rank: Int?,
    var usable: Boolean,
    val status: String?,
    val paymentMethodType: String,
    val logoUrl: String? = null,
    val createTime: Number? = null,
    val expMonth: String? = null,
    val expYear: String? = null,
    val expDate: Long? = null,
    val last4: String? = null,
    val brand: String? = null,
    val funding: String? = null,
    val bankCode: String? = null,
    val displayName: String? = null,
    val source: String? = null,
    val paymentHoldName: String? = null,
    val accountPrefix: String?,
    val accountNumber: String? = null,
    val projectId: String? = null,
    val suspendConfig: SuspendConfig? = null,
    val baseConfig: BaseConfig? = null,
    val promoConfigs: List<PromoConfig>?,
    val promoConfig: PromoConfig? = null,
    val agent: String? = null,
    var asDefault: Boolean? = null,
    val country: String? = null,
    val issuer: String? = null,
    val threeDSRedirectUrl: String? = null,
    val thirdPartyRef: String? = null,
    val redirectHtml: String? = null,
    var bindCardId: String? = null,
    val bindStatus: String? = null,
    val additionalData: Map<Any, Any>? = null,
    val deductionAmount: String? = null,
    val bankLogoUrl: String? = null,
    val bankName: String? = null,
    val maskedAccountNo: String? = null
) : Serializable {

    fun isDefault(): Boolean {
        // Default is judged by rank alone, not asDefault; a null rank gives false.
        return rank == 1
    }

    // A suspended asset is never usable, whatever the usable flag says
    val isUsable: Boolean
        get() = usable && (suspendConfig == null)

    /**
     * Both assets change: ranks 1 and 3 become 3 and 1, so the argument becomes default.
     */
    fun swapRank(asset: PaymentAsset) {
        // The old rank must be kept before it is overwritten.
        val cacheRank = rank
        rank = asset.rank
        asset.rank = cacheRank
    }
}
