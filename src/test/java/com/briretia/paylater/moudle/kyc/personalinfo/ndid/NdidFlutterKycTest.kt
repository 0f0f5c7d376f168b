package com.briretia.paylater.moudle.kyc.personalinfo.ndid

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import app.bridge.DeepLinkRequest
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.paylater.AppHostRunner
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppHostRunner::class)
class NdidFlutterKycTest {

    /**
     * Opens the Flutter route as the app's Flutter router does, as one step of a flow going on to the main page, and sends
     * the page's "nextKycStep" FORWARD call over its channel.
     */
    private fun forwardOn(path: String, screen: Class<out BaseFlutterKycActivity>): BaseFlutterKycActivity {
        val app = RuntimeEnvironment.getApplication()
        val step = bundleOf("stack" to arrayListOf(Page("ndid", NodeType.StepNode, path)), "destinationPath" to "/path/main")
        FlutterRouter().openRoute(DeepLinkRequest.DeepLinkRequestBuilder().setPath(path).build(), app, step)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        activity.onMethodCall(MethodCall("nextKycStep", mapOf("action" to "FORWARD")), object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** IdP list: the list page ignores the flow's close, so a forward step at the end of the flow leaves it open. */
    @Test
    fun idpListStaysOpen() {
        assertFalse(forwardOn("/path/kyc/idp_list", IdPListActivity::class.java).isFinishing)
    }

    /** NDID intro: its forward step goes on in the flow without the flow's close, so the intro stays under the next page. */
    @Test
    fun ndidIntroStaysUnderTheNextPage() {
        assertFalse(forwardOn("/path/kyc/ndid_introduce_page", FlutterNdidIntroduceActivity::class.java).isFinishing)
    }

    /** NDID contract: a forward step with no page left closes the contract page. */
    @Test
    fun ndidContractCloses() {
        assertTrue(forwardOn("/path/kyc/ndid_contract", NDIDContractActivity::class.java).isFinishing)
    }

    /** IdP verification result: a forward step tells the user the verification succeeded. */
    @Test
    fun idpVerificationToastsSuccess() {
        val activity = forwardOn("/path/kyc/ndid_idp_verification_page", IDPVerificationResultActivity::class.java)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(activity.getString(com.briretia.paylater.R.string.kyc_idp_veirfication_successfully), toast)
        assertTrue(activity.isFinishing)
    }
}
