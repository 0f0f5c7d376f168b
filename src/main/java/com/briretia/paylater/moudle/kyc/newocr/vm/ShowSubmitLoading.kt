/*
 * Shows the common loading indicator by sending ShowLoading(true) through the view model.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.mvi.base.ViewAction

internal suspend fun showSubmitLoading(model: CameraViewModel) {
    model.sendCommonEvent(ViewAction.ShowLoading(true))
}
