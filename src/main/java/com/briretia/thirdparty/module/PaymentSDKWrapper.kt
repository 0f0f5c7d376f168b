/*
 * Declares the payment provider contract, exposed as an ARouter IProvider: web payment, order
 * payment by data or by order number, status queries, card payment and SDK version. Results reach
 * callers through a payRes callback taking an AtomePaymentResult, except payWithCard, which
 * suspends and returns one directly. startThirdWebPayment, initSdk and getPaymentConfig have empty
 * or null default bodies, so implementers must supply only the payment, query and version members.
 * The nested Defaults object repeats those defaults as functions that take the wrapper as an
 * explicit argument.
 */
package com.briretia.thirdparty.module

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.briretia.thirdparty.ApplicationHolder
import com.briretia.thirdparty.data.AtomePaymentResult
import com.briretia.thirdparty.data.CardData
import com.briretia.thirdparty.data.OrderData
import com.briretia.thirdparty.data.ThirdWebConfig
import com.briretia.thirdparty.data.ThirdWebReqData
import paymentbase.ITask

/**
 * 入口
 */
interface PaymentSDKWrapper : IProvider {

    /**
     * third web pay
     */
    fun startThirdWebPayment(
        lifecycleOwner: LifecycleOwner,
        reqData: ThirdWebReqData,
        config: ThirdWebConfig? = null,
        payRes: (atomePaymentResult: AtomePaymentResult) -> Unit
    ) {

    }

    // 初始化相关sdk
    fun initSdk(context: Context, lifecycleOwner: LifecycleOwner) {

    }

    /**
     * pay a order
     */
    fun payOrder(
        lifecycleOwner: LifecycleOwner,
        orderData: OrderData,
        payRes: (atomePaymentResult: AtomePaymentResult) -> Unit
    )

    /**
     * pay a order
     */

    fun payOrderById(
        lifecycleOwner: LifecycleOwner,
        orderNo: String?,
        orderData: OrderData,
        payRes: (atomePaymentResult: AtomePaymentResult) -> Unit
    )

    /*
     * quest order status
     */
    fun queryOrderStatus(
        lifecycleOwner: LifecycleOwner,
        identifier: String?
    )

    /**
     * Suspends until the card payment finishes; the signature allows both the card data and the
     * result to be null.
     */
    suspend fun payWithCard(cardData: CardData?): AtomePaymentResult?  // pay with third sdk

    /**
     * get payment fragment
     */
    fun getPaymentConfig(): ITask? {
        // By default no payment task is offered.
        return null
    }

    /**
     * get sdk version
     */
    fun getSdkVersion(): String?

    /**
     * default methods
     */
    object Defaults {
        // Ignores wrapper and returns the application held by ApplicationHolder.
        fun getApplication(wrapper: PaymentSDKWrapper): Application = ApplicationHolder.getApplication()

        fun initSdk(wrapper: PaymentSDKWrapper, context: Context?) {
        }

        fun startThirdWebPayment(
            wrapper: PaymentSDKWrapper,
            lifecycleOwner: LifecycleOwner,
            reqData: ThirdWebReqData,
            config: ThirdWebConfig?,
            payRes: (atomePaymentResult: AtomePaymentResult) -> Unit
        ) {
        }

        /**
         * get payment fragment
         */
        fun getPaymentConfig(wrapper: PaymentSDKWrapper): ITask? {
            return null
        }
    }
}
