/*
 * Maps a card brand name to a drawable and a text color, matching case-insensitively through
 * uppercase(), so "visa", "Visa" and "VISA" all resolve alike.
 */
package com.briretia.paylater.utils

import androidx.annotation.DrawableRes
import com.briretia.commonbiz.R

fun getBrandIconRes(brand: String?, @DrawableRes defaultRes: Int = R.drawable.ic_bank_default): Int {
    // A null brand makes the subject null, which matches no branch and falls through to
    // defaultRes.
    return when (brand?.uppercase()) {
        "VISA" -> R.drawable.ic_bank_visa
        "MASTERCARD", "MC" -> R.drawable.ic_bank_master
        "AMERICAN EXPRESS", "AMEX", "AMERICANEXPRESS" -> R.drawable.ic_bank_american_express
        "JCB" -> R.drawable.ic_bank_jcb
        "UNIONPAY" -> R.drawable.ic_bank_unionpay
        "DISCOVER" -> R.drawable.ic_bank_discover
        "DINERS", "DINERS CLUB", "DINERSCLUB" -> R.drawable.ic_bank_diners
        else -> defaultRes
    }
}

// 获取品牌对应的字体颜色
fun getBrandTextColor(brand: String?): String {
    // Every brand that has an icon above gets white text; null or unknown brands get the grey
    // fallback.
    return when (brand?.uppercase()) {
        "VISA", "MASTERCARD", "MC", "JCB", "AMERICAN EXPRESS", "AMEX",
        "AMERICANEXPRESS", "DINERS CLUB", "DINERSCLUB", "DINERS",
        "UNIONPAY", "DISCOVER" -> "#ffffff"
        else -> "#c1c5d1"
    }
}
