/*
 * Builds loading popups with XPopup over a given activity, or over the top activity when none is
 * given. Nothing happens if there is no activity at all. Each created popup is registered in
 * PopupRegistry under its activity, and closing goes through unregisterPopup using that same
 * activity. All popups share one builder setup and cannot be closed by touching outside or
 * pressing back.
 */
package com.briretia.core.utils

import android.app.Activity
import android.content.Context
import app.ui.list.PopupRegistry
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Dismisses the loading popup shown over the given or top activity (see unregisterPopup). */
fun dismissPopup(activity: Activity? = null) {
    unregisterPopup(activity)
}

// Falls back to the top activity and unregisters its popup on the UI thread
fun unregisterPopup(activity: Activity? = null) {
    (activity ?: ActivityUtils.getTopActivity())?.let { current ->
        current.runOnUiThread { PopupRegistry.unregister(current) }
    }
}

/**
 * Runs on the UI thread of the resolved activity, because the popup is built and shown there.
 */
fun showMessagePopup(activity: Activity? =null, message: String? = null, enableDrag: Boolean = false, destroyOnDismiss: Boolean = true){
    (activity ?: ActivityUtils.getTopActivity())?.runOnUiThread {
        createMessagePopup(activity, message, enableDrag, destroyOnDismiss)?.show()
    }
}

/** The same on this context's activity (or the top activity if it is none). */
fun Context.showMessagePopup(message: String? = null, enableDrag: Boolean = false, destroyOnDismiss: Boolean = true) =
    showMessagePopup(this as? Activity, message, enableDrag, destroyOnDismiss)

private fun createMessagePopup(activity: Activity?, message: String?, enableDrag: Boolean, destroyOnDismiss: Boolean): BasePopupView? {
    // With a 50dp maximum width and back presses ignored, the popup stays up until it is
    // unregistered through this registry.
    return (activity ?: ActivityUtils.getTopActivity())?.let {
        createPopupBuilder(it, enableDrag, destroyOnDismiss)
            .isViewMode(true)
            .maxWidth(SizeUtils.dp2px(50f))
            .dismissOnBackPressed(false)
            .asCustom(LoadingTextPopup(it, message))
            .also { pop ->
                PopupRegistry.register(it, pop)
            }
    }
}

/**
 * Returns a registered popup without text that has not been shown yet. The caller must call show,
 * ideally on the UI thread.
 */
internal fun createPopup(activity: Activity?): BasePopupView? {
    return (activity ?: ActivityUtils.getTopActivity())?.let {
        createPopupBuilder(it, enableDrag = false, destroyOnDismiss = true)
            .isViewMode(true)
            .maxWidth(SizeUtils.dp2px(50f))
            .dismissOnBackPressed(false)
            .asCustom(EmptyLoadingPopup(it))
            .also { pop ->
                PopupRegistry.register(it, pop)
            }
    }
}

/**
 * No shadow is drawn behind the popup, and touches outside it are ignored.
 */
private fun createPopupBuilder(context: Context, enableDrag: Boolean = false, destroyOnDismiss: Boolean = true): XPopup.Builder {
    return XPopup.Builder(context)
        .hasShadowBackground(false)
        .isDestroyOnDismiss(destroyOnDismiss)
        .enableDrag(enableDrag)
        .dismissOnTouchOutside(false)
}
