/*
 * Opens the Flutter payment confirm page, sending the deep link's id and PaymentSource query as
 * one JSON string under the data argument.
 */
package com.briretia.paylater.deeplink

import app.bridge.DeepLinkRequest
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.payment.confirm.ConfirmPageInfo

internal suspend fun openPaymentConfirmPage(deepLinkInfo: DeepLinkInfo) {
    val flutterRouter = FlutterRouter()
    // An absent id or PaymentSource becomes an empty string, so ConfirmPageInfo gets non-null
    // values.
    val request =
        DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/payment/confirm_page")
            .putArgument(
                "data",
                GsonUtils.toJson(
                    ConfirmPageInfo(
                        deepLinkInfo.id.orEmpty(),
                        deepLinkInfo.query?.get("PaymentSource")?.toString().orEmpty(),
                    ),
                ),
            ).build()
    flutterRouter.openRoute(request)
}
