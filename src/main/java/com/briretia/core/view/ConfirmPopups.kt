/*
 * Top-level helpers that fill a ConfirmPopup.Builder from plain parameters and show the popup in
 * one call. showTaggedDialog also refuses to show a dialog while UniqueTagRegistry will not take
 * its tag, and it removes the tag once the dialog is confirmed, cancelled or dismissed.
 */
package com.briretia.core.view

import android.content.Context
import com.briretia.resources.R
import com.blankj.utilcode.util.StringUtils

/**
 * 显示确认对话框
 */
fun showConfirmDialog(
    context: Context,
    message: String,
    title: String? = "",
    confirmString: String = StringUtils.getString(R.string.ok),
    cancelString: String = "",
    eventName: String = "",
    cancelable: Boolean = true,
    outsideTouchable: Boolean = true,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // A null title becomes empty, which hides the title view. The default empty cancelString
    // leaves the cancel button unwired, so only confirm acts.
    ConfirmPopup.Builder(context)
        .setTitle(title ?: "")
        .setContent(message)
        .setConfirmText(confirmString)
        .setCancelText(cancelString)
        .setEventName(eventName)
        .setOnConfirm(onConfirm)
        .setCancelable(cancelable)
        .setOutsideTouchable(outsideTouchable)
        .setOnDismiss(onDismiss)
        .show(context)
}

/**
 * 显示带标签的确认对话框（防重复显示）
 */
fun showTaggedDialog(
    context: Context,
    tag: String = "default",
    title: String,
    content: String,
    confirmText: String,
    cancelText: String = "",
    cancelable: Boolean = false,
    outsideTouchable: Boolean = false,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    // When addTag returns false, the call returns without building or showing any dialog.
    if (!UniqueTagRegistry.addTag(tag)) return

    ConfirmPopup.Builder(context)
        .setTitle(title)
        .setContent(content)
        .setConfirmText(confirmText)
        .setCancelText(cancelText)
        .setCancelable(cancelable)
        .setOutsideTouchable(outsideTouchable)
        .setOnConfirm {
            UniqueTagRegistry.removeTag(tag)
            onConfirm()
        }
        .setOnCancel {
            UniqueTagRegistry.removeTag(tag)
            onCancel?.invoke()
        }
        .setOnDismiss {
            // Every dismissal runs this, so the tag is removed even when no button callback ran.
            // After a button click, removeTag runs twice for the same tag.
            UniqueTagRegistry.removeTag(tag)
        }
        .showPopup(context)
}
