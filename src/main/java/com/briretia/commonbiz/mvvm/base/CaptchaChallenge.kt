package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.challenge.IVSManager
import timber.log.Timber

/**
 * Starts the captcha challenge (type under "key_challenge_captcha_type" in [args]) for the screen
 * at [path]. The host activity keeps the flow's reference id, so the result comes back to its
 * onMessageResult as MESSAGE_TYPE_IVS, with [args] and the captcha token under "extra".
 */
fun Fragment.handleCaptchaChallenge(path: String, args: Bundle) {
    Timber.d("captcha challenge for $path")
    val referenceId = IVSManager.triggerFromVerification(IVSManager.createCaptchaVerification(null, args), args)
    (activity as? BaseBindingActivity<*>)?.referenceIds?.put(referenceId, MessageType.MESSAGE_TYPE_IVS)
}

/**
 * The "extra" map of an IVS result as a Bundle (empty when there is none).
 */
fun ivsExtras(messageMap: Map<String, Any>): Bundle {
    val extra = messageMap["extra"] as? Map<*, *> ?: return Bundle()
    return bundleOf(*extra.map { (key, value) -> key.toString() to value }.toTypedArray())
}
