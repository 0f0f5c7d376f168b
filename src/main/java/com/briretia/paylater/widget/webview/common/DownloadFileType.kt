/*
 * Download types; Gson maps the JSON value downloadAndShare to DownloadAndShare.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.annotations.SerializedName

enum class DownloadFileType {
    @SerializedName("downloadAndShare")
    DownloadAndShare
}
