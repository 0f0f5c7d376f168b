package prisano

import android.graphics.Bitmap

/**
 * What an OcrCameraService reports back to its page. Written from the IQA camera fragment's
 * implementation and the presenter's calls.
 */
interface CameraCallback {
    fun onPermissionDenied(noAskAgain: Boolean)

    /** The camera could not go on; the page retries the given side. */
    fun onCameraSetupError(noAskAgain: Boolean)

    fun onCapturePhoto(
        success: Boolean,
        imagePath: String?,
        photoTaken: Boolean,
        reviewScreenTaken: Boolean,
        bitmap: Bitmap?,
        transactionId: String?,
        iqaId: String?,
        rawErrorMessage: String?,
        requestDuration: Long?
    )

    /** The captured frame is being uploaded; pages that show nothing for it keep this default. */
    fun onUploadStart(isFront: Boolean) {}
}
