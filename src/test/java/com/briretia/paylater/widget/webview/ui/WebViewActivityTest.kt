package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import android.widget.TextView
import app.storage3.MmkvManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.OnlineMerchantInfo
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.widget.DeliveryAddressPopup
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoBottomSheet
import com.briretia.paylater.widget.webview.ui.view.WebViewBottomLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.briretia.paylater.share.ui.ShareBottomSheetDialog
import com.briretia.commonbiz.widget.CampaignDialogFragment
import org.junit.After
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
import org.robolectric.shadows.ShadowWebView
import wendu.dsbridge.DWebView
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class WebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The device has its system WebView installed and enabled. */
    @Before
    fun systemWebView() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            applicationInfo = ApplicationInfo().apply { enabled = true }
        })
    }

    /** The backend host and the address the tests below set are cleared again. */
    @After
    fun clearBackendStores() {
        MmkvManager.getInstance().openMmkv("global_config").removeValueForKey("HOST_NAME")
        (app as BaseApplication).userRepo.setAddress(null)
    }

    /** Serves [body] on [path] of a local host the app's ApiFactory reads from remote config, runs [block], then stops it. */
    private fun <T> withBackend(path: String, body: String, block: () -> T): T {
        val bytes = body.toByteArray()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext(path) { ex -> ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) } }
        server.start()
        try {
            MmkvManager.getInstance().openMmkv("global_config").encode("HOST_NAME", "http://localhost:${server.address.port}/")
            return block()
        } finally {
            server.stop(0)
        }
    }

    /** Idles the main looper until [done] holds (at most ~5 s: the backend answers on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Opens a plain https link through the deep-link handler, as the app's callers do, and starts the web screen it asks for. */
    private fun openWebScreen(url: String): DWebView = find(openWebActivity(url).window.decorView)!!

    private fun openWebActivity(url: String): WebViewActivity {
        val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { handler.handleUrl(url) }
        val intent = nextStarted()
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun find(view: View): DWebView? = view as? DWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** H5 container: a web link opens WebViewActivity, which loads that page. */
    @Test
    fun webLinkOpensContainerOnThePage() {
        val web = openWebScreen("https://h5.example/promo?x=1")
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://h5.example/promo"))
    }

    /** Web calls native: the page stores a value through the bridge and reads it back in its callback. */
    @Test
    fun pageStoresAndReadsValueThroughBridge() {
        val web = openWebScreen("https://h5.example/promo")
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        val stored = call.invoke(bridge, "setStoreValue", """{"data":{"key":"coupon","value":"A1"},"callback":"cb1"}""") as String
        assertTrue(stored, stored.contains("\"code\":0"))
        call.invoke(bridge, "getStoreValue", """{"data":{"key":"coupon"},"callback":"cb2"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.contains("\"cb2\"") && js.contains("[\"A1\"]"))
    }

    /** Share sheet: the page's share call shows the share bottom sheet over the web screen. */
    @Test
    fun pageShareCallShowsShareSheet() {
        val activity = openWebActivity("https://h5.example/invite")
        val bridge = shadowOf(find(activity.window.decorView)!!).getJavascriptInterface("nativeBridge")
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "share", """{"data":{"description":"Join me","url":"https://h5.example/i/1"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ShareBottomSheetDialog })
    }

    /** Offline KYC web: a year-first date the page presets in the picker comes back to the page in that format. */
    @Test
    fun pagePickerAnswersInYearFirstFormat() {
        val web = openWebScreen("https://h5.example/kyc")
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge")
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "showPicker", """{"data":{"actionType":"DATE","fieldName":"dob","callback":"cbDate","params":{"dateFormate":"yyyy/mm/dd","value":"1990/3/5"}}}""")
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(web).lastEvaluatedJavascript.replace("\\/", "/")
        assertTrue(js, js.contains("cbDate") && js.contains("1990/03/05"))
    }

    /** Campaign popups: a popup the page adds is shown as the campaign dialog when the page asks for available campaigns. */
    @Test
    fun pageCampaignShowsPopup() {
        val activity = openWebActivity("https://h5.example/home")
        val bridge = shadowOf(find(activity.window.decorView)!!).getJavascriptInterface("nativeBridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        call.invoke(bridge, "addOneCampaign", """{"data":{"popups":[{"code":"c1","style":"FLOATING","frequency":"EVERY_TIME"}]}}""")
        call.invoke(bridge, "showAvailableCampaign", """{"data":{"location":"home","conditions":[]}}""")
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.fragments.any { it is CampaignDialogFragment }) return
            Thread.sleep(10) // the popup's images are preloaded off the main thread first
        }
        throw AssertionError("no campaign dialog")
    }

    /** Offline KYC web: the KYC flow's under-age answer opens the KYC web screen (as KycSubmissionResponseHandler does) on the error page. */
    @Test
    fun kycWebScreenOpensOnItsPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebViewActivity.start(host, "/path/kyc_offline_web_view", WebViewActivity.Navigator.Arguments("https://h5.example/bnpl/under-age-error"))
        var intent = shadowOf(host).nextStartedActivity
        var waits = 0
        while (intent == null && waits++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10) // the router runs its interceptors on its own thread before it starts the screen
            intent = shadowOf(host).nextStartedActivity
        }
        val screen = Robolectric.buildActivity(KYCOfflineWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://h5.example/bnpl/under-age-error", shadowOf(find(screen.window.decorView)!!).lastLoadedUrl)
    }

    /** H5 container: an https link whose query carries an intent link opens in the web view, not in another app. */
    @Test
    fun httpsLinkCarryingAnIntentLinkStaysInTheWebView() {
        val activity = openWebActivity("https://h5.example/promo")
        val web = find(activity.window.decorView)!!
        val link = "https://shop.example/pay?next=intent://shop.example/done"
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** File upload: the page's file input opens the system chooser for a result, and the chosen file goes back to the page. */
    @Test
    fun pageFileInputGetsChosenFile() {
        val activity = openWebActivity("https://h5.example/upload")
        val web = find(activity.window.decorView)!!
        var chosen: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("application/pdf")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
        }
        shadowOf(web).webChromeClient.onShowFileChooser(web, { chosen = it }, params)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = Uri.parse("content://docs.example/statement.pdf")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        var waits = 0
        while (chosen == null && waits++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10) // the chosen files are processed off the main thread
        }
        assertEquals(listOf(file), chosen?.toList())
    }

    /** Opens a merchant's web-view deep link whose info [merchant] the backend serves; returns once the bottom bar is set up for it. */
    private fun openMerchantPage(merchant: String): WebViewActivity =
        withBackend("/api/content-operation/merchant-brands/online-merchant", merchant) {
            val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()
            val query = mapOf("initialUrl" to "https://shop.example/", "extraInfo" to listOf(mapOf("attr" to "merchantBrandId", "value" to "mb-7")))
            GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { handler.handleLinkType(LinkType.WEB_VIEW, query, needLogin = false) }
            val screen = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
            val menu = screen.findViewById<WebViewBottomLayout>(R.id.layoutBottomBar)!!.findViewById<View>(R.id.ivMenu)!!
            waitFor { menu.hasOnClickListeners() } // the bottom bar's menu is wired once the merchant info is loaded
            screen
        }

    private fun merchant(promoCount: Int) = """{"code":"SUCCESS","data":{"id":"mb-7","displayName":"Shop Seven","totalPromoCount":$promoCount,""" +
        """"favoritePages":[],"guidanceInfo":{"displayText":"Pay","extra":{"type":"MHP_PAY_WITH_ATOME"}}}}"""

    /** Merchant info sheet: a web-view deep link of a merchant loads its info from the backend; the bottom bar's menu then shows the merchant info sheet for it. */
    @Test
    fun merchantMenuShowsMerchantInfoSheet() {
        val activity = openMerchantPage(merchant(0))
        activity.findViewById<View>(R.id.ivMenu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MerchantInfoBottomSheet") as MerchantInfoBottomSheet
        assertEquals("Shop Seven", (sheet.requireArguments().getSerializable("onlineMerchantInfo") as OnlineMerchantInfo).displayName)
    }

    /** Web tip popup: a merchant with vouchers gets a tip over the bottom bar's voucher button, which a tap takes away. */
    @Test
    fun merchantWithVouchersShowsTheVoucherTip() {
        MmkvManager.getInstance().openMmkv("VOUCHER_TIP_SHOWED").removeValueForKey("VOUCHER_TIP_SHOWED") // shown once a device: not yet on this one
        val activity = openMerchantPage(merchant(2))
        shadowOf(Looper.getMainLooper()).idle()
        val tip = activity.findViewById<View>(R.id.cl_header)!!
        assertEquals(View.VISIBLE, tip.visibility)
        tip.performClick()
        assertNull(activity.findViewById<View>(R.id.cl_header))
    }

    /** Delivery address popup: the page's popupAutoFill call fetches the user's address and shows it in the delivery address popup. */
    @Test
    fun pageAutoFillShowsDeliveryAddressPopup() {
        val address = """{"code":"SUCCESS","data":{"givenName":"Mei","familyName":"Tan","tel":"+6581234567","email":"mei@mail.example",""" +
            """"addressLine1":"12 Main St","postalCode":"018956","country":"SG"}}"""
        val popup = withBackend("/api/user/address", address) {
            val activity = openWebActivity("https://shop.example/checkout")
            val bridge = shadowOf(find(activity.window.decorView)!!).getJavascriptInterface("nativeBridge")
            bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
                .invoke(bridge, "popupAutoFill", """{"data":{}}""")
            var shown: DeliveryAddressPopup? = null
            waitFor { shown = findPopup(activity.window.decorView); shown?.findViewById<TextView>(R.id.tvAddress)?.text?.isNotEmpty() == true }
            shown!!
        }
        assertEquals("Mei Tan", popup.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("12 Main St,018956", popup.findViewById<TextView>(R.id.tvAddress)!!.text.toString())
    }

    private fun findPopup(view: View): DeliveryAddressPopup? = view as? DeliveryAddressPopup
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findPopup(group.getChildAt(it)) } }
}
