/*
 * A lazily created singleton that hands out ScrollWebView instances through companion functions.
 * obtain creates a view wrapped in a MutableContextWrapper when the list is empty, then removes it
 * from the list. It points the wrapper at the caller's context, clears history and resumes timers
 * before returning it. A failure to create a view goes to the error listener and gives null.
 * destroyAll removes child views from, and destroys, whatever views are still held.
 */
package app.webcache

import android.content.Context
import android.content.MutableContextWrapper
import app.webview.ScrollWebView

class WebViewPool private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: WebViewPool? = null

        private fun getOrCreate(): WebViewPool {
            // Double-checked locking: the @Volatile field lets most calls skip the lock, and the
            // second check inside the lock stops two threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: WebViewPool().also { INSTANCE = it }
            }
        }

        fun clearPool() {
            getOrCreate().destroyAll()
        }

        fun setErrorListener(listener: (Throwable) -> Unit) {
            getOrCreate().errorListener = listener
        }

        fun obtain(context: Context): ScrollWebView? {
            return getOrCreate().obtain(context)
        }
    }

    private val pool = ArrayList<ScrollWebView?>(1)
    private var errorListener: ((Throwable) -> Unit)? = null

    private fun createWebView(context: Context): ScrollWebView? {
        return kotlin.runCatching {
            ScrollWebView(context)
        }.getOrElse {
            errorListener?.invoke(it)
            // This returns null from createWebView itself, not just from the lambda.
            return null
        }
    }

    fun destroyAll() {
        try {
            for (webView in pool) {
                webView?.removeAllViews()
                webView?.destroy()
                pool.remove(webView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun obtain(context: Context): ScrollWebView? {
        if (pool.isEmpty()) {
            pool.add(createWebView(MutableContextWrapper(context)))
        }
        // If creation failed, a null was added above, so removing it here returns null to the
        // caller.
        val webView = pool.removeAt(0) ?: return null
        // The pooled view keeps its wrapper; point it at the caller's context
        (webView?.context as MutableContextWrapper).setBaseContext(context)
        webView!!.clearHistory()
        webView.resumeTimers()
        return webView
    }
}
