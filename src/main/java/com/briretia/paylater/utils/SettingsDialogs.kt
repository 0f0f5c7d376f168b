/*
 * Helpers that prompt the user to open this app's system details screen through a ConfirmPopup.
 * Both dialog builders use the same confirm and cancel texts and the "OpenSetting" event name, and
 * send confirm to openAppSettings.
 */
package com.briretia.paylater.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import com.briretia.commonbiz.R
import com.briretia.core.view.ConfirmPopup

fun openAppSettings(context: Context) {
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A "package" URI with this app's package name selects its own details page.
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun buildSettingsDialog(
    context: Context,
    title: String,
    content: String,
    cancelable: Boolean = true,
    outsideTouchable: Boolean = true,
    dismiss: () -> Unit = {},
    onCancelClick: () -> Unit = {},
): com.lxj.xpopup.core.BasePopupView {
    // Returns the shown popup view to the caller and exposes the cancelable and outside-touch
    // flags. Dismissal, not only cancel, reaches the dismiss callback.
    return ConfirmPopup.Builder(context)
        .setTitle(title)
        .setContent(content)
        .setConfirmText(context.getString(R.string.open_settings))
        .setCancelText(context.getString(R.string.not_now))
        .setEventName("OpenSetting")
        .setCancelable(cancelable)
        .setOutsideTouchable(outsideTouchable)
        .setOnConfirm { openAppSettings(context) }
        .setOnCancel(onCancelClick)
        .setOnDismiss { dismiss() }
        .showPopup(context)
}

fun showSettingsDialog(
    context: Context,
    @StringRes titleRes: Int,
    @StringRes contentRes: Int,
    cancel: () -> Unit = {},
    close: () -> Unit = {},
) {
    // Resolves the title and content resources itself and returns nothing. It reports through
    // setOnClose instead of a dismiss callback.
    ConfirmPopup.Builder(context)
        .setTitle(context.getString(titleRes))
        .setContent(context.getString(contentRes))
        .setConfirmText(context.getString(R.string.open_settings))
        .setCancelText(context.getString(R.string.not_now))
        .setEventName("OpenSetting")
        .setOnConfirm { openAppSettings(context) }
        .setOnCancel { cancel.invoke() }
        .setOnClose { close.invoke() }
        .showWithDefaults(context)
}
