// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): its loggers.
package io.fotoapparat.log

import android.content.Context
import android.util.Log
import java.io.File

interface Logger {
    fun log(message: String)
}

fun none(): Logger = object : Logger {
    override fun log(message: String) {}
}

fun logcat(): Logger = object : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}

fun fileLogger(context: Context): Logger = object : Logger {
    private val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "fotoapparat.log")
    override fun log(message: String) {
        runCatching { file.appendText(message + "\n") }
    }
}

fun loggers(vararg loggers: Logger): Logger = object : Logger {
    override fun log(message: String) {
        loggers.forEach { it.log(message) }
    }
}
