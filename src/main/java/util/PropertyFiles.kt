package util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Properties

/**
 * Reads and writes .properties files (the hotfix package's package.properties and its diff cache).
 */
object PropertyFiles {

    /** Reads the stream's properties and closes it. */
    fun load(stream: InputStream): Properties = stream.use { Properties().apply { load(it) } }

    fun load(path: String): Properties = load(FileInputStream(path))

    /** Writes the entries to the file at path (made with its folder if missing), under the comment. */
    fun write(path: String, entries: Map<String, String>, comment: String?) {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out -> Properties().apply { putAll(entries) }.store(out, comment) }
    }
}
