/*
 * Rebuilds a file sent as a series of base64 chunks keyed by uuid, decoding each chunk and
 * appending it to one file under cacheDir/baseDir/uuid. handleChunk drives the flow: START creates
 * and empties the file and records a pending entry, PROCESSING appends to that entry's file, END
 * appends, optionally checks the MD5 and marks the entry ready, and CANCELED or FAILED drops it.
 * The entries map is the shared state read by getReadyFile and emptied by removeEntry and
 * clearAll. registerCleaner ties clearAll to an activity's destruction. Exceptions are logged and
 * returned as FileState.Error instead of thrown.
 */
package com.briretia.paylater.widget.webview.common

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import timber.log.Timber
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 按序接收 base64 chunk，实时写入同一个物理文件。
 *
 * 文件路径统一在 [handleChunk] 必要时解析，对调用者透明。
 *
 * 线程安全：使用 [ConcurrentHashMap]，支持多 uuid 并发写入。
 *
 * @param baseDir 相对于 `cacheDir` 的子目录，默认 "webview_disk_files"。
 */
class ChunkFileAssembler(
    private val baseDir: String = "webview_disk_files"
) {

    /**
     * Maps uuid to its file and state; only START and END add entries.
     */
    private val entries = ConcurrentHashMap<String, AssembleEntry>()

    /**
     * 处理单条 chunk，返回当前文件聚合状态。
     */
    suspend fun handleChunk(chunk: ChunkRequest): FileState {
        return try {
            when (chunk.status) {

                // START replaces any earlier entry for the same uuid. writeChunk appends, so
                // the file is emptied here first.
                CHUNK_START -> {
                    val file = resolveChunkFile(chunk.uuid, chunk.fileName)
                    file.writeBytes(ByteArray(0))
                    entries[chunk.uuid] = AssembleEntry(file, AssembleState.PENDING)
                    writeChunk(file, chunk.chunkData)
                    FileState.Pending
                }

                // PROCESSING needs the entry made by START, so a chunk that arrives before START
                // or after a cancel returns Error and writes nothing.
                CHUNK_PROCESSING -> {
                    val entry = entries[chunk.uuid]
                        ?: return FileState.Error(IllegalStateException("No pending entry for uuid: ${chunk.uuid}"))
                    writeChunk(entry.file, chunk.chunkData)
                    FileState.Pending
                }

                CHUNK_END -> {
                    // Without a START entry the path is resolved and appended to as is, so a lone
                    // END chunk can carry a whole file.
                    val file = entries[chunk.uuid]?.file
                        ?: resolveChunkFile(chunk.uuid, chunk.fileName)
                    writeChunk(file, chunk.chunkData)
                    val md5 = chunk.hash
                    if (!md5.isNullOrEmpty()) {
                        // A null or empty hash skips the check; on mismatch the entry is dropped
                        // through removeEntry.
                        if (!checkMd5(file, md5)) {
                            removeEntry(chunk.uuid)
                            return FileState.Error(IllegalStateException("MD5 mismatch for uuid: ${chunk.uuid}"))
                        }
                    }
                    entries[chunk.uuid] = AssembleEntry(file, AssembleState.READY)
                    FileState.Ready(file)
                }

                CHUNK_CANCELED, CHUNK_FAILED -> {
                    removeEntry(chunk.uuid)
                    FileState.Idle
                }

                else -> FileState.Error(IllegalArgumentException("Unknown status: ${chunk.status}"))
            }
        } catch (e: Exception) {
            Timber.d(e, "ChunkFileAssembler error for uuid=${chunk.uuid}")
            FileState.Error(e)
        }
    }

    /**
     * Null or empty data writes nothing. Each call opens the file in append mode and closes it, so
     * bytes land in the order the calls are made.
     */
    private fun writeChunk(file: File, data: String?) {
        if (data.isNullOrEmpty()) return
        file.sink(append = true).buffer().use { sink ->
            sink.write(Base64.decode(data, Base64.DEFAULT))
        }
    }

    private fun resolveChunkFile(uuid: String, fileName: String?): File {
        // For example, uuid "a1" with no fileName gives cacheDir/webview_disk_files/a1/file.
        val path = "${Utils.getApp().cacheDir}${File.separator}$baseDir${File.separator}$uuid${File.separator}${fileName ?: "file"}"
        val file = File(path)
        // Runs before createOrExistsFile, so a uuid or fileName such as "../../x" is rejected before anything
        // touches disk.
        requireInsideBaseDir(file)
        FileUtils.createOrExistsFile(file)
        return file
    }

    private fun requireInsideBaseDir(file: File) {
        val base = File("${Utils.getApp().cacheDir}${File.separator}$baseDir").canonicalFile
        val target = file.canonicalFile
        // The trailing separator keeps a sibling such as "webview_disk_files2" from passing the
        // prefix test; the base directory itself fails too.
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Invalid chunk file path: ${file.path}")
        }
    }

    private fun checkMd5(file: File, md5: String): Boolean {
        val fileMd5 = FileUtils.getFileMD5ToString(file)
        // Compares hex digests case-insensitively.
        return fileMd5.equals(md5, ignoreCase = true)
    }

    fun removeEntry(uuid: String) {
        val entry = entries.remove(uuid)
        // Deletes the parent, which is the whole uuid directory.
        entry?.file?.let { FileUtils.delete(it.parentFile) }
    }

    fun clearAll() {
        entries.clear()
        // The map is cleared at once, but the files are deleted later on IO in a scope tied to no
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            FileUtils.delete("${Utils.getApp().cacheDir}${File.separator}$baseDir")
        }
    }

    companion object {
        private const val CHUNK_START = "START"
        private const val CHUNK_PROCESSING = "PROCESSING"
        private const val CHUNK_END = "END"
        private const val CHUNK_CANCELED = "CANCELED"
        private const val CHUNK_FAILED = "FAILED"
    }

    /**
     * Null unless END succeeded for this uuid and the file still exists.
     */
    fun getReadyFile(uuid: String): File? =
        entries[uuid]?.takeIf { it.state == AssembleState.READY }?.file?.takeIf { it.exists() }

    private enum class AssembleState { PENDING, READY }

    private data class AssembleEntry(
        val file: File,
        val state: AssembleState,
    )

    fun registerCleaner(context: FragmentActivity) {
        try {
            context.lifecycleScope.launch(Dispatchers.Main) {
                // An activity that is already destroyed is cleaned at once instead of getting an
                // observer.
                if (context.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    clearAll()
                } else {
                    context.lifecycle.addObserver(
                        object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                clearAll()
                            }
                        },
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
