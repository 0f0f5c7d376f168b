package com.briretia.liveness.ivs

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.briretia.paylater.R
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(AppHostRunner::class)
class IvsLivenessFromBackendTest {

    /**
     * Face check in verification and its landing: a login whose challenge the server sets to the face check opens the
     * face page on its landing (the offline web page), whose Start asks the server for the face licence; the SDK's own
     * licence check refuses it and the page is told so.
     */
    @Test
    fun loginFaceChallengeReachesTheLicenceCheck() {
        // The base seed has no challenge at login for the account or for any user, so the LOGIN
        // entry added here is the only one asked.
        val seed = BackendHere.seedWithoutLoginChallenge().apply {
            getAsJsonObject("account").getAsJsonObject("challenges").add("LOGIN", JsonParser.parseString("""[{"main": "IVS_FACE_RECOGNITION", "alternatives": ["OTP"]}]"""))
        }
        val backend = BackendHere.start(seed)
        // The finally block stops the backend even when an assertion fails, so no host, session or
        // cached config reaches later tests in the JVM.
        try {
            BackendHere.submitLogin("123456789")
            // This waits up to about a minute for an IvsLivenessActivity intent and fails with the
            // server log if none comes.
            val page = Robolectric.buildActivity(IvsLivenessActivity::class.java, BackendHere.started(IvsLivenessActivity::class.java)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails unless exactly one fragment is shown.
            val landing = page.supportFragmentManager.fragments.single() as LivenessLandingPageOfflineFragment
            // Index 0 is registered as the back camera and index 1 as the front camera, for the
            // face check that Start leads to.
            listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEachIndexed { id, facing ->
                ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { this.facing = facing })
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            // the landing page's Start (dist/ivs-facial.html): the bridge's gotoPage IVS_LIVENESS_CHECKING
            fun webIn(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webIn(g.getChildAt(it)) } }
            // This is a depth-first search of the landing view tree for its first WebView, and the
            // !! fails if there is none.
            val web = webIn(landing.requireView())!!
            val bridge = shadowOf(web).getJavascriptInterface("nativeBridge")
            // The bridge is called by reflection with a method name and a JSON payload; its answer
            // names the callback "started".
            bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
                .invoke(bridge, "gotoPage", """{"data": {"pageName": "IVS_LIVENESS_CHECKING"}, "callback": "started"}""")
            // This polls at most 200 times with an idle and 50 ms each, about 10 s, until the
            // page's last evaluated JavaScript mentions the callback.
            repeat(200) { if (shadowOf(web).lastEvaluatedJavascript?.contains("started") != true) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
            assertTrue(BackendHere.log().contains("security-verification/face-recognition/license"))
            assertTrue(shadowOf(web).lastEvaluatedJavascript!!.contains(RuntimeEnvironment.getApplication().getString(R.string.string_liveness_verifying_failed)))
            // After the refusal the page stays on its landing fragment.
            assertEquals(listOf(LivenessLandingPageOfflineFragment::class.java), page.supportFragmentManager.fragments.map { it.javaClass })
        } finally {
            BackendHere.stop(backend)
        }
    }
}
