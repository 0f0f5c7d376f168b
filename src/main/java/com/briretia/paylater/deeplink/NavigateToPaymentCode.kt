/*
 * Logs and opens the payment code route through ARouter with no context supplied.
 */
package com.briretia.paylater.deeplink

import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

internal suspend fun navigateToPaymentCode() {
    Timber.d("navigationTo /path/payment/code")
    ARouter.getInstance().build("/path/payment/code").navigation(null)
}
