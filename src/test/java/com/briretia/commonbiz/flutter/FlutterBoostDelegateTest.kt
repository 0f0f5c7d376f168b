package com.briretia.commonbiz.flutter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.boost.NativeNavigationPigeon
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

    /** A Flutter page pushed from a screen comes back with its result: the plugin knows the code it started the page with. */
    @Test
    fun pushedFlutterPageResultIsMatched() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val plugin = AtomeBoostPlugin()
        val message = NativeNavigationPigeon.PushMessage::class.java.getDeclaredMethod("fromMap", Map::class.java).apply { isAccessible = true }
            .invoke(null, mapOf("url" to "apaylater://app.apaylater.com/path/nearbyPage", "isFlutter" to true, "finishContainer" to false,
                "withAnimation" to true, "iosSideSlip" to false)) as NativeNavigationPigeon.PushMessage
        plugin.push(message)
        val started = shadowOf(screen).nextStartedActivityForResult
        assertTrue(plugin.onActivityResult(started.requestCode, Activity.RESULT_OK, Intent().putExtra("ATOME_BOOST_RESULT_KEY", "picked")))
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
