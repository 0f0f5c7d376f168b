/*
 * Copies an image behind a content Uri into the shared Pictures collection and reports the outcome
 * as a SaveResult. Callers enter through saveFromFragment or save, which first check that the
 * activity is still alive. Below API 29, save suspends on a Photo permission request:
 * PermissionCallback resumes it, and CancelHandler cancels the registered flow if the caller is
 * cancelled. Approved or API 29+ requests then run saveImage on the IO dispatcher, which derives
 * the MIME type, extension and a timestamped name before writing through MediaStore or straight to
 * the public directory. Each write path deletes its partial output on failure.
 */
package com.briretia.paylater.share.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.list.Photo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * 分享图保存到相册工具。
 * 每次保存严格走：先动态判断图片类型 -> 再做系统版本分支 ->最后保存到对应目录。
 */
internal class ShareImageGallerySaver {

    /**
     * The PERMISSION_ values come only from the pre-API-29 path, where a permission request runs
     * before saving.
     */
    enum class SaveResult {
        SUCCESS,
        NOT_IMAGE,
        FAILED,
        PERMISSION_DENIED,
        PERMISSION_REQUEST_FAILED,
    }

    /**
     * REQUEST_FAILED covers a finishing or destroyed activity and a blank request id, while the
     * callback yields only GRANTED or DENIED.
     */
    internal enum class PermissionResult {
        GRANTED,
        DENIED,
        REQUEST_FAILED,
    }

    companion object {
        /**
         * Looked up with a lowercased key, so "IMAGE/PNG" maps to png before MimeTypeMap is
         * consulted.
         */
        private val MIME_EXTENSIONS = mapOf(
            "image/jpeg" to "jpg",
            "image/png" to "png",
            "image/webp" to "webp",
            "image/gif" to "gif",
            "image/heic" to "heic",
            "image/heif" to "heif",
            "image/bmp" to "bmp",
        )

        /**
         * Tries the table, then MimeTypeMap (an exception there counts as no match), then the text
         * after the last dot of sourceName, and finally jpg. For example, an unknown "image/x-foo"
         * with name "photo.PNG" gives "png".
         */
        fun resolveExtension(
            sourceName: String?,
            mimeType: String,
        ): String {
            val mimeExtension = MIME_EXTENSIONS[mimeType.lowercase(Locale.US)]
                ?: runCatching {
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                }.getOrNull()
            if (!mimeExtension.isNullOrBlank()) {
                return mimeExtension.lowercase(Locale.US)
            }

            val name = sourceName.orEmpty()
            val dotIndex = name.lastIndexOf('.')
            // Needs a dot followed by at least one character, so "a." and "noext" both fall
            // through to jpg.
            if (dotIndex >= 0 && dotIndex < name.length - 1) {
                return name.substring(dotIndex + 1).lowercase(Locale.US)
            }

            return "jpg"
        }
    }

    /**
     * Returns FAILED without asking for permission when the fragment is detached, has no activity,
     * or the activity is finishing; otherwise the fragment is the lifecycle owner for the
     * permission flow.
     */
    suspend fun saveFromFragment(
        fragment: Fragment,
        uri: Uri,
    ): SaveResult {
        if (!fragment.isFragmentAlive()) return SaveResult.FAILED
        val activity = fragment.activity ?: return SaveResult.FAILED
        if (!activity.isActivityAlive()) return SaveResult.FAILED
        return save(fragment, activity, uri)
    }

    suspend fun save(
        owner: LifecycleOwner,
        activity: FragmentActivity,
        uri: Uri,
    ): SaveResult {
        if (!activity.isActivityAlive()) return SaveResult.FAILED
        val appContext = activity.applicationContext ?: return SaveResult.FAILED

        // On API 29+ the MediaStore write needs no storage permission, so the request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveOnIoDispatcher(appContext, uri)
        }

        return when (requestPhotoPermission(owner = owner, activity = activity, context = appContext)) {
            PermissionResult.GRANTED -> saveOnIoDispatcher(appContext, uri)
            PermissionResult.DENIED -> SaveResult.PERMISSION_DENIED
            PermissionResult.REQUEST_FAILED -> SaveResult.PERMISSION_REQUEST_FAILED
        }
    }

    private fun resolveImageMimeType(
        context: Context,
        uri: Uri,
    ): String? {
        val resolver = context.contentResolver
        val contentType = resolver.getType(uri)
        // Takes the resolver's declared type when it contains "image/"; otherwise it sniffs the
        // content itself.
        if (contentType != null && contentType.contains("image/")) {
            return contentType
        }

        // Decodes bounds only, so no pixels are allocated and outMimeType comes from the header.
        // An unopenable stream or any exception yields null, which saveImage reports as NOT_IMAGE.
        return runCatching {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
            options.outMimeType?.takeIf { it.contains("image/") }
        }.getOrNull()
    }

    private fun FragmentActivity.isActivityAlive(): Boolean {
        return !isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    private fun Fragment.isFragmentAlive(): Boolean {
        return isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    private suspend fun requestPhotoPermission(
        owner: LifecycleOwner,
        activity: FragmentActivity,
        context: Context,
    ): PermissionResult {
        // Fails before registering anything, so no flow is left behind for a dead activity.
        if (activity.isFinishing || activity.isDestroyed) return PermissionResult.REQUEST_FAILED

        // referenceId stays null until startRequest returns an id, and PermissionCallback compares
        // each result against it.
        return suspendCancellableCoroutine { continuation ->
            val referenceId = AtomicReference<String?>()
            // 基于 reference 的单次回调流。
            val manager = PermissionFlowManager()
            val flow = AtomePermission.registerForPermResultWithLifecycle(
                lifecycleOwner = owner,
                activity = activity,
                request = manager,
                callback = PermissionCallback(
                    reference = referenceId,
                    continuation = continuation,
                    context = context,
                ),
            )
            // Registered before the request starts, so cancelling the caller also cancels the
            // permission flow job.
            continuation.invokeOnCancellation(CancelHandler(flow))
            val newReferenceId = manager.startRequest(Option(Photo(), needGuild = false))
            // A blank id means no request was started; the isActive check prevents a double
            // resume.
            if (newReferenceId.isNullOrBlank()) {
                if (continuation.isActive) {
                    continuation.resume(PermissionResult.REQUEST_FAILED)
                }
            } else {
                referenceId.set(newReferenceId)
            }
        }
    }

    private suspend fun saveOnIoDispatcher(context: Context, uri: Uri): SaveResult {
        // Stream copying and content sniffing are blocking, so they run off the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            saveImage(context = context, uri = uri)
        }
    }

    private fun saveImage(
        context: Context,
        uri: Uri,
    ): SaveResult {
        val mimeType = resolveImageMimeType(context, uri) ?: return SaveResult.NOT_IMAGE
        val extension = resolveExtension(uri.lastPathSegment, mimeType)
        // Yields a name such as atome_share_<millis>.png.
        val displayName = "atome_share_${System.currentTimeMillis()}.$extension"

        // Exceptions thrown outside each path's own try, such as from insert or a missing
        // directory check, are caught here, logged and mapped to FAILED.
        val result = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API29+ 走 MediaStore Pictures。
                saveViaMediaStore(context, uri, displayName, mimeType)
            } else {
                // 低版本兼容直写 Pictures。
                saveToPublicPictures(context, uri, displayName, mimeType)
            }
        }

        result.exceptionOrNull()?.let { throwable ->
            Timber.d(throwable, "Failed to save image to gallery. uri=$uri")
        }
        return result.getOrDefault(SaveResult.FAILED)
    }

    private fun saveViaMediaStore(
        context: Context,
        uri: Uri,
        displayName: String,
        mimeType: String,
    ): SaveResult {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // IS_PENDING=1 hides the new entry from other apps until the copy is complete.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        // A null insert result means no row was created, so there is nothing to clean up.
        val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return SaveResult.FAILED
        return try {
            // Throwing rather than returning routes a missing stream through the catch, which
            // deletes the inserted row.
            val source = resolver.openInputStream(uri) ?: throw IOException("Failed to open input stream for source URI: $uri")
            source.use { input ->
                resolver.openOutputStream(target)?.use { output ->
                    input.copyTo(output)
                } ?: throw IOException("Failed to open output stream for target URI: $target")
            }
            // Clears the values so that only IS_PENDING=0 is updated, which publishes the finished
            // image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(target, values, null, null)
            }
            SaveResult.SUCCESS
        } catch (error: Exception) {
            // Removes the pending row so a failed copy leaves no empty gallery entry.
            resolver.delete(target, null, null)
            Timber.d(error, "Failed to copy image stream to MediaStore.")
            SaveResult.FAILED
        }
    }

    private fun saveToPublicPictures(
        context: Context,
        uri: Uri,
        displayName: String,
        mimeType: String,
    ): SaveResult {
        // On this pre-API-29 path the write relies on the Photo permission granted in save.
        val publicPicturesDir = @Suppress("DEPRECATION")
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!publicPicturesDir.exists() && !publicPicturesDir.mkdirs()) {
            return SaveResult.FAILED
        }

        val targetFile = File(publicPicturesDir, displayName)
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            } ?: return SaveResult.FAILED
            // Registers the new file with the media database so galleries list it; the null
            // callback means the result isn't awaited.
            MediaScannerConnection.scanFile(context, arrayOf(targetFile.absolutePath), arrayOf(mimeType), null)
            SaveResult.SUCCESS
        } catch (error: Exception) {
            // Deletes any partial file, ignoring errors from the delete itself.
            runCatching { targetFile.delete() }
            Timber.d(error, "Failed to save image into public pictures. file=${targetFile.absolutePath}")
            SaveResult.FAILED
        }
    }
}
