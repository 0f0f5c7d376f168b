package com.briretia.paylater.moudle.stylewebview.ppob

import kotlinx.coroutines.Dispatchers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.utils.gone
import com.briretia.core.utils.goneIf
import com.briretia.core.utils.invisible
import com.briretia.core.utils.visible
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.stylewebview.StyleType
import com.briretia.paylater.utils.showUpgradeDialog
import com.google.gson.Gson
import app.databinding.StyleWebPageBinding
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber
import java.net.URISyntaxException

class PpobWebViewFragment : PpobBaseFragment<StyleWebPageBinding>() {
    private var initialUrl: String? = null
    private var title: String? = null
    private var extra: PpobExtra? = null

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extraStr = arguments?.getString("extra")
        initialUrl = arguments?.getString("initialUrl")
        title = arguments?.getString("title")
        // A null extra string gives null from Gson, and malformed JSON throws and is caught, so in
        // both cases extra stays null and the order history icon stays hidden.
        extra = runCatching {
            Gson().fromJson(extraStr, PpobExtra::class.java)
        }.onFailure {
            Timber.d("PpobWebViewFragment extra json error")
        }.getOrNull()
    }

    override fun getEventLocation(): ETLocation = ETLocation(Page.PageName.PPOB)

    override fun getLayoutId(): Int = R.layout.fragment_ppob_web_view

    override fun initViewBinding(binding: StyleWebPageBinding) {
        val textColor = R.color.white
        activity?.let {
            // The light status bar flag gives dark icons, which stay readable on the white status
            // bar colour set on the next line.
            it.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            it.window?.statusBarColor = ContextCompat.getColor(it, textColor)
        }
        binding.titleView.text = title
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL falls back to the default WebViewClient handling.
                val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)

                // Deep links are checked first, so URLs the app can route never reach the intent
                // or scheme branches below.
                if (handleDeepLink(uri)) {
                    return true
                }

                val url = uri.toString()

                // Open intent:// links in another app, limited to browsable activities
                if (url.startsWith("intent://")) {
                    try {
                        // Adding the browsable category and clearing component and selector make
                        // the system resolve the parsed intent only against activities that accept
                        // browsable intents, not a class named in the URI.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        // A request code of -1 starts the activity without asking for a result.
                        requireActivity().startActivityIfNeeded(intent, -1)
                        return true
                    } catch (e: URISyntaxException) {
                        Timber.e(e)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                        return true
                    }
                }

                // Hand non-web schemes to the system
                if (!url.contains("http")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        requireActivity().startActivity(intent)
                    } catch (e: Exception) {
                        // A missing handler app is ignored silently and other failures are logged;
                        // either way the URL is consumed.
                        if (e !is ActivityNotFoundException) {
                            Timber.e(e)
                        }
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures show the error layout; a failing image or script leaves
                // the page in place.
                if (request.isForMainFrame) {
                    showWebPage()
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                // The bar is hidden when progress reaches 100 and shown again by the next report
                // below 100.
                binding.progressBar.goneIf(newProgress == 100)
            }
        }

        binding.errorLayout.btnRetry.setOnClickListener {
            // Prefers the WebView's current URL and falls back to initialUrl; if both are null,
            // the tap does nothing.
            val url = binding.webView.url ?: initialUrl ?: return@setOnClickListener
            binding.errorLayout.root.gone()
            binding.webView.visible()
            binding.webView.loadUrl(url)
        }

        initialUrl?.let {
            binding.webView.loadUrl(it)
        }

        // Back steps through the WebView history first, and closes the hosting activity only when
        // there is nothing left to go back to.
        binding.actionIcon.setOnClickListener {
            EventHelper.logEvent(ActionOuterClass.Action.BackClick)
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                activity?.finish()
            }
        }

        val orderHistoryUrl = extra?.orderHistoryUrl
        // The icon shows only for a non-empty URL; the dot also needs orderHistoryBadge to be
        // exactly true, so null counts as no badge.
        binding.orderHistoryIcon.goneIf(orderHistoryUrl.isNullOrEmpty())
        binding.orderHistoryDot
            .goneIf(orderHistoryUrl.isNullOrEmpty() || extra?.orderHistoryBadge != true)
        binding.orderHistoryIcon.setOnClickListener {
            EventHelper.logEvent(ActionOuterClass.Action.CheckBillHistoryClick)
            // The dot is hidden on the first tap and is not shown again while this binding lives.
            binding.orderHistoryDot.goneIf(true)
            lifecycleScope.launch {
                // Launched in lifecycleScope, so the call is cancelled when the fragment's
                // lifecycle ends.
                deepLinkHandler.handleUrl(orderHistoryUrl)
            }
        }
    }

    private fun handleDeepLink(uri: Uri): Boolean {
        // Returns true when the WebView must not load the URL itself.
        return when (deepLinkHandler.checkDeepLink(uri)) {
            DeepLinkParseResult.CAN_HANDLE -> {
                // GlobalScope on the IO dispatcher ties this work to no lifecycle, so it keeps
                // running after the activity is finished just below.
                GlobalScope.launch(Dispatchers.IO) {
                    deepLinkHandler.handleUrl(uri)
                }
                // A query parameter close=1, as in a link ending ?close=1, also finishes the
                // hosting activity after the handler is started.
                if ("1" == uri.getQueryParameter("close")) {
                    activity?.finish()
                }
                true
            }
            // A link type this build cannot parse shows an upgrade dialog and is consumed instead
            // of loaded.
            DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE -> {
                showUpgradeDialog()
                true
            }
            else -> false
        }
    }

    // Replaces the web view with the error layout
    private fun showWebPage() {
        dataBinding.progressBar.goneIf(true)
        // Invisible rather than gone keeps the WebView's layout space; the retry button makes it
        // visible again.
        dataBinding.webView.invisible()
        dataBinding.errorLayout.root.visible()
    }

    override fun initData() {
    }

    override fun name(): String {
        // This fragment reports the PpobStyle style name as its name.
        return StyleType.PpobStyle.styleName
    }
}
