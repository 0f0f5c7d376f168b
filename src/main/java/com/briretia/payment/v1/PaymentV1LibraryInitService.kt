/*
 * Registers an ARouter provider whose init sets up the payment SDK. It attaches the supplied
 * context, or the application when that is null. It then initialises the SDK with the application
 * context.
 */
package com.briretia.payment.v1

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.blankj.utilcode.util.Utils
import timber.log.Timber
import payment.webauth.PaymentSdkInitializer

@Route(path = "/paymentV1/PaymentV1LibraryInitService")
class PaymentV1LibraryInitService : IProvider {
    override fun init(context: Context?) {
        Timber.d("PaymentV1LibraryInitService init !!")
        PaymentSdkInitializer.attachContext(context ?: Utils.getApp())
        // 库初始化：使用 Application 上下文
        PaymentSdkInitializer.initSdk(Utils.getApp())
    }
}
