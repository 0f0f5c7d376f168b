package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.mvi.base.ViewAction

/**
 * The loading shown here is hidden by handleOcrResult or handleOcrError.
 */
internal suspend fun showOcrLoading(model: CameraViewModel) {
    model.sendCommonEvent(ViewAction.ShowLoading(true))
}
