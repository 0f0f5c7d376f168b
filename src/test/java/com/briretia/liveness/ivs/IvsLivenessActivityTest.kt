package com.briretia.liveness.ivs

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(AppHostRunner::class)
class IvsLivenessActivityTest {

    /** Face check in verification: a verification asking for a face check is pre-handled and opens the IVS face check, which stays open on its landing page. */
    @Test
    fun faceChallengeOpensTheFaceCheck() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        val results = mutableListOf<Map<*, *>>()
        IVSManager.trigger("""{"scenario":"LOGIN","token":"t1","referenceId":"r1","challenges":[{"main":"IVS_FACE_RECOGNITION"}]}""", null,
            object : IVSManager.VerificationListener { override fun onResult(result: Map<*, *>) { results += result } }, null)
        // The challenge pages are launched off the main thread: wait (bounded) for the first one.
        repeat(100) { if (shadowOf(app).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(listOf("PRE_HANDLE_SUCCESS"), results.map { it["code"] })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IvsLivenessActivity::class.java.name, next?.component?.className)
        // A device has a WebView package (without one the web landing page closes its host, as its code says).
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview"; applicationInfo = ApplicationInfo().apply { enabled = true } })
        val activity = Robolectric.buildActivity(IvsLivenessActivity::class.java, next).create().start().resume().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals(listOf(LivenessLandingPageOfflineFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
