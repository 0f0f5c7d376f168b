/*
 * Opens a URL in one hard-coded external app and, if that fails, opens that app's store listing
 * page instead. The Boolean result reports whether either activity was started.
 */
package payment.webauth

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * 打開GCash
 *@param url 傳進來的path
 *@return 是否加載成功
 */
fun Activity.launchGcash(url: String): Boolean {
    return try {
        // getPackageInfo throws when the package is not installed, which sends control straight to
        // the store fallback.
        packageManager.getPackageInfo("com.globe.gcash.android", PackageManager.GET_ACTIVITIES)
        packageManager.getLaunchIntentForPackage("com.globe.gcash.android")?.let { intent ->
            Intent(Intent.ACTION_VIEW).also { appIntent ->
                appIntent.data = Uri.parse(url)
                // The view intent takes only the launch intent's flags; it carries the URL, not
                // the launch intent's component.
                appIntent.flags = intent.flags
                startActivity(appIntent)
            }
        } ?: throw Exception("gcash don't installed")
        true
    } catch (e: Exception) {
        runCatching {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.globe.gcash.android")
            Intent(Intent.ACTION_VIEW, uri).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            true
        }.getOrElse { false }
    }
}
