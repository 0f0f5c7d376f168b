/*
 * Runs FPX web payments through an activity-result launcher kept for each lifecycle owner. initSdk
 * registers a launcher on the caller's activity or fragment and stores it with that owner in
 * launchers. startThirdWebPayment later finds that entry, stores the caller's callback on it and
 * launches with a bundle of request data, web config and payment method. The result comes back
 * through deliverActivityResult or deliverFragmentResult, which find the entry by owner and invoke
 * its callback. initSdk must therefore run for an owner before startThirdWebPayment, and
 * queryOrderStatus drops that owner's entries.
 */
package com.briretia.sdk.fpx

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.base.PaymentResultContract
import com.briretia.thirdparty.PaymentSdkRegistry
import com.briretia.thirdparty.data.AtomePaymentResult
import com.briretia.thirdparty.data.CardData
import com.briretia.thirdparty.data.OrderData
import com.briretia.thirdparty.data.ThirdWebConfig
import com.briretia.thirdparty.data.ThirdWebReqData
import com.briretia.thirdparty.module.PaymentSDKWrapper
import kotlinx.coroutines.launch
import payment.PaymentStatus
import paymentbase.ITask

/**
 * FPX 第三方支付实现，实现 PaymentSDKWrapper 接口
 */
@Route(path = "/Sdk_Fpx/payment-sdk/fpx")
class FpxImpl : PaymentSDKWrapper {

    /**
     * Each successful initSdk call adds one entry, and entries are only removed by
     * queryOrderStatus.
     */
    private val launchers = mutableListOf<PaymentLauncher2>()

    override fun init(context: Context?) {
    }

    override fun getSdkVersion(): String? = PaymentSdkRegistry.getPaymentMethod("/Sdk_Fpx/payment-sdk/fpx")

    override fun initSdk(context: Context, lifecycleOwner: LifecycleOwner) {
        val launcher = when (lifecycleOwner) {
            is ComponentActivity -> {
                // registerForActivityResult has to be called before the owner reaches STARTED, or
                // Android throws, so initSdk belongs in early setup such as onCreate.
                lifecycleOwner.registerForActivityResult(PaymentResultContract()) { result ->
                    deliverActivityResult(this@FpxImpl, lifecycleOwner, result)
                }
            }

            is Fragment -> {
                lifecycleOwner.registerForActivityResult(PaymentResultContract()) { result ->
                    deliverFragmentResult(this@FpxImpl, lifecycleOwner, result)
                }
            }

            else -> {
                // Any other owner gets no launcher and no entry, so a later startThirdWebPayment
                // for it reports Failed.
                null
            }
        }

        launcher?.let {
            launchers.add(
                PaymentLauncher2(
                    lifecycleOwner,
                    it
                )
            )
        }
    }

    override fun payOrderById(
        lifecycleOwner: LifecycleOwner,
        orderId: String?,
        orderData: OrderData,
        callback: (AtomePaymentResult) -> Unit
    ) {
        // no-op
    }

    override fun payOrder(
        lifecycleOwner: LifecycleOwner,
        orderData: OrderData,
        callback: (AtomePaymentResult) -> Unit
    ) {
        // no-op
    }

    override fun startThirdWebPayment(
        lifecycleOwner: LifecycleOwner, reqData: ThirdWebReqData,
        thirdWebConfig: ThirdWebConfig?, callback: (AtomePaymentResult) -> Unit
    ) {
        checkLifecycleLauncher(lifecycleOwner, callback) {
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_REQUEST_DATA", reqData)
            bundle.putSerializable("EXTRA_WEB_CONFIG", thirdWebConfig)
            // This is the registry value for the route path, which FpxFragment reads back under
            // the same key for its close dialog.
            bundle.putString(
                "EXTRA_PAYMENT_METHOD",
                getSdkVersion()
            )
            it.resultLauncher.launch(bundle)
        }
    }

    override suspend fun payWithCard(data: CardData?): AtomePaymentResult? {
        return null
    }

    override fun queryOrderStatus(lifecycleOwner: LifecycleOwner, orderId: String?) {
        launchers.removeIf {
            it.lifecycleOwner == lifecycleOwner
        }
    }


    override fun getPaymentConfig(): ITask = FpxFragment()

    private fun deliverActivityResult(
        paymentSdkWrapper: FpxImpl,
        lifecycleOwner: LifecycleOwner,
        paymentResult: AtomePaymentResult
    ) {
        // If queryOrderStatus has already removed the owner's entry, the result is dropped without
        // notice.
        paymentSdkWrapper.launchers.lookup(lifecycleOwner)?.callback?.invoke(paymentResult)
    }

    private fun deliverFragmentResult(
        paymentSdkWrapper: FpxImpl,
        lifecycleOwner: LifecycleOwner,
        paymentResult: AtomePaymentResult
    ) {
        paymentSdkWrapper.launchers.lookup(lifecycleOwner)?.callback?.invoke(paymentResult)
    }

    private fun checkLifecycleLauncher(
        lifecycleOwner: LifecycleOwner,
        callback: (AtomePaymentResult) -> Unit,
        actions: (PaymentLauncher2) -> Unit
    ) {
        // The lookup runs inside the owner's lifecycleScope, so if the owner is destroyed first,
        // it is cancelled and neither the callback nor the launch happens.
        lifecycleOwner.lifecycleScope.launch {
            launchers.lookup(lifecycleOwner)?.also { launcher ->
                launcher.callback = callback

                actions(launcher)
            } ?: run {
                // When this owner has no entry, the code reports Failed with a
                // NullPointerException instead of launching.
                callback(
                    AtomePaymentResult(
                        getSdkVersion(),
                        PaymentStatus.State.Failed(NullPointerException())
                    )
                )
            }
        }
    }
}
