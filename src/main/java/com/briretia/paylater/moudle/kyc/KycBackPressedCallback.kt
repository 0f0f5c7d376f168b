/*
 * Back-press handling for KYC pages: unless the interceptor claims the press, it asks the user to
 * confirm leaving.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.R
import com.briretia.core.utils.getString2
import com.briretia.core.view.ConfirmPopup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class KycBackPressedCallback(
    args: KycPageOnBackPressedCallbackArgs
) : KycPageOnBackPressedCallback(args) {
    override fun handleOnBackPressed() {
        // A null interceptor, or one returning false, falls through to the popup.
        if (interceptor?.invoke() == true) return

        // Built with the application context, but shown on whichever activity is on top; staying
        // does nothing, and leaving calls cancel().
        val builder = ConfirmPopup.Builder(Utils.getApp().applicationContext)
            .setTitle(getString2(R.string.leave_kyc_prompt))
            .setConfirmText(getString2(R.string.leave_pop_stay))
            .setEventName("ApplicationError")
            .setShowClose(false)
            .setCancelText(getString2(R.string.leave))
            .setOnConfirm {
                // 留在当前页面
            }
            .setOnCancel {
                cancel()
            }
        builder.showWithDefaults(ActivityUtils.getTopActivity())
    }
}
