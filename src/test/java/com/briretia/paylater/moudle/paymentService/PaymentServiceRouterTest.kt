package com.briretia.paylater.moudle.paymentService

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.payment.v1.PaymentPayService
import com.briretia.payment.v1.PaymentV1LibraryInitService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.config.PaymentChannels
import payment.config.PaymentSdk

@RunWith(AppHostRunner::class)
class PaymentServiceRouterTest {

    /** ARouter creates a provider once per JVM, so the SDK init service ran for the first app only: run it for this one, as the app's start does in a fresh process. */
    @Before
    fun routeHere() {
        RouterHere.attach()
        PaymentV1LibraryInitService().init(null)
    }

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun started(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Payment-method API: adding a bank account from the Flutter arguments opens the add page with the page status, cashier values and inverted default flag. */
    @Test
    fun managementCenterOpensAddPageWithArguments() {
        val activity = host()
        PaymentServiceRouter.getPaymentManagementCenter().navigateToPaymentMethods(
            activity,
            mapOf("paymentMethodType" to "EDDA", "intent" to "ADD_BANK", "defaultToggleEable" to true,
                "cashier" to mapOf("source" to "BNPL", "isScbLoan" to "TRUE", "orderId" to 7)),
        ) { _, _, _ -> }
        val intent = started(activity)
        assertEquals("com.briretia.payment.bind.ui.BindBankAccountActivity", intent.component?.className)
        assertEquals("ADD_BANK", intent.getStringExtra("PageStatus"))
        assertFalse(intent.getBooleanExtra("isSetAsDefault", true))
        assertEquals("BNPL", intent.getStringExtra("source"))
        assertTrue(intent.getBooleanExtra("isScbLoan", false))
        assertEquals("7", intent.getStringExtra("orderId"))
    }

    /** Rules: a pending callback is taken once and expires after 10 s; methods whose type no SDK channel serves are dropped. */
    @Test
    fun pendingCallbacksExpireAndUnsupportedMethodsDrop() {
        val center = PaymentServiceRouter.getPaymentManagementCenter()
        center.putPendingCallback("k1", "v1")
        assertEquals("v1", center.takePendingCallback("k1"))
        assertNull(center.takePendingCallback("k1"))
        center.putPendingCallback("k2", "v2")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        assertNull(center.takePendingCallback("k2"))
        val resp = com.google.gson.Gson().fromJson(
            """{"paymentConfig":{"supportedPaymentMethodTypes":["EDDA","APPLE_PAY"],"paymentMethodInfo":[{"paymentMethodType":"EDDA"},{"paymentMethodType":"APPLE_PAY"}]}}""",
            com.briretia.commonbiz.network.PaymentMethodsResp::class.java,
        )
        center.filterSupportedMethods(resp)
        assertEquals(listOf("EDDA"), resp.paymentConfig.supportedPaymentMethodTypes)
        assertEquals(listOf("EDDA"), resp.paymentConfig.paymentMethodInfo.map { it.paymentMethodType })
    }

    /** Binding service: a payment web page opens the app's web view on the URL and title, tagged with its source. */
    @Test
    fun bindingServiceOpensPaymentWebPage() {
        val activity = host()
        PaymentServiceRouter.getPaymentBindingService().openPaymentWebPage(activity, "https://pay.example/auth", "Verify", "BNPL", {}, {})
        val page = started(activity)
        assertEquals("com.briretia.paylater.widget.webview.ui.WebViewActivity", page.component?.className)
        assertEquals("BNPL", page.getStringExtra("source"))
        assertTrue(page.getStringExtra("arguments")!!.contains("https://pay.example/auth"))
    }

    /** Reroute add-method paths: with the Flutter switch off, "choose method type" goes to the country's fallback (MULTI: bank account). */
    @Test
    fun interceptorSendsMultiTypeToBankAccount() {
        val activity = host()
        PaymentServiceRouter.getPaymentBindingService().addPaymentMethods(activity, null, null, 5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.briretia.core.bridge.PaymentMethodTypes.MULTI, BridgeConfig.getInstance().country.getPaymentMethodTypes())
        assertEquals("com.briretia.payment.bind.ui.BindBankAccountActivity", started(activity).component?.className)
    }

    /** Init payment SDK: the init service gives the SDK the country's Stripe key and channels (CCPP among them). */
    @Test
    fun initServiceConfiguresPaymentSdk() {
        assertEquals(BridgeConfig.getInstance().country.stripeSecret, PaymentSdk.getParam("key.stripe.secret"))
        assertEquals("CCPP", PaymentChannels.findChannel("ccpp")?.channel)
    }

    /** Pay: a status check without a reference number answers "unknown" with the reason, and channel pages get their titles. */
    @Test
    fun payServiceStatusCheckNeedsReference() {
        var answer: Map<String, Any?>? = null
        PaymentServiceRouter.getPaymentPayService().checkPaymentStatus(host(), { answer = it }) { mapOf("intent" to "PAY") }
        assertEquals("unknown", answer!!["internalCode"])
        assertEquals("referenceNo or actionFormJson must not be null.", answer!!["message"])
        val extras = (PaymentServiceRouter.getPaymentPayService() as PaymentPayService).buildChannelExtras("XENDIT", null)
        assertTrue(extras.getBoolean("extra_show_close_button"))
    }

    /** Resolve channel delegate: a routed channel (CCPP) gets its SDK delegate, a default-path one (EDDA) the default impl, an unknown tag none. */
    @Test
    fun channelDelegatesResolve() {
        assertEquals("com.briretia.sdk.ccpp.CCPPImpl", PaymentChannels.getDelegateByTag("ccpp")?.javaClass?.name)
        assertNull(PaymentChannels.getDelegateByTag("NO_SUCH_CHANNEL"))
        assertEquals("com.briretia.payment.channel.impl.DefaultChannelImpl", PaymentChannels.getDelegateByTag("EDDA")?.javaClass?.name)
    }
}
