/*
 * Checks how the styled web page picks its fragment from the styleName extra and how each fragment
 * behaves with no backend. open routes through ARouter, builds the activity from the recorded
 * Intent and drains the main looper. shown looks up the fragment under its fixed tag, and
 * loadedUrl finds the first WebView in the window's view tree and asks its shadow for the last URL
 * loaded. Each test then checks the fragment's class, the URL loaded, or the state of its buttons
 * and dialogs.
 */
package com.briretia.paylater.moudle.stylewebview

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.stylewebview.external.ExternalJSBridge
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFragment
import com.briretia.paylater.moudle.stylewebview.ppob.PpobWebViewFragment
import com.briretia.paylater.moudle.stylewebview.vocher.UsedRewardDialog
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class StyleWebViewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Attaches routing before every test, ahead of the navigation that open performs.
     */
    @Before
    fun routeHere() = RouterHere.attach()

    private fun open(style: String, extra: String? = null): StyleWebViewActivity {
        ARouter.getInstance().build("/path/StyleWebViewActivity").withString("styleName", style)
            .withString("initialUrl", URL).withString("extra", extra).greenChannel().navigation()
        // The Intent ARouter asked for is taken from the shadow application; the idle after setup
        // lets posted fragment work run before tests look things up.
        val activity = Robolectric.buildActivity(StyleWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * !! fails the test if no fragment is registered under that tag.
     */
    private fun StyleWebViewActivity.shown(): Fragment = supportFragmentManager.findFragmentByTag("StyleWebViewActivity.Fragment")!!

    /**
     * Searches depth first: a WebView is returned as is, otherwise each child of a ViewGroup is
     * searched in order and the first match wins; a leaf that is neither gives null.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /**
     * !! fails the test if the page holds no WebView at all.
     */
    private fun StyleWebViewActivity.loadedUrl() = shadowOf(webView(window.decorView)!!).lastLoadedUrl

    /** Styled web page: a styleName no fragment answers to closes the screen. */
    @Test
    fun unknownStyleFinishes() {
        // isFinishing is read after open has built the page and drained the looper.
        assertTrue(open("nope").isFinishing)
    }

    /** External web: the page loads; its JS bridge hides the close icon (updateToolbarBehavior) and closes the page (close). */
    @Test
    fun externalPageObeysItsBridge() {
        val activity = open("external")
        val fragment = activity.shown() as ExternalWebViewFragment
        assertEquals(URL, activity.loadedUrl())
        // single() requires exactly one header value, and the cast requires it to be the
        // ExternalJSBridge.
        val bridge = fragment.getHeaders()!!.values.single() as ExternalJSBridge
        bridge.updateToolbarBehavior(JSONObject(mapOf("disableNavBack" to true)))
        // disableNavBack set to true must leave the close icon INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, fragment.dataBinding.closeIcon.visibility)
        bridge.close(null)
        assertTrue(activity.isFinishing)
    }

    /** PPOB web: styleName "ppob" shows the PPOB fragment, which loads the page. */
    @Test
    fun ppobPageLoads() {
        val activity = open("ppob")
        assertTrue(activity.shown() is PpobWebViewFragment)
        assertEquals(URL, activity.loadedUrl())
    }

    /** Gift cards web: a gift card passed as used shows "used" and can't be marked again. */
    @Test
    fun usedGiftCardCannotBeMarked() {
        // The USED status comes only from the extra JSON, since this test has no backend.
        val activity = open("giftCard", """{"transactionId":"t1","status":"USED"}""")
        val fragment = activity.shown() as GiftCardFragment
        assertEquals(URL, activity.loadedUrl())
        assertFalse(fragment.dataBinding.subtitleView.isEnabled)
        assertEquals(activity.getString(R.string.voucher_tabbar_used), fragment.dataBinding.subtitleView.text.toString())
    }

    /** Voucher party web: tapping "used" on an unused voucher opens the UsedRewardDialog. */
    @Test
    fun voucherUsedButtonOpensDialog() {
        val activity = open("voucher")
        val fragment = activity.shown() as VoucherPartyFragment
        fragment.dataBinding.btnUsed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("UsedRewardDialog") is UsedRewardDialog)
    }

    /** Voucher party web: the UsedRewardDialog is shown again when the screen is recreated (e.g. on rotation). */
    @Test
    fun usedRewardDialogSurvivesRecreation() {
        val activity = open("voucher")
        (activity.shown() as VoucherPartyFragment).dataBinding.btnUsed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saves the state through the instrumentation, as the system does before recreation, and
        // the Bundle is handed to a new activity built from the same Intent.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        val again = Robolectric.buildActivity(StyleWebViewActivity::class.java, activity.intent).setup(state).get()
        // The dialog must come back from the saved fragment state alone, with no new click.
        assertTrue(again.supportFragmentManager.findFragmentByTag("UsedRewardDialog") is UsedRewardDialog)
    }

    private companion object {
        const val URL = "https://example.com/page"
    }
}
