/*
 * Drives the flow of picking a photo and reading a QR code from it: a system document picker
 * returns an image, PhotoPreviewFragment asks the user to confirm it, and ZXing decodes the
 * confirmed image off the main thread. registerLauncher must be called while the activity is being
 * created, before launchPicker is used. state moves from Processing to Crop and back to Ready in
 * deliverResult, the only place that hands the text or null to the callback and logs the
 * SelectPhotoResult event.
 */
package com.briretia.paylater.moudle.scan.newScan.tools.photo

import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.screenWidth
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * 选择图片和扫码工具类
 */
class SelectPhotoQr(private val callback: (String?) -> Unit) {
    private var photoLauncher: ActivityResultLauncher<Array<String>>? = null

    private var state = SelectState.Ready

    fun registerLauncher(activity: FragmentActivity) {
        photoLauncher =
            activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                onPhotoPicked(activity, uri)
            }
    }

    /**
     * Relies on enum order: Processing and Crop rank below Ready, so both count as busy.
     */
    fun isBusy() = state < SelectState.Ready

    fun launchPicker(activity: FragmentActivity) {
        val launcher = photoLauncher
        if (launcher == null) {
            // Without a registered launcher the callback gets null and, since success defaults to
            // true, the not-QR toast shows.
            deliverResult(activity)
            return
        }
        // A launch failure is swallowed and leaves state unchanged, with no callback; Processing
        // is set only after launch returns.
        runCatching {
            launcher.launch(
                arrayOf(
                    "image/jpeg",
                    "image/jpg",
                    "image/png",
                )
            )
            state = SelectState.Processing
        }
    }

    private fun deliverResult(
        activity: FragmentActivity,
        message: String? = null,
        success: Boolean = true,
    ) {
        // Three cases: non-empty text logs success; null or empty text with success true logs
        // failure and toasts; success false, from a cancelled pick or preview, only passes null to
        // the callback.
        state = SelectState.Ready
        activity.runOnUiThread {
            invokeCallback(message)
        }
        if (!message.isNullOrEmpty()) {
            reportResult(success = true)
        } else if (success) {
            showNotQrToast(activity)
        }
    }

    private fun invokeCallback(value: String?) {
        callback(value)
    }

    private fun onPhotoPicked(
        activity: FragmentActivity,
        uri: Uri?
    ) {
        // The picker yields null when the user backs out without choosing.
        if (uri == null || uri.toString().isEmpty()) {
            deliverResult(activity, success = false)
            return
        }
        state = SelectState.Crop
        handlePhotoCrop(activity, uri) { cropUri ->
            onCropped(activity, cropUri)
        }
    }

    private fun onCropped(
        activity: FragmentActivity,
        uri: Uri?
    ) {
        // A null URI here comes from the preview's empty cancel bundle.
        if (uri == null || uri.toString().isEmpty()) {
            deliverResult(activity, success = false)
            return
        }
        showMessagePopup(activity)
        // Tied to the activity lifecycle, so the decode is dropped and no callback runs if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            val text = decodeQrResult(activity, uri)
            withContext(Dispatchers.Main) {
                unregisterPopup(activity)
                deliverResult(activity, text)
            }
        }
    }

    private suspend fun decodeQrResult(activity: FragmentActivity, aUri: Uri): String? {
        return withContext(Dispatchers.IO) {
            runCatching {
                // submit().get() blocks, which is why this runs on Dispatchers.IO; the bitmap is
                // capped to screen size to bound the pixel array.
                val width = Glide.with(activity)
                    .asBitmap()
                    .load(aUri)
                    .override(
                        screenWidth(),
                        screenHeight()
                    )
                    .downsample(DownsampleStrategy.AT_MOST)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .submit()
                    .get()
                val image = width.width
                val ss = width.height
                // One int per pixel: a 1080 by 2400 bitmap gives 2,592,000 ints, about 10 MB.
                val n = IntArray(image * ss)
                width.getPixels(n, 0, image, 0, 0, image, ss)
                val r = RGBLuminanceSource(image, ss, n)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(r))
                val map = HashMap<DecodeHintType, Any>()
                map[DecodeHintType.TRY_HARDER] = true
                map[DecodeHintType.CHARACTER_SET] = "UTF-8"
                // Throws when no QR code is found or it fails to decode; runCatching turns that,
                // or any load error, into null.
                val result = QRCodeReader().decode(binaryBitmap, map)
                result.text
            }.getOrNull()
        }
    }

    private fun handlePhotoCrop(
        activity: FragmentActivity,
        uri: Uri,
        onCrop: (Uri?) -> Unit
    ) {
        // Registering again under the same key replaces the earlier listener, so each pick uses a
        // fresh one; it is removed when the activity is destroyed.
        activity.supportFragmentManager.setFragmentResultListener(
            "ocr_fragment_request_gallery",
            activity
        ) { requestKey, result ->
            val cropUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("file_uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable("file_uri")
            }
            onCrop(cropUri)
        }
        // Show the crop preview through the activity's lifecycle scope
        activity.lifecycleScope.launchWhenResumed {
            // Waiting for RESUMED keeps show() from running while the fragment manager's state is
            // saved, where it would throw.
            PhotoPreviewFragment.newInstance(uri)
                .show(activity.supportFragmentManager, "PhotoPreviewFragment")
        }
    }

    private fun showNotQrToast(activity: FragmentActivity) {
        val message = activity.getString(R.string.toast_not_qrcode_picture)
        // The failure event carries the toast text as its message.
        reportResult(
            success = false,
            errorMessage = message
        )
        ToastUtils.showFailToast(message)
    }

    private fun reportResult(
        success: Boolean,
        errorMessage: String? = null
    ) {
        // Only the failure path passes a message; success events carry null.
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.SelectPhotoResult,
            status = ETStatusMessage(
                status = if (success) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure,
                message = errorMessage
            )
        )
    }
}
