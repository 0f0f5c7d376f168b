package com.briretia.core.utils

import android.content.Context
import java.io.EOFException
import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.p_2

class HttpBodyLogger(private val context: Context) {

    /**
     * Null, empty, "identity" and "gzip" (any case) return true; every other encoding returns
     * false.
     */
    fun isIdentityEncoding(encoding: String?): Boolean =
        encoding.isNullOrEmpty() ||
            encoding.equals("identity", ignoreCase = true) ||
            encoding.equals("gzip", ignoreCase = true)

    fun maybeDecompress(
        source: BufferedSource,
        logBody: Boolean,
    ): BufferedSource {
        // When logBody is false, the source is returned unchanged.
        return if (logBody) p_2(source).use { it.buffer() } else source
    }

    fun isPrintable(buffer: Buffer): Boolean {
        try {
            // Samples at most 64 bytes into a copy, so the original buffer is not consumed; the
            // loop checks up to 16 characters.
            val byteCount = if (buffer.P() < 64) buffer.P() else 64L
            val prefix = Buffer()
            buffer.copyTo(prefix, 0, byteCount)

            // Check for control characters (except common whitespace)
            for (i in 0 until 16) {
                if (prefix.r1()) break
                val char = prefix.M()
                if (Character.isISOControl(char) && !Character.isWhitespace(char)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    fun readBodySnippet(
        buffer: Buffer,
        charset: Charset,
        maxBytes: Long,
    ): String {
        val bufferSize = buffer.P()
        // Reads at most maxBytes. For example, 10000 buffered bytes with maxBytes 4096 reads 4096
        // and appends the truncation marker.
        val readLimit = minOf(bufferSize, maxBytes)

        return try {
            buffer.readString(readLimit, charset)
        } catch (e: EOFException) {
            // Fallback if reading fails
            "" + "\\n--- Unexpected end of content ---"
        } + if (bufferSize > maxBytes) "\\n--- Content truncated ---" else ""
    }
}
