/*
 * Holds a Java-serializable transfer message with no path field, where MIME type, chunk data, file
 * name and hash may be null.
 */
package com.briretia.paylater.widget.webview.common

import java.io.Serializable

data class TransferFileToDiskRequest(
    val chunkData: String?,
    val status: String,
    val mimeType: String?,
    val uuid: String,
    val fileName: String?,
    val hash: String?
) : Serializable
