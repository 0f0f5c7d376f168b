// Stand-in for the vendor liveness SDK's entry (app.liveness2.LivenessSdk is in no served library and no
// first-commit file). It hands its settings to the app's LivenessController (LivenessSdkImpl) and asks it
// for the licence check, the view and the device check; the vendor's native engine is absent here and its
// stand-in (stubs/app/liveness3) always refuses the licence.
package app.liveness2

import android.app.Application
import android.content.Context
import com.teldezo.library_base_liveness.LivenessActionType
import com.teldezo.library_base_liveness.LivenessMarket

class LivenessSdk private constructor(private val controller: LivenessController) {

    fun checkLicense(license: String?): String? = controller.getConfigValue(license)

    fun createView(context: Context): LivenessView? = controller.createOverlayView(context)

    fun isSupported(): Boolean = controller.isEnabled()

    class Builder(
        private val application: Application,
        private val market: LivenessMarket,
        private val testCountry: Boolean,
        private val controller: LivenessController
    ) {
        fun setSoundEnabled(enabled: Boolean) = apply { controller.setSoundEnabled(enabled) }
        fun setAction(type: LivenessActionType) = apply { controller.setActionEnabled(true, type) }
        fun setUuid(uuid: String) = apply { controller.setTheme(uuid) }
        fun setLogEnabled(enabled: Boolean) = apply { controller.setDebugMode(enabled) }
        fun setToken(token: String) = this
        fun setFaceCount(count: Int) = this
        fun setFrameInterval(millis: Int) = this
        fun setFrameWidth(width: Int) = apply { controller.setTimeoutSeconds(width) }
        fun setFrameHeight(height: Int) = this
        fun setBackgroundColor(color: Int) = apply { controller.setMaxAttempts(color) }
        fun setPrimaryColor(color: Int) = apply { controller.setFaceCountLimit(color) }
        fun setSecondaryColor(color: Int) = apply { controller.setBrightness(color) }
        fun setTimeoutMillis(millis: Int) = apply { controller.setRetryCount(millis) }
        fun setStepTimeoutMillis(millis: Int) = apply { controller.setStepTimeout(millis) }
        fun setTotalTimeoutMillis(millis: Int) = apply { controller.setQualityLevel(millis) }
        fun setLivenessType(type: String) = apply { controller.setLanguage(type) }
        fun setFrameDelay(millis: Long) = apply { controller.setFrameIntervalMillis(millis) }
        fun setMaxFrameCount(count: Int) = this

        fun build(): LivenessSdk {
            controller.initialize(application, market, testCountry)
            return LivenessSdk(controller)
        }
    }
}
