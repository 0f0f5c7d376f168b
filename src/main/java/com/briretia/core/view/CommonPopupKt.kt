/*
 * Two top-level helpers build and show a CommonPopup from named parameters. showAlertDialog passes
 * its arguments straight to the builder. showDeduplicatedPopup first claims a tag in
 * UniqueTagRegistry and gives up if the claim fails. It then releases the tag from the confirm,
 * cancel and dismiss callbacks so a later popup with that tag can appear.
 */
@file:JvmName("CommonPopupKt")

package com.briretia.core.view

import android.content.Context
import com.briretia.core.R
import com.blankj.utilcode.util.StringUtils

fun showAlertDialog(
    context: Context,
    message: String,
    title: String? = "",
    confirmString: String = StringUtils.getString(R.string.ok),
    cancelString: String = "",
    eventName: String = "",
    cancelableOnTouchOutside: Boolean = true,
    dismissible: Boolean = true,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The default empty cancel text leaves the cancel button unset, and a null title becomes
    // empty, which hides the title view.
    CommonPopup.Builder(context)
        .setTitle(title.orEmpty())
        .setContent(message)
        .setConfirmText(confirmString)
        .setCancelText(cancelString)
        .setEventName(eventName)
        .setOnConfirm(onConfirm)
        .setCancelableOnTouchOutside(cancelableOnTouchOutside)
        .setDismissible(dismissible)
        .setOnDismiss(onDismiss)
        .show(context)
}

/**
 * 带去重的通用弹窗
 *
 * @param context 上下文
 * @param tag 去重 tag，相同 tag 同一时间只会展示一个弹窗
 * @param title 标题
 * @param content 内容
 * @param confirmText 确认按钮文字
 * @param cancelText 取消按钮文字
 * @param cancelableOnTouchOutside 点击外部是否关闭
 * @param dismissible 是否可手动关闭
 * @param onConfirm 确认回调
 * @param onCancel 取消回调
 */
fun showDeduplicatedPopup(
    context: Context,
    tag: String = "default",
    title: String,
    content: String,
    confirmText: String,
    cancelText: String = "",
    cancelableOnTouchOutside: Boolean = false,
    dismissible: Boolean = false,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    // When addTag returns false, nothing is shown. Callers that omit tag all share "default" and
    // so block one another.
    if (!UniqueTagRegistry.addTag(tag)) return

    CommonPopup.Builder(context)
        .setTitle(title)
        .setContent(content)
        .setConfirmText(confirmText)
        .setCancelText(cancelText)
        .setCancelableOnTouchOutside(cancelableOnTouchOutside)
        .setDismissible(dismissible)
        .setOnConfirm {
            UniqueTagRegistry.removeTag(tag)
            onConfirm()
        }
        .setOnCancel {
            UniqueTagRegistry.removeTag(tag)
            onCancel?.invoke()
        }
        .setOnDismiss {
            // Releases the tag for back press, outside touch or the close icon. Confirm and cancel
            // also end in dismiss, so removeTag runs twice for them.
            UniqueTagRegistry.removeTag(tag)
        }
        .showView(context)
}
