/*
 * A route-registered provider whose init only logs a debug line; it holds no state.
 */
package com.briretia.payment

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import timber.log.Timber

@Route(path = "/payment/PaymentLibraryInitService")
class PaymentLibraryInitService : IProvider {
    /**
     * The context is not used.
     */
    override fun init(context: Context?) {
        Timber.d("PaymentLibraryInitService init !!")
    }
}
