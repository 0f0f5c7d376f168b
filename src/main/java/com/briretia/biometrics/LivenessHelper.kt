/*
 * Each camera step gets its own request code, so the result handler knows whether to start or
 * retry liveness; the screen must pass its permission results on to onRequestPermissionsResult
 * here, or a granted request never resumes the step.
 */
package com.briretia.biometrics

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permissions.dispatcher.PermissionRequest

/**
 * Runs the liveness screen's camera steps (start, retry) once the camera may be used: asks for the
 * permission first, through the screen's rationale hook when the system wants one shown, and hands
 * a denial to the screen's denied / never-ask hooks.
 */
object LivenessHelper {

    /**
     * The request code carried through the system dialog picks the step to resume: 10 starts
     * liveness, 11 retries it.
     */
    private const val REQUEST_START_LIVENESS = 10
    private const val REQUEST_RETRY_LIVENESS = 11
    private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    fun startLivenessWithPermissionCheck(activity: BaseLivenessActivity) {
        withPermission(activity, REQUEST_START_LIVENESS) { activity.startLiveness() }
    }

    fun retryLivenessWithPermissionCheck(activity: BaseLivenessActivity) {
        withPermission(activity, REQUEST_RETRY_LIVENESS) { activity.retryLiveness() }
    }

    fun onRequestPermissionsResult(activity: BaseLivenessActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_START_LIVENESS && requestCode != REQUEST_RETRY_LIVENESS) return
        when {
            // An empty result, as from an interrupted request, counts as denied; all{} alone would
            // be true on an empty array.
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                if (requestCode == REQUEST_START_LIVENESS) activity.startLiveness() else activity.retryLiveness()
            // After a denial, a rationale the system still wants shown means the user may be asked
            // again; false right after a denial means further requests are blocked, so the
            // never-ask hook runs.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) ->
                activity.showCameraPermissionDenied()
            else -> activity.showCameraPermissionNeverAsk()
        }
    }

    private fun withPermission(activity: BaseLivenessActivity, requestCode: Int, granted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            granted()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            // proceed asks with the same request code, so a grant resumes the same step; cancel is
            // handled as a denial.
            activity.handlePermissionRequest(object : PermissionRequest {
                override fun proceed() {
                    ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
                }

                override fun cancel() {
                    activity.showCameraPermissionDenied()
                }
            })
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
        }
    }
}
