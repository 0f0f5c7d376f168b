/*
 * Handles a failed photo upload. It saves the file, reports a Failure status with the raw response
 * and message, and tells the caller it failed with no response. It then shows a fail toast.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import java.io.File
import proto.EventOuterClass

internal fun IqaCameraViewModel.onUploadPhotoFailure(
    e: Throwable,
    response: String?,
    message: String?,
    file: File,
    callback: (Boolean, PhotoResponse?) -> Unit
)  {

    saveUploadedFile(file)

    this.reportStatus(
        status = EventOuterClass.StatusMessage.Status.Failure,
        message = response,
        feedback = message
    )

    callback(false, null)



    // HTTP errors show the server message, or the generic upload-failed text when that message is
    // null; any other throwable shows the network-error text.
    val finalMessage = if (e is AtomeHttpException) {
        message ?: ViewUtils.getString(R.string.upload_failed)
    } else {
        ViewUtils.getString(R.string.general_network_error_toast)
    }
    this.sendCommonEvent(ViewAction.ShowToast(ToastType.FAIL, finalMessage))
}
