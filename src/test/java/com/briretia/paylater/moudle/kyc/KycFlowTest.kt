package com.briretia.paylater.moudle.kyc

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.liveness.kyc.KycLivenessActivity
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.CompletionHandler

@RunWith(AppHostRunner::class)
class KycFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<Any?>()

    /** A web page starts this KYC flow through the JS bridge's startKycProcess; returns the intent of the page the flow opens. */
    private fun webFlow(flowJson: String): Intent? {
        ARouter.getInstance().build("/path/webview").withString("url", "https://example.com").greenChannel().navigation(app)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        web.startKycProcess(flowJson, null, "onKyc", object : CompletionHandler<Any?> {
            override fun complete(retValue: Any?) { answers += retValue }
            override fun complete() {}
        })
        // The task chain runs on the IO dispatcher: wait (bounded) until the flow has opened its page.
        repeat(100) { if (shadowOf(app).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        return shadowOf(app).nextStartedActivity
    }

    /** KYC flow: a web page's flow with one OCR module runs the task chain and the flow manager opens the OCR screen with its flow data key. */
    @Test
    fun webFlowOpensItsFirstPage() {
        val next = webFlow("""{"type":"BNPL","modules":[[{"module":"OCR","moduleId":"m1","fields":[]}]]}""")
        assertEquals(OcrModuleActivity::class.java.name, next?.component?.className)
        assertNotNull(next!!.getStringExtra("flow_data_key"))
        assertEquals(1, answers.size)
    }

    /** Liveness landing: a flow's liveness module that asks for its landing page opens the face check on the offline web landing page. */
    @Test
    fun livenessModuleShowsItsLandingPage() {
        val next = webFlow("""{"type":"BNPL","modules":[[{"module":"LIVENESS_CHECKING","moduleId":"l1","fields":[],"showLandingPage":true}]]}""")
        val activity = Robolectric.buildActivity(KycLivenessActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<LivenessLandingPageOfflineFragment>().singleOrNull())
    }
}
