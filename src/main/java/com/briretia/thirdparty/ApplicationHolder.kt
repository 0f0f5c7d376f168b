package com.briretia.thirdparty

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.briretia.core.bridge.AppConfig
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.ConfirmPopup
import com.briretia.payment.v1.R

/**
 * What the third-party payment SDK pages take from the app: the application, the country config
 * and the UI (fonts, the leave dialog).
 */
object ApplicationHolder {

    interface UiDelegate {
        fun getTypeface(context: Context, fontType: String): Typeface

        /** Asks before leaving the payment page: [onStay] keeps it open, [onLeave] leaves it. */
        fun showCloseDialog(paymentMethod: String?, onStay: () -> Unit, onLeave: () -> Unit)
    }

    private val uiDelegate = object : UiDelegate {
        override fun getTypeface(context: Context, fontType: String): Typeface =
            com.briretia.core.utils.getTypeface(context, fontType)

        override fun showCloseDialog(paymentMethod: String?, onStay: () -> Unit, onLeave: () -> Unit) {
            val activity = ActivityUtils.getTopActivity() ?: return
            ConfirmPopup.Builder(activity)
                .setTitle(ViewUtils.getString2(R.string.bindding_bank_close_title))
                .setContent(ViewUtils.getString2(R.string.binding_bank_close_hint))
                .setConfirmText(ViewUtils.getString2(R.string.stay_on_page))
                .setCancelText(ViewUtils.getString2(R.string.leave))
                .setOnConfirm { onStay() }
                .setOnCancel { onLeave() }
                .setCancelable(false)
                .setOutsideTouchable(false)
                .showWithDefaults(activity)
        }
    }

    fun getApplication(): Application = Utils.getApp()

    /** The country config; null before the bridge is set up. */
    fun getConfig(): AppConfig? = runCatching { BridgeConfig.getInstance().country }.getOrNull()

    fun getUiDelegate(): UiDelegate = uiDelegate
}
