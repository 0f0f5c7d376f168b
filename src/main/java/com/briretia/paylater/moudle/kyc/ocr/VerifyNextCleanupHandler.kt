/*
 * Hides the shared loading dialog once a verify-next request finishes.
 */
package com.briretia.paylater.moudle.kyc.ocr

import com.briretia.core.utils.LoadingDialogUtils

internal class VerifyNextCleanupHandler {
    suspend operator fun invoke() {
        LoadingDialogUtils.hideLoading()
    }
}
