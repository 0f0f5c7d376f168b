package app.payment.action

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.action.link.ActionCallback
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.RedirectInfo
import com.briretia.commonbiz.network.SDKInfo
import com.briretia.payment.v1.link.form.CardData
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.payment.v1.PaymentV1LibraryInitService
import com.briretia.paylater.moudle.stylewebview.StyleWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.config.PaymentHost
import payment.request.PaymentResult

@RunWith(AppHostRunner::class)
class PaymentChannelHandlerTest {

    /** ARouter creates a provider once per JVM, so the SDK init service ran for the first app only: run it for this one. */
    @Before
    fun routeHere() {
        RouterHere.attach()
        PaymentV1LibraryInitService().init(null)
    }

    private val results = mutableListOf<PaymentResult>()
    private val callback = object : ActionCallback {
        override fun handleAction(handler: PaymentChannelHandler, form: ActionForm) {}
        override fun handleResult(result: PaymentResult) { results += result }
    }

    private fun handler(channel: String, binding: PaymentBindingHost? = null): PaymentChannelHandler {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return PaymentChannelHandler(object : PaymentHost {
            override fun getLinkId() = "link1"
            override fun getLifecycleOwner(): LifecycleOwner = activity
        }, channel, binding)
    }

    /** Run channel action: a savings (LongBridge) redirect form opens the external styled page on its URL with the retain popup on close. */
    @Test
    fun longBridgeRedirectOpensExternalPage() {
        val form = ActionForm("f1", "REDIRECT", "PAYMENT_METHOD", RedirectInfo("URL", "https://bank.example/auth", null), null, null, null,
            paymentMethodType = "SAVINGS_ACCOUNT", channel = "LONGBRIDGE")
        handler("LongBridge").submit(form, callback)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(StyleWebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://bank.example/auth", page.getStringExtra("initialUrl"))
        assertEquals("SHOW_RETAIN_POPUP", page.getStringExtra("closeIconBehavior"))
        assertTrue(results.isEmpty())
    }

    /** CCPP card tokenising: a CCPP card form is tokenised by the gateway SDK from the binding page's card data and handed on with token and expiry. */
    @Test
    fun ccppCardFormIsTokenised() {
        val forms = mutableListOf<ActionForm>()
        val card = CardData("123", "12", "30", "4111111111111111", "Ana Lim")
        val form = ActionForm("f3", "SDK", "PAYMENT_METHOD", null, SDKInfo("CCPP", null), null, null, paymentMethodType = "USER_CARD", channel = "CCPP")
        handler("CCPP", object : PaymentBindingHost {
            override fun buildChannelExtras(channel: String, scenario: String?) = Bundle()
            override val cardData = card
        }).submit(form, object : ActionCallback {
            override fun handleAction(handler: PaymentChannelHandler, form: ActionForm) { forms += form }
            override fun handleResult(result: PaymentResult) { results += result }
        })
        assertEquals(emptyList<PaymentResult>(), results)
        val data = forms.single().additionalInfo!!.additionalData!!
        assertEquals(2, data["paymentMethodId"].toString().split(".").size)
        assertEquals("2030", data["expYear"])
        assertEquals("Ana Lim", data["paymentHoldName"])
    }

    /** Payment web auth page: an EDDA redirect opens the payment web page on the gateway; leaving it unpaid (back) ends the flow as a Failure. */
    @Test
    fun eddaRedirectOpensWebPageAndBackFails() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val handler = PaymentChannelHandler(object : PaymentHost {
            override fun getLinkId() = "link2"
            override fun getLifecycleOwner(): LifecycleOwner = controller.get()
        }, "EDDA", null)
        handler.initDelegate()
        controller.start().resume()
        val form = ActionForm("f4", "REDIRECT", "PAYMENT_METHOD", RedirectInfo("URL", "https://bank.example/mandate", null), null, null, null,
            paymentMethodType = "EDDA")
        handler.submit(form, callback)
        val started = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals("com.briretia.payment.channel.base.PaymentWebViewActivity", started.intent.component?.className)
        @Suppress("UNCHECKED_CAST")
        val page: FragmentActivity = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<FragmentActivity>, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(page.window.decorView)!!
        assertEquals(BridgeConfig.instance.country.gatewayRedirectUrl(), shadowOf(web).lastLoadedUrl)
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        shadowOf(controller.get()).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(results.single() is PaymentResult.Failure)
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Rule: an EDDA redirect form without its redirect URL is refused (args not match) before any page opens. */
    @Test
    fun eddaFormWithoutUrlFails() {
        val form = ActionForm("f5", "REDIRECT", "PAYMENT_METHOD", RedirectInfo("URL", null, null), null, null, null, paymentMethodType = "EDDA")
        handler("EDDA").submit(form, callback)
        assertTrue((results.single() as PaymentResult.Failure).throwable is com.briretia.payment.channel.exception.PaymentArgsNotMatchException)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Error path: a form no channel takes (virtual account) comes back as a Failure, "payment method not available". */
    @Test
    fun unsupportedFormFails() {
        val form = ActionForm("f2", "SDK", "PAYMENT", null, null, null, null, paymentMethodType = "VA")
        handler("XENDIT").submit(form, callback)
        val failure = results.single() as PaymentResult.Failure
        assertEquals(RuntimeEnvironment.getApplication().getString(com.briretia.commonbiz.R.string.general_the_payment_method_not_available),
            failure.throwable.message)
    }
}
