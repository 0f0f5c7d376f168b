/*
 * Drives the FPX payment wrapper from opening a bank page to backing out of it. The payer activity
 * is created and the SDK is initialised with it; only then is the payer started and resumed. The
 * launch is read from the payer's shadow and replayed by building ThirdWebViewActivity from that
 * intent. The host's cancel result is then handed back to the payer so that the payment callback
 * fires.
 */
package com.briretia.sdk.fpx

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.base.ThirdWebViewActivity
import com.briretia.paylater.AppHostRunner
import com.briretia.thirdparty.data.AtomePaymentResult
import com.briretia.thirdparty.data.ThirdWebConfig
import com.briretia.thirdparty.data.ThirdWebReqData
import com.briretia.thirdparty.module.PaymentSDKWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payment.PaymentStatus

@RunWith(AppHostRunner::class)
class FpxImplTest {

    /** FPX channel and third-party web host: the payment opens the bank page in ThirdWebViewActivity, and closing it reports a failure to the payer. */
    @Test
    fun bankPageOpensInTheWebHostAndClosingFails() {
        val payer = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val fpx = ARouter.getInstance().build("/Sdk_Fpx/payment-sdk/fpx").navigation() as PaymentSDKWrapper
        // The payer is still only created here, and start and resume follow afterwards; the test
        // keeps that order.
        fpx.initSdk(payer.get(), payer.get())
        payer.start().resume()
        var result: AtomePaymentResult? = null
        fpx.startThirdWebPayment(payer.get(), ThirdWebReqData(redirectUrl = "https://bank.example/back", loadUrl = "https://bank.example/pay"),
            ThirdWebConfig(webTitle = "Online banking")) { result = it }
        // Lets the work posted by startThirdWebPayment run so the web host launch is recorded.
        shadowOf(Looper.getMainLooper()).idle()

        // The web host is started for a result, so its intent comes from the payer's for-result
        // queue.
        val open = shadowOf(payer.get()).nextStartedActivityForResult
        assertEquals(ThirdWebViewActivity::class.java.name, open.intent.component?.className)
        // Robolectric records started activities without creating them, so the host is built here
        // from the captured intent, which carries the URLs and config.
        val host = Robolectric.buildActivity(ThirdWebViewActivity::class.java, open.intent).setup().get()
        val page = host.supportFragmentManager.findFragmentByTag("ThirdWebViewActivity.Fragment") as FpxFragment
        assertEquals("https://bank.example/pay", shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // Acts as the user leaving the bank page, which must finish the host with RESULT_CANCELED.
        page.handleBackPress()
        assertTrue(host.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).resultCode)
        // Results are not routed between Robolectric activities, so the cancel is delivered by
        // hand; without it the callback never runs and result stays null.
        shadowOf(payer.get()).receiveResult(open.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result!!.status is PaymentStatus.State.Failed)
    }
}
