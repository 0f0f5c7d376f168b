/*
 * Turns on the loading indicator, which completeOcrRequest and handleOcrRequestError turn off.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.mvi.base.ViewAction

internal fun IqaCameraViewModel.showRequestLoading() {
    sendCommonEvent(ViewAction.ShowLoading(true))
}
