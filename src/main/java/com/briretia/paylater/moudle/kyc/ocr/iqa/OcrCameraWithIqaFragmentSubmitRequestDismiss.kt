/*
 * Dismisses the shared loading dialog through LoadingDialogUtils, as a suspending top-level
 * helper.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import com.briretia.core.utils.LoadingDialogUtils

internal suspend fun submitRequestDismiss() = LoadingDialogUtils.dismiss()
