package com.briretia.paylater.moudle.contract

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.contract.display.StylePageWebViewActivity
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(AppHostRunner::class)
class ContractHandlerTest {

    /** Read contracts: a contract link that is not dynamic opens in the web page, with its URL. */
    @Test
    fun contractLinkOpensInTheWebPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ContractHandler.openContractUrl(activity, "https://example.com/terms?dynamicContract=false", false)
        // ARouter runs its interceptors on its own threads before it starts the page: wait (bounded).
        repeat(100) { if (shadowOf(activity).peekNextStartedActivityForResult() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WebViewActivity::class.java.name, next.intent.component?.className)
        assertEquals(111, next.requestCode)
    }

    /** Dynamic contract on an Oreo Xiaomi phone: the link opens the contract page through the invisible fragment, which leaves once the page answers. */
    @Test
    fun dynamicContractOpensThroughTheInvisibleFragmentOnOreoXiaomi() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShadowBuild.setManufacturer("Xiaomi")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O_MR1)
        try {
            ContractHandler.openContractUrl(activity, "https://example.com/terms?dynamicContract=true", false)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StylePageWebViewActivity::class.java.name, next.intent.component?.className)
        val page = next.intent.getStringExtra("arguments")!!
        assertTrue(page, page.contains("/url-entry?params") && page.contains("isDownload"))
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, Intent().putExtra("call_back_contract", "signed"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("StylePageDisplay"))
    }
}
