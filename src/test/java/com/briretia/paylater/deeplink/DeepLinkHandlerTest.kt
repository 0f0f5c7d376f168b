package com.briretia.paylater.deeplink

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.TextView
import com.briretia.core.exception.AtomeException
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.briretia.core.deeplink.LinkType
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.widget.webview.CommonWebViewDialogActivity
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragment
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class DeepLinkHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()

    /** Runs a link type through the handler as its callers do (on the main thread, over a shown screen) and gives the screen it starts. */
    private fun open(type: LinkType, query: Map<String, Any?>?): Intent {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { handler.handleLinkType(type, query, needLogin = false) }
        return nextStarted()
    }

    /** Deep links: an /entry link of type MERCHANT_HISTORY opens the merchant visit history screen. */
    @Test
    fun entryLinkOpensItsScreen() {
        assertEquals("com.briretia.paylater.moudle.merchant.ui.VisitHistoryActivity", open(LinkType.MERCHANT_HISTORY, null).component?.className)
    }

    /** Web bottom sheet: a WEB_VIEW link with ui BOTTOM_SHEET opens the dialog screen, which shows the page's sheet. */
    @Test
    fun bottomSheetLinkShowsWebSheet() {
        val intent = open(LinkType.WEB_VIEW, mapOf("initialUrl" to "https://h5.example/sheet", "title" to "Promo", "ui" to "BOTTOM_SHEET"))
        val screen = Robolectric.buildActivity(CommonWebViewDialogActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("CommonWebViewDialogFragment_Promo") as? CommonWebViewDialogFragment)
    }

    /** BNPL payment start: with a payment link stored, PaymentIntentImpl opens the payment confirm page for the link's id. */
    @Test
    fun paymentIntentOpensConfirmPage() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val helper = (app as PaylaterApp).paymentIntentHelper
        helper.setDeepLinkInfo(DeepLinkInfo("PAY_TO_PAYMENT", "p1", "ENABLED"))
        helper.applyDeepLink(false)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity", intent.component?.className)
        val route = Uri.parse(intent.getStringExtra("route"))
        assertEquals("/path/payment/confirm_page", route.path)
        assertEquals("""{"paymentId":"p1","appActionSource":"OTHERS"}""", route.getQueryParameter("data"))
    }

    /** Error paths: a link whose type this app version doesn't know goes to the main screen flagged unsupported and answers 0x12; an undecodable entry link is reported by a toast. */
    @Test
    fun unknownAndBrokenLinks() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var answer: Pair<Boolean, AtomeException?>? = null
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            answer = handler.handleUrl("exampleapp://app.example/entry?q=" + Base64.encodeToString("""{"type":"HOLOGRAM_PAGE"}""".toByteArray(), Base64.NO_WRAP), needLogin = false)
        }
        var main = shadowOf(app).nextStartedActivity
        var waits = 0
        while (main == null && waits++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10) // the router runs its interceptors on its own thread before it starts the screen
            main = shadowOf(app).nextStartedActivity
        }
        assertEquals("com.briretia.paylater.moudle.main.ui.MainActivity", main?.component?.className)
        assertEquals(true, main?.getBooleanExtra("deepLinkUnSupported", false))
        assertEquals("0x12", answer?.second?.errorCode)

        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { handler.handleUrl("exampleapp://app.example/entry?q=%%%", needLogin = false) }
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast()?.view
        assertEquals("Deeplink parsing failed!", (toast?.findViewById(android.R.id.message) ?: toast as? TextView)?.text?.toString())
    }
}
