/*
 * Drives the third-party OAuth page without a real browser. The callback is registered with
 * AuthCallbackRegistry first, and the activity is started from the intent that registration
 * produced. The redirect is simulated by calling the web view client's shouldOverrideUrlLoading
 * directly. The test then checks what the callback received and that the page finished.
 */
package com.briretia.paylater.jolibox

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import wendu.dsbridge.DWebView
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class OAuthWebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Searches the view tree depth first for the first DWebView and returns null if there is none.
     * The caller's !! then fails the test when the page has no web view.
     */
    private fun find(view: View): DWebView? = view as? DWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** Third-party OAuth: the auth page opens on the provider's URL; its redirect to the app's URL hands code and state to the waiting callback and closes the page. */
    @Test
    fun redirectHandsCodeToCallback() {
        // Gives Robolectric a current WebView package with an enabled application, so the page's
        // web view can be created during setup.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { applicationInfo = ApplicationInfo().apply { enabled = true } })
        var result: List<String?>? = null
        AuthCallbackRegistry.startAuth("r1", "https://auth.example/authorize?client=app", "https://app.example/oauth/cb") { code, authCode, state, message ->
            result = listOf(code, authCode, state, message)
        }
        // nextStarted returns the intent that startAuth launched, so the activity gets the
        // registered request's extras.
        val screen = Robolectric.buildActivity(OAuthWebViewActivity::class.java, nextStarted()).setup().get()
        val web = find(screen.window.decorView)!!
        assertEquals("https://auth.example/authorize?client=app", shadowOf(web).lastLoadedUrl)
        // The URL begins with the registered redirect address, so the client treats it as the
        // callback and reads code and state from its query.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/oauth/cb?code=C9&state=S1")
        // The first two callback arguments receive C9 and S1 and the last two stay null, which
        // fixes the order in which the activity passes them.
        assertEquals(listOf("C9", "S1", null, null), result)
        assertTrue(screen.isFinishing)
    }
}
