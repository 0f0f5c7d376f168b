/*
 * Answers queries over a payment-methods response made of bound payment assets and a config list
 * of method types. Most queries start from getConvertPaymentAssets, which drops APPLE_PAY assets,
 * and then add matching entries from paymentConfig.paymentMethodInfo. The merchantCode argument,
 * defaulting to BNPL, only decides whether NETWORK_VA config entries take part. A companion object
 * adds zero-padded number formatting.
 */
package com.briretia.commonbiz.network

import android.text.TextUtils
import com.briretia.paylater.deeplink.toArrayList
import java.io.Serializable

/**
 * Payment methods response: payment assets and payment method config.
 */
data class PaymentMethodsResp(
    val switchResult: String,
    var paymentAssets: List<PaymentAsset>?,
    val paymentConfig: PaymentConfig,
    val lastUsedRepaymentMethod: BriefingPaymentMethod? = null
) : Serializable {
    /**
     * Get all payment methods count.
     *
     * Return the number of payment assets plus the PC, NETWORK_VA (unless BNPL),
     * ONLINE_BANKING and EWALLET_PAY configs.
     */
    fun getAllPaymentMethodsSize(merchantCode: String? = "BNPL"): Int {
        val size = getConvertPaymentAssets()?.size ?: 0
        val configList = paymentConfig.paymentMethodInfo
            .filter {
                // PC, ONLINE_BANKING and EWALLET_PAY count regardless of isUsable; NETWORK_VA
                // counts only when merchantCode is not BNPL, a null code included.
                it.paymentMethodType == "PC" ||
                    (it.paymentMethodType == "NETWORK_VA" && merchantCode != "BNPL") ||
                    it.paymentMethodType == "ONLINE_BANKING" ||
                    it.paymentMethodType == "EWALLET_PAY"
            }
        return size + configList.size
    }

    fun getCapitalAccount(): Int {
        return getConvertPaymentAssets()?.filter { it.isUsable }?.size ?: 0
    }

    fun getConvertPaymentAssets(): List<PaymentAsset>? {
        // A null paymentAssets list stays null, so callers fall back to zero or null through their
        // safe calls.
        return this.paymentAssets
            ?.filter { paymentAsset -> paymentAsset.paymentMethodType != "APPLE_PAY" }
    }

    /**
     * Get the first usable payment method.
     * Can be a [PaymentAsset], [PaymentMethodOTC], [PaymentMethodInstarPay] or null.
     */
    fun getFirstUsablePaymentMethod(merchantCode: String? = "BNPL"): Any? {
        val paymentAsset = getConvertPaymentAssets()?.firstOrNull { it.isUsable }
        if (paymentAsset != null) {
            return paymentAsset
        }
        // With no usable asset, the first PC or eligible NETWORK_VA entry in list order is
        // wrapped, even when its isUsable is false.
        paymentConfig.paymentMethodInfo.forEach {
            if (it.paymentMethodType == "PC") {
                return PaymentMethodOTC(
                    it.paymentMethodType,
                    it.baseConfig,
                    it.isUsable,
                    it.promoConfig
                )
            }
            if (it.paymentMethodType == "NETWORK_VA" && merchantCode != "BNPL") {
                return PaymentMethodInstarPay(
                    it.paymentMethodType,
                    it.baseConfig,
                    it.isUsable,
                    it.promoConfig
                )
            }
        }
        return null
    }

    fun getOTCList(): ArrayList<PaymentMethodSupportedSchemes> {
        // If several PC entries exist, the last one's schemes win; no PC entry or null schemes
        // gives an empty list.
        return paymentConfig.paymentMethodInfo
            .lastOrNull { it.paymentMethodType == "PC" }
            ?.supportedSchemes
            .orEmpty().toArrayList()
    }

    fun getSortedPaymentMethodTypes(): MutableList<String> =
        paymentConfig.paymentMethodInfo.map { it.paymentMethodType }.toMutableList()

    fun getUsablePaymentMethodsSize(merchantCode: String? = "BNPL"): Int {
        val size = getConvertPaymentAssets()?.filter { paymentAsset -> paymentAsset.isUsable }?.size ?: 0
        // Only usable PC and NETWORK_VA entries count here; ONLINE_BANKING and EWALLET_PAY are
        // ignored.
        val configList = paymentConfig.paymentMethodInfo
            .filter {
                (it.paymentMethodType == "PC" && it.isUsable) ||
                    (it.paymentMethodType == "NETWORK_VA" && it.isUsable && merchantCode != "BNPL")
            }
        return size + configList.size
    }

    fun findPriorityPromoConfig(isBindable: Boolean = true): PaymentMethodConfigInfo? {
        // Keeps promo-bearing entries other than APPLE_PAY, drops non-bindable ones when
        // isBindable is true, then takes the lowest priority; sortedBy is stable, so ties keep
        // list order.
        return paymentConfig.paymentMethodInfo
            .filter { it.promoConfig != null && it.paymentMethodType != "APPLE_PAY" }
            .filter { if (isBindable) it.bindable else true }.sortedBy { it.promoConfig?.priority }.firstOrNull()
    }

    fun hasPrimaryMethod(): Boolean {
        return getConvertPaymentAssets()?.firstOrNull { it.rank == 1 } != null
    }

    companion object TwoDigitFormatter {
        /**
         * Empty, null or non-digit input becomes 0, so "7" gives "07", "abc" gives "00" and "123"
         * stays "123".
         */
        fun formatTwoDigits(value: String?): String = String.format("%02d", value?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.toInt() ?: 0)
    }

    fun hasBindablePaymentMethodConfig(): Boolean {
        return paymentConfig.paymentMethodInfo
            .filter { it.paymentMethodType != "APPLE_PAY" }
            .run {
                // An empty filtered list returns false early; otherwise one bindable entry is
                // enough.
                if (this.isEmpty()) {
                    return false
                }
                return this.any { it.bindable }
            }
    }
}
