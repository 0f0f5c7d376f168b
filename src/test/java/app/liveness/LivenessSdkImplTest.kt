/*
 * Checks the liveness SDK wrapper on a Robolectric device with no camera. The first test expects
 * isEnabled to refuse and record its reason in DetectResults, and a licence value that does not
 * come back as "SUCCESS". It then expects an overlay view that, once attached and started, reports
 * start, an init failure carrying that reason and a hidden face, in that order. The second test
 * checks that every LivenessMarket value maps to an engine market.
 */
package app.liveness

import android.graphics.Bitmap
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.liveness2.LivenessCallback
import app.liveness.core.DetectResults
import com.teldezo.library_base_liveness.ErrorCode
import com.teldezo.library_base_liveness.FrameDetectionCode
import com.teldezo.library_base_liveness.InitErrorCode
import com.teldezo.library_base_liveness.LivenessMarket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivenessSdkImplTest {

    @Test
    fun withoutCameraTheDeviceIsUnsupportedAndDetectionFailsToStart() {
        val sdk = LivenessSdkImpl()
        // The engine's stand-in library loads, but the device has no camera: the SDK's own check refuses and says why.
        assertFalse(sdk.isEnabled())
        // DetectResults is read after isEnabled, which must have recorded the reason by then.
        assertEquals("DEVICE_NOT_SUPPORT", DetectResults.getErrorCode())
        // The licence check stays in force: nothing passes it here.
        assertFalse(sdk.getConfigValue("any-licence") == "SUCCESS")

        // Each callback appends a short tag, so the list records which callbacks ran and in what
        // order.
        val events = mutableListOf<String>()
        val view = sdk.createOverlayView(RuntimeEnvironment.getApplication())
        view.setLivenessCallBack(object : LivenessCallback {
            override fun onLivenessStarted() { events += "started" }
            override fun onLivenessCancelled() { events += "cancelled" }
            // Recording code and details ties the init failure to the same DEVICE_NOT_SUPPORT
            // reason isEnabled gave.
            override fun onLivenessInitFailed(code: InitErrorCode, errorMessage: String?, details: String?) { events += "initFailed:$code:$details" }
            override fun onDetectionFailed(code: ErrorCode, errorMessage: String?, details: String?) { events += "failed:$code" }
            override fun onDetectionFrameStateChanged(code: FrameDetectionCode, details: String?) {}
            override fun onActionRemainingTimeChanged(time: Long) {}
            override fun onLivenessResult(act: String?, bitmap: Bitmap?, bitmap2: Bitmap?, bitmap3: Bitmap?, list: MutableList<Any?>?, list2: MutableList<Any?>?) {}
            override fun onFaceVisibilityChanged(isFaceVisible: Boolean) { events += "face:$isFaceVisible" }
            override fun onLivenessCompleted() { events += "completed" }
        })
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        view.attachTo(parent)
        // attachTo must add the view itself to the parent, not a wrapper around it.
        assertSame(parent, (view as android.view.View).parent)

        view.startAnimation()
        // No "completed" or "cancelled" entry is expected: after the init failure, only the
        // face-visibility change follows.
        assertEquals(listOf("started", "initFailed:LIVENESS_INIT_ERROR:DEVICE_NOT_SUPPORT", "face:false"), events)
    }

    @Test
    fun marketsMapToTheEngineMarkets() {
        assertEquals("singapore", LivenessMarket.Singapore.toMarket()!!.alias)
        // mapNotNull drops values with no market, so equal sizes mean every LivenessMarket entry
        // maps to one.
        assertEquals(LivenessMarket.entries.size, LivenessMarket.entries.mapNotNull { it.toMarket() }.size)
    }
}
