package com.briretia.core.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

fun serialize(any: Serializable): String? {
    // Any exception, such as a non-serializable nested field, yields null instead of propagating.
    val rt = runCatching {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(any)
        // Closing flushes buffered object data; reading the byte array before this could miss the
        // tail.
        objectOutputStream.close()
        Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }.getOrNull()

    return rt
}

fun deserialize(data: String): Serializable? {
    // Bad Base64, corrupt streams or unknown classes all give null.
    val rt = runCatching {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        obj as? Serializable
    }.getOrNull()

    return rt
}
