/*
 * Rebuilds a file that a web page sends as Base64 chunks keyed by a uuid, then uploads it as
 * multipart form data through the user repository. A "START" request creates a temp file under the
 * app cache and records its path by uuid. "PROCESSING" appends to that file, and "END" appends the
 * last chunk, uploads the file and deletes its folder. "CANCELED" and "FAILED" delete the folder.
 * PROCESSING fails unless START ran first for the same uuid, and a lifecycle observer wipes the
 * whole temp root when the host activity is destroyed.
 */
package com.briretia.paylater.widget.webview.common

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.exception.AtomeHttpException
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.buffer
import okio.sink
import timber.log.Timber
import java.io.File
import kotlin.io.use

class WebViewUploadFileDelegate(private val userRepo: UserRepo) {
    /**
     * Maps each uuid to its temp file path. Entries are written on START and never removed, so a
     * repeated START replaces the path.
     */
    private val tempFilePaths = mutableMapOf<String, String>()

    private suspend fun uploadChunk(path: String, file: File, fileName: String): ApiResponse<Any?> {
        // The content type is image/jpeg whatever the file name is.
        val resultFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val multipartBodyPart = MultipartBody.Part.createFormData("file", fileName, resultFile)
        return userRepo.uploadDocument(path, multipartBodyPart)
    }

    private fun buildTempFilePath(uuid: String, name: String?): String {
        val fileSeparator = File.separator
        // The path has the shape cacheDir/webview_upload_temp_files/<userId or
        // "temp">/<uuid>/<name or ic.jpg>. Giving each uuid its own folder lets later steps delete
        // just that folder.
        return "${Utils.getApp().cacheDir.path}${fileSeparator}${TEMP_FILE_DIR_NAME}${fileSeparator}" +
            "${userRepo.getUserInfo()?.userId ?: "temp"}${fileSeparator}${uuid}${fileSeparator}${name ?: "ic.jpg"}"
    }

    private fun isInTempDir(path: String): Boolean {
        // Canonical forms resolve ".." segments, so a uuid or name such as "../../x" lands outside
        // the base and the check fails.
        val baseDir = File(Utils.getApp().cacheDir, TEMP_FILE_DIR_NAME).canonicalFile
        val parentDir = File(path).canonicalFile.parentFile ?: return false
        // The trailing separator stops a sibling such as "webview_upload_temp_files2" from
        // matching, and the file must sit below the base, not directly in it.
        return parentDir.path.startsWith(baseDir.path + File.separator)
    }

    fun registerTempFileCleaner(context: FragmentActivity) {
        try {
            context.lifecycleScope.launch(Dispatchers.Main) {
                context.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        // Clears all temporary upload files once the host is destroyed
                        override fun onDestroy(owner: LifecycleOwner) {
                            // lifecycleScope is cancelled at destroy, while a GlobalScope job
                            // keeps running on IO after the activity is gone.
                            GlobalScope.launch(Dispatchers.IO) {
                                FileUtils.deleteAllInDir(
                                    Utils.getApp().cacheDir.path +
                                        "${File.separator}${TEMP_FILE_DIR_NAME}"
                                )
                            }
                        }
                    }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun uploadChunkedFile(request: TransferFileRequest): ApiResult {
        return when (request.status) {
            "START" -> {
                val tempFilePath =
                    buildTempFilePath(request.uuid, request.fileName)
                if (!isInTempDir(tempFilePath)) {
                    return ApiResult.Failed()
                }
                tempFilePaths[request.uuid] = tempFilePath
                // Any old file is replaced, so a repeated START begins empty before the appending
                // sink writes.
                FileUtils.createFileByDeleteOldFile(tempFilePath)
                val file = File(tempFilePath)
                file.sink(true).buffer().use {
                    it.write(
                        Base64.decode(
                            request.chunkData,
                            Base64.DEFAULT
                        )
                    )
                }
                return ApiResult.Success()
            }

            "PROCESSING" -> {
                val tmpFilePath = tempFilePaths[request.uuid]
                val tempFile =
                    tmpFilePath?.let { File(it) }
                // This fails when no START was recorded for this uuid, or when the file was
                // already deleted.
                if (tempFile?.exists() == true) {
                    tempFile.sink(true).buffer().use {
                        it.write(
                            Base64.decode(
                                request.chunkData,
                                Base64.DEFAULT
                            )
                        )
                    }
                    return ApiResult.Success()
                }
                return ApiResult.Failed()
            }

            "END" -> {
                // When START was never seen, the path is rebuilt, so a single END request can
                // carry a whole file.
                val tmpFilePath =
                    tempFilePaths[request.uuid] ?: buildTempFilePath(
                        request.uuid,
                        request.fileName
                    )
                if (!isInTempDir(tmpFilePath)) {
                    return ApiResult.Failed()
                }
                // The file is created only if absent, which keeps chunks that were appended
                // earlier.
                FileUtils.createOrExistsFile(tmpFilePath)
                val tempFile = File(tmpFilePath)
                tempFile.sink(true).buffer().use {
                    it.write(
                        Base64.decode(
                            request.chunkData,
                            Base64.DEFAULT
                        )
                    ).flush()
                }
                // This is the uuid folder. The finally block deletes it whether the upload
                // succeeds or throws.
                val fileDir = tmpFilePath.substringBeforeLast(File.separator)
                return try {
                    ApiResult.Success(
                        uploadChunk(
                            request.path,
                            tempFile,
                            request.fileName ?: "ic.jpg"
                        )
                    )
                } catch (e: AtomeHttpException) {
                    Timber.e(e)
                    // HTTP errors become a Success that wraps the server's code and message, with
                    // an empty code when meta is null. Other exceptions map to Failed.
                    ApiResult.Success(
                        ApiResponse(
                            e.meta?.code ?: "",
                            e.meta?.msg,
                            null
                        )
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    ApiResult.Failed(e)
                } finally {
                    FileUtils.delete(fileDir)
                }
            }

            "CANCELED", "FAILED" -> {
                // Only a folder recorded by START is deleted. The map entry is left in place.
                val tmpFilePath = tempFilePaths[request.uuid]
                if (tmpFilePath != null) {
                    val fileDir = tmpFilePath.substringBeforeLast(File.separator)
                    FileUtils.delete(fileDir)
                }
                return ApiResult.Success()
            }

            else -> {
                // Unknown status values fail without touching any files.
                return ApiResult.Failed()
            }
        }
    }

    companion object {
        private const val TEMP_FILE_DIR_NAME = "webview_upload_temp_files"
    }
}
