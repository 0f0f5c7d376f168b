/*
 * Callbacks a web view screen uses to give a style handler its model, toolbar views, page status,
 * title and load errors; all but onShowModel default to doing nothing.
 */
package com.briretia.paylater.widget.webview2.style

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.webview2.PageStatus

interface IUIStyleHandler<T> {
    fun onShowModel(model: T?)
    fun updateOperationBtn(enableProgress: Boolean?) {}

    fun setToolBar(
        toolbar: Toolbar,
        title: TextView,
        rtCloseBtn: ImageView
    ) {
    }

    fun onPageStatusChanged(status: PageStatus) {}
    fun onTitleChanged(title: String?) {}
    fun onWebViewError(error: Int, description: CharSequence?) {}
}
