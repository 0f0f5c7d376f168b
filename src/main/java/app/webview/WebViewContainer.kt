/*
 * Builds a DWebView, wraps it in an inflated layout with an optional progress bar and a lazily
 * created error view, and wires up its clients, cookies, JavaScript objects and settings. Settings
 * are collected in Builder, whose properties are only changed through its chainable methods.
 * build() runs the private constructor, and its init block does the setup in a fixed order. After
 * that, build() applies the cookie switch and the wrapper layout params. The web and chrome
 * clients get this container as their state and progress listener, and callers drive the UI
 * through the public visibility, progress and reload methods.
 */
package app.webview

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.webkit.WebViewAssetLoader
import app.web.AppWebViewClient
import app.web.ProgressTitleChromeClient
import app.webcache.WebErrorCallback
import app.webpage.WebPageListener
import com.lib.webview.R
import wendu.dsbridge.DWebView

/**
 * Instances come only from Builder.build(), since the constructor is private and reads every
 * setting from the builder.
 */
class WebViewContainer private constructor(builder: Builder) {
    private val activity: Activity = builder.activity
    /**
     * Stays null if initWebView fails, which is why every use goes through a safe call.
     */
    private var webView: DWebView? = null
    private val title: String?
    private val content: String?
    private val retryText: String?
    private lateinit var rootView: ViewGroup
    private var progressBar: ProgressBar? = null
    /**
     * Inflated on the first setErrorViewVisible call, then reused for every later call.
     */
    private var errorView: View? = null

    /**
     * Zero selects the library's default error layout in createErrorView.
     */
    private val errorLayoutRes: Int
    private var errorCallback: WebErrorCallback? = null

    /**
     * The error callback is stored first so that a failure in initWebView can be reported, and the
     * web view is created before inflateWrapper adds it to the layout.
     */
    init {
        title = builder.title
        content = builder.content
        retryText = builder.retryText
        errorLayoutRes = builder.errorLayoutRes
        setErrorCallback(builder.errorCallback)
        initWebView(builder.webView)
        inflateWrapper(builder)
        // Builder.addJsObject drops null objects and keys them by name, so a repeated name keeps
        // only the last object.
        for ((key, value) in builder.jsObjects) {
            this.addJsObject(value, key)
        }
        // setCookies switches cookie acceptance on; build() later applies the withCookies flag, so
        // a false value only takes effect after these cookies are written.
        setCookies(builder.headers)
        webView?.let { view ->
            view.webViewClient = (builder.webViewClient ?: AppWebViewClient(builder.assetLoader)).apply {
                setPageListener(builder.titleProgressCallback)
                setStateListener(this@WebViewContainer)
            }
        }


        webView?.let { view ->
            view.webChromeClient = (builder.webChromeClient ?: ProgressTitleChromeClient()).apply {
                setWebViewCallback(builder.titleProgressCallback)
                setProgressListener(this@WebViewContainer)
            }
        }


        // A null user agent is passed straight to the settings.
        val userAgent = builder.userAgent
        val settings = webView?.settings
        settings?.userAgentString = userAgent

        if (webView != null) {
            // This is a static WebView switch, so it applies to every WebView in the process, not
            // just this one.
            DWebView.setWebContentsDebuggingEnabled(builder.debuggingEnabled)
        }

        // setForceDarkAllowed 从 API 29 起才可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Defaults to true unless withForceDark(false) was called.
            webView?.isForceDarkAllowed = builder.forceDarkAllowed
        }
    }


    @Suppress("SameParameterValue")
    private fun addJsObject(`object`: Any?, name: String?) {
        webView?.addJavascriptObject(`object`, name)
    }

    /*
     * 错误视图
     */
    private fun createErrorView(): View? {
        // Any failure while inflating or adding the view goes to the error callback, and the
        // method then returns whatever errorView holds, possibly null.
        runCatching {
            if (errorView == null) {
                // The view is inflated without a parent and added to rootView with match-parent
                // params; title, content and retry text replace the layout's defaults only when
                // they are non-null.
                errorView = LayoutInflater.from(activity).inflate(
                    if (errorLayoutRes == 0) R.layout.layout_error_view else errorLayoutRes, null
                ).apply {
                    findViewById<TextView>(R.id.tvTitle)?.let {
                        title?.run { it.text = this }
                    }
                    findViewById<TextView>(R.id.tvContent)?.let {
                        content?.run { it.text = this }
                    }
                    findViewById<Button>(R.id.bt_retry)?.let { retryButton ->
                        retryText?.run { retryButton.text = this }
                        retryButton.setOnClickListener { onRetryClick(this@WebViewContainer, it) }
                    }
                }
                rootView.addView(
                    errorView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }.onFailure { errorCallback?.onError(it.message, it) }
        return errorView
    }

    // 重试按钮点击，不做任何处理
    private fun onRetryClick(container: WebViewContainer, v: View) {
    }

    private fun inflateWrapper(builder: Builder) {
        // With a non-null webContainer, LayoutInflater attaches the wrapper and returns the
        // container itself, so rootView is the caller's group; with null, rootView is the
        // wrapper's own root.
        rootView = LayoutInflater.from(activity).inflate(
            R.layout.layout_webview_wapper, builder.webContainer
        ) as ViewGroup
        // If the layout has no fl_web_container, the web view is not attached anywhere.
        rootView.findViewById<FrameLayout>(R.id.fl_web_container)?.addView(webView)
        setupProgressBar(rootView, builder)
    }

    /**
     * 设置默认的 Cookie 值
     *
     * @param headers
     */
    private fun setCookies(headers: Map<String, String>?) {
        webView?.let { view ->
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.run {
                setAcceptThirdPartyCookies(view, true)
                if (headers != null) {
                    for ((url, value) in headers) {
                        // Each key is a URL and its value packs several cookies separated by
                        // semicolons. For example, "a=1;b=2" leads to setCookie(url, "a=1") and
                        // then setCookie(url, "b=2").
                        for (v in value.split(";")) {
                            cookieManager.setCookie(url, v)
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView(webView: DWebView?) {
        runCatching {
            // A caller-supplied web view is used as is; otherwise a new DWebView is created on the
            // activity.
            this.webView = webView ?: DWebView(activity)
        }.onFailure {
            errorCallback?.onError(it.message, it)
        }
    }

    /**
     * 配置进度条
     *
     * @param rootView
     * @param builder
     */
    private fun setupProgressBar(rootView: ViewGroup, builder: Builder) {
        // When the bar is disabled, progressBar stays null, so setProgress and setProgressVisible
        // do nothing.
        if (builder.progressBarVisible) {
            progressBar = rootView.findViewById(R.id.progress_bar)
            progressBar?.visibility = View.VISIBLE
            // Zero means no custom drawable was given and the library's default is used.
            val drawableRes = if (builder.progressDrawableRes == 0) R.drawable.webview_progress_bar else builder.progressDrawableRes
            progressBar?.progressDrawable = ResourcesCompat.getDrawable(
                activity.resources, drawableRes, activity.theme
            )
            progressBar?.updateLayoutParams {
                // Layout params heights are pixels, so the default of 10 gives a 10 px bar.
                height = builder.progressHeight
            }
        }
    }


    private fun setErrorCallback(callback: WebErrorCallback?) {
        errorCallback = callback
    }

    /**
     * CookieManager is a process-wide singleton, so setAcceptCookie changes acceptance for the
     * whole app, while the third-party setting is per web view.
     */
    private fun applyCookiesEnabled(enabled: Boolean) {
        webView?.let { view ->
            CookieManager.getInstance().run {
                setAcceptCookie(enabled)
                setAcceptThirdPartyCookies(view, enabled)
            }
        }
    }

    private fun applyWrapperParams(params: ViewGroup.LayoutParams) {
        // Walks up from fl_web_container to the direct child of rootView. When rootView is the
        // caller's container, that child is the inflated wrapper. It returns untouched if the
        // frame is missing or the parent chain ends first.
        var wrapper: View = rootView.findViewById<FrameLayout>(R.id.fl_web_container) ?: return
        while (wrapper.parent !== rootView) wrapper = wrapper.parent as? View ?: return
        val index = rootView.indexOfChild(wrapper)
        // Removing the child and re-adding it at the same index applies the new params without
        // changing the order of siblings.
        rootView.removeViewAt(index)
        rootView.addView(wrapper, index, params)
    }

    fun setErrorViewVisible(isShow: Boolean) {
        // The first call inflates and adds the error view even when isShow is false, and then
        // hides it.
        createErrorView()?.run {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setProgressVisible(isShow: Boolean) {
        progressBar?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setWebViewVisible(isShow: Boolean) {
        webView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun reload() {
        webView?.reload()
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    /**
     * Every setting has a private setter, so it can only change through the chainable with*
     * methods, each of which returns this builder.
     */
    class Builder(val activity: Activity) {
        var errorCallback: WebErrorCallback? = null
            private set
        var webViewClient: AppWebViewClient? = null
            private set
        var webChromeClient: ProgressTitleChromeClient? = null
            private set
        var progressDrawableRes = 0
            private set
        var userAgent: String? = null
            private set
        var errorLayoutRes = 0
            private set
        var title: String? = null
            private set
        var content: String? = null
            private set
        var retryText: String? = null
            private set
        var webView: DWebView? = null
            private set
        var webContainer: ViewGroup? = null
            private set
        /**
         * Only build() reads this, to resize the wrapper after construction.
         */
        private var containerParams: ViewGroup.LayoutParams? = null
        var titleProgressCallback: WebPageListener? = null
            private set
        var debuggingEnabled = false
            private set
        var headers: Map<String, String>? = null
            private set
        var assetLoader: WebViewAssetLoader? = null
            private set
        var forceDarkAllowed = true // 允许强制暗色
            private set
        var progressBarVisible = true
            private set
        /**
         * Only build() reads this, after init has written the header cookies.
         */
        private var cookiesEnabled = true
        var progressHeight = 10
            private set

        val webLoadListener: WebPageListener?
            get() = null

        val jsObjects = mutableMapOf<String?, Any>()

        fun withWebView(webView: DWebView?): Builder {
            this.webView = webView
            return this
        }

        fun withTitleProgressCallback(webViewCallback: WebPageListener): Builder {
            titleProgressCallback = webViewCallback
            return this
        }

        fun withUserAgent(userAgent: String): Builder {
            this.userAgent = userAgent
            return this
        }

        fun withWebChromeClient(webChromeClient: ProgressTitleChromeClient): Builder {
            this.webChromeClient = webChromeClient
            return this
        }

        fun withDebugging(debuggingEnabled: Boolean): Builder {
            this.debuggingEnabled = debuggingEnabled
            return this
        }

        fun withWebContainer(viewGroup: ViewGroup, layoutParams: ViewGroup.LayoutParams?): Builder {
            webContainer = viewGroup
            containerParams = layoutParams
            return this
        }

        fun withWebViewClient(client: AppWebViewClient): Builder {
            webViewClient = client
            return this
        }


        fun withErrorCallback(callback: WebErrorCallback): Builder {
            errorCallback = callback
            return this
        }

        /**
         * The height is in pixels, and a drawable of 0 keeps the default progress drawable.
         */
        fun withProgressBarStyle(height: Int, @DrawableRes drawableRes: Int = 0): Builder {
            this.progressHeight = height
            this.progressDrawableRes = drawableRes
            return this
        }

        fun withProgressBarVisible(isUse: Boolean): Builder {
            this.progressBarVisible = isUse
            return this
        }

        fun addJsObject(`object`: Any?, name: String?): Builder {
            // A null object is ignored, so the returned builder is left unchanged.
            `object` ?: return this
            jsObjects[name] = `object`
            return this
        }

        fun withCookies(enabled: Boolean): Builder {
            cookiesEnabled = enabled
            return this
        }

        fun withHeaders(headers: Map<String, String>?): Builder {
            this.headers = headers
            return this
        }

        fun withForceDark(forceDarkAllowed: Boolean): Builder {
            this.forceDarkAllowed = forceDarkAllowed
            return this
        }

        /**
         * Construction runs all the wiring in init; the cookie switch and wrapper params come
         * afterwards because they need webView and rootView to exist.
         */
        fun build(): WebViewContainer {
            return WebViewContainer(this).apply {
                applyCookiesEnabled(cookiesEnabled)
                containerParams?.let { applyWrapperParams(it) }
            }
        }
    }

    companion object {
        fun create(activity: Activity): Builder {
            return Builder(activity)
        }
    }
}
