/*
 * Handles a failed photo upload: it records the failure with its code and message, deletes the
 * local photo file, then shows a failure toast.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import callback.FlowErrorHandler

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils

import java.io.File

import proto.EventOuterClass

internal class PhotoUploadFailureHandler(
    private val model: CameraViewModel,
    private val file: File
) : FlowErrorHandler {

    override suspend fun invoke(e: Throwable, errorCode: String?, errorMessage: String?) {
        model.trackPhotoUploadResult(EventOuterClass.StatusMessage.Status.Failure, errorCode, errorMessage)
        model.deletePhoto(file)
        // HTTP errors show the server's message, or the upload-failed text when it is null; any
        // other throwable shows the generic network-error text.
        val message = if (e is AtomeHttpException) errorMessage ?: ViewUtils.getString(R.string.upload_failed) else ViewUtils.getString(R.string.general_network_error_toast)
        model.sendCommonEvent(ViewAction.ShowToast(ToastType.FAIL, message))
    }
}
