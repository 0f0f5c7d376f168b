/*
 * Fragment that shows a web page described by a WebConfig, which is read from its own arguments in
 * onCreate. When the view is created it binds the views, fills the header from
 * PaymentSdk.configuration, sets up the WebView and loads the redirect URL by GET or POST. It then
 * reports OPEN_PAGE. Auth status changes from the web client become configuration events. Back and
 * close both go through one path that lets the configuration intercept before the host activity is
 * cancelled. View teardown reports LEAVE_PAGE and destroys the WebView.
 */
package com.briretia.payment.channel.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.briretia.payment.channel.PageEvent
import com.briretia.payment.channel.R
import com.briretia.payment.channel.base.AuthPageStatus
import com.briretia.payment.channel.base.AuthWebViewClient
import com.briretia.payment.channel.base.ProgressWebChromeClient
import com.briretia.payment.channel.base.WebConfig
import payment.config.PaymentSdk
import paymentbase.ITask
import paymentbase.StatusBarUtils
import paymentbase.WebViewArgs

class DefaultWebFragment : ITask() {

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var closeButton: ImageView? = null
    private var titleView: TextView? = null
    private var foregroundLayout: FrameLayout? = null
    /**
     * Set in onCreate. configureWebView loads nothing if this is null or its redirectUrl is blank.
     */
    private var config: WebConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = WebViewArgs.getConfig(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.layout_webview_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setup(requireActivity())
        // bindViews must run before setupHeader, which reads the bound views and starts loading
        // the WebView.
        bindViews(view)
        setupHeader()
        reportOpenPage(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This fires on every view teardown, apart from any LEAVE_PAGE sent to handleEvent on back
        // press.
        val channel = WebViewArgs.argsOf(arguments)
        val extras = WebViewArgs.getBundle(this)
        PaymentSdk.configuration?.onEvent(activity, channel, PageEvent.LEAVE_PAGE, extras)
        // Loading is stopped before destroy. All view references are then cleared so nothing from
        // the old view is kept.
        webView?.stopLoading()
        webView?.destroy()
        webView = null
        progressBar = null
        closeButton = null
        titleView = null
        foregroundLayout = null
    }

    override fun handleBackPress() {
        // With no live activity there is nothing to finish, so the press is dropped.
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        val channel = WebViewArgs.argsOf(arguments)
        val extras = WebViewArgs.getBundle(this)

        // Cancels and closes the host activity. It is handed to handleEvent so the callback can
        // run it itself.
        val doFinish: () -> Unit = {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        // This is the same canHandle check that decides if the close button shows. A null
        // configuration counts as false, so the activity finishes at once.
        val needConfirm = PaymentSdk.configuration?.canHandle(channel, extras) == true
        if (needConfirm) {
            // True means finishing is left to the callback. False or null falls through to
            // doFinish below.
            val intercepted = PaymentSdk.configuration?.handleEvent(channel, PageEvent.LEAVE_PAGE, extras, doFinish) == true
            if (intercepted) {
                return
            }
        }
        doFinish.invoke()
    }

    private fun reportOpenPage(view: View?) {
        if (view == null) return
        val channel = WebViewArgs.argsOf(arguments)
        val extras = WebViewArgs.getBundle(this)
        PaymentSdk.configuration?.onEvent(activity, channel, PageEvent.OPEN_PAGE, extras)
    }

    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.progress_bar)
        closeButton = view.findViewById(R.id.close_button)
        titleView = view.findViewById(R.id.title)
        foregroundLayout = view.findViewById(R.id.web_fore_ground)
    }

    private fun setupHeader() {
        val channel = WebViewArgs.argsOf(arguments)
        val extras = WebViewArgs.getBundle(this)

        // A null configuration or typeface is passed straight through to the title. A missing page
        // title becomes an empty string.
        val bold = PaymentSdk.configuration?.getTypeface("bold")
        titleView?.typeface = bold
        titleView?.text = PaymentSdk.configuration?.getPageTitle(channel, extras).orEmpty()

        val showClose = PaymentSdk.configuration?.canHandle(channel, extras) == true
        closeButton?.visibility = if (showClose) View.VISIBLE else View.GONE
        // Close runs exactly the back-press logic.
        closeButton?.setOnClickListener { handleCloseClick(it) }
        // 让回调往前景容器添加自定义 View
        PaymentSdk.configuration?.onViewCreated(channel, extras, foregroundLayout)

        // This runs after the foreground callback, so any custom views are added before loading
        // starts.
        configureWebView()
    }

    private fun handleCloseClick(view: View) {
        handleBackPress()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView?.settings?.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // The client reports page status changes to dispatchPageStatus.
        webView?.webViewClient = AuthWebViewClient(requireActivity(), config, ::dispatchPageStatus)
        webView?.webChromeClient = ProgressWebChromeClient { _, newProgress ->
            progressBar?.progress = newProgress
            // The bar hides at 100 and shows again for any lower value, such as when a later page
            // starts loading.
            progressBar?.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
        }

        webView?.let { wv ->
            config?.let { c ->
                val url = c.redirectUrl
                if (!url.isNullOrBlank()) {
                    loadContent(wv, c)
                }
            }
        }
    }

    private fun loadContent(webView: WebView, config: WebConfig) {
        // The comparison ignores case, so "post" also selects POST. Any other value, including
        // null, loads by GET.
        val isPost = "POST".equals(config.methodType, ignoreCase = true)
        if (isPost) {
            val redirectUrl = config.redirectUrl
            // The generated data is sent as UTF-8 bytes. A null result posts an empty body.
            val data = config.generateData()?.toByteArray(Charsets.UTF_8) ?: byteArrayOf()
            webView.postUrl(redirectUrl, data)
        } else {
            webView.loadUrl(config.redirectUrl)
        }
    }

    override fun reload() {
        // The true argument also clears disk-cached files before the reload.
        webView?.clearCache(true)
        webView?.reload()
    }

    private fun dispatchPageStatus(status: AuthPageStatus) {
        val channel = WebViewArgs.argsOf(arguments)
        val extras = WebViewArgs.getBundle(this)
        // Only Loaded and CallbackEnded are forwarded, as AuthPageLoaded and AuthPageFinished.
        // Every other status is ignored.
        when (status) {
            AuthPageStatus.Loaded -> {
                PaymentSdk.configuration?.onEvent(activity, channel, PageEvent.AuthPageLoaded, extras)
            }
            AuthPageStatus.CallbackEnded -> {
                PaymentSdk.configuration?.onEvent(activity, channel, PageEvent.AuthPageFinished, extras)
            }
            else -> Unit
        }
    }
}
