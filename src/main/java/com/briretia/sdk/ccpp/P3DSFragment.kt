/*
 * Hosts a WebView page described by request data and a web config, both read from the fragment
 * arguments. onCreate unpacks them, and onCreateView then binds the views and configures the
 * WebView, which loads the request's load URL while a progress bar tracks loading. Leaving the
 * page, through the close button or a back press once web history is exhausted, finishes the host
 * activity with RESULT_CANCELED. When the config asks for it, the close button shows a
 * confirmation dialog first.
 */
package com.briretia.sdk.ccpp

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

class P3DSFragment : ITask() {
    private var reqData: ThirdWebReqData? = null
    private var config: ThirdWebConfig? = null
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var closeButton: ImageView? = null
    private var titleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bindViews must run before handleViews, because handleViews reads the view fields that
        // bindViews assigns.
        val view = inflater.inflate(R.layout.payment_sdk_fragment_3ds, null, false)
        bindViews(view)
        handleViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setup(requireActivity())
    }

    /**
     * Runs before onCreateView, so reqData and config are already set when handleViews and
     * setupWebView read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBundle("EXTRA_BUNDLE")?.run {
            // The safe casts leave the field null when the key is missing or holds another type;
            // the page then loads nothing and shows no title.
            reqData = getSerializable("EXTRA_REQUEST_DATA") as? ThirdWebReqData
            config = getSerializable("EXTRA_WEB_CONFIG") as? ThirdWebConfig
        }
    }

    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.progress_bar)
        closeButton = view.findViewById(R.id.close_button)
        titleView = view.findViewById(R.id.title)
    }

    private fun handleViews() {
        val typeface = ApplicationHolder.getUiDelegate().getTypeface(requireContext(), "bold")
        titleView?.typeface = typeface
        titleView?.text = config?.webTitle
        setupWebView()

        closeButton?.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        requireActivity().run {
            // Ask for confirmation first when the web config requires it
            if (config?.showCloseDialog == true) {
                // The first callback does nothing, so dismissing the dialog keeps the page open;
                // only the second callback cancels and closes.
                ApplicationHolder.getUiDelegate().showCloseDialog(arguments?.getBundle("EXTRA_BUNDLE")?.getString("EXTRA_PAYMENT_METHOD"), {
                }, {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                })
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView?.settings?.run {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            setAppCacheEnabled(true)
        }
        // The redirect URL and the full request data go to BaseWebViewClient, which handles
        // navigation for this page.
        webView?.webViewClient = BaseWebViewClient(requireActivity(), reqData?.redirectUrl, reqData)
        webView?.webChromeClient = ProgressWebChromeClient { _, progress ->
            progressBar?.progress = progress
            // The bar stays visible for any value below 100 and is hidden only once loading
            // reports 100.
            progressBar?.visibility = if (progress != 100) View.VISIBLE else View.GONE
        }

        reqData?.loadUrl?.let { webView?.loadUrl(it) }
    }

    /**
     * Reloads the original load URL rather than the page currently shown.
     */
    override fun reload() {
        reqData?.loadUrl?.let { webView?.loadUrl(it) }
    }

    /**
     * Walks back through web history first; it cancels the activity only when there is no page
     * left to go back to.
     */
    override fun handleBackPress() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            activity?.run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
