package com.briretia.liveness

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.network.LicenseResult
import com.briretia.core.network.data.ApiResponse
import com.briretia.liveness.kyc.KycLivenessActivity
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.R
import com.briretia.paylater.moudle.kyc.liveness.LivenessProvider
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import com.briretia.liveness.fragment.GuideFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast

@RunWith(AppHostRunner::class)
class LivenessScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A device with a front and a back camera, the camera allowed. */
    @Before
    fun device() {
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEachIndexed { id, facing ->
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { this.facing = facing })
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Face check in KYC (and its licence request): Confirm asks the backend for a licence; the failed request ends in a failure toast. */
    @Test
    fun kycFaceCheckHandlesTheFailedLicenceRequest() {
        ARouter.getInstance().build("/liveness/KycLivenessActivity").greenChannel().navigation(app)
        val activity = Robolectric.buildActivity(KycLivenessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.nextButton)!!.performClick()
        // The licence request runs off the main thread: wait (bounded) for its outcome.
        repeat(100) { if (ShadowToast.shownToastCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text
        assertTrue(toast.isNotBlank())
        // The page stays on the guide: no licence, no face check.
        assertEquals(listOf(GuideFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }

    /** Liveness SDK service: a served licence reaches the vendor's licence check, which refuses; the app answers "verifying failed". */
    @Test
    fun licenceCheckRefuses() {
        // The licence request shows its loading popup on the top activity, as in the app.
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        val service = EntryPointAccessors.fromApplication(app, LivenessProvider::class.java).getLivenessConfig()
        val call = CoroutineScope(Dispatchers.IO).async { service.submitLivenessFrames(flowOf(ApiResponse.createSuccess(data = LicenseResult("licence", "token")))) }
        // The licence request hands its result over on the main thread: idle it until the call is done (bounded).
        repeat(100) { if (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val result = runBlocking { withTimeout(5000) { call.await() } }
        assertEquals("LICENSE_INVALID", result.licenseCheckResult)
        assertNotEquals("SUCCESS", result.code)
        assertEquals(app.getString(R.string.string_liveness_verifying_failed), result.message)
    }
}
