/*
 * Handles back presses on KYC pages after the first one. Unless the inherited interceptor consumes
 * the press, it shows a leave prompt over the top activity. Only the prompt's leave button calls
 * cancel().
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.CommonPopup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class OnSubsequentPagesBackPressedCallback(args: KycPageOnBackPressedCallbackArgs) :
    KycPageOnBackPressedCallback(args) {
    override fun handleOnBackPressed() {
        // An interceptor returning true consumes the back press
        val isBlock = interceptor?.invoke()
        // A null interceptor or a false result falls through to the prompt.
        if (isBlock == true) {
            return
        }


        // The popup is built with the application context and then shown on whichever activity is
        // on top.
        val context = Utils.getApp().applicationContext
        val popup = CommonPopup.Builder(context)
            .setTitle(ViewUtils.getString(R.string.leave_kyc_prompt))
            .setConfirmText(ViewUtils.getString(R.string.leave_pop_stay))
            .setEventName("ApplicationError").setShowCloseIcon(false)
            .setCancelText(ViewUtils.getString(R.string.leave)).setOnConfirm { }
            .setOnCancel { cancel() }
        val currentActivity = ActivityUtils.getTopActivity()
        popup.show(currentActivity)
    }
}
