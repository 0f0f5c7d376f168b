package com.briretia.core.utils

import android.app.Activity

/**
 * The app's loading indicator: an empty loading popup over the given activity (or the top one),
 * registered with it so that hiding takes it down again (see PopupUtilsKt).
 */
object LoadingDialogUtils {
    @JvmStatic
    @JvmOverloads
    fun showLoading(activity: Activity? = null) { createPopup(activity)?.show() }

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity? = null) = showLoading(activity)

    @JvmStatic
    @JvmOverloads
    fun hideLoading(activity: Activity? = null) = unregisterPopup(activity)

    @JvmStatic
    @JvmOverloads
    fun dismissLoading(activity: Activity? = null) = unregisterPopup(activity)

    @JvmStatic
    @JvmOverloads
    fun dismiss(activity: Activity? = null) = unregisterPopup(activity)

    @JvmStatic
    @JvmOverloads
    fun hide(activity: Activity? = null) = unregisterPopup(activity)
}
