/*
 * A DWebView that forwards each scroll-position change to an optional ScrollListener after the
 * base class has handled it.
 */
package com.briretia.paylater.widget.webview.ui.view

import android.content.Context
import android.util.AttributeSet
import app.widget.tip.ScrollListener
import wendu.dsbridge.DWebView

open class ObservableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    DWebView(context, attrs) {
    var scrollListener: ScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // With no listener set, scrolling is handled only by the base view.
        if (scrollListener != null) {
            scrollListener!!.onScrollChanged(l, t, oldl, oldt)
        }
    }
}
