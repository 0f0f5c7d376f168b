/*
 * Sets the contract for channel delegates, exposed as an ARouter provider: register a host, handle
 * actions by id with outcomes sent to a callback, unregister, and supply a web fragment.
 */
package com.briretia.payment.channel.module

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import paymentbase.ITask
import payment.config.PaymentHost
import payment.request.ActionArgs
import payment.request.PaymentResult
import com.briretia.payment.channel.impl.DefaultWebFragment

interface PaymentChannelDelegate : IProvider {

    fun unregister(id: String)

    fun register(host: PaymentHost)

    fun handleAction(
        id: String,
        action: PaymentAction,
        data: ActionArgs,
        bundle: Bundle?,
        callback: (PaymentResult) -> Unit
    )

    fun createFragment(): ITask = DefaultWebFragment()
}
