/*
 * Handles a successful photo upload: passes the response to the callback first, then saves the
 * file and reports a Success status.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.network.PhotoResponse
import java.io.File
import proto.EventOuterClass

internal fun IqaCameraViewModel.onUploadPhotoSuccess(
    response: PhotoResponse,
    callback: (Boolean, PhotoResponse?) -> Unit,
    file: File
) {
    callback.invoke(true, response)
    saveUploadedFile(file)

    this.reportStatus(
        status = EventOuterClass.StatusMessage.Status.Success
    )

}
