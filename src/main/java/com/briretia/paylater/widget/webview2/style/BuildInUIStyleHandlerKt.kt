/*
 * Hands a model of any type to a handler whose type argument is unknown, through an unchecked
 * cast.
 */
@file:JvmName("BuildInUIStyleHandlerKt")

package com.briretia.paylater.widget.webview2.style

fun <T> IUIStyleHandler<*>?.safeOnShowModel(model: T?) {
    onShowModelChecked(model)
}

// 将未知类型的handler强转后再分发model
@Suppress("UNCHECKED_CAST")
private fun <T> IUIStyleHandler<*>?.onShowModelChecked(model: T?) {
    (this as IUIStyleHandler<T>).onShowModel(model)
}
