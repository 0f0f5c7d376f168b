/*
 * Holds configuration parsed from JSON, where each property is bound to its JSON key by
 * SerializedName. Renaming a Kotlin property therefore leaves parsing intact, but changing a key
 * string does not. Nullable types mark keys that may be absent. otpChannels and timestamp are the
 * only properties that can be reassigned after parsing. Two helpers read the abTest map to decide
 * whether loyalty screens are shown.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.briretia.core.bridge.bean.QrRule
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so the whole config can travel as one object. Every non-null nested
 * value must also be serializable for that to succeed.
 */
@Keep
data class GlobalConfig(
    @SerializedName("CURRENCY") val currency: String,
    @SerializedName("NUMBER_OF_INSTALLMENTS") val numberOfInstallments: Int,
    @SerializedName("MIN_SPEND") val minSpend: Double,
    @SerializedName("abTest") val abTest: Map<String, String>?,
    @SerializedName("appVersion") val appVersion: AppVersion?,
    @SerializedName("showMerchants") val showMerchants: Boolean,
    @SerializedName("addCardDeduction") val addCardDeduction: String?,
    @SerializedName("barcodePayment") val barcodePayment: Boolean?,
    @SerializedName("myinfoEnable") val myinfoEnable: Boolean?,
    @SerializedName("locationFetchTimeout") val locationFetchTimeout: Int?,
    @SerializedName("appConfig") val appConfig: AppConfig?,
    @SerializedName("broadcasts") val broadcasts: List<Broadcast>?,
    @SerializedName("otpChannels") var otpChannels: List<Map<String, String>>?,
    @SerializedName("displayConfig") val displayConfig: AppDisplayConfig?,
    @SerializedName("meTabReferralMenus") val meTabReferralMenus: List<MeTabReferralMenus>?,
    @SerializedName("addOnServices") val addOnServices: List<String>?,
    @SerializedName("powLevel") val powLevel: Int?,
    @SerializedName("powToken") val powToken: String?,
    @SerializedName("powDurations") val powDurations: Long?,
    @SerializedName("timestamp") var timestamp: Long?,
    @SerializedName("publicCDNHosts") val publicCDNHosts: List<String>?,
    @SerializedName("qrSupportRules") val qrSupportRules: List<QrRule>?,
    @SerializedName("isNotificationPreferencesOn") val isNotificationPreferencesOn: Boolean?,
    @SerializedName("authorizationPopups") val authorizationPopups: Map<String, AuthorizationPopupTextDTO>?,
    @SerializedName("shareChannelList") val shareChannelList: List<ShareChannelGroupDTO>?,
    @SerializedName("preferences") val preferences: List<NotificationPreference>?
) : Serializable {
    // Returns true only when the entry is exactly "Branch A". A null map, a missing key or another
    // value such as "Branch B" all give false.
    fun isLoyaltyConfirmationSuccessShow() =
        abTest?.get("Loyalty_system_bnpl_confirmation_page") == "Branch A"

    // Applies the same exact-match rule to the homepage experiment key, so this flag is
    // independent of the confirmation-page flag.
    fun isLoyaltyHomeShow() = abTest?.get("Loyalty_system_homepage") == "Branch A"
}
