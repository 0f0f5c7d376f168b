package com.briretia.paylater.widget.webview.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import wendu.dsbridge.CompletionHandler

/**
 * Starts the liveness check of an offline KYC landing page once the camera may be used; asks for
 * the camera permission first when it is not granted yet.
 */
object FaceLivenessHelper {

    private const val REQUEST_CODE_CAMERA = 1001

    /** The page's answer waiting for the permission result. */
    private var pendingHandler: CompletionHandler<Any>? = null

    fun startLiveness(activity: KYCLandingPageOfflineActivity, handler: CompletionHandler<Any>) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.handleLivenessLandingPageLogic(handler)
        } else {
            pendingHandler = handler
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        }
    }

    fun onPermissionResult(activity: KYCLandingPageOfflineActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE_CAMERA) return
        val handler = pendingHandler ?: return
        pendingHandler = null
        when {
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                activity.handleLivenessLandingPageLogic(handler)
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) -> {
                activity.showCameraPermissionDenied()
                handler.complete()
            }
            else -> {
                activity.showCameraPermissionNeverAsk()
                handler.complete()
            }
        }
    }
}
