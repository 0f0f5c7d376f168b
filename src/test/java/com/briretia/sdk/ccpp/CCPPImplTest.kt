/*
 * Checks that the card channel registered at the CCPP route turns card details into a token and
 * rejects any other argument type. The channel is looked up through ARouter and handleAction is
 * called twice with the same link id. Each callback writes into one shared result variable, and
 * the second call overwrites it.
 */
package com.briretia.sdk.ccpp

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.channel.module.PaymentChannelDelegate
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import payment.request.ActionArgs
import payment.request.CardDetailsBuilder
import payment.request.PaymentResult

@RunWith(AppHostRunner::class)
class CCPPImplTest {

    /** CCPP card channel: the channel's provider turns entered card details into a secure-pay token; other arguments fail as not matching. */
    @Test
    fun cardDetailsBecomeAToken() {
        val channel = ARouter.getInstance().build("/path_payment_ccpp/sdk/ccpp").navigation() as PaymentChannelDelegate
        val card = CardDetailsBuilder().setCardNumber("4111111111111111").setExpiryMonth("12").setExpiryYear("30").setCvv("123").build()
        var result: PaymentResult? = null
        // The result is read right after this call, so the test needs the callback to have run
        // before handleAction returns.
        channel.handleAction("link-1", PaymentAction.GetPaymentToken, card, null) { result = it }
        val token = (result as PaymentResult.Loaded).value as String
        // A token is expected as exactly two dot-separated parts.
        assertEquals(2, token.split(".").size)

        // A bare ActionArgs carries no card details, so the answer must be a Failure wrapping
        // PaymentArgsNotMatchException rather than a thrown exception.
        channel.handleAction("link-1", PaymentAction.GetPaymentToken, object : ActionArgs {}, null) { result = it }
        assertTrue((result as PaymentResult.Failure).throwable is PaymentArgsNotMatchException)
    }
}
