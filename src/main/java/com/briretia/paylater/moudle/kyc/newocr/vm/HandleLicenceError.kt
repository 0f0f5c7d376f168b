/*
 * Handles a licence failure by dismissing popups, then resuming the waiting caller with the given
 * code as its result.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.core.utils.dismissPopups
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun IqaCameraViewModel.licenceError(
    code: String,
    errorMessage: String?,
    throwable: Throwable,
    continuation: Continuation<String>
) {
    dismissPopups()

    continuation.resume(code)
}
