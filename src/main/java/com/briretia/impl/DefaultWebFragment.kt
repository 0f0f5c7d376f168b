/*
 * Shows a web page for a payment. onCreate reads request data and web config from the EXTRA_BUNDLE
 * argument, and onViewCreated sets up the status bar, binds the views and then configures the
 * WebView. The page loads either by POST with the form data as its body or by GET with the form
 * data appended as a query. A progress bar tracks loading, and the close button or a back press
 * finishes the host activity as cancelled, optionally after a confirm dialog.
 */
package com.briretia.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.briretia.base.BaseWebViewClient
import com.briretia.payment.channel.base.ProgressWebChromeClient
import com.briretia.thirdparty.ApplicationHolder
import com.briretia.thirdparty.R
import com.briretia.thirdparty.data.ThirdWebConfig
import com.briretia.thirdparty.data.ThirdWebReqData
import paymentbase.ITask
import paymentbase.StatusBarUtils

class DefaultWebFragment : ITask() {

    // 视图引用
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var closeButton: ImageView? = null
    private var titleView: TextView? = null

    // 数据/配置对象
    private var reqData: ThirdWebReqData? = null
    private var config: ThirdWebConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 安全解包 Bundle
        val bundle = arguments?.getBundle("EXTRA_BUNDLE")

        // 2. 安全取值
        reqData = bundle?.getSerializable("EXTRA_REQUEST_DATA") as? ThirdWebReqData
        // Both values end up null when the bundle or a key is missing or holds another type; the
        // later code then shows no title and loads no page.
        config = bundle?.getSerializable("EXTRA_WEB_CONFIG") as? ThirdWebConfig
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_webview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtils.setup(requireActivity())

        // bindViews must run first, because setupViews reaches the views only through these fields
        // and would otherwise skip every step.
        bindViews(view)
        setupViews()
    }

    /**
     * 初始化 View 引用
     */
    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.progress_bar)
        closeButton = view.findViewById(R.id.close_button)
        titleView = view.findViewById(R.id.title)
    }

    private fun setupViews() {
        // 设置字体
        val typeface = ApplicationHolder.getUiDelegate().getTypeface(requireContext(), "bold")
        titleView?.typeface = typeface

        // 设置标题
        titleView?.text = config?.webTitle

        // 配置 WebView
        configureWebView()

        // 设置关闭按钮逻辑
        closeButton?.setOnClickListener { handleBackPress() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView?.settings?.run {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            setAppCacheEnabled(true)
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }


        // The clients are set before any load, so the first navigation already goes through them.
        webView?.webViewClient = BaseWebViewClient(requireActivity(), reqData?.redirectUrl, reqData)
        webView?.webChromeClient = ProgressWebChromeClient { _, newProgress ->
            progressBar?.progress = newProgress
            // Progress runs from 0 to 100 and the bar hides only at 100, so 40 shows it at 40%
            // while 100 removes it from the layout.
            progressBar?.visibility = if (newProgress != 100) View.VISIBLE else View.GONE
        }

        val url = reqData?.loadUrl
        // A missing or blank URL leaves the clients in place but loads nothing.
        if (url.isNullOrBlank()) return

        // 按 redirectType 选择 POST 或 GET 方式加载
        if ("POST".equals(reqData?.redirectType, ignoreCase = true)) {
            // With no request data the body is empty, but the POST is still sent.
            val postData = reqData?.toFormData()?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            webView?.postUrl(url, postData)
        } else {
            // GET 请求
            val finalUrl = buildString {
                append(url)
                val params = reqData?.toFormData()
                // For example, "pay/x?a=1" with params "b=2" becomes "pay/x?a=1&b=2", and "pay/x"
                // becomes "pay/x?b=2"; the params are appended exactly as toFormData returns them.
                if (!params.isNullOrEmpty()) {
                    // 简单拼接，如果 url 本身已包含参数则使用 & 连接符
                    append(if (url.contains('?')) "&" else "?").append(params)
                }
            }
            webView?.loadUrl(finalUrl)
        }
    }

    /**
     * 处理返回按钮点击
     */
    override  fun handleBackPress() {
        // The activity is captured before the dialog so its callbacks act on it, and
        // requireActivity throws if the fragment is detached.
        val activity = requireActivity()

        // Only an explicit true shows the dialog; a null config or false closes the page at once.
        if (config?.showCloseDialog == true) {
            ApplicationHolder.getUiDelegate().showCloseDialog(
                arguments?.getBundle("EXTRA_BUNDLE")?.getString("EXTRA_PAYMENT_METHOD"),
                {},
                {
                    // If the dialog invokes this lambda, the activity ends with RESULT_CANCELED;
                    // the empty lambda before it does nothing, so the page stays open.
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                })
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    override  fun reload() {
        // Clearing the cache first, disk files included, makes reload fetch the page again instead
        // of reusing cached content.
        webView?.clearCache(true)
        webView?.reload()
    }
}
