/*
 * On a successful upload, stores the response's path and url as an IcPhoto in the shared Ref for
 * the caller to read, then deletes the local file and records success.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.commonbiz.user.IcPhoto

import java.io.File

import kotlin.jvm.internal.Ref

import proto.EventOuterClass

internal class PhotoUploadSuccessHandler(
    private val result: Ref.ObjectRef<IcPhoto>,
    private val model: CameraViewModel,
    private val file: File
) : suspend (PhotoResponse?) -> Unit {

    override suspend fun invoke(response: PhotoResponse?) {
        // A null response still yields an IcPhoto, with both fields null.
        result.element = IcPhoto(response?.path, response?.url)
        model.deletePhoto(file)
        model.trackPhotoUploadResult(EventOuterClass.StatusMessage.Status.Success)
    }
}
