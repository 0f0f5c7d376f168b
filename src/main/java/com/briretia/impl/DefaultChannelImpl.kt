/*
 * Connects a payment channel to a web payment screen that is launched for an activity result.
 * initSdk registers a result launcher on an Activity or Fragment and stores it with its owner.
 * startThirdWebPayment then finds that launcher, attaches the caller's callback and launches it
 * with a Bundle of request data, config and channel name. The result comes back through the
 * registered lambda, which looks the owner up again and invokes the stored callback, and
 * queryOrderStatus drops an owner's entries.
 */
package com.briretia.impl

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briretia.base.PaymentResultContract
import com.briretia.sdk.fpx.PaymentLauncher2
import com.briretia.sdk.fpx.lookup
import com.briretia.thirdparty.PaymentChannel
import com.briretia.thirdparty.data.AtomePaymentResult
import com.briretia.thirdparty.data.CardData
import com.briretia.thirdparty.data.OrderData
import com.briretia.thirdparty.data.ThirdWebConfig
import com.briretia.thirdparty.data.ThirdWebReqData
import com.briretia.thirdparty.module.PaymentSDKWrapper
import payment.PaymentStatus
import paymentbase.ITask
import kotlinx.coroutines.launch

class DefaultChannelImpl(channelType: PaymentChannel) : PaymentSDKWrapper {
    /**
     * Each successful initSdk call adds one owner and launcher pair; calling it twice for one
     * owner adds a second entry, and the entry lookup returns decides where results go.
     */
    private val channels = mutableListOf<PaymentLauncher2>()
    private val channel = channelType
    override fun getPaymentConfig(): ITask {
        return DefaultWebFragment()

    }

    override fun getSdkVersion(): String {
        return channel.channel
    }

    override fun init(context: Context?) {

    }

    override fun initSdk(context: Context, lifecycleOwner: LifecycleOwner) {
        // Only a ComponentActivity or a Fragment can register for results, so any other owner gets
        // no launcher and its later payments fail. AndroidX requires registration before the owner
        // reaches STARTED.
        val launcher = when {
            lifecycleOwner is ComponentActivity -> {
                lifecycleOwner.registerForActivityResult(
                    PaymentResultContract()
                ) { result ->
                    dispatchActivityResult(lifecycleOwner, result)
                }
            }

            lifecycleOwner is Fragment -> {
                lifecycleOwner.registerForActivityResult(
                    PaymentResultContract()
                ) { result ->
                    dispatchFragmentResult(lifecycleOwner, result)
                }
            }

            else -> null
        }
        if (launcher != null) {
            channels.add(PaymentLauncher2(lifecycleOwner, launcher))
        }

    }

    private fun launchWithLifecycle(
        owner: LifecycleOwner,
        callback: (AtomePaymentResult) -> Unit,
        action: (PaymentLauncher2) -> Unit
    ) {
        // Runs in the owner's lifecycleScope, so the lookup and launch happen on the main thread
        // and are cancelled once the owner is destroyed.
        owner.lifecycleScope.launch {
            val launcher = channels.lookup(owner)
            if (launcher == null) {
                // 处理错误情况：未找到对应的启动器
                callback(
                    AtomePaymentResult(
                        getSdkVersion(),
                        PaymentStatus.State.Failed(NullPointerException())
                    )
                )
            } else {
                // Overwrites any earlier callback for this owner, so a result reaches only the
                // callback of the most recent payment started from it.
                launcher.callback = callback
                action(launcher)
            }
        }
    }

    override fun startThirdWebPayment(
        lifecycleOwner: LifecycleOwner,
        reqData: ThirdWebReqData,
        config: ThirdWebConfig?,
        callback: (AtomePaymentResult) -> Unit
    ) {
        launchWithLifecycle(lifecycleOwner, callback) { launcher ->
            val options = Bundle().apply {
                putSerializable("EXTRA_REQUEST_DATA", reqData)
                putSerializable("EXTRA_WEB_CONFIG", config)
                // DefaultWebFragment reads these three keys back from its EXTRA_BUNDLE argument,
                // and uses the channel name as the payment method for the close dialog.
                putString("EXTRA_PAYMENT_METHOD", getSdkVersion())
            }
            launcher.resultLauncher.launch(options)
        }
    }

    override suspend fun payWithCard(cardData: CardData?): AtomePaymentResult? {
        return null
    }

    override fun payOrderById(
        lifecycleOwner: LifecycleOwner,
        orderId: String?,
        orderData: OrderData,
        callback: (AtomePaymentResult) -> Unit
    ) {

    }

    override fun payOrder(
        lifecycleOwner: LifecycleOwner,
        orderData: OrderData,
        callback: (AtomePaymentResult) -> Unit
    ) {


    }

    override fun queryOrderStatus(lifecycleOwner: LifecycleOwner, orderId: String?) {
        // 移除与该生命周期关联的启动器
        val iterator = channels.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.lifecycleOwner == lifecycleOwner) {
                // Removing through the iterator avoids ConcurrentModificationException during the
                // scan; afterwards this owner's payments report Failed until initSdk runs for it
                // again.
                iterator.remove()
            }
        }
    }

    /**
     * 处理Activity的支付结果回调
     */
    private fun dispatchActivityResult(
        lifecycleOwner: LifecycleOwner,
        paymentResult: AtomePaymentResult
    ) {
        // 从预存的启动器中获取对应的回调函数
        val launcher = channels.lookup(lifecycleOwner)
        // 执行回调（注意可能存在的空指针）
        launcher?.callback?.invoke(paymentResult)
    }

    /**
     * 处理Fragment的支付结果回调
     */
    private fun dispatchFragmentResult(
        lifecycleOwner: LifecycleOwner,
        paymentResult: AtomePaymentResult
    ) {
        // 从预存的启动器中获取对应的回调函数
        val launcher = channels.lookup(lifecycleOwner)
        // 执行回调（注意可能存在的空指针）
        launcher?.callback?.invoke(paymentResult)
    }


}
