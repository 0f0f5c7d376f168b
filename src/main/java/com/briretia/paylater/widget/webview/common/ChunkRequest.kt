/*
 * Immutable value holding an identifier, a status, optional chunk data, file name, MIME type and
 * hash.
 */
package com.briretia.paylater.widget.webview.common

data class ChunkRequest(
    val uuid: String,
    val status: String,
    val chunkData: String?,
    val fileName: String?,
    val mimeType: String?,
    val hash: String?
)
