/*
 * Checks that the Stripe card channel starts Stripe's payment-launcher confirmation screen for a
 * client secret. The page is created and registered as the channel's PaymentHost under link id
 * link-9, and only then started and resumed. A StartPayment action with the same link id and the
 * secret as TextContent must make the page start the confirmation activity for a result.
 */
package com.briretia.sdk.stripe

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.channel.module.PaymentChannelDelegate
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payment.config.PaymentHost
import payment.request.TextContent

@RunWith(AppHostRunner::class)
class StripeImplTest {

    /** Stripe card channel: a payment started on a registered payment page confirms its intent through Stripe's launcher screen. */
    @Test
    fun startPaymentOpensStripesConfirmation() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val channel = ARouter.getInstance().build("/path_payment_stripe/sdk/stripe").navigation() as PaymentChannelDelegate
        // Registration happens while the page is only created; the host hands the channel the page
        // as its lifecycle owner.
        channel.register(object : PaymentHost {
            override fun getLinkId() = "link-9"
            override fun getLifecycleOwner(): LifecycleOwner = page.get()
        })
        page.start().resume()
        // The link id matches the registered host. The callback is ignored, and the outcome is
        // read from the started activity instead.
        channel.handleAction("link-9", PaymentAction.StartPayment, TextContent("pi_123_secret_456"), null) {}
        shadowOf(Looper.getMainLooper()).idle()
        // The main looper was idled first so the posted launch is recorded.
        val confirm = shadowOf(page.get()).nextStartedActivityForResult
        assertEquals("com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity", confirm.intent.component?.className)
    }
}
