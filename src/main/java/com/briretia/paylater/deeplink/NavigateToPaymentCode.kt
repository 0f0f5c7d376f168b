package com.briretia.paylater.deeplink

import router.RouterHelper
import timber.log.Timber

internal suspend fun navigateToPaymentCode() {
    Timber.b("navigationTo /path/payment/code")
    RouterHelper.getInstance().build("/path/payment/code").navigation(null)
}
