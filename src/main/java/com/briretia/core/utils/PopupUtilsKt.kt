package com.briretia.core.utils

import android.app.Activity
import android.content.Context
import app.ui.list.PopupRegistry
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.j_2
import com.lxj.xpopup.core.BasePopupView
import popup.PopupFactory

/**
 * Builds a new empty loading popup for the given or top activity, registers it, then calls B() on
 * it. Does nothing if no activity is found.
 */
fun dismissPopup(activity: Activity? = null) {
    createPopup(activity)?.B()
}

// Falls back to the top activity and unregisters its popup on the UI thread
fun unregisterPopup(activity: Activity? = null) {
    (activity ?: ActivityUtils.g())?.let { current ->
        current.runOnUiThread { PopupRegistry.unregister(current) }
    }
}

/**
 * The popup is built on the UI thread of the given or top activity. Nothing happens if neither
 * exists.
 */
fun showMessagePopup(activity: Activity? =null, message: String? = null, enableDrag: Boolean = false, destroyOnDismiss: Boolean = true){
    (activity ?: ActivityUtils.g())?.runOnUiThread {
        // Passes the original, possibly null, activity, so the top activity is looked up again
        // inside.
        createMessagePopup(activity, message, enableDrag, destroyOnDismiss)?.B()
    }
}

/**
 * The popup can't be closed by back press or an outside touch. It is registered per activity so
 * unregisterPopup can remove it.
 */
private fun createMessagePopup(activity: Activity?, message: String?, enableDrag: Boolean, destroyOnDismiss: Boolean): BasePopupView? {
    return (activity ?: ActivityUtils.g())?.let {
        createPopupBuilder(it, enableDrag, destroyOnDismiss)
            .viewMode(true)
            .maxWidth(j_2.e(50f))
            .dismissOnBackPressed(false)
            .asCustom(LoadingTextPopup(it, message))
            .also { pop ->
                PopupRegistry.register(it, pop)
            }
    }
}

private fun createPopup(activity: Activity?): BasePopupView? {
    return (activity ?: ActivityUtils.g())?.let {
        createPopupBuilder(it, enableDrag = false, destroyOnDismiss = true)
            .viewMode(true)
            .maxWidth(j_2.e(50f))
            .dismissOnBackPressed(false)
            .asCustom(EmptyLoadingPopup(it))
            .also { pop ->
                PopupRegistry.register(it, pop)
            }
    }
}

/**
 * Outside touches never dismiss these popups, and no shadow is drawn behind them.
 */
private fun createPopupBuilder(context: Context, enableDrag: Boolean = false, destroyOnDismiss: Boolean = true): PopupFactory.Builder {
    return PopupFactory.Builder(context)
        .hasShadowBackground(false)
        .destroyOnDismiss(destroyOnDismiss)
        .enableDrag(enableDrag)
        .dismissOnTouchOutside(false)
}
