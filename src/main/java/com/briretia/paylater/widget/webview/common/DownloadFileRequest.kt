/*
 * Serializable request to download a url, with an optional name and a type.
 */
package com.briretia.paylater.widget.webview.common

import java.io.Serializable

data class DownloadFileRequest(
    val url: String,
    val fileName: String?,
    val type: DownloadFileType
): Serializable
