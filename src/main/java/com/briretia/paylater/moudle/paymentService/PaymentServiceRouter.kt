package com.briretia.paylater.moudle.paymentService

import com.alibaba.android.arouter.launcher.ARouter

import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentManagementCenter

object PaymentServiceRouter {

    /**
     * Each getter casts the routed result, so a missing or wrong-typed service at the path throws.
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
