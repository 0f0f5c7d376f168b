/*
 * Helpers for offline packages: they compare dotted version strings segment by segment, find the
 * newest version among asset entries or on-disk version directories, adjust file-name suffixes,
 * hash streams with MD5, and unpack tar or zip archives beside themselves.
 * findLatestOfflineVersion chains several of them: it picks subdirectories holding a tar, takes
 * the highest with findMaxVersion, then requires that version's tar to exist and the tree to hold
 * at least two paths. Extraction failures surface as OfflineDecompressException.
 */
package com.briretia.offlinepackage

import android.content.Context
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.exception.OfflineDecompressException
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ZipUtils
import app.archive.TarUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private val DIGITS_REGEX = "\\d+".toRegex()

/**
 * Depth-first walk that adds parent and every path beneath it; a missing parent adds nothing.
 */
internal fun collectFilePaths(parent: File, container: MutableSet<String>) {
    if (!parent.exists()) return
    container.add(parent.path)

    parent.listFiles()?.forEach { file ->
        if (file.isDirectory) {
            collectFilePaths(file, container)
        } else {
            container.add(file.path)
        }
    }
}

/**
 * Keeps only entries strictly older than maxVersion; for example ["1.2", "1.10", "2.0"] below
 * "1.10" gives ["1.2"].
 */
internal fun List<String>.filterVersionsBelow(maxVersion: String): List<String> {
    return filter { version ->
        val max = findMaxVersion(listOf(version, maxVersion))
        maxVersion != version && max == maxVersion
    }
}

/**
 * Compares numeric segments as integers, padding missing ones with "0", and keeps the earlier
 * entry on a tie: "1.9" against "1.10" yields "1.10". A null or empty list gives "0".
 */
fun findMaxVersion(list: List<String?>?): String {
    if (list.isNullOrEmpty()) return "0"
    return list.reduce { acc, curr ->
        val separatedA = DIGITS_REGEX.findAll(acc ?: "0").map { it.value }
        val separatedB = DIGITS_REGEX.findAll(curr ?: "0").map { it.value }
        val separatedCount = maxOf(separatedA.count(), separatedB.count())
        for (index in 0 until separatedCount) {
            val first = separatedA.elementAtOrElse(index) { "0" }
            val second = separatedB.elementAtOrElse(index) { "0" }
            // The first differing segment decides which version is newer
            if (first != second) {
                return@reduce if (first.toInt() > second.toInt()) acc else curr
            }
        }
        acc
    } ?: "0"
}

/**
 * Appends defaultSuffix only when the name has no dot, or the text after the first dot is digits
 * or blank: "app" with ".js" gives "app.js", "app.1" gives "app.1.js", and "app.html" stays
 * unchanged.
 */
internal fun String.withDefaultSuffix(defaultSuffix: String): String {
    var fileName = this
    var suffix = defaultSuffix
    val index = fileName.indexOf(".")
    val afterFirstDot = fileName.substring(index + 1)
    if (fileName.isNotBlank() &&
        suffix.isNotBlank() &&
        (index == -1 || afterFirstDot.matches(DIGITS_REGEX) || afterFirstDot.isBlank())
    ) {
        // Dropping the trailing dot and the suffix's leading dot keeps the result from holding
        // "..".
        if (fileName.endsWith(".")) {
            fileName = fileName.substring(0, fileName.length - 1)
        }
        if (suffix.startsWith(".")) {
            suffix = suffix.substring(1)
        }
        fileName += ".$suffix"
    }
    return fileName
}

@Throws(IOException::class)
internal fun WorkFlowSchedule.findAssetsMaxVersion(action: TaskAction): String {
    // A blank assets path returns "0" without touching the asset manager.
    if (action.mode.assetsPath.isBlank()) return "0"
    val files = assetManager.list(action.mode.assetsPath)
    return findMaxVersion(files?.toList())
}

internal fun Context.getAvailableStorageBytes(): Long = filesDir.freeSpace

internal fun FinderArgs.buildOfflinePath(context: WorkFlowSchedule): String =
    "${context.filesDirPath}/${findMode.offlinePath}"

internal fun WorkFlowSchedule.findLatestOfflineVersion(): String {
    if (mode.offlinePath.isBlank()) return "0"
    val basePath = this.basePath
    val file = File(basePath)
    if (!file.exists() || !file.isDirectory) return "0"
    // Only subdirectories that contain a tar entry count as version candidates.
    val versionDir = file.list { dir, name ->
        File(dir.path + File.separator + name).let {
            it.isDirectory && it.containsTarFile
        }
    }
    val latestVersion = findMaxVersion(versionDir?.toList())
    val tar = File(buildVersionPath(latestVersion, "$latestVersion.tar"))
    return if (!tar.exists()) {
        "0"
    } else {
        val currentFile = File("$basePath/$latestVersion")
        val fileSet = mutableSetOf<String>()
        collectFilePaths(currentFile, fileSet)
        // An installed version needs at least two collected paths, its directory plus the tar;
        // otherwise "0".
        if (fileSet.hasMultipleFiles()) latestVersion else "0"
    }
}

/**
 * Drops everything from the first dot unless the rest is all digits: "index.html" becomes "index",
 * while "v.2" is kept.
 */
internal fun String.removeExtension(): String {
    var tempFileName = this
    val index = tempFileName.indexOf(".")
    if (index != -1) {
        val suffix = tempFileName.substring(index + 1, tempFileName.length)
        // 如果后面不是数字版本号, 就抛弃.后面的内容
        if (!suffix.matches(DIGITS_REGEX)) {
            tempFileName = tempFileName.substring(0, index)
        }
    }
    return tempFileName
}

internal fun Set<String>.hasMultipleFiles(): Boolean = size >= 2

/**
 * Segments are compared as text with zero padding, so "1" equals "1.0" but "1.01" differs from
 * "1.1"; a null side gives false.
 */
internal fun isSameVersion(version1: String?, version2: String?): Boolean {
    if (version1 == null || version2 == null) return false
    val separatedA = DIGITS_REGEX.findAll(version1).map { it.value }
    val separatedB = DIGITS_REGEX.findAll(version2).map { it.value }
    val separatedCount = maxOf(separatedA.count(), separatedB.count())
    (0 until separatedCount).forEach { index ->
        val a = separatedA.elementAtOrElse(index) { "0" }
        val b = separatedB.elementAtOrElse(index) { "0" }
        if (a != b) {
            return false
        }
    }
    return true
}

/**
 * True when the directory has any entry ending in "tar", ignoring case.
 */
private val File.containsTarFile: Boolean
    get() {
        if (!isDirectory) {
            return false
        }
        return !list { _, name ->
            name.endsWith("tar", true)
        }.isNullOrEmpty()
    }

@Throws(IOException::class, NoSuchAlgorithmException::class)
internal fun InputStream.computeMd5(): String {
    return DigestInputStream(this, MessageDigest.getInstance("MD5")).use { stream ->
        val buffer = ByteArray(1048576)
        do {
            // Do nothing
        } while (stream.read(buffer, 0, 1048576) > 0)
        stream.messageDigest.digest()
    }.let { byteBuffer ->
        ConvertUtils.bytes2HexString(byteBuffer, true)
    }
}

/**
 * Unpacks into the tar's own parent directory; a false result or IOException becomes
 * OfflineDecompressException.
 */
internal fun File.extractTarFile() {
    val tarFile = this
    try {
        val result: Boolean = TarUtils.extractTar(tarFile, tarFile.parentFile)
        if (!result) {
            throw OfflineDecompressException("${tarFile.path} extract tar file Failed, exist:${tarFile.exists()}")
        }
    } catch (io: IOException) {
        throw OfflineDecompressException(
            io.message ?: ("${tarFile.path} extract tar file Failed, exist:${tarFile.exists()}")
        )
    }
}

/**
 * Only IOException is converted to OfflineDecompressException here.
 */
internal fun File.unzipFile() {
    val zipFile = this
    try {
        ZipUtils.unzipFile(zipFile, zipFile.parentFile)
    } catch (io: IOException) {
        throw OfflineDecompressException(
            io.message ?: ("${zipFile.path} unZip Failed, exist:${zipFile.exists()}")
        )
    }
}
