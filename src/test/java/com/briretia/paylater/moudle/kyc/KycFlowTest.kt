package com.briretia.paylater.moudle.kyc

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.CompletionHandler

@RunWith(AppHostRunner::class)
class KycFlowTest {

    /** ARouter keeps the context of the first test's Application: point it at this test's (as one app run has one). */
    @Before
    fun routerOnThisApp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /** K1 KYC flow: a web page's flow with one OCR module runs the task chain and the flow manager opens the OCR screen with its flow data key. */
    @Test
    fun webFlowOpensItsFirstPage() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/path/webview").withString("url", "https://example.com").greenChannel().navigation()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val answers = mutableListOf<Any?>()
        web.startKycProcess("""{"type":"BNPL","modules":[[{"module":"OCR","moduleId":"m1","fields":[]}]]}""", null, "onKyc", object : CompletionHandler<Any?> {
            override fun complete(retValue: Any?) { answers += retValue }
            override fun complete() {}
        })
        // The task chain runs on the IO dispatcher: wait (bounded) until the flow has opened its page.
        repeat(100) { if (shadowOf(app).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OcrModuleActivity::class.java.name, next?.component?.className)
        assertNotNull(next.getStringExtra("flow_data_key"))
        assertEquals(1, answers.size)
    }
}
