/*
 * Gives the toolbar a fixed back arrow that triggers the activity's back handling, and hides the
 * close button.
 */
package com.briretia.paylater.widget.webview2.style

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.briretia.commonbiz.R
import com.briretia.core.utils.getDrawable
import com.briretia.core.utils.hide
import com.briretia.paylater.widget.webview2.WebViewHost

open class DefaultStyle(iWebView: WebViewHost) : BuildInUIStyleHandler(iWebView) {

    override fun setToolBar(toolbar: Toolbar, title: TextView, rtCloseBtn: ImageView) {
        // The outer style runs first, so the settings below override whatever it set on the
        // toolbar and close button.
        super.setToolBar(toolbar, title, rtCloseBtn)
        toolbar.navigationIcon = getDrawable(R.drawable.ic_back_black)
        rtCloseBtn.hide()
        toolbar.setNavigationOnClickListener { binding.activity.onBackPressed() }
    }
}
