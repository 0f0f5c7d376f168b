/*
 * Shows toasts through Toaster at the top of the screen, 50 dp down, styled by ToastType. Resource
 * ids are resolved to strings through the app context first, and null or blank text shows nothing.
 */
package com.briretia.core.utils

import android.view.Gravity
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import toast.ToastTypeStyle

fun Int.showToastRes(type: ToastType = ToastType.NORMAL) {
    val context = Utils.getApp()
    val string = context.getString(this)
    string.showToast(type)
}

fun String?.showToast(type: ToastType = ToastType.NORMAL) {
    if (this.isNullOrBlank()) {
        return
    }

    // Style and gravity are set on the shared Toaster on every call, so they also stay in effect
    // for later toasts.
    Toaster.setStyle(ToastTypeStyle(type))
    Toaster.setGravity(Gravity.TOP, 0, DimenUtils.dpToPx(50))
    Toaster.show(this)
}

fun showFailToast(s: String?) {
    s.showToast(ToastType.FAIL)
}

/** The toast helpers as members of one object, as callers reach them (ToastUtils.showToast(text, type)). */
object ToastUtils {
    @JvmStatic
    @JvmOverloads
    fun showToast(text: String?, type: ToastType = ToastType.NORMAL) = text.showToast(type)

    @JvmStatic
    @JvmOverloads
    fun showToastRes(resId: Int, type: ToastType = ToastType.NORMAL) = resId.showToastRes(type)

    @JvmStatic
    fun showFailToast(text: String?) = com.briretia.core.utils.showFailToast(text)
}
