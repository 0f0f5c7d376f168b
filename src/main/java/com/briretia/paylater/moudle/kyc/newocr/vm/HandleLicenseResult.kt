/*
 * Checks a fetched licence with the OCR camera service, keeps it when the check passes, and
 * resumes the waiting caller with the result code.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import app.storage.StringHolder
import com.briretia.commonbiz.network.LicenseResult
import com.briretia.core.utils.dismissPopups
import prisano.OcrCameraService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun IqaCameraViewModel.handleLicenseResult(
    response: LicenseResult?,
    service: OcrCameraService,
    continuation: Continuation<String>
) {
    dismissPopups()
    // A null response or licence is checked as an empty string, so the check runs on every call.
    val code = service.validateLicense(response?.license ?: "")
    if (code == "SUCCESS") {
        // 校验成功
        StringHolder.value = response?.license
    }
    // The caller is resumed with the code whether or not the check passed.
    continuation.resume(code)
}
