/*
 * Handles a failed ID photo upload for one side. It re-enables the camera for that side, posts a
 * failure state to the view model and shows a toast. It then logs a failed PhotoUploadResult event
 * and deletes the local photo file.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventStatus
import com.briretia.core.analytics.logEvent
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.getResString
import com.briretia.core.utils.showToast

import java.io.File

import proto.ActionOuterClass
import proto.EventOuterClass

import timber.log.Timber

internal suspend fun OcrModuleActivity.handleUploadFailure(
    isFront: Boolean,
    file: File,
    error: Throwable,
    trackingId: String?,
    errorCode: String?
) {
    setCameraEnabled(isFront)
    viewModelOf().ocrState().postValue(if (isFront) 3 else 7)
    resetPhotosIfNeeded()

    // An HTTP error shows the server's errorCode when there is one, else the generic upload-failed
    // text. Any other throwable gets the network error toast.
    if (error is AtomeHttpException) {
        showToast(
            if (errorCode.isNullOrEmpty()) getResString(R.string.upload_failed) else errorCode,
            ToastType.FAIL
        )
    } else {
        showToast(getResString(R.string.general_network_error_toast), ToastType.FAIL)
    }

    // trackingId goes in as the failure message and errorCode as the failure key, so both may be
    // null.
    logEvent(
        action = ActionOuterClass.Action.PhotoUploadResult,
        extMap = mapOf(
            "side" to if (isFront) "front" else "back",
            "IDType" to idType.type
        ),
        status = EventStatus(
            status = EventOuterClass.StatusMessage.Status.Failure,
            failureKey = errorCode,
            failureMessage = trackingId
        )
    )

    // A failed delete is only logged through Timber and never reaches the caller.
    try {
        file.delete()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
