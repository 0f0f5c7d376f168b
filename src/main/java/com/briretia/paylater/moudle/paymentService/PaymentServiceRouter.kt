/*
 * Caches the latest payment methods response and resolves payment services through ARouter path
 * strings.
 */
package com.briretia.paylater.moudle.paymentService

import com.alibaba.android.arouter.launcher.ARouter

import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentManagementCenter

object PaymentServiceRouter {

    /** The payment methods last fetched by the managing view model. */
    var paymentMethodsResp: PaymentMethodsResp? = null
        /**
         * Only updatePaymentMethodsResp can write this value. It starts null, and a null update
         * clears it.
         */
        private set

    fun updatePaymentMethodsResp(resp: PaymentMethodsResp?) {
        paymentMethodsResp = resp
    }

    /**
     * Each call asks ARouter again. The cast throws if the path yields null or another type.
     */
    fun getPaymentPayService(): IPaymentPayService {
        return ARouter.getInstance().build("/paymentV1/PaymentPayService")
            .navigation() as IPaymentPayService
    }
    fun getPaymentManagementCenter(): PaymentManagementCenter {
        return ARouter.getInstance().build("/path/payment/management").navigation() as PaymentManagementCenter
    }
    fun getPaymentBindingService(): IPaymentRouteService{
        return ARouter.getInstance().build("/paymentV1/PaymentBindingService")
            .navigation() as IPaymentRouteService
    }
}
