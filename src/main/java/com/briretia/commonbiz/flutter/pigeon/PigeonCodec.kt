/*
 * Extends the standard codec so that a PermissionInfo crosses the channel as its own type byte
 * followed by its one-item list. Every other value goes through the standard encoding in both
 * directions.
 */
package com.briretia.commonbiz.flutter.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The standard codec plus the channel's own type, PermissionInfo, under type byte 128.
 */
object PigeonCodec : StandardMessageCodec() {
    /**
     * Byte is signed, so the 128 that writeValue writes reads back here as -128; the two must stay
     * the same byte.
     */
    private const val PERMISSION_INFO: Byte = -128

    /**
     * A payload that is not a list decodes to null, not to a PermissionInfo.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        if (type == PERMISSION_INFO) {
            (readValue(buffer) as? List<Any?>)?.let { PermissionInfo.fromList(it) }
        } else {
            super.readValueOfType(type, buffer)
        }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value is PermissionInfo) {
            stream.write(128)
            writeValue(stream, value.toList())
        } else {
            super.writeValue(stream, value)
        }
    }
}
