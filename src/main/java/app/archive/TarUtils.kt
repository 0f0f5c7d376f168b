package app.archive

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import java.io.File
import java.io.IOException

/**
 * Unpacks offline packages shipped as tar archives.
 */
object TarUtils {

    /**
     * Extracts every entry of [tarFile] under [destDir] (beside the archive when null). Returns false when the archive holds no entry.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun extractTar(tarFile: File, destDir: File?): Boolean {
        val target = destDir ?: tarFile.absoluteFile.parentFile
        var count = 0
        TarArchiveInputStream(tarFile.inputStream().buffered()).use { input ->
            while (true) {
                val entry = input.nextTarEntry ?: break
                val out = File(target, entry.name)
                if (!out.canonicalFile.toPath().startsWith(target.canonicalFile.toPath())) {
                    throw IOException("Entry is outside the target directory: " + entry.name)
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
                count++
            }
        }
        return count > 0
    }
}
