/*
 * Base back-press callback for KYC pages, enabled from creation. cancel() first posts CANCELED
 * with the result callback, but only when a flow reference ID exists. It then logs the leave click
 * and finally runs onCancel. The factory returns KycBackPressedCallback only when enable is true,
 * so a null or false value gives the default callback.
 */
package com.briretia.paylater.moudle.kyc

import androidx.activity.OnBackPressedCallback
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.router.postMessage
import timber.log.Timber

abstract class KycPageOnBackPressedCallback(
    private val args: KycPageOnBackPressedCallbackArgs,
    var interceptor: (() -> Boolean)? = null,
    var onCancel: (() -> Unit)? = null
) : OnBackPressedCallback(true) {
    fun cancel() {
        args.flowReferenceId?.let {
            MessageRouter.getInstance().postMessage(
                it, "CANCELED",
                extra = mapOf("KYC_RESULT_CALLBACK" to args.resultCallback)
            )
        }
        KycAnalytics.trackFlowLeave(args.moduleName, args.businessLine)
        onCancel?.invoke()
    }

    companion object Factory {
        fun create(
            enable: Boolean?,
            args: KycPageOnBackPressedCallbackArgs
        ): KycPageOnBackPressedCallback {
            Timber.d("KycPageOnBackPressedCallback::Factory $enable")
            return if (enable == true) {
                KycBackPressedCallback(args)
            } else {
                DefaultKycPageOnBackPressedCallback(args)
            }
        }
    }
}
