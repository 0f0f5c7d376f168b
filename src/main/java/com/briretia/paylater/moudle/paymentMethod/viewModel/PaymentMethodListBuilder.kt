/*
 * Flattens a PaymentMethodsResp into an ordered list of row models for a payment-method list
 * screen. The rows go in a fixed order: an optional saved-methods title, then the saved assets,
 * then for merchants the entries for non-bindable methods, then a pass over every configured
 * method. The boolean flags switch whole sections on or off and keep the two passes from adding
 * the same NETWORK_VA or PC entry twice. A null response yields an empty list.
 */
package com.briretia.paylater.moudle.paymentMethod.viewModel

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.briretia.commonbiz.network.PaymentMethodEWallet
import com.briretia.commonbiz.network.PaymentMethodFpx
import com.briretia.commonbiz.network.PaymentMethodInstarPay
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.utils.ViewUtils

object PaymentMethodListBuilder {
    fun hasPrimary(methods: PaymentMethodsResp): Boolean {
       return methods.hasPrimaryMethod()
    }

    fun buildPaymentMethodList(
        scenario: String? = null,
        paymentScene: String? = null,
        resp: PaymentMethodsResp?,
        isShowOTC: Boolean = false,
        isShowAddNewPaymentSection: Boolean = false,
        showInstarpayOrFpxTitle: Boolean = false,
        isMerchant: Boolean = false,
        /** The set-default confirm page: the saved assets only, no method entries. */
        isSetDefaultConfirmPage: Boolean = false
    ): MutableList<Any?> {
        val list = mutableListOf<Any?>()

        resp?.apply {
            // handle saved card
            var showAvailablePaymentMethodsTitle = !getConvertPaymentAssets().isNullOrEmpty()
                    && !isShowAddNewPaymentSection

            if (showAvailablePaymentMethodsTitle) {
                list += ItemTypeTitle(ViewUtils.getString(R.string.general_saved_payment_methods))
            }
            getConvertPaymentAssets()?.let {
                list.addAll(it)
             }
            // The confirm page stops after the saved assets, so it never lists method entries.
            if (isSetDefaultConfirmPage) {
                return list
            }

            if (isMerchant) {
                // The merchant pass looks only at non-bindable methods. Each method matches at
                // most one type, and NETWORK_VA is skipped when scenario is "BNPL"; other types
                // add nothing.
                paymentConfig.paymentMethodInfo.filter { !it.bindable }.forEach {
                    if (it.paymentMethodType == "PC") {
                        list += PaymentMethodOTC("PC", it.baseConfig, it.isUsable, it.promoConfig)
                        return@forEach
                    }

                    if (it.paymentMethodType == "NETWORK_VA" &&
                        scenario != "BNPL"
                    ) {
                        list += PaymentMethodInstarPay("NETWORK_VA", it.baseConfig, it.isUsable, it.promoConfig)
                        return@forEach
                    }

                    if (it.paymentMethodType == "ONLINE_BANKING") {
                        list += PaymentMethodFpx(it)
                        return@forEach
                    }

                    if (it.paymentMethodType == "EWALLET_PAY") {
                        list += PaymentMethodEWallet(it)
                    }
                }
            }
            // last handle other payment
            paymentConfig.paymentMethodInfo.forEach {
                when (it.paymentMethodType) {
                    "NETWORK_VA" -> {
                        // Merchants are skipped here because their NETWORK_VA rows come only from
                        // the earlier pass, which prevents duplicates.
                        if (isShowOTC ||
                            scenario == "BNPL" ||
                            isMerchant
                        ) {
                            return@forEach
                        }

                        // Example: one saved card with add-new hidden means the first NETWORK_VA
                        // or PC row gets the other-methods title, and later rows do not.
                        if (showAvailablePaymentMethodsTitle) {
                            list += ItemTypeTitle(ViewUtils.getString(R.string.payment_other_available_payment_methods))
                            showAvailablePaymentMethodsTitle = false
                        }
                        list += PaymentMethodInstarPay("NETWORK_VA", it.baseConfig, it.isUsable, it.promoConfig)
                    }
                    "PC" -> { // OTC
                        // As with NETWORK_VA, merchants already received PC from the first pass,
                        // and isShowOTC suppresses this entry.
                        if (isShowOTC || isMerchant) {
                            return@forEach
                        }

                        if (showAvailablePaymentMethodsTitle) {
                            list += ItemTypeTitle(ViewUtils.getString(R.string.payment_other_available_payment_methods))
                            showAvailablePaymentMethodsTitle = false
                        }
                        list += PaymentMethodOTC("PC", it.baseConfig, it.isUsable, it.promoConfig)
                    }
                    "USER_CARD", "EDDA" -> {
                        // USER_CARD and EDDA produce add-new entries only when
                        // showInstarpayOrFpxTitle is true; otherwise they add no row.
                        if (showInstarpayOrFpxTitle) {
                            list += PaymentMethodAdd(
                                it.paymentMethodType,
                                it.supportedSchemes,
                                it.suspendConfig,
                                it.baseConfig,
                                it.promoConfig,
                                it.isUsable
                            )
                        }
                    }
                }
            }
        }

        return list
    }
}
