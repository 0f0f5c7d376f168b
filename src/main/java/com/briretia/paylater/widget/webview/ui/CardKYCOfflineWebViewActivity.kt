/*
 * Sends a successful offline KYC submission to the card status page instead of the parent's
 * default handling, when the view model's shouldShowCardStatus check allows it. Failures go
 * straight to the parent.
 */
package com.briretia.paylater.widget.webview.ui

import com.alibaba.android.arouter.facade.annotation.Route
import app.bridge.DeepLinkRequest
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.commonbiz.network.OfflineKycSubmitError
import com.briretia.commonbiz.network.OfflineKycSubmitResult

@Route(path = "/path/card_kyc_offline_web_view")
class CardKYCOfflineWebViewActivity : KYCOfflineWebViewActivity() {

    override fun onKycSubmitFailure(error: OfflineKycSubmitError?) {
        super.onKycSubmitFailure(error)
    }

    override fun onKycSubmitSuccess(result: OfflineKycSubmitResult?) {
        val router = FlutterRouter()
        if (getViewModel().shouldShowCardStatus()) {
            // Fires KYC_RESULT with no arguments, opens card status in explain style, then
            // finishes this screen.
            MethodEvent.sendEvent("KYC_RESULT", emptyMap())
            val option = DeepLinkRequest.DeepLinkRequestBuilder()
                .setPath("/path/card/card_status")
                .putArgument("uiStyle", "explain")
                .build()
            router.openRoute(option)
            finish()
        } else {
            super.onKycSubmitSuccess(result)
        }
    }
}
