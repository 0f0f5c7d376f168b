/*
 * Handles a failed ID photo upload for one side. It hides that side's loading indicator, posts the
 * failure status, shows an error popup, logs the failed result to analytics and then removes the
 * local photo file.
 */
package com.briretia.paylater.moudle.kyc.ocr

import com.briretia.commonbiz.R
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.view.CommonPopup
import java.io.File
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

/**
 * 上传照片失败:
 * 结束菊花
 * 弹窗
 */
suspend fun VerifyIdentityActivity.handleUploadFailure(
    e: Throwable,
    code: String?,
    msg: String?,
    file: File,
    isFront: Boolean
) {
    hideUploadLoading(isFront)
    // The front side posts 3 and the back side posts 7, so observers can tell which side failed.
    viewModel.uploadStatus.postValue(if (isFront) 3 else 7)
    setUploading()
    // The server message is shown when present, otherwise a default upload-failed string. The
    // popup cannot be cancelled, and its confirm handler runs nothing.
    CommonPopup.Builder(this)
        .setContent(msg ?: ResourceUtils.getString(R.string.ocr_upload_failed))
        .setConfirmText(ResourceUtils.getString(R.string.ok))
        .setPopupType("ApplicationError")
        .setCancelable(false)
        .setOnConfirmClick {
        }
        .show(this)
    // The error code and message go into the failure event, tagged with side and ID type.
    Analytics.logAction(
        ActionOuterClass.Action.PhotoUploadResult,
        status = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Failure, msg, code),
        parameter = mapOf(
            "side" to if (isFront) "front" else "back",
            "IDType" to idType.type,
        )
    )
    // The local file is deleted after the popup and the log. Any exception from the delete is only
    // logged.
    try {
        file.delete()
    } catch (e: Exception) {
        Timber.Forest.e(e)
    }
}
