package com.briretia.thirdparty

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.impl.DefaultChannelImpl
import com.briretia.thirdparty.module.PaymentSDKWrapper

/**
 * The third-party payment SDK wrappers by payment method (the channel name), each reached through
 * its ARouter provider path.
 */
object PaymentSdkRegistry {

    private val paths: Map<String, String> = mapOf(
        PaymentChannel.FPX.channel to "/Sdk_Fpx/payment-sdk/fpx",
        PaymentChannel.STRIPE.channel to "/Sdk_Stripe/payment-sdk/stript"
    )

    /** The payment method served by the wrapper at [path]; null for a path no wrapper has. */
    fun getPaymentMethod(path: String): String? = paths.entries.firstOrNull { it.value == path }?.key

    private val webChannels = mutableMapOf<PaymentChannel, DefaultChannelImpl>()

    /**
     * The wrapper for [paymentMethod]: the SDK's provider where one has a path, else the web
     * wrapper of that channel (one per channel); null for a method no channel has.
     */
    fun find(paymentMethod: String?): PaymentSDKWrapper? {
        paths[paymentMethod]?.let { path ->
            return ARouter.getInstance().build(path).navigation() as? PaymentSDKWrapper
        }
        val channel = PaymentChannel.values().firstOrNull { it.channel == paymentMethod } ?: return null
        return synchronized(webChannels) { webChannels.getOrPut(channel) { DefaultChannelImpl(channel) } }
    }
}
