package com.briretia.paylater.widget.webview.common

import j7.c_2

/**
 * There is only one type, so every request is download-and-share.
 */
enum class DownloadFileType {
    @c_2("downloadAndShare")
    DownloadAndShare
}
