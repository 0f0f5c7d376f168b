package com.briretia.paylater.moudle.paymentService

import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentManagementCenter
import l1.a_2

object PaymentServiceRouter {

    /**
     * Each getter casts the routed result, so a missing or wrong-typed service at the path throws.
     */
    fun getPaymentPayService(): IPaymentPayService {
        return a_2.d().a("/paymentV1/PaymentPayService")
            .navigation() as IPaymentPayService
    }
    fun getPaymentManagementCenter(): PaymentManagementCenter {
        return a_2.d().a("/path/payment/management").navigation() as PaymentManagementCenter
    }
    fun getPaymentBindingService(): IPaymentRouteService{
        return a_2.d().a("/paymentV1/PaymentBindingService")
            .navigation() as IPaymentRouteService
    }
}
