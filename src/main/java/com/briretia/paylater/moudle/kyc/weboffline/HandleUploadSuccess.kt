/*
 * Handles a successful ID photo upload for one side. It re-enables the camera, stores the returned
 * path and URL on the view model and posts the next OCR state. It then runs checkAnalysis, logs a
 * success event and deletes the local file.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.core.analytics.EventStatus
import com.briretia.core.analytics.logEvent

import java.io.File

import proto.ActionOuterClass
import proto.EventOuterClass

import timber.log.Timber

internal suspend fun OcrModuleActivity.handleUploadSuccess(
    isFront: Boolean,
    file: File,
    photoResponse: PhotoResponse?
) {
    setCameraEnabled(isFront)
    // A null response leaves the stored path and URL unchanged, but the state, analysis check and
    // event still run.
    if (photoResponse != null) {
        if (isFront) {
            viewModelOf().setFrontPath(photoResponse.path)
            viewModelOf().setFrontUrl(photoResponse.url)
        } else {
            viewModelOf().setBackPath(photoResponse.path)
            viewModelOf().setBackUrl(photoResponse.url)
        }
    }

    // 4 when no back side is still expected after the front, otherwise 8
    viewModelOf().ocrState().postValue(
        if (isFront && (!idType.hasBack || viewModelOf().isBackUploaded() || viewModelOf().isBackSkipped())) 4 else 8
    )

    checkAnalysis()

    logEvent(
        action = ActionOuterClass.Action.PhotoUploadResult,
        extMap = mapOf(
            "side" to if (isFront) "front" else "back",
            "IDType" to idType.type
        ),
        status = EventStatus(EventOuterClass.StatusMessage.Status.Success)
    )

    // As on the failure path, a delete error is logged and swallowed.
    try {
        file.delete()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
