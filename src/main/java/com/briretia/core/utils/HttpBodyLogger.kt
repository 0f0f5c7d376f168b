/*
 * Helpers for logging HTTP bodies. They tell whether an encoding can be shown, unwrap a gzip
 * stream by its leading bytes, check whether the first bytes look like text, and read a
 * size-capped snippet with a truncation marker.
 */
package com.briretia.core.utils

import android.content.Context
import java.io.EOFException
import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.GzipSource

class HttpBodyLogger(private val context: Context) {

    fun isIdentityEncoding(encoding: String?): Boolean =
        encoding.isNullOrEmpty() ||
            encoding.equals("identity", ignoreCase = true) ||
            encoding.equals("gzip", ignoreCase = true)

    fun maybeDecompress(
        source: BufferedSource,
        logBody: Boolean,
    ): BufferedSource {
        // request(2) buffers two bytes without consuming them. A body starting with 0x1f 0x8b, the
        // gzip magic, is wrapped in a GzipSource. Nothing is unwrapped when logBody is false.
        val isGzip = logBody && source.request(2) &&
            source.buffer[0L] == 0x1f.toByte() && source.buffer[1L] == 0x8b.toByte()
        return if (isGzip) GzipSource(source).buffer() else source
    }

    fun isPrintable(buffer: Buffer): Boolean {
        try {
            // Copies up to 64 bytes so the caller's buffer is not consumed, then decodes at most
            // 16 code points from that copy.
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            val prefix = Buffer()
            buffer.copyTo(prefix, 0, byteCount)

            // Check for control characters (except common whitespace)
            for (i in 0 until 16) {
                if (prefix.exhausted()) break
                val char = prefix.readUtf8CodePoint()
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
        val bufferSize = buffer.size
        val readLimit = minOf(bufferSize, maxBytes)

        return try {
            buffer.readString(readLimit, charset)
        } catch (e: EOFException) {
            // Fallback if reading fails
            "" + "\\n--- Unexpected end of content ---"
        } + if (bufferSize > maxBytes) "\\n--- Content truncated ---" else ""
    }
}
