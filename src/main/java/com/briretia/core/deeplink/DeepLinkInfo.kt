/*
 * Carries a parsed deep link and is Serializable. The raw type and status strings stay private and
 * are exposed only as enums: linkStatus matches the status text directly, while linkType looks the
 * type text up in a table. That table is built from fixed entries plus country-specific ones.
 */
package com.briretia.core.deeplink

import androidx.annotation.Keep
import com.briretia.core.bridge.BridgeConfig
import java.io.Serializable

@Keep
data class DeepLinkInfo(
    private val type: String? = null,
    var id: String? = null,
    private val status: String? = null,
    val token: String? = null,
    val message: String? = null,
    var query: Map<String, Any>? = null,
) : Serializable {

    /**
     * Matching is exact and case-sensitive, so "enabled" in lower case yields UNKNOWN, just like a
     * missing status.
     */
    val linkStatus: LinkStatus
        get() = when (status) {
            null -> LinkStatus.UNKNOWN
            "ENABLED" -> LinkStatus.ENABLED
            "DISABLED" -> LinkStatus.DISABLED
            else -> LinkStatus.UNKNOWN
        }

    /**
     * A null type finds the explicit null key and gives LinkType.NULL; any string absent from the
     * table, such as "scan" in lower case, falls through to UNKNOWN.
     */
    val linkType: LinkType
        get() = linkTypeMap[type] ?: LinkType.UNKNOWN

    /**
     * Evaluated once while each DeepLinkInfo is constructed, so every instance holds its own copy
     * of this table rather than sharing one.
     */
    val linkTypeMap: Map<String?, LinkType> = run {
        val retMap = mutableMapOf<String?, LinkType>()
        // Keeps a missing type apart from an unrecognised one: null maps to NULL, unknown text to
        // UNKNOWN.
        retMap[null] = LinkType.NULL
        retMap["PAY_TO_MERCHANT"] = LinkType.PAY_TO_MERCHANT
        retMap["SCAN"] = LinkType.SCAN
        retMap["PAY_TO_PAYMENT"] = LinkType.PAY_TO_PAYMENT
        retMap["MESSAGE_DETAIL"] = LinkType.MESSAGE_DETAIL
        retMap["OVERDUE_PAYMENT"] = LinkType.OVERDUE_PAYMENT
        retMap["CHANGE_CARD"] = LinkType.CHANGE_CARD
        retMap["PAYMENT_METHOD"] = LinkType.PAYMENT_METHOD
        retMap["WEB_VIEW"] = LinkType.WEB_VIEW
        retMap["EXTERNAL_BROWSER"] = LinkType.EXTERNAL_BROWSER
        retMap["PERSONAL_INFO_ENTRY"] = LinkType.PERSONAL_INFO_ENTRY
        retMap["EDIT_PROFILE"] = LinkType.EDIT_PROFILE
        retMap["MY_VOUCHERS"] = LinkType.MY_VOUCHERS
        retMap["OPEN_APP"] = LinkType.OPEN_APP
        retMap["SHARE"] = LinkType.SHARE
        retMap["OPSCATEGORY_MERCHANT_LIST"] = LinkType.OPSCATEGORY_MERCHANT_LIST
        retMap["MERCHANT_BRAND_HOMEPAGE"] = LinkType.MERCHANT_BRAND_HOMEPAGE
        retMap["MERCHANT_HISTORY"] = LinkType.MERCHANT_HISTORY
        retMap["FAVORITE_MERCHANT"] = LinkType.FAVORITE_MERCHANT
        retMap["OPEN_MAIN_PAGE"] = LinkType.OPEN_MAIN_PAGE
        retMap["WEB_PROCESS_COMPLETED"] = LinkType.WEB_PROCESS_COMPLETED
        retMap["STYLE_WEB_VIEW"] = LinkType.STYLE_WEB_VIEW
        retMap["IN_STORE_PAGE"] = LinkType.IN_STORE_PAGE
        retMap["OFFLINE_WEB_VIEW"] = LinkType.OFFLINE_WEB_VIEW
        retMap["ALL_STORES_PAGE"] = LinkType.ALL_STORES_PAGE
        retMap["DEALS_PAGE"] = LinkType.DEALS_PAGE
        retMap["PENDING_LOAN_REQUESTS"] = LinkType.PENDING_LOAN_REQUESTS
        retMap["EMAIL_EDIT"] = LinkType.EMAIL_EDIT
        retMap["EMAIL_VERIFY"] = LinkType.EMAIL_VERIFY
        retMap["EMAIL_ADD"] = LinkType.EMAIL_ADD
        retMap["ORDER_DETAIL"] = LinkType.ORDER_DETAIL
        retMap["VOUCHER_CENTER"] = LinkType.VOUCHER_CENTER
        retMap["NEARBY_MERCHANT"] = LinkType.NEARBY_MERCHANT
        retMap["POCKET_PAGE"] = LinkType.POCKET_PAGE
        retMap["MESSAGE_CENTER"] = LinkType.MESSAGE_CENTER
        retMap["EMAIL_BIND_RESULT"] = LinkType.EMAIL_BIND_RESULT
        retMap["IN_APP_TRACKING"] = LinkType.IN_APP_TRACKING
        retMap["VOUCHER_APPLICABLE_SHOP"] = LinkType.VOUCHER_APPLICABLE_SHOP
        retMap["TO_TOKENIZATION"] = LinkType.TO_TOKENIZATION
        retMap["OPEN_KYC_FLOW"] = LinkType.OPEN_KYC_FLOW
        retMap["OPEN_NOTIFICATION_POPUP"] = LinkType.OPEN_NOTIFICATION_POPUP
        retMap["UPGRADE_APP"] = LinkType.UPGRADE_APP
        retMap["LOGOUT"] = LinkType.LOGOUT
        retMap["TEST_BACK_NAVIGATOR"] = LinkType.TEST_BACK_NAVIGATOR
        retMap["TASK_CENTER"] = LinkType.TASK_CENTER
        retMap["INSURANCE_PAYMENT"] = LinkType.INSURANCE_PAYMENT
        retMap["TASK_PATH"] = LinkType.TASK_PATH
        retMap["CONFIRMATION_PAGE"] = LinkType.CONFIRMATION_PAGE
        retMap["PAYMENT_CODE_PAGE"] = LinkType.PAYMENT_CODE_PAGE
        retMap["TOKENIZATION_PAGE"] = LinkType.TOKENIZATION_PAGE
        retMap["NOTIFICATION_SETTING"] = LinkType.NOTIFICATION_SETTING
        // Country-specific entries are merged last, so a country key equal to one of the fixed
        // keys above replaces that mapping.
        retMap.putAll(BridgeConfig.instance.country.map)
        // Returns a read-only Map, so the table cannot be changed through this property.
        retMap.toMap()
    }
}
