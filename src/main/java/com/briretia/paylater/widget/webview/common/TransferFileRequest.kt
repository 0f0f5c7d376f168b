/*
 * Carries one file-transfer message as an immutable, Java-serializable value; only chunk data and
 * file name may be null.
 */
package com.briretia.paylater.widget.webview.common

import java.io.Serializable

data class TransferFileRequest(
    val chunkData: String?,
    val path: String,
    val status: String,
    val mimeType: String,
    val uuid: String,
    val fileName: String?
) : Serializable
