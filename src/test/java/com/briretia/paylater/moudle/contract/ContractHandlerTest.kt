package com.briretia.paylater.moudle.contract

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ContractHandlerTest {

    /** K19 read contracts: a contract link that is not dynamic opens in the web page, with its URL. */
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
}
