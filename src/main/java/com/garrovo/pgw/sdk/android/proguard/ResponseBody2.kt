package com.garrovo.pgw.sdk.android.proguard

import java.io.InputStream

/** The body of a response: its MIME type, length (-1 when unknown) and the stream to read. */
interface ResponseBody2 {
    val mimeType: String
    val contentLength: Long
    val stream: InputStream
}
