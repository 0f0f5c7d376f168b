package com.briretia.core.utils

import android.view.Gravity
import com.blankj.utilcode.util.D_2
import com.hjq.toast.Toaster
import toast.ToastTypeStyle

fun Int.showToastRes(type: ToastType = ToastType.NORMAL) {
    val context = D_2.a()
    val string = context.getString(this)
    string.showToast(type)
}

fun String?.showToast(type: ToastType = ToastType.NORMAL) {
    // Null or whitespace-only text shows nothing.
    if (this.isNullOrBlank()) {
        return
    }

    // Style and gravity are set on every call because Toaster holds them globally across toasts.
    Toaster.setStyle(ToastTypeStyle(type))
    Toaster.setGravity(Gravity.TOP, 0, DimenUtils.dpToPx(50))
    Toaster.show(this)
}

fun showFailToast(s: String?) {
    s.showToast(ToastType.FAIL)
}
