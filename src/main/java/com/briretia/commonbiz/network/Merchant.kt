package com.briretia.commonbiz.network

import java.io.Serializable

data class Merchant(
    @j7.c_2("actionUrl") val actionUrl: String?,
    @j7.c_2("categoryName") val categoryName: String?,
    @j7.c_2("displayName") val displayName: String?,
    @j7.c_2("imageUrl") val imageUrl: String?,
    @j7.c_2("merchantId") val merchantId: String?,
    @j7.c_2("merchantLogoUrl") val merchantLogoUrl: String?,
    @j7.c_2("promo") val promo: Promo?,
    @j7.c_2("promoString") val promoString: String?,
    @j7.c_2("skuList") val skuList: List<MerchantSku>?,
    @j7.c_2("type") val type: String?,
    @j7.c_2("version") val version: String?,
    @j7.c_2("extra") val extra: String?
) : Serializable {
    val promoTagString: String?
        get() {
            // A non-null promoString always wins, even when empty; promo is read only without it.
            promoString?.let {
                return it
            }
            when (promo?.type) {
                "AMOUNT" -> {
                    // An amount of 5 gives "S$5 OFF"; as PERCENTAGE, 10 gives "10% OFF".
                    return "S$${promo!!.amount} OFF"
                }
                "PERCENTAGE" -> {
                    return "${promo!!.amount}% OFF"
                }
                "MULTIPLE" -> {
                    return "Vouchers"
                }
            }
            // A null promo, null type or unlisted type gives no tag.
            return null
        }
}
