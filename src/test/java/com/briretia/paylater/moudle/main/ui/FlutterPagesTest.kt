/*
 * Robolectric tests that open pages through the app's deep-link handler or its Flutter router and
 * check which activity each one starts. Link tests go through openLink, which runs the handler to
 * completion, drains the main looper and pops the started intent from the application shadow.
 * Route tests call FlutterRouter.openRoute directly and read the same shadow. The support test
 * then builds the started page and feeds a Flutter method call into it, capturing whatever the
 * page passes to success.
 */
package com.briretia.paylater.moudle.main.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.moudle.me.support.SupportActivity
import app.bridge.DeepLinkRequest
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class FlutterPagesTest {

    /** Other Flutter pages: the message-centre link opens the generic Flutter page with the route as its initial route. */
    @Test
    fun messageCentreLinkOpensGenericFlutterPage() {
        // The query map is expected to come back as the query part of the page's "route" extra.
        val intent = openLink(LinkType.MESSAGE_CENTER, mapOf("categoryId" to "7"))
        assertEquals(BaseFlutterActivity::class.java.name, intent.component!!.className)
        // Only the path and the query of the route are compared, so any scheme or host in the
        // route extra does not affect the check.
        assertEquals("/path/me/messages?categoryId=7", Uri.parse(intent.getStringExtra("route")).let { "${it.path}?${it.query}" })
        // The page is built from the intent the handler started, which shows it accepts that route
        // instead of finishing during setup.
        assertFalse(Robolectric.buildActivity(BaseFlutterActivity::class.java, intent).setup().get().isFinishing)
    }

    /** Nearby merchants: the nearby link opens its own Flutter page. */
    @Test
    fun nearbyLinkOpensNearbyPage() {
        // A null query is passed, so this link needs no parameters to reach its page.
        assertEquals(NearByFlutterActivity::class.java.name, openLink(LinkType.NEARBY_MERCHANT, null).component!!.className)
    }

    /** Savings management: the Flutter router's savings route opens the savings page. */
    @Test
    fun savingsRouteOpensSavingsPage() {
        FlutterRouter().openRoute(DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/saving/management").build())
        assertEquals(SavingManagementFlutterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /** Support tickets: the support route opens the support page, and a ticket the help desk can't take comes back as its error message. */
    @Test
    fun supportPageAnswersTicketFailure() {
        // The started intent is read from the application shadow, because openRoute starts the
        // page outside any activity.
        FlutterRouter().openRoute(DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/support").build())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(SupportActivity::class.java, intent).setup().get()
        // This stays null if the page calls error or notImplemented or never answers, and the
        // final assertion then fails.
        var answer: Any? = null
        page.onMethodCall(MethodCall("zdkRequest", mapOf("subject" to "Refund", "message" to "Order 1")), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        })
        // The expected message comes from the string resource, so the check follows the resource
        // text rather than a literal.
        assertEquals(mapOf("errorMessage" to page.getString(R.string.error_tip_unable_submit)), answer)
    }

    private fun openLink(type: LinkType, query: Map<String, Any?>?): Intent {
        val app = RuntimeEnvironment.getApplication() as PaylaterApp
        // runBlocking holds the test thread until handleLinkType's coroutine finishes. Passing
        // needLogin = false keeps the handler from requiring a login.
        runBlocking { app.deepLinkHandler.handleLinkType(type, query, needLogin = false) }
        // Any start the handler queued on the main thread runs here, so it is recorded before the
        // shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the oldest recorded start, so each call consumes one intent.
        return shadowOf(app).nextStartedActivity
    }
}
