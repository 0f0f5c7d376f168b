// Stand-in for the Fotoapparat camera library (io.fotoapparat, not served by the registry here): only the members the
// app calls, under the library's own names. As the library does, it asks the phone for its cameras (android.hardware.Camera)
// and opens the one the lens selector picks, with the preview and picture sizes the configuration's selectors pick of
// those the camera offers. No frames come from a camera here: the preview shows nothing, and a picture is one plain
// colour at the picture size.
// With no camera for the lens, start() reports a CameraException through the error callback and a picture fails.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.Configuration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.log.none
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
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
    private var camera: Camera? = null

    // as the library's 2.x start and stop: neither refuses a camera already started or stopped
    fun start() {
        logger.log("Fotoapparat: start")
        view.setScaleType(scaleType)
        if (camera != null) return
        val cameras = (0 until Camera.getNumberOfCameras()).map { id ->
            val info = Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }
            id to if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) LensPosition.Front else LensPosition.Back
        }
        val lens = lensPosition(cameras.map { it.second })
        val id = cameras.firstOrNull { it.second == lens }?.first
            ?: return cameraErrorCallback(CameraException("No camera device is available."))
        camera = Camera.open(id).also { applyConfiguration(it) }
    }

    fun stop() {
        logger.log("Fotoapparat: stop")
        camera?.release()
        camera = null
    }

    fun takePicture(): PhotoResult {
        logger.log("Fotoapparat: takePicture")
        val size = camera?.parameters?.pictureSize
            ?: return PhotoResult.fromError(CameraException("No camera device is available."))
        val picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).apply { eraseColor(PICTURE_COLOR) }
        return PhotoResult.fromPhoto(BitmapPhoto(picture, 0))
    }

    fun updateConfiguration(newConfiguration: Configuration) {
        logger.log("Fotoapparat: updateConfiguration")
        if (newConfiguration is CameraConfiguration) cameraConfiguration = newConfiguration
        camera?.let { applyConfiguration(it) }
    }

    private fun applyConfiguration(camera: Camera) {
        val parameters = camera.parameters
        fun pick(sizes: List<Camera.Size>?, selector: Iterable<Resolution>.() -> Resolution?) =
            sizes.orEmpty().map { Resolution(it.width, it.height) }.selector()
        pick(parameters.supportedPreviewSizes, cameraConfiguration.previewResolution)?.let { parameters.setPreviewSize(it.width, it.height) }
        pick(parameters.supportedPictureSizes, cameraConfiguration.pictureResolution)?.let { parameters.setPictureSize(it.width, it.height) }
        camera.parameters = parameters
    }

    private companion object {
        // the plain picture's colour: a light grey, as a card held in front of the camera
        const val PICTURE_COLOR = 0xFFB0BEC5.toInt()
    }
}
