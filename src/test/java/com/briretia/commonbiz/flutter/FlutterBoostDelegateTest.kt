package com.briretia.commonbiz.flutter

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.bridge.DeepLinkRequest
import com.briretia.boost.AtomeBoostPlugin
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.order.ui.BillsActivity
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class FlutterBoostDelegateTest {

    /** Flutter opens native pages/web: the app's boost delegate opens the BNPL bills screen for its in-app link and the web page for openWebView. */
    @Test
    fun inAppLinkOpensNativeScreenAndWebViewOpensWebPage() {
        RouterHere.attach()
        val app = RuntimeEnvironment.getApplication() as PaylaterApp
        val request = DeepLinkRequest.DeepLinkRequestBuilder().setContext(app)
            .setUri(Uri.parse("apaylater://app.apaylater.com/path/BNPLListPage")).build()
        assertTrue(app.atomeFlutterBoostDelegate.openDeepLink(request))
        assertEquals(BillsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        app.atomeFlutterBoostDelegate.openWebView(mapOf("url" to "https://help.example.com/faq", "title" to "FAQ"))
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** The boost plugin follows a Flutter screen's pause and resume; before it is on an engine these leave the app running. */
    @Test
    fun pluginNotOnAnEngineTakesPauseAndResume() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val plugin = AtomeBoostPlugin()
        plugin.onPause(screen)
        plugin.onResume(screen)
    }
}
