package com.briretia.paylater.widget.webview.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.boost.BoostEngine
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.OfflineKycSubmitError
import com.briretia.commonbiz.network.OfflineKycSubmitResult
import y2.AtomeRouterOption

@Route(path = "/path/card_kyc_offline_web_view")
class CardKYCOfflineWebViewActivity : BaseWebViewActivity() {

    override fun onKycSubmitError(error: OfflineKycSubmitError?) {
        super.onKycSubmitError(error)
    }

    override fun onKycSubmitResult(result: OfflineKycSubmitResult?) {
        val router = FlutterRouter()
        // When card status applies, the base result handling is skipped: Flutter gets a
        // payload-free KYC_RESULT event, the card status page opens in explain style, and this
        // screen closes.
        if (getViewModel().shouldShowCardStatus()) {
            BoostEngine.instance().plugin().sendEventToFlutter("KYC_RESULT", emptyMap())
            val option = AtomeRouterOption.Builder()
                .path("/path/card/card_status")
                .param("uiStyle", "explain")
                .build()
            router.openRoute(option)
            finish()
        } else {
            super.onKycSubmitResult(result)
        }
    }
}
