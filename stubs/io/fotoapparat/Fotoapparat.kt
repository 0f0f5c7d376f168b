// Stand-in for the Fotoapparat camera library (io.fotoapparat, not served by the registry here): only the members the
// app calls, under the library's own names. No camera device exists under Robolectric, so start() reports a
// CameraException through the error callback and a picture never arrives (its result fails).
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.Configuration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.log.none
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraRenderer

class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraRenderer,
    private val lensPosition: LensPositionSelector = back(),
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    private var cameraConfiguration: CameraConfiguration = CameraConfiguration.default(),
    private val cameraErrorCallback: (CameraException) -> Unit = {},
    private val logger: Logger = none()
) {
    // as the library's 2.x start and stop: each queues its work, and neither refuses a camera already started or stopped
    fun start() {
        logger.log("Fotoapparat: start")
        view.setScaleType(scaleType)
        cameraErrorCallback(CameraException("No camera device is available."))
    }

    fun stop() {
        logger.log("Fotoapparat: stop")
    }

    fun takePicture(): PhotoResult {
        logger.log("Fotoapparat: takePicture")
        return PhotoResult.fromError(CameraException("No camera device is available."))
    }

    fun updateConfiguration(newConfiguration: Configuration) {
        logger.log("Fotoapparat: updateConfiguration")
        if (newConfiguration is CameraConfiguration) cameraConfiguration = newConfiguration
    }
}
