/*
 * Decides where a payment returns to and recognises links that come back into the app. Listed
 * payment codes replace the environment's payment response URL with the app scheme pgw<package
 * name>://2c2p plus the payment token. Building and checking the scheme both read the context from
 * the PGWSDK.instance parameters, which must already hold one.
 */
package com.garrovo.pgw.sdk.android.helper

import android.content.Context
import android.net.Uri
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.model.PaymentCode

object UtilHelper {
    /**
     * Returns an empty string for a null context or when reading the package name throws.
     */
    fun getAppPackageName(context: Context?): String =
            try {
                context?.packageName ?: ""
            } catch (e: Exception) {
                ""
            }

    fun resolveReturnUrl(paymentCode: PaymentCode, paymentToken: String): String {
        var returnUrl = PGWSDK.instance.getPGWSDKParams().apiEnvironment.paymentResponseReturnUrl(paymentToken)
        // Payment codes that return to the app through its own scheme
        val appSchemePaymentCodes = mutableListOf(
                PaymentCode("MOMO", "", ""),
                PaymentCode("SHPPAY", "", ""),
                PaymentCode("LINE", "", ""),
                PaymentCode("MACAUPASS", "", ""),
                PaymentCode("MPALIPAY", "", ""),
                PaymentCode("MPWECHAT", "", ""),
                PaymentCode("123", "", "DEEPLINK"),
                PaymentCode("123", "SGDBS", "WEBPAY")
        )
        val schemePaymentCodes = mutableListOf<PaymentCode>().apply { clear() }
        // Stops at the first matching entry; the list only signals that the code qualifies.
        for (appSchemePaymentCode in appSchemePaymentCodes) {
            // For channel 123, a DEEPLINK agentChannelCode matches alone, because && binds tighter
            // than ||; otherwise agentCode and agentChannelCode must both equal an entry's, e.g.
            // SGDBS/WEBPAY. Other channels match by case-insensitive prefix, so MOMOPAY matches
            // MOMO.
            if (paymentCode.channelCode.equals("123", true)) {
                if (paymentCode.channelCode.equals("123", true)
                                && paymentCode.agentChannelCode.equals("DEEPLINK", true) ||
                                (appSchemePaymentCode.agentCode.equals(paymentCode.agentCode, true)
                                        && appSchemePaymentCode.agentChannelCode.equals(paymentCode.agentChannelCode, true))) {
                    schemePaymentCodes.add(appSchemePaymentCode)
                    break
                }
            } else if (paymentCode.channelCode.startsWith(appSchemePaymentCode.channelCode, true)) {
                schemePaymentCodes.add(appSchemePaymentCode)
                break
            }
        }
        if (schemePaymentCodes.isNotEmpty()) {
            val params = PGWSDK.instance.getPGWSDKParams()
            val context = params.context
            // Switches only when a package name is available, since the scheme embeds it.
            if (getAppPackageName(context!!.get()).isNotEmpty()) returnUrl = "${appScheme()}?paymentToken=$paymentToken"
        }
        return returnUrl
    }

    @JvmStatic
    fun appScheme(): String {
        val params = PGWSDK.instance.getPGWSDKParams()
        val context = params.context
        return String.format("pgw%s://2c2p", getAppPackageName(context!!.get()))
    }

    @JvmStatic
    fun verifyAppScheme(intentData: Uri?): Boolean {
        return if (intentData != null) {
            val params = PGWSDK.instance.getPGWSDKParams()
            val context = params.context
            val scheme = String.format("pgw%s://2c2p", getAppPackageName(context!!.get()))
            // Compares only scheme and host, ignoring case, so the query string never affects the
            // match.
            scheme.equals("${intentData.scheme}://${intentData.host}", true)
        } else {
            false
        }
    }
}
