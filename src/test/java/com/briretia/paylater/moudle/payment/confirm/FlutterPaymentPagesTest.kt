/*
 * Tests the Flutter-hosted payment pages. The confirm page, built from its routed intent, must
 * answer an order request that has no data with an error code and message. FlutterRouter must send
 * each repayment path to FlutterRePaymentActivity, and once set up that host must have its
 * paymentIntentHelper set. The router is attached before each test.
 */
package com.briretia.paylater.moudle.payment.confirm

import android.os.Looper
import com.briretia.commonbiz.flutter.FlutterRouter
import app.bridge.DeepLinkRequest
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class FlutterPaymentPagesTest {

    @Before
    fun routeHere() = RouterHere.attach()

    /** Checkout: the confirm page opens from its route; an order request Flutter sends without data is answered ERROR IllegalArgument:data. */
    @Test
    fun confirmPageRefusesMissingRequest() {
        // RouterHere.open turns the route into an intent, and setup() runs the activity through
        // its lifecycle with that intent.
        val activity = Robolectric.buildActivity(FlutterConfirmPaymentActivity::class.java, RouterHere.open("/path/payment/confirm_page")).setup().get()
        var answer: Pair<String, String>? = null
        // The callback stores the reply's code and message as a pair; it stays null if no reply
        // arrives.
        activity.startConfirmOrder(null) { answer = it.code to it.message }
        // Idling lets a reply posted to the main looper reach the callback before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ERROR" to "IllegalArgument:data", answer)
    }

    /** Repay: Flutter's repayment paths (cash, BNPL, card, OTC, overdue) open the repayment host, which starts with its payment intent injected. */
    @Test
    fun repaymentPathsOpenTheRepaymentHost() {
        val app = RuntimeEnvironment.getApplication()
        listOf("/path/cash_repayment", "/path/bnpl_repayment", "/path/card_repayment", "/path/otc_payment_details",
            "/path/payment/bnpl_overdue_payment_page").forEach { path ->
            FlutterRouter().openRoute(DeepLinkRequest.DeepLinkRequestBuilder().setPath(path).build(), app)
            // Reading nextStartedActivity consumes it, so each iteration checks only the activity
            // its own path started; the path is the assertion message and names the route that
            // failed.
            assertEquals(path, FlutterRePaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
        FlutterRouter().openRoute(DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/bnpl_repayment").build(), app)
        // The intent started for /path/bnpl_repayment is reused to build and set up the host
        // activity itself.
        val host = Robolectric.buildActivity(FlutterRePaymentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        org.junit.Assert.assertNotNull(host.paymentIntentHelper)
    }
}
