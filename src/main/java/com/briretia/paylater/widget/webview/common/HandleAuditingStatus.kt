/*
 * Reacts to a KYC auditing result on the bridge's activity. On "APPROVED" it shows a success toast
 * worded by the entry point and posts the reference id through MessageRouter. It then either
 * finishes the activity or opens the destination deep link and finishes once the activity stops.
 * On "FAILED" it shows a dialog whose confirm navigates to "/path/main". Any other status does
 * nothing.
 */
package com.briretia.paylater.widget.webview.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.R
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.moudle.kyc.BnplKycFlowParams
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

internal suspend fun handleAuditingStatus(
    status: String,
    kycParams: BnplKycFlowParams?,
    bridge: JSBridge,
    message: String?
) {
    if (status == "APPROVED") {
        val entryPoint = kycParams?.requestParams?.entryPoint
        ToastUtils.showToast(
            if ("RETURN_KYC_PAGE" == entryPoint) {
                ViewUtils.getString(R.string.toast_return_kyc_successfully)
            } else {
                ViewUtils.getString(R.string.completet_info)
            },
            ToastType.SUC
        )

        // Skipped when kycParams or its referenceId is null; the payload is a one-key map keyed
        // "referenceId".
        kycParams?.requestParams?.referenceId?.let {
            MessageRouter.getInstance().addJsonStringMessageWithReferenceId(
                (GsonUtils.toJson3(mapOf("referenceId" to it)))
            )
        }

        val landigPage = kycParams?.businessParams?.destination
        // A null or empty destination leaves nowhere to go, so the activity closes at once.
        if (landigPage.isNullOrEmpty()) {
            bridge.activity.finish()
        } else {
            val handler = bridge.deepLinkHandler
            handler.handleUrl(landigPage)
            // Finishing waits until onStop so the deep-linked screen can come up first; the
            // observer removes itself, so it fires once.
            bridge.activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    owner.lifecycle.removeObserver(this)
                    bridge.activity.finish()
                }
            })
        }
    } else if (status == "FAILED") {
        val msg = message ?: ViewUtils.getString(R.string.general_network_error_popup)

        // Back and outside taps can't dismiss the dialog, so confirming is the only way out of it.
        showConfirmDialog(
            context = bridge.activity,
            title = "",
            message = msg,
            confirmString = ViewUtils.getString(R.string.ok),
            cancelable = false,
            outsideTouchable = false,
            onConfirm = {
                val router = "/path/main"
                Timber.d("navigator $router")
                ARouter.getInstance().build(router).navigation(bridge.activity)
            }
        )
    }
}
