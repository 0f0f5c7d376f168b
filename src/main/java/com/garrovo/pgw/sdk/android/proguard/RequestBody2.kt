package com.garrovo.pgw.sdk.android.proguard

import java.io.IOException
import java.io.OutputStream

/** The body of a request: its type and length, and how to write it. A length of -1 means unknown. */
interface RequestBody2 {
    val contentLength: Long

    @Throws(IOException::class)
    fun writeTo(out: OutputStream)

    val contentType: String

    val fileName: String?
}
