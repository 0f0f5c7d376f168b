/*
 * Helpers for permission flows: opening this app's system details settings page, and two popups
 * whose confirm button leads there. The ask dialog returns its popup and lets the caller control
 * outside-touch cancel, dismissibility and dismiss handling. The never-ask dialog takes string
 * resources, exposes cancel and close callbacks and returns nothing.
 */
package com.briretia.paylater.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.briretia.commonbiz.R
import com.briretia.core.view.CommonPopup
import com.lxj.xpopup.core.BasePopupView

fun openAppSettings(context: Context) {
    try {
        // The package URI points the settings screen at this app; if no activity resolves it, the
        // exception is caught and only printed.
        val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        localIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(localIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Confirm always opens settings, while onCancelClick and dismiss are separate hooks. Both popups
 * report the event name "OpenSetting".
 */
fun showPermissionAskDialog(
    context: Context,
    title: String,
    content: String,
    cancelableOnTouchOutside: Boolean = true,
    dismissible: Boolean = true,
    dismiss: () -> Unit = {},
    onCancelClick: () -> Unit = {}
): BasePopupView = CommonPopup.Builder(context)
    .setTitle(title)
    .setContent(content)
    .setConfirmText(context.getString(R.string.open_settings))
    .setCancelText(context.getString(R.string.not_now))
    .setEventName("OpenSetting")
    .setCancelableOnTouchOutside(cancelableOnTouchOutside)
    .setDismissible(dismissible)
    .setOnConfirm { openAppSettings(context) }
    .setOnCancel(onCancelClick)
    .setOnDismiss {
        dismiss.invoke()
    }
    .showView(context)

fun showPermissionNeverAskDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes content: Int,
    cancel: () -> Unit = {},
    close: () -> Unit = {}
) {
    // This popup is shown with show rather than showView and is not returned, so callers cannot
    // dismiss it themselves.
    CommonPopup.Builder(context)
        .setTitle(context.getString(title))
        .setContent(context.getString(content))
        .setConfirmText(context.getString(R.string.open_settings))
        .setCancelText(context.getString(R.string.not_now))
        .setEventName("OpenSetting")
        .setOnConfirm { openAppSettings(context) }
        .setOnCancel { cancel.invoke() }
        .setOnClose { close.invoke() }
        .show(context)
}
