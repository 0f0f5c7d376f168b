/*
 * Hosts web fragments in a DealsActivity and checks page loading, overlay dismissal, the
 * browser-style close button and cookie hand-over. webViewIn walks the view tree depth-first to
 * find the first WebView, so a test can read the URL the shadow WebView last loaded. Each test
 * adds its fragment with commitNow. Where posted work matters, it idles the main looper before
 * asserting.
 */
package app.injection

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import app.network2.CookieCache
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.challenge.task.WebTaskFragment
import com.briretia.paylater.moudle.deals.DealsActivity
import com.briretia.paylater.moudle.main.ui.MainTabFragmentFactory
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import okhttp3.Cookie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(AppHostRunner::class)
class WebFragmentsTest {
    /**
     * Returns v if it is a WebView; otherwise it tries each child in order, recursing into
     * ViewGroups and WebViews and skipping other views, and returns the first WebView found. A
     * child branch that finds nothing throws, and runCatching turns that into null. If no child
     * yields a WebView, firstNotNullOf throws NoSuchElementException. A v that is neither a
     * WebView nor a ViewGroup fails the cast.
     */
    private fun webViewIn(v: android.view.View): android.webkit.WebView =
        v as? android.webkit.WebView ?: (0 until (v as android.view.ViewGroup).childCount).firstNotNullOf {
            (v.getChildAt(it) as? android.view.ViewGroup ?: v.getChildAt(it) as? android.webkit.WebView)?.let { c -> runCatching { webViewIn(c) }.getOrNull() }
        }

    /**
     * setup takes the activity through create, start and resume, so fragments added to it run
     * their full view lifecycle.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()

    /** Web main tab: the main screen's BILLS tab is the web tab, which loads the country's bills page. */
    @Test
    fun billsTabLoadsTheBillsPage() {
        val tab = MainTabFragmentFactory.createFragment("BILLS", true, false)
        assertTrue(tab is WebTabFragment)
        val activity = host()
        // commitNow adds the tab synchronously so its view exists; the idle then lets the page
        // load run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "home").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val url = shadowOf(webViewIn(tab.requireView())).lastLoadedUrl
        // Only the ending is checked, so the host part of the URL does not matter here.
        assertTrue(url, url.endsWith("/bills"))
    }

    /** Transparent web overlay: the main screen's "DismissTransparentWebView" closes the overlay, cancels and tells the web tab. */
    @Test
    fun dismissRemovesTheOverlayAndReportsIt() {
        val activity = host()
        val overlay = TransparentWebViewFragment.newInstance(AbstractWebFragment.Companion.Arguments("https://h5.example/pay"))
        var dismissed = false
        // The overlay reports its close on "TransparentWebViewDismiss"; the listener is registered
        // first so the result is delivered to it.
        activity.supportFragmentManager.setFragmentResultListener("TransparentWebViewDismiss", activity) { _, _ -> dismissed = true }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, overlay, "overlay").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The test sets "DismissTransparentWebView" on the activity's fragment manager as the main
        // screen would; the overlay must be listening for this key.
        activity.supportFragmentManager.setFragmentResult("DismissTransparentWebView", android.os.Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("overlay"))
        // Besides removing itself, the overlay leaves the activity result at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** Browser-style web page: the close button in its toolbar closes the page. */
    @Test
    fun closeButtonClosesBrowserStylePage() {
        // Registers an enabled WebView package with the shadow, so the browser-style page can find
        // a current WebView package when it is built.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            applicationInfo = ApplicationInfo().apply { enabled = true }
        })
        val activity = host()
        val page = WebTaskFragment.newInstance(AbstractWebFragment.Companion.Arguments("https://h5.example/task", uiTheme = "BROWSER_STYLE"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "page").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The click takes effect at once; isFinishing is checked with no looper idle.
        page.dataBinding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Web page: every cached cookie of a domain is handed to the page, not only the last one. */
    @Test
    fun pageGetsEveryCachedCookieOfADomain() {
        // Both cookies share a domain but differ by name, so both must reach the page.
        CookieCache.getInstance().saveCookie(Cookie.Builder().domain("h5.example").name("a").value("1").build())
        CookieCache.getInstance().saveCookie(Cookie.Builder().domain("h5.example").name("b").value("2").build())
        // The finally block clears the shared CookieCache singleton so these cookies do not carry
        // over into other tests.
        try {
            val page = WebTaskFragment.newInstance(AbstractWebFragment.Companion.Arguments("https://h5.example/task"))
            host().supportFragmentManager.beginTransaction().add(android.R.id.content, page, "page").commitNow()
            // No looper idle runs, so the cookies must already be in CookieManager when commitNow
            // returns.
            val cookies = CookieManager.getInstance().getCookie("https://h5.example")
            assertTrue(cookies, cookies.contains("a=1") && cookies.contains("b=2"))
        } finally {
            CookieCache.getInstance().clearCookies()
        }
    }
}
