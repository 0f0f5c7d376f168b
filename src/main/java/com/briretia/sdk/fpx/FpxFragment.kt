/*
 * Shows an FPX payment page in a WebView with a title bar, progress bar and close button. onCreate
 * reads the request data and web config from the nested EXTRA_BUNDLE argument. onCreateView then
 * binds and configures the views and starts the first page load, and reload repeats that load.
 * Both loads follow the same rule: a POST redirect type posts the form data to loadUrl, and any
 * other type does a plain load. Closing, by button or by handleBackPress, ends the hosting
 * activity with RESULT_CANCELED, optionally after a confirmation dialog.
 */
package com.briretia.sdk.fpx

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
import com.briretia.thirdparty.data.ThirdWebConfig
import com.briretia.thirdparty.data.ThirdWebReqData
import paymentbase.ITask
import paymentbase.StatusBarUtils

class FpxFragment : ITask() {

    private var thirdWebReqData: ThirdWebReqData? = null
    private var thirdWebConfig: ThirdWebConfig? = null
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var closeButton: ImageView? = null
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those that FpxImpl.startThirdWebPayment writes. A missing bundle, or a
        // value of another type, leaves the field null, and then no page loads and the title stays
        // empty.
        arguments?.getBundle("EXTRA_BUNDLE")?.let {
            thirdWebReqData = it.getSerializable("EXTRA_REQUEST_DATA") as? ThirdWebReqData
            thirdWebConfig = it.getSerializable("EXTRA_WEB_CONFIG") as? ThirdWebConfig
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_webview_fpx, null, false)
        bindViews(view)
        // setupViews must run after bindViews, because it reads the view fields that bindViews
        // fills.
        setupViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setup(requireActivity())
    }

    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.progress_bar)
        closeButton = view.findViewById(R.id.close_button)
        titleView = view.findViewById(R.id.title)
    }

    private fun setupViews() {
        val typeface = ApplicationHolder.getUiDelegate().getTypeface(requireContext(), "bold")
        titleView?.typeface = typeface
        titleView?.text = thirdWebConfig?.webTitle
        configureWebView()
        closeButton?.setOnClickListener { handleBackPress() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView?.settings?.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            setAppCacheEnabled(true)
            domStorageEnabled = true
            useWideViewPort = true
        }
        webView?.webViewClient =
            BaseWebViewClient(requireActivity(), thirdWebReqData?.redirectUrl, thirdWebReqData)
        webView?.webChromeClient = ProgressWebChromeClient { _, newProgress ->
            progressBar?.progress = newProgress
            // The bar stays visible until progress reaches exactly 100; for example, 40 shows it
            // and 100 hides it.
            progressBar?.visibility = if (newProgress != 100) View.VISIBLE else View.GONE
        }
        thirdWebReqData?.loadUrl?.let {
            // The comparison ignores case, so "post" or "Post" also posts. A null toFormData sends
            // an empty body instead of skipping the load.
            if ("POST".equals(thirdWebReqData?.redirectType, ignoreCase = true)) {
                webView?.postUrl(it, thirdWebReqData?.toFormData()?.toByteArray() ?: ByteArray(0))
            } else {
                webView?.loadUrl(it)
            }
        }
    }

    override fun handleBackPress() {
        val activity = requireActivity()
        if (thirdWebConfig?.showCloseDialog == true) {
            val paymentMethod =
                arguments?.getBundle("EXTRA_BUNDLE")?.getString("EXTRA_PAYMENT_METHOD")
            // The first callback does nothing and leaves the page open; only the second one closes
            // it.
            ApplicationHolder.getUiDelegate().showCloseDialog(paymentMethod, {}, {
                finishFragment(activity)
            })
        } else {
            finishFragment(activity)
        }
    }

    private fun finishFragment(activity: Activity) {
        // Every close path reports RESULT_CANCELED, whatever state the web page has reached.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    override fun reload() {
        thirdWebReqData?.loadUrl?.let {
            // This is the same branch as in configureWebView, so reloading a POST page submits the
            // form again.
            if ("POST".equals(thirdWebReqData?.redirectType, ignoreCase = true)) {
                webView?.postUrl(it, thirdWebReqData?.toFormData()?.toByteArray() ?: ByteArray(0))
            } else {
                webView?.loadUrl(it)
            }
        }
    }
}
