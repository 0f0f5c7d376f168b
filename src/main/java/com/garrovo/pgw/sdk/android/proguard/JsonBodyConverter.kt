/*
 * Converts between JSON text and objects through JSONHelper. fromBody decodes the response stream
 * in the charset taken from its MIME type (UTF-8 otherwise), reads it fully with readStream, then
 * has parseJson map the text to the class named by the target Type. toBody serialises a value to
 * UTF-8 bytes and wraps them in JsonRequestBody. A failure on either path is rethrown as
 * ConversionException.
 */
package com.garrovo.pgw.sdk.android.proguard

import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.lang.reflect.Type
import java.nio.charset.Charset

/** A [BodyConverter] which uses [JSONHelper] to convert objects to and from JSON.  */
class JsonBodyConverter : BodyConverter {
    private val charset = "UTF-8"
    override fun setLogger(log: LogConfig.LogMessage) {}
    override fun setLogLevel(logLevel: LogConfig.LogLevel) {}
    /**
     * A null type returns a bare Any before the body is touched. Otherwise resp must be non-null,
     * because the !! on it runs before the try block.
     */
    override fun fromBody(resp: ResponseBody2?, type: Type?): Any {
        if (type == null) return Any()
        val body: ResponseBody2 = resp!!
        var body_charset = charset
        val contentType: String? = body.mimeType
        if (contentType != null) {
            // The MIME type may override the UTF-8 default through CharsetUtils.resolve.
            body_charset = CharsetUtils.resolve(contentType, body_charset)
        }
        var streamReader: InputStreamReader? = null
        try {
            streamReader = InputStreamReader(body.stream, body_charset)
            val stream = readStream(streamReader)
            return parseJson(stream, type)
        } catch (e: Exception) {
            throw ConversionException(e)
        } finally {
            // Close errors are swallowed, so they cannot replace the parsed result or a
            // ConversionException that is already being thrown.
            try {
                if (streamReader != null) {
                    streamReader.close()
                }
            } catch (e: IOException) {
            } // Ignore
        }
    }

    override fun toBody(value: Any?): RequestBody2 {
        try {
            val content = JSONHelper.toJson(value)
            return JsonRequestBody(charset, content.toByteArray(Charset.forName(charset)))
        } catch (e: Exception) {
            throw ConversionException(e)
        }
    }

    private fun readStream(streamReader: InputStreamReader): String {
        val buff = CharArray(1024)
        var readLen: Int? = null
        val builder = StringBuilder()
        // read returns -1 at end of stream, which ends the loop. Each pass appends only the
        // readLen chars it filled, so a 2500-char body takes reads of 1024, 1024 and 452.
        while (streamReader.read(buff, 0, buff.size).also { readLen = it } >= 0) {
            builder.append(buff, 0, readLen!!)
        }
        return builder.toString()
    }

    private fun parseJson(stream: String, returnType: Type?): Any {
        return try {
            // For a plain class, Type.toString gives for example "class com.x.Foo". The
            // 6-character "class " prefix is cut so that Class.forName receives "com.x.Foo". A
            // null result from JSONHelper becomes a bare Any.
            var className = returnType.toString()
            if (className.contains("class ")) {
                className = className.substring(6)
            }
            JSONHelper.fromJson(stream, Class.forName(className)) ?: Any()
        } catch (e: Exception) {
            throw ConversionException(e)
        }
    }

    /**
     * Request body holding the encoded JSON bytes.
     */
    private class JsonRequestBody(encode: String, private val body: ByteArray) :
        RequestBody2 {
        override val contentLength: Long
            get() = body.size.toLong()

        override fun writeTo(out: OutputStream) {
            out.write(body)
        }

        /**
         * The charset name is put into the header, so bodies from this converter carry
         * "application/json; charset=UTF-8".
         */
        override val contentType: String = "application/json; charset=$encode"

        override val fileName: String? = null
    }
}
