// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): the camera configuration.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.SensorSensitivitySelector
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off

interface Configuration {
    val flashMode: FlashSelector?
    val focusMode: FocusModeSelector?
    val previewFpsRange: FpsRangeSelector?
    val sensorSensitivity: SensorSensitivitySelector?
    val previewResolution: ResolutionSelector?
    val pictureResolution: ResolutionSelector?
}

/**
 * Fotoapparat's configuration also holds JPEG quality, exposure compensation, anti-banding and a
 * frame processor. This stub has only these six selectors, and Fotoapparat.applyConfiguration
 * passes only the two resolutions to the camera.
 */
data class CameraConfiguration(
    override val flashMode: FlashSelector = off(),
    override val focusMode: FocusModeSelector = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
    override val previewFpsRange: FpsRangeSelector = highestFps(),
    override val sensorSensitivity: SensorSensitivitySelector? = null,
    override val previewResolution: ResolutionSelector = highestResolution(),
    override val pictureResolution: ResolutionSelector = highestResolution()
) : Configuration {

    class Builder internal constructor() {
        private var cameraConfiguration: CameraConfiguration = default()

        fun flash(selector: FlashSelector): Builder = apply { cameraConfiguration = cameraConfiguration.copy(flashMode = selector) }
        fun focusMode(selector: FocusModeSelector): Builder = apply { cameraConfiguration = cameraConfiguration.copy(focusMode = selector) }
        fun previewFpsRange(selector: FpsRangeSelector): Builder = apply { cameraConfiguration = cameraConfiguration.copy(previewFpsRange = selector) }
        fun sensorSensitivity(selector: SensorSensitivitySelector): Builder = apply { cameraConfiguration = cameraConfiguration.copy(sensorSensitivity = selector) }
        fun previewResolution(selector: ResolutionSelector): Builder = apply { cameraConfiguration = cameraConfiguration.copy(previewResolution = selector) }
        fun photoResolution(selector: ResolutionSelector): Builder = apply { cameraConfiguration = cameraConfiguration.copy(pictureResolution = selector) }
        fun build(): CameraConfiguration = cameraConfiguration
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun default(): CameraConfiguration = CameraConfiguration()
    }
}
