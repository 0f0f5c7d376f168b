/*
 * Opens the payment request middle page through ARouter, handing it the whole deep link and the
 * isQrSource flag.
 */
package com.briretia.paylater.deeplink

import com.briretia.core.deeplink.DeepLinkInfo
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

internal fun navigateToPaymentRequestMiddlePage(
    deepLinkInfo: DeepLinkInfo,
    isQrSource: Boolean
): Any? {
    Timber.d("navigator " + "/path/PaymentRequestMiddlePageActivity")
    return ARouter.getInstance()
        .build("/path/PaymentRequestMiddlePageActivity")
        .withSerializable("DEEPLINKINFO", deepLinkInfo)
        .withBoolean("ISQRSOURCE", isQrSource)
        .navigation()
}
