/*
 * Starts a downpayment for one payment by recording a pay-to-payment deep link on paymentIntent,
 * then running the BNPL KYC evaluation for the downpayment scenario. Flutter gets a null reply
 * only after that evaluation returns.
 */
package com.briretia.commonbiz.flutter

import com.briretia.commonbiz.network.FlowParams
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.paylater.moudle.payment.PaymentSource
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AtomeMethodCallHandler.startDownpayment(
    paymentId: String,
    paymentSource: PaymentSource,
    result: MethodChannel.Result,
) {
    paymentIntent.setDeepLinkInfo(DeepLinkInfo("PAY_TO_PAYMENT", paymentId, "ENABLED"))
    // If the evaluation throws, the exception propagates and result is never answered.
    paymentIntent.evaluateBnplKyc(
        paymentId = paymentId,
        source = paymentSource,
        paymentMethodType = null,
        paymentMethodScenario = "DOWNPAYMENT",
        params = FlowParams(entryPoint = "DOWNPAYMENT"),
    )
    // MethodChannel replies go out on the main thread, sent only once the evaluation returns.
    withContext(Dispatchers.Main) {
        result.success(null)
    }
}
