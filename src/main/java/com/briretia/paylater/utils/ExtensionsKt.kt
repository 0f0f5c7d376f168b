/*
 * Top-level helpers for the paylater module. Several turn callback-based Android APIs, such as the
 * location lookup and Lottie playback, into suspending calls through suspendCancellableCoroutine.
 * Others hash files, divert security-challenge failures out of a Resource flow, inspect the window
 * stack, and show an upgrade dialog or an action toast. The functions call none of each other
 * except through byteToHex.
 */
package com.briretia.paylater.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieDrawable
import com.briretia.commonbiz.R
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.datacollect.api.LocationRequire
import com.briretia.paylater.datacollect.data.LocationData
import com.briretia.paylater.widget.ActionToastStyle
import com.hjq.toast.Toaster
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import dagger.hilt.android.EntryPointAccessors
import config.ConfigAppComponent
import com.briretia.core.utils.ViewUtils

/**
 * The pair carries an exception if configuration or location setup throws synchronously; otherwise
 * it carries a null error and whatever location the callback delivers.
 */
suspend fun requestLocation(manager: LocationManager, context: Context): Pair<Exception?, Location?> {
    return suspendCancellableCoroutine { continuation ->
        try {
            val config = EntryPointAccessors.fromApplication(context.applicationContext, ConfigAppComponent::class.java)
            LocationData(
                LocationRequire(
                    0L,
                    config.hostConfig().isChannelLocation()
                )
            ).getCurrentLocation(context) { location ->
                if (continuation.isActive) {
                    // The isActive guard keeps a late or repeated callback from resuming a
                    // continuation that already completed or was cancelled.
                    continuation.resume(Pair(null, location))
                }
            }
        } catch (e: Exception) {
            // Only synchronous failures during setup reach this catch; nothing thrown later inside
            // the callback is handled here.
            continuation.resume(Pair(e, null))
        }
    }
}

/** 取消正在运行的 Job */
fun cancelJobIfActive(job: Job?) {
    // A null job or one that has already finished is left untouched.
    if (job?.isActive == true) {
        job.cancel()
    }
}

/**
 * Counts decimal digits of the magnitude by repeated division, e.g. -1234 gives 1234, 123, 12, 1,
 * 0, so 4; zero returns 0 because the loop never runs.
 */
fun countDigits(number: Int): Int {
    var num = number
    if (num < 0) num = -num
    var count = 0
    while (num > 0) {
        num /= 10
        count++
    }
    return count
}

/**
 * Linear scan returning the first case-insensitive match; with keys such as "Id" and "ID" the
 * map's iteration order decides which wins, and a missing key and a null value both give null.
 */
fun Map<String, Any?>.getValueIgnoreCase(key: String): Any? {
    return entries.find { (k, _) -> k.equals(key, ignoreCase = true) }?.value
}

suspend fun Activity.hasUpperFloatWindow(): Boolean =
    withContext(Dispatchers.Main) {
        // Runs on Main because it reads the decor view and root views; any root view later in the
        // list than this decor view, other than the toast container, counts as a window above it.
        val currentWindow = window.decorView

        // 获取当前显示的所有窗口
        val activityWindows = Encoder.getRootViews()

        // 找到目标窗口的索引
        val targetIndex = activityWindows.indexOfFirst { it == currentWindow }
        if (targetIndex == -1) {
            return@withContext false
        }

        // 检查目标窗口之上是否还有其他窗口（忽略 Toast 容器）
        return@withContext activityWindows.filterIndexed { index, view ->
            index > targetIndex && view.id != R.id.atome_toast_container_key
        }.isNotEmpty()
    }

/**
 * 计算文件的哈希值（默认为 MD5）
 *
 * @param algorithm 哈希算法，支持 "MD5", "SHA-1", "SHA-256" 等
 * @return 文件的十六进制哈希字符串，文件不存在时返回 null
 */
fun File.computeFileHash(algorithm: String = "MD5"): String? {
    // Missing files return null; an unknown algorithm name makes getInstance throw.
    if (!exists()) return null

    val digest = MessageDigest.getInstance(algorithm)
    // The stream is wrapped by the Sentry factory, and use closes it even if reading throws.
    SentryFileInputStream.Factory.create(FileInputStream(this), this).use { fis ->
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (fis.read(buffer).also { bytesRead = it } != -1) {
            // Only bytesRead bytes are fed, since the final chunk may be shorter than the buffer.
            digest.update(buffer, 0, bytesRead)
        }
    }

    // Each digest byte becomes two lowercase hex characters, so an MD5 digest of 16 bytes yields
    // 32 characters.
    return digest.digest().joinToString("") { byteToHex(it) }
}

/**
 * A negative byte such as -1 formats as "ff", not as a signed value.
 */
private fun byteToHex(b: Byte): CharSequence = "%02x".format(b)

/**
 * Failed resources with code NEED_SECURITY_VERIFICATION are not emitted; onChallenge receives them
 * on Main, and every other resource passes through unchanged.
 */
fun <T> Flow<Resource<T>>.onNeedSecurityVerification(
    onChallenge: suspend (Any?, String?, String?) -> Unit
): Flow<Resource<T>> = flow {
    collect { resource ->
        val isErrorNeedChallenge =
            resource.status == Status.FAILED && resource.code == "NEED_SECURITY_VERIFICATION"
        if (isErrorNeedChallenge) {
            withContext(Dispatchers.Main) {
                onChallenge(resource.extra, resource.code, resource.message)
            }
        } else {
            emit(resource)
        }
    }
}

/**
 * Each listener removes itself, so repeated calls don't pile up listeners; both end and cancel
 * resume with Unit, so callers cannot tell them apart.
 */
suspend fun LottieDrawable.awaitAnimationEnd() =
    suspendCancellableCoroutine<Unit> { continuation ->
        playAnimation()
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                continuation.resume(Unit)
            }

            override fun onAnimationCancel(animation: Animator) {
                removeAnimatorListener(this)
                continuation.resume(Unit)
            }
        }
        addAnimatorListener(listener)

        // Cancelling the coroutine stops the animation.
        continuation.invokeOnCancellation {
            cancelAnimation()
        }
    }

fun Activity.showUpgradeDialog() {
    // A fresh MainScope per call, not tied to the activity lifecycle, builds the popup on the main
    // dispatcher.
    MainScope().launch {
        ConfirmPopup.Builder(this@showUpgradeDialog)
            .setTitle(ViewUtils.getString(R.string.app_update_needed))
            .setContent(ViewUtils.getString(R.string.app_update_needed_content))
            .setConfirmText(ViewUtils.getString(R.string.update_app))
            .setCancelText(ViewUtils.getString(R.string.paylater_cancel))
            .setEventName("AppUpdate")
            .setOnConfirm {
                openStoreListing(this@showUpgradeDialog)
            }.showPopup(this@showUpgradeDialog)
    }
}

fun Fragment.showUpgradeDialog() {
    MainScope().launch {
        // requireContext is evaluated when the coroutine runs and again on confirm, so it throws
        // if the fragment is detached by then.
        ConfirmPopup.Builder(this@showUpgradeDialog.requireContext())
            .setTitle(ViewUtils.getString(R.string.app_update_needed))
            .setContent(ViewUtils.getString(R.string.app_update_needed_content))
            .setConfirmText(ViewUtils.getString(R.string.update_app))
            .setCancelText(ViewUtils.getString(R.string.paylater_cancel))
            .setEventName("AppUpdate")
            .setOnConfirm {
                openStoreListing(this@showUpgradeDialog.requireContext())
            }.showPopup(this@showUpgradeDialog.requireContext())
    }
}

fun showToastWithAction(message: String?, actionName: String, lottieHeight: Float, action: () -> Unit) {
    // A null or blank message shows nothing and leaves the Toaster style unchanged.
    if (message.isNullOrBlank()) return
    Toaster.setStyle(ActionToastStyle(actionName, action, lottieHeight))
    Toaster.show(message)
}
