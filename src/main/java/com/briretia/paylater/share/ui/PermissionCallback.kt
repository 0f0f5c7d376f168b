/*
 * Resumes a suspended permission request with GRANTED or DENIED, judged by checking the result's
 * permission against the held context.
 */
package com.briretia.paylater.share.ui

import android.content.Context
import com.briretia.commonbiz.permission.Result
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PermissionCallback(
    private val reference: AtomicReference<String?>,
    private val continuation: CancellableContinuation<ShareImageGallerySaver.PermissionResult>,
    context: Context,
) : (Result) -> Unit {

    private val context = context

    override operator fun invoke(result: Result) {
        // Results carrying another request id are dropped, and the isActive check keeps a
        // cancelled or already resumed continuation from being resumed.
        if (result.referenceId != reference.get()) return
        if (!continuation.isActive) return
        val authorized = result.perm.isAuthorized(context)
        continuation.resume(
            if (authorized) ShareImageGallerySaver.PermissionResult.GRANTED else ShareImageGallerySaver.PermissionResult.DENIED
        )
    }
}
