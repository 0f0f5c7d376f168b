/*
 * Handles a successful ID photo upload for one side. It stores the returned path and URL on the
 * view model, merges any OCR result into the user info, posts the next upload status, logs success
 * and deletes the local file.
 */
package com.briretia.paylater.moudle.kyc.ocr

import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.commonbiz.user.PersonalInfo
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import java.io.File
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

/**
 * 上传照片成功：
 * 关闭菊花
 * 更新图片path、url
 */
suspend fun VerifyIdentityActivity.handleUploadSuccess(
    response: PhotoResponse?,
    isFront: Boolean,
    file: File
) {
    hideUploadLoading(isFront)
    // With a null response the stored paths and URLs stay as they were, and the status update,
    // logging and deletion still run.
    if (response != null) {
        if (isFront) {
            viewModel.setFrontPath(response.path)
            viewModel.setFrontUrl(response.url)
        } else {
            viewModel.setBackPath(response.path)
            viewModel.setBackUrl(response.url)
        }
    }

    response?.ocrResult?.let { ocrResult ->
        Timber.Forest.d("ocrResult = $ocrResult")
        val existUserInfo = kycViewModel.getUserInfoForBuryPoint()?.userInfo
        // When no user info exists, a new PersonalInfo is created and assigned back so later reads
        // see it. If the holder itself is null, the new object is filled but kept nowhere.
        val userInfo = existUserInfo ?: PersonalInfo().apply {
            kycViewModel.getUserInfoForBuryPoint()?.userInfo = this
        }
        fillOcrInfo(userInfo, ocrResult)
    }

    // On the front side, status 4 is posted when no back side is needed or the back is already
    // uploaded or skipped, otherwise 8. On the back side, 8 is always posted.
    viewModel.uploadStatus.postValue(if (isFront) {
        if (!idType.hasBack || viewModel.isBackUploaded() || viewModel.isBackSkipped()) {
            setIdTypeAuto(true)
            if (!idType.hasBack) {
                onPhotosMissing()
            }
            4
        } else 8
    } else {
        onPhotosMissing()
        8
    })
    Analytics.logAction(
        ActionOuterClass.Action.PhotoUploadResult,
        status = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Success),
        parameter = mapOf(
            "side" to if (isFront) "front" else "back",
            "IDType" to idType.type,
        )
    )
    // The delete runs after logging. Exceptions are logged rather than rethrown.
    try {
        file.delete()
    } catch (e: Exception) {
        Timber.Forest.e(e)
    }
}
