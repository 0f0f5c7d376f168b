/*
 * A DWebView subclass that takes a context and an optional attribute set; its scroll override only
 * forwards to the base class, so scrolling behaves as in DWebView.
 */
package app.webview

import android.content.Context
import android.util.AttributeSet
import app.widget.tip.ScrollListener
import wendu.dsbridge.DWebView

class ScrollWebView(
    context: Context,
    attrs: AttributeSet? = null,
) : DWebView(context, attrs) {
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    // 滚动监听为空实现：读取始终为 null，设置不生效
    var scrollListener: ScrollListener?
        get() = null
        set(value) {}
}
