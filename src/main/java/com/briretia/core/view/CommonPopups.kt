package com.briretia.core.view

import android.content.Context

/**
 * Shows a [CommonPopup] with a title, a message and one confirm button that closes it.
 */
fun showCommonPopup(context: Context, title: String, content: String, confirmText: String) {
    CommonPopup.Builder(context)
        .setTitle(title)
        .setContent(content)
        .setConfirmText(confirmText)
        .show(context)
}
