/*
 * Connects a WebView file-input request to either the system chooser or the camera, and answers
 * the page's callback with the resulting URIs or null. createAndAttach stores the callback and
 * params on a fresh headless fragment and adds it; onCreate then starts the camera path (after a
 * permission request) or the chooser intent built from the params. Chooser picks are processed on
 * IO: any URI whose content decodes as an image is copied into a cache subfolder and replaced by a
 * FileProvider URI, and anything else passes through unchanged. After the callback is answered it
 * is set to null, so later paths find nothing to answer; clearCache deletes the cached copies and
 * removeExisting takes the fragment off.
 */
package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.list.Camera
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicReference

class FileChooserFragment : Fragment() {
    /**
     * Assigned only by createAndAttach; the paths that answer it null it afterwards, so a path
     * that runs later delivers nothing.
     */
    private var filePathCallback: ValueCallback<Array<Uri>?>? = null
    /**
     * Read only in onCreate, where its capture flag picks the camera path and createIntent
     * supplies the chooser intent.
     */
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    /**
     * The FileProvider URI the camera writes into; set in launchCameraCapture before launch, then
     * read and cleared in onCameraResult.
     */
    private var pendingCameraUri: Uri? = null

    companion object {

        /**
         * Both fields are set before the add transaction is committed, and the commit runs
         * asynchronously, so onCreate sees them. The class-name tag is the one removeExisting
         * searches for.
         */
        fun createAndAttach(
            activity: FragmentActivity,
            callback: ValueCallback<Array<Uri>?>?,
            params: WebChromeClient.FileChooserParams?
        ): FileChooserFragment {
            return FileChooserFragment().apply {
                filePathCallback = callback
                fileChooserParams = params
            }.also { fragment ->
                activity.supportFragmentManager.beginTransaction()
                    .add(fragment, FileChooserFragment::class.java.name)
                    .commit()
            }
        }

        /**
         * With a null activity or no tagged fragment this does nothing. Otherwise the removal is
         * posted to the main looper and skipped if the fragment manager has been destroyed by the
         * time it runs.
         */
        fun removeExisting(activity: FragmentActivity?) {
            activity?.supportFragmentManager
                ?.findFragmentByTag(FileChooserFragment::class.java.name)
                ?.let { fragment ->
                    Handler(Looper.getMainLooper()).post {
                        if (!activity.supportFragmentManager.isDestroyed) addFragment(activity, fragment)
                    }
                }
        }

        /**
         * Commits a transaction that removes the given fragment.
         */
        private fun addFragment(activity: FragmentActivity, fragment: Fragment) =
            activity.supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()

        /**
         * Deletes the whole file_chooser_files folder that copyUriToCacheFile fills, on the IO
         * dispatcher. A missing folder or a thrown exception is only logged.
         */
        suspend fun clearCache() = withContext(Dispatchers.IO) {
            try {
                val cacheDir = File(Utils.getApp().cacheDir, "file_chooser_files")
                if (!cacheDir.exists() || !cacheDir.isDirectory) {
                    Timber.i("Cache directory not found or invalid: ${cacheDir.absolutePath}")
                } else {
                    val deleted = cacheDir.deleteRecursively()
                    Timber.i("Cache directory cleared: $deleted, path=${cacheDir.absolutePath}")
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to safely clear cache directory")
            }
        }
    }

    /**
     * Both launchers are registered in property initializers, because registerForActivityResult
     * must be called while the fragment is being created, before onCreate launches them.
     */
    private val chooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onChooserResult(result)
        }

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCameraResult(result)
        }

    private fun onChooserResult(result: ActivityResult) {
        val ok = result.resultCode == Activity.RESULT_OK
        val uris = result.data?.let { data ->
            when {
                // ClipData is preferred when it has items (multiple selection); for example, three
                // picks give three URIs. With neither ClipData nor data the list is empty, and a
                // null result intent also becomes an empty list below.
                data.clipData != null && data.clipData!!.itemCount > 0 ->
                    List(data.clipData!!.itemCount) { data.clipData!!.getItemAt(it).uri }

                data.data != null -> listOf(data.data!!)
                else -> emptyList()
            }
        }
        handleSelectedUris(uris ?: emptyList(), ok)
    }

    private fun handleSelectedUris(uriList: List<Uri>, ok: Boolean) {
        // Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val uris = try {
                when {
                    // A cancelled result or an empty selection answers null, which the WebView
                    // treats as the chooser being dismissed.
                    !ok -> null
                    uriList.isEmpty() -> null
                    else -> processUris(uriList).toTypedArray()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error while handling selected URIs")
                null
            }

            // The callback is answered on the main thread. runCatching keeps a throwing callback
            // from skipping the reset on the next line.
            withContext(Dispatchers.Main) {
                runCatching { filePathCallback?.onReceiveValue(uris) }
                filePathCallback = null
            }
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        // The photo is written to the EXTRA_OUTPUT URI rather than returned in the result data, so
        // only RESULT_OK with a pending URI yields a one-element array. Camera photos are not sent
        // through processUris.
        val uris = if (result.resultCode == Activity.RESULT_OK && pendingCameraUri != null) {
            arrayOf(pendingCameraUri!!)
        } else null
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
        pendingCameraUri = null
    }


    /**
     * Starts one async task per URI and awaits them all, so the output keeps the input order. For
     * example, a PNG and a PDF give a FileProvider URI for a cached copy of the PNG, followed by
     * the untouched PDF URI. Any failure for one URI falls back to that URI.
     */
    private suspend fun processUris(uriList: List<Uri>): List<Uri> = coroutineScope {
        uriList.map { uri ->
            async(Dispatchers.IO) {
                runCatching {
                    ensureActive()
                    var resultUri = uri
                    val mimeType = detectImageMimeType(uri)

                    // The type comes from decoding the content itself, so only content the
                    // platform decoder recognises as an image is copied.
                    if (!mimeType.isNullOrEmpty() && mimeType.startsWith("image/")) {
                        Timber.i("Image MIME type detected: $mimeType, URI: $uri")
                        val copiedFile = copyUriToCacheFile(uri, mimeType)
                        if (copiedFile != null) {
                            // If no URI can be made for the copy, the original URI is kept.
                            resultUri = createFileProviderUri(copiedFile) ?: resultUri
                        }
                    } else {
                        Timber.i("Non-image or unknown MIME type: $mimeType, URI: $uri")
                    }
                    resultUri
                }.onFailure { Timber.e(it, "Error processing URI: $uri") }
                    .getOrDefault(uri)
            }
        }.awaitAll()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            when {
                // The capture flag takes precedence; in every other case the chooser intent from
                // the params is launched.
                fileChooserParams?.isCaptureEnabled == true -> requestCameraCapture()
                else -> {
                    val chooserIntent = fileChooserParams?.createIntent()
                        ?.also { Timber.i("Launching file chooser intent: $it") }
                    chooserLauncher.launch(chooserIntent)
                }
            }
        } catch (e: Exception) {
            // A failure to launch answers null, so the page is not left waiting.
            Timber.e(e, "Failed to launch file chooser");
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Requests the camera permission and starts the capture once granted.
     * If the permission is denied, the callback receives null.
     */
    private fun requestCameraCapture() {
        // When the fragment is not added or has no activity, permission cannot be requested, so
        // the request is answered with null straight away.
        if (!isAdded) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return
        }

        val activity = activity ?: run {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return
        }

        val flowManager = PermissionFlowManager()
        // The id is stored only after startRequest returns. The result listener compares incoming
        // results against it and ignores any result that carries a different id.
        val referenceId = AtomicReference<Any?>()

        AtomePermission.registerForPermResult(activity, flowManager) { result ->
            if (result.referenceId == referenceId.get()) {
                if (result.perm.isAuthorized(activity)) {
                    launchCameraCapture()
                } else {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        }

        referenceId.set(
            flowManager.startRequest(
                Option(Camera(), needGuild = false)
            )
        )
    }

    private fun launchCameraCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        pendingCameraUri = createCameraPhotoUri()
        if (pendingCameraUri == null) {
            Timber.e("Failed to create photo URI")
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraUri)
        cameraLauncher.launch(intent)
    }

    /**
     * The temp file name starts with the current millis. If the context is null, the directory
     * argument is null and createTempFile uses the system temp directory. getUriForFile throws
     * when the file is not under a path configured for the "<package>.fileprovider" authority;
     * that exception is logged and null is returned.
     */
    private fun createCameraPhotoUri(): Uri? = runCatching {
        val photoFile = File.createTempFile(
            "${System.currentTimeMillis()}_camera_photo",
            ".jpg",
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            photoFile
        )
        Timber.i("Created camera photo URI: $uri")
        uri
    }.onFailure { Timber.e(it, "Failed to create camera photo URI") }.getOrNull()

    /**
     * inJustDecodeBounds reads only the header and allocates no pixels. outMimeType stays null
     * when the stream is null or cannot be decoded.
     */
    private fun detectImageMimeType(uri: Uri): String? = try {
        requireContext().let { ctx ->
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            ctx.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
            options.outMimeType
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to detect image MIME type for URI: $uri")
        null
    }

    /**
     * The extension is taken from the MIME type, then from the URI path, then defaults to "jpg".
     * For example, a last segment "docs/photo" with image/png gives "<millis>_photo.png".
     */
    private fun copyUriToCacheFile(uri: Uri, mimeType: String?): File? = try {
        val context = requireContext()
        val fileExt = mimeToExtension(mimeType) ?: getFileExtension(uri) ?: "jpg"
        val segmentName = uri.lastPathSegment
            ?.substringAfterLast('/')
            ?.substringAfterLast('\\')
            ?.takeIf { it.isNotBlank() }
            ?: "file"
        val fileName = "${System.currentTimeMillis()}_$segmentName.$fileExt"
        File(context.cacheDir, "file_chooser_files")
            .apply { mkdirs() }
            .let { dir ->
                File(dir, fileName).also { file ->
                    require(file.canonicalFile.parentFile == dir.canonicalFile) {
                        "Cache file must be located directly in ${dir.absolutePath}"
                    }
                    Timber.i("Copying URI to cache file: ${file.absolutePath}")
                    // If the resolver returns a null stream, nothing is written and the file is
                    // never created. createFileProviderUri then sees that the file does not exist
                    // and returns null.
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                }
            }
    } catch (e: Exception) {
        Timber.e(e, "Failed to convert URI to File (uri=$uri, mime=$mimeType)")
        null
    }


    private fun createFileProviderUri(file: File): Uri? = try {
        when {
            // A copy that was never created yields null, so the caller keeps the original URI.
            !file.exists() -> {
                Timber.w("File does not exist: ${file.absolutePath}")
                null
            }

            else -> FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                file
            ).also { uri ->
                Timber.i("Created FileProvider URI: $uri for file: ${file.absolutePath}")
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to create FileProvider URI for file: ${file.absolutePath}")
        runCatching {
            Uri.fromFile(file).also { Timber.w("Using file:// fallback URI: $it") }
        }.getOrNull()
    }


    /**
     * Only these four image types map to an extension; any other type returns null, so the URI
     * path is tried next.
     */
    private fun mimeToExtension(mime: String?): String? = when (mime) {
        "image/jpeg" -> "jpeg"
        "image/png" -> "png"
        "image/webp" -> "webp"
        "image/jpg" -> "jpg"
        else -> null
    }


    /**
     * Takes the text after the last dot of the last path segment, or of the whole URI string when
     * there is no segment, in lowercase. For example, "IMG_1.JPG" gives "jpg", and a name without
     * a dot gives null.
     */
    private fun getFileExtension(uri: Uri): String? = try {
        (uri.lastPathSegment ?: uri.toString())
            .takeIf { it.contains('.') }?.substringAfterLast('.')?.lowercase()
    } catch (e: Exception) {
        Timber.e(e, "Failed to get file extension from URI: $uri")
        null
    }


    /**
     * A pick still open when the view goes is answered with null, so the page's chooser is
     * released. Results that arrive after that are not delivered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        runCatching { filePathCallback?.onReceiveValue(null) }
        filePathCallback = null
    }
}
