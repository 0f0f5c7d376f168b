/*
 * Runs the BNPL KYC evaluation as a verify flow with no payment attached, keeping a popup up while
 * it runs.
 */
package com.briretia.commonbiz.flutter

import com.briretia.commonbiz.network.FlowParams
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import io.flutter.plugin.common.MethodCall

internal suspend fun AtomeMethodCallHandler.startVerifyFlow(call: MethodCall) {
    // A missing entryPoint argument falls back to VERIFY_PAGE.
    val entryPoint = call.argument<String>("entryPoint")
    // The popup shown here is unregistered once the evaluation ends, however it ends.
    showMessagePopup()
    try {
        // An empty payment id and a null source are passed here.
        paymentIntent.evaluateBnplKyc(
            paymentId = "",
            source = null,
            paymentMethodType = null,
            paymentMethodScenario = "DOWNPAYMENT",
            params = FlowParams(entryPoint = entryPoint ?: "VERIFY_PAGE"),
        )
    } finally {
        unregisterPopup()
    }
}
