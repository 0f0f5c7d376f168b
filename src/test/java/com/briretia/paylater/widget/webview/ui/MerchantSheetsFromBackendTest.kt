/*
 * Each test runs against a local backend that is started and logged into before it and stopped
 * after it. menuSheet opens a WebViewActivity through the deep-link handler's WEB_VIEW route, with
 * the brand passed as merchantBrandId in extraInfo. It waits until the bottom bar's menu has a
 * click listener, taps it, and returns the sheet found by its tag. The tests then read that
 * sheet's arguments or views for the seed's brands b2 and b1.
 */
package com.briretia.paylater.widget.webview.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OnlineMerchantInfo
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.RouterHere.nextStarted
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import com.briretia.paylater.logInTo
import com.briretia.paylater.waitUntil
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoBottomSheet
import com.briretia.paylater.widget.webview.ui.view.WebViewBottomLayout
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(AppHostRunner::class)
class MerchantSheetsFromBackendTest {
    /**
     * Set in logIn before each test and read in stop after it.
     */
    private lateinit var backend: Backend

    @Before
    fun logIn() {
        // Sets the package, marked as enabled, that WebView.getCurrentWebViewPackage reports for
        // the web screens these tests open.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            applicationInfo = ApplicationInfo().apply { enabled = true }
        })
        // The backend must be running before logInTo uses it, so the order of these two lines
        // matters.
        backend = BackendHere.start()
        logInTo(backend)
    }

    /**
     * Runs even when a test fails, so the backend never outlives its test.
     */
    @After
    fun stop() = BackendHere.stop(backend)

    private fun menuSheet(brand: String, site: String): MerchantInfoBottomSheet {
        val app = RuntimeEnvironment.getApplication()
        // The handler comes from the app's Hilt entry point, so the real routing is used.
        val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()
        // extraInfo is a list of attr/value maps; here its single entry carries the brand id.
        val query = mapOf("initialUrl" to site, "extraInfo" to listOf(mapOf("attr" to "merchantBrandId", "value" to brand)))
        // UNDISPATCHED runs the handler on the current thread up to its first suspension, before
        // nextStarted() is read on the next line.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { handler.handleLinkType(LinkType.WEB_VIEW, query, needLogin = false) }
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        val menu = screen.findViewById<WebViewBottomLayout>(R.id.layoutBottomBar)!!.findViewById<View>(R.id.ivMenu)!!
        // The menu only gets its listener later, so a tap before then would do nothing.
        waitUntil { menu.hasOnClickListeners() }
        menu.performClick()
        // Idling commits the sheet's fragment transaction; the unsafe cast then fails the test at
        // once if no fragment has that tag.
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.findFragmentByTag("MerchantInfoBottomSheet") as MerchantInfoBottomSheet
    }

    /** Merchant info sheets: a merchant's web page gets its info from the server; the menu's sheet shows that brand with the pages of its site the user saved. */
    @Test
    fun menuSheetShowsTheServersMerchantInfo() {
        val sheet = menuSheet("b2", "https://urbanthreads.example/")
        // The sheet carries the merchant info it shows as a Serializable argument under
        // "onlineMerchantInfo".
        val info = sheet.requireArguments().getSerializable("onlineMerchantInfo") as OnlineMerchantInfo
        // The name comes first, then the saved page titles in order; favoritePages!! fails the
        // test if the list is null.
        assertEquals(listOf("Urban Threads", "Linen Shirt"), listOf(info.displayName) + info.favoritePages!!.map { it.title })
    }

    /** For a brand with outlets, the sheet's outlets row (the one above their count) shows, and the autofill row stays hidden. */
    @Test
    fun outletsRowShowsForBrandWithOutlets() {
        val view = menuSheet("b1", "https://kopicorner.example/").requireView()
        // Comparing the three values as one list makes a single failure message show all of them.
        assertEquals(listOf(View.VISIBLE, "3", View.GONE),
            listOf(view.findViewById<View>(R.id.llOutlets).visibility, view.findViewById<TextView>(R.id.tvOutletCount).text.toString(), view.findViewById<View>(R.id.llAutoFill).visibility))
    }
}
