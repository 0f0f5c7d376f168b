package com.briretia.core.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Java-serializes an object into a Base64 string (for preferences) and reads it back. */
object ObjectBase64Utils {
    @JvmStatic
    fun serialize(value: Any?): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /** Throws for text that is not Base64 of a serialized object. */
    @JvmStatic
    fun deserialize(text: String): Any? {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }
}
