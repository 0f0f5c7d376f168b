package com.briretia.paylater.challenge.captch

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.bridge.BridgeConfig
import app.databinding.FrameContainerBinding2

/**
 * The SM captcha step of an IVS flow (IVS_CAPTCHA_SM; IVSManager picks it for captcha type "SM").
 * The captcha page runs in a WebView in the dialog's container, on the country host as the
 * Cloudflare step's page does; when the page goes to "/captcha/sm/success" its "token" goes into
 * the flow's bundle under "key_challenge_captcha_token" (as the other captcha steps do) and the
 * flow moves on. Back cancels the flow.
 */
@Route(path = "/path/ChallengeCaptchaActivity")
class ChallengeCaptchaActivity : CaptchaActivityBase() {

    override val viewModel by viewModels<ChallengeCaptchaViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_challenge_captcha

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        initFlowEngine()
        return false
    }

    override fun initViews() {
    }

    override fun handleUiEvent(event: MviSideEffect) {
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupBinding(binding: ViewDataBinding) {
        onBackPressedDispatcher.addCallback(this) {
            flowEngine.finishFlow("CANCELED")
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return handleSuccessUri(request?.url)
            }
        }
        (binding as FrameContainerBinding2).frameContainer.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        webView.loadUrl("https://${BridgeConfig.instance.country.host}/captcha/sm")
    }

    private fun handleSuccessUri(uri: Uri?): Boolean {
        if (uri == null || uri.host != BridgeConfig.instance.country.host || uri.path != "/captcha/sm/success") {
            return false
        }
        flowEngine.getPassingBundle().putString("key_challenge_captcha_token", uri.getQueryParameter("token"))
        flowEngine.goBack()
        return true
    }
}
