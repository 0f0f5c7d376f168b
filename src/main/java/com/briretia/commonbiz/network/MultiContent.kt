package com.briretia.commonbiz.network

import j7.c_2
import java.io.Serializable

data class MultiContent(
    @c_2("actionUrl")
    val actionUrl: String?,
    @c_2("displayName")
    val displayName: String?,
    @c_2("id")
    val id: String?,
    @c_2("imageUrl")
    val imageUrl: String?,
    @c_2("merchantLogoPath")
    val merchantLogoPath: String?,
    @c_2("merchantLogoUrl")
    val merchantLogoUrl: String?,
    @c_2("redirectUrl")
    val redirectUrl: String?,
    @c_2("skuList")
    val skuList: List<MerchantSku>?,
    @c_2("extra")
    val extra: String?,
    @c_2("promo")
    val promo: Promo?,
    @c_2("promoString")
    val promoString: String?
) : Serializable {

    // An explicit promoString wins; otherwise the tag is built from the promo's type and amount
    fun getPromoTagString(): String? = when {
        // A non-null promoString is returned even when it is empty.
        promoString != null -> promoString
        promo == null -> null
        // An amount of 20 gives "20% OFF".
        promo.type == "PERCENTAGE" -> "${promo.amount}% OFF"
        promo.type == "MULTIPLE" -> "Vouchers"
        // The first $ is literal text, so an amount of 5 gives "S$5 OFF". Unknown types yield
        // null.
        promo.type == "AMOUNT" -> "S$${promo.amount} OFF"
        else -> null
    }
}
