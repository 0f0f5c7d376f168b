/*
 * Static helpers that check device hardware, brand and telephony country, and restart or end the
 * app. They hold no state; each call reads a system service or the Utils application on its own,
 * and only restartApp ends the process.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale
import kotlin.system.exitProcess

object DeviceUtils {
    fun hasFrontCamera(context: Context): Boolean {
        // Every camera id is scanned without stopping at the first match. Any throwable from the
        // camera service, such as a failed cast or lookup, leaves this false.
        var hasFrontCamera = false
        try {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            for (cameraId in cameraManager.cameraIdList) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                val cameraFacing = cameraCharacteristics[CameraCharacteristics.LENS_FACING]
                if (cameraFacing != null && cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    hasFrontCamera = true
                }
            }
        } catch (ignored: Throwable) {
        }
        return hasFrontCamera
    }

    /**
     * The brand is upper-cased with the root locale so that letter case and locale rules don't
     * change the match.
     */
    fun isHonorDevice(): Boolean = Build.BRAND.uppercase(Locale.ROOT) == "HONOR"

    /**
     * Whether the device is on a Vietnamese network (or, with no network country, has a Vietnamese
     * SIM).
     */
    fun isInVietnam(): Boolean {
        val telephony = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // An empty network country falls through to the SIM country. With no telephony service
        // both values are null, so the check below returns false.
        val country = telephony?.networkCountryIso?.takeIf { it.isNotEmpty() } ?: telephony?.simCountryIso
        return "vn".equals(country, ignoreCase = true)
    }

    // Either relaunches the app from its launch intent or finishes the current task, then kills the process.
    fun restartApp(context: Context?, finishAllActivities: Boolean) {
        try {
            if (!finishAllActivities) {
                // A null context falls back to the application.
                val ctx = context ?: Utils.getApp()
                val intent: Intent? = ctx.packageManager
                    .getLaunchIntentForPackage(ctx.packageName)

                // If the package has no launch intent, nothing is started, but the process is
                // still killed below.
                intent?.apply {
                    flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    ctx.startActivity(this)
                }
            } else {
                val activity: Activity? = ActivityUtils.getTopActivity()
                activity?.finishAffinity()
            }
            // This runs after either branch, so finishAffinity is also followed by killing the
            // process. Anything thrown on the way is swallowed.
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } catch (ignored: Throwable) {
            // do nothing
        }
    }
}
