/*
 * Turns a two-argument success and response callback into a resumed coroutine that gets an IcPhoto
 * or null.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.commonbiz.user.IcPhoto
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PhotoCallback(private val continuation: CancellableContinuation<IcPhoto?>) :
    Function2<Boolean, PhotoResponse?, Unit> {
    override fun invoke(success: Boolean, response: PhotoResponse?) {
        if (success) {
            // A success with a null response still gives an IcPhoto, with a null path and url.
            continuation.resume(IcPhoto(response?.path, response?.url))
        } else {
            continuation.resume(null)
        }
    }
}
