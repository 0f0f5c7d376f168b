/*
 * Sealed, so a when over it is exhaustive: idle, pending, ready holding a File, or error with a
 * nullable cause.
 */
package com.briretia.paylater.widget.webview.common

import java.io.File

sealed class FileState {
    object Idle : FileState()
    object Pending : FileState()
    data class Ready(val file: File) : FileState()
    data class Error(val cause: Throwable?) : FileState()
}
