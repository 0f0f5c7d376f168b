/*
 * Holds a process-wide record of whether the device looks rooted, along with the current
 * attestation state. init starts the root checks in the background and stores the combined answer
 * in rootDetected. reportRootStatus later reads that stored answer, sends it as an analytics
 * event, and can move status to NotAllow. handleAttestationResult maps a string result from
 * attestation onto status, and isParsing tells callers whether status is still at Parse. The token
 * calls pass straight through to SafetyAttestationService.
 */
package com.briretia.core.env

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.AppConfig
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object AtomeEnvironment {
    /**
     * Written only by the coroutine started in init, and false until that coroutine finishes, so
     * an earlier call to reportRootStatus sees false.
     */
    private var rootDetected = false
    /**
     * Starts at Parse and changes through handleAttestationResult, resetStatus, and
     * reportRootStatus, which can only set NotAllow.
     */
    private var status: EnvStatus = EnvStatus.Parse

    // Each check returns true when it finds a sign of a rooted device
    private val rootChecks = listOf(
        ::checkTestKeys, ::checkNormalRoot,
        ::checkSu, ::checkHideRoot,
    )

    /**
     * Package names looked up by checkHideRoot; finding any one of them installed counts as root.
     */
    private val packages = arrayOf(
        "com.devadvance.rootcloak",
        "com.devadvance.rootcloakplus",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "eu.chainfire.supersu",
        "com.noshufou.android.su"
    )

    /**
     * Paths probed by checkNormalRoot; any one existing, whether file or directory, counts as
     * root.
     */
    private val locations = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su",
        "/su/bin",
        "/system/xbin/daemonsu"
    )

    /**
     * Returns true at the first listed package that getPackageInfo resolves. A missing package
     * throws NameNotFoundException, which only moves the loop on to the next name.
     */
    private suspend fun checkHideRoot(): Boolean {
        val pm = Utils.getApp().packageManager
        for (pkg in packages) {
            try {
                // Android 13 and later take the PackageInfoFlags overload, and older versions take
                // the int-flag form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    pm.getPackageInfo(pkg, 0)
                }
                return true
            } catch (_: PackageManager.NameNotFoundException) {
                // package not installed
            }
        }
        return false
    }

    private suspend fun checkNormalRoot(): Boolean {
        for (location in locations) {
            try {
                if (File(location).exists()) {
                    return true
                }
            } catch (_: Exception) {
            }
        }
        return false
    }

    /**
     * Runs the checks in list order and stops at the first true. A check that throws counts as
     * false, so one failing check neither stops the rest nor marks the device rooted.
     */
    private suspend fun checkRoot(): Boolean {
        return rootChecks.any { c ->
            try {
                c.invoke()
            } catch (_: Throwable) {
                false
            }
        }
    }

    /**
     * Runs which su on the IO dispatcher and treats a first output line containing su, such as a
     * path ending in /su, as root. No output, a missing which binary, or any exception gives
     * false.
     */
    private suspend fun checkSu(): Boolean {
        return withContext(Dispatchers.IO) {
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val `in` = process.inputStream
                val rl = BufferedReader(InputStreamReader(`in`))
                val s = rl.readLine()
                process.waitFor()
                s?.contains("su") == true
            } catch (_: Exception) {
                false
            } finally {
                // The child process is destroyed on every path, including after an exception.
                process?.destroy()
            }
        }
    }

    private suspend fun checkTestKeys(): Boolean {
        // A null TAGS gives false because of the == true comparison.
        return Build.TAGS?.contains("test-keys") == true
    }

    /**
     * PayIntegrityUtils treats this prefix as the fallback token, which it never caches.
     */
    fun getToken(): String = SafetyAttestationService.getInstance().prefix

    suspend fun attestToken(nonce: String): String? {
        return SafetyAttestationService.getInstance().invokeSysIntegrity(nonce)
    }

    /**
     * Returns at once, and rootDetected is updated whenever checkRoot completes.
     */
    fun init() {
        GlobalScope.launch {
            rootDetected = checkRoot()
        }
    }

    fun isParsing(): Boolean {
        return status == EnvStatus.Parse
    }

    /**
     * Always sends the stored value as an event. Status changes to NotAllow only when the value is
     * true and shouldMark is set.
     */
    fun reportRootStatus(shouldMark: Boolean = false): Boolean {
        val result = rootDetected
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "action" to "checkRoot",
                "isRoot" to result.toString()
            )
        )
        if (AppConfig.isDebug) {
            Timber.d("Device is Root : $result")
        }
        if (result && shouldMark) {
            markNotAllowed()
        }
        return result
    }

    fun resetStatus() {
        status = EnvStatus.Parse
    }

    private fun markDone() {
        status = EnvStatus.Done
    }

    /**
     * The clear call is posted to the main thread, so it runs after this method returns, when
     * status is already NotAllow.
     */
    private fun markNotAllowed() {
        status = EnvStatus.NotAllow
        Handler(Looper.getMainLooper()).post {
            reportNotAllowed()
        }
    }

    private fun reportNotAllowed() {
        SafetyAttestationService.getInstance().clear()
    }

    /**
     * Matching ignores case: device_blocked gives NotAllow, SUCCESS gives Done, and anything else,
     * null included, goes back to Parse. The event's isRoot field is true only for device_blocked.
     */
    fun handleAttestationResult(result: String?, msg: String? = null) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "action" to "pay-integrity",
                "isRoot" to "device_blocked".equals(result, true).toString()
            )
        )
        try {
            if ("device_blocked".equals(result, ignoreCase = true)) {
                markNotAllowed()
            } else if ("SUCCESS".equals(result, ignoreCase = true)) {
                markDone()
            } else {
                resetStatus()
            }
        } catch (_: Throwable) {
        }
    }
}
