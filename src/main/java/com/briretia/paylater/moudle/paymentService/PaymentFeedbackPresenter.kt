/*
 * Shows a PaymentFeedback to the user by first clearing any popup, then turning a Toast2 into a
 * failure toast, or a Dialog2 into a confirm popup on the top activity.
 */
@file:JvmName("PaymentFeedbackPresenter")

package com.briretia.paylater.moudle.paymentService

import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.blankj.utilcode.util.ActivityUtils

// 按类型以 Toast 或弹窗展示反馈
fun PaymentFeedback.showFeedback() {
    when (this) {
        is PaymentFeedback.Toast2 -> {
            // 在 Toast 之前关闭弹窗
            unregisterPopup()
            // A null message still clears the popup but shows no toast.
            message?.let {
                ToastUtils.showToast(it, ToastType.FAIL)
            }
        }
        is PaymentFeedback.Dialog2 -> {
            unregisterPopup()
            // Any Throwable from building or showing the popup is swallowed, so the user sees
            // nothing.
            try{
                ConfirmPopup.Builder(ActivityUtils.getTopActivity())
                        .apply {
                            setTitle(this@showFeedback.title)
                            // The title is always set, but content is set only when the message is
                            // non-null.
                            this@showFeedback.message?.let { setContent(it) }
                        }
                        .setEventName("ApplicationError")
                        .setConfirmText(okText)
                        .setShowClose(false)
                        .showWithDefaults(ActivityUtils.getTopActivity())
            }catch (e:Throwable){
                // 弹窗展示失败时忽略
            }
        }
    }
}
