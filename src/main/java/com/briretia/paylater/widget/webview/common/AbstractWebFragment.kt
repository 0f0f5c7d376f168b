/*
 * Hosts a web page in a fragment, using a WebView taken from a shared pool and configured through
 * a WebViewContainer builder, and answers calls from page JavaScript with native actions such as
 * picking a contact, binding an email, status bar changes and view-model requests. Setup must run
 * in a fixed order: onCreate reads the serialized Arguments, obtains the WebView and registers the
 * activity-result launchers, then initData builds the container, loads the content and registers
 * back handling. Back presses go through the page first when it has asked for that, then through
 * WebView history, and finally finish the activity, sometimes with a contract-read result.
 */
package com.briretia.paylater.widget.webview.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewCompat
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.toLocaleTag
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.widget.webview.WebViewDialogMarker
import com.briretia.paylater.widget.webview.ui.BindEmailContract
import com.briretia.paylater.widget.webview.ui.CustomWebViewClient
import com.briretia.paylater.widget.webview.ui.PickContact
import com.briretia.paylater.widget.webview.ui.WebChromeClientWrapper
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel
import app.network2.CookieCache
import app.storage3.MmkvManager
import app.webcache.WebErrorCallback
import app.webcache.WebViewPool
import app.webview.ScrollWebView
import app.webview.WebViewContainer
import app.webpage.WebPageListener
import java.io.Serializable
import org.json.JSONObject
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.OnReturnValue
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels

abstract class AbstractWebFragment<B : ViewDataBinding> : BaseDataBindingFragment<B>(), WebBridgeHandler {

    companion object {
        /**
         * Passed in the fragment bundle under the key "arguments"; loadType selects the branch in
         * loadUrlForType, and postParams is read only for "post_url".
         */
        data class Arguments(
            val url: String,
            val title: String? = null,
            var uiTheme: String = "BROWSER_STYLE",
            val payWithAtome: Boolean = false,
            val sourceUrl: String? = null,
            val logoImage: String? = null,
            val logoAction: String? = null,
            val loadType: String = "load_url", // load_url, post_url or load_data
            val postParams: String? = null,
            val merchantBrandId: String? = null,
            val supportZoom: Boolean = false,
            val contractType: String = "",
            val isMandatoryReadContract: Boolean = false
        ) : Serializable
    }

    private var arguments: Arguments? = null
    private var pickContactHandler: CompletionHandler<Any?>? = null
    private var bindEmailHandler: CompletionHandler<Any?>? = null
    private var webViewController: WebViewContainer? = null
    /**
     * Assigned in onCreate from the pool; any accessor that runs before that throws because the
     * property is still uninitialized.
     */
    private lateinit var webView: ScrollWebView

    private var pickContactLauncher: ActivityResultLauncher<Void?>? = null
    private var bindEmailLauncher: ActivityResultLauncher<String>? = null
    private var title: String? = null
    /**
     * Toggled by setScrollable; when true, back presses are first offered to the page's "goBack"
     * handler.
     */
    private var jsBackEnabled = false
    private val viewModelLazy by viewModels<WebViewModel>()

    private val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }

    private var currentUrl: String = ""

    private fun setupErrorHandler() {
        // Pool failures are only recorded as urgent debug events; they do not close the screen.
        WebViewPool.setErrorListener { error ->
            onWebViewException(error)
        }
    }

    private fun initWebView() {
        // Must run after onCreate, because getUserAgent and withWebView read the pooled WebView.
        // The progress bar is shown only when the title bar is, and the bridge object from
        // createBridgeConfig is added without a namespace.
        val builder =
                WebViewContainer.create(requireActivity())
                        .withWebContainer(getWebViewContainer(), FrameLayout.LayoutParams(-1, -1))
                        .withUserAgent(getUserAgent())
                        .withWebView(getWebView())
                        .withProgressBarVisible(isTitleBarVisible())
                        .withTitleProgressCallback(createPageListener())
                        .withWebViewClient(CustomWebViewClient(getWebViewClientConfig()))
                        .withWebChromeClient(WebChromeClientWrapper(getActivity(), createPickerConfig()))
                        .addJsObject(createBridgeConfig(), null)

        // Register additional JS objects under their namespaces
        getHeaders()?.forEach { (objectName, jsObject) ->
            builder.addJsObject(jsObject, objectName)
        }

        webViewController =
                builder.withDebugging(isDebugMode())
                        .withForceDark(false)
                        .withProgressBarStyle(DimenUtils.dp2px(2))
                        .withCookies(true)
                        .withHeaders(buildCookieMap())
                        .withErrorCallback(
                                object : WebErrorCallback {
                                    // A container failure shows a generic error toast and closes
                                    // the whole activity.
                                    override fun onError(errorMessage: String?, throwable: Throwable?) {
                                        ToastUtils.showToast(getString(R.string.unknown_error))
                                        activity?.finish()
                                    }
                                }
                        )
                        .build()
    }

    protected open fun isDebugMode(): Boolean {
        return AppConfig.isDebug
    }

    /**
     * Groups the string forms of all cached cookies per domain, joined with ";"; each cookie is
     * also appended under every cookie domain of the current country. For example, cookies A and B
     * on domain d give d -> "A;B". The resulting map is passed to withHeaders.
     */
    protected open fun buildCookieMap(): Map<String, String> =
            buildMap {
                CookieCache.getInstance().loadCookies().forEach { cookie ->
                    put(cookie.domain, listOfNotNull(get(cookie.domain), cookie.toString()).joinToString(";"))
                    BridgeConfig.getInstance().country.cookieDomains?.forEach { domain ->
                        put(domain, listOfNotNull(get(domain), cookie.toString()).joinToString(";"))
                    }
                }
            }

    abstract fun getHeaders(): Map<String, Any?>?
    abstract fun createBridgeConfig(): WebViewDialogMarker

    /**
     * Reads the neighbours of the current history entry: index i-1 for "back" and i+1 for
     * "forward". Both are read null-safely, so a missing neighbour maps to null, and an empty
     * history gives an empty map.
     */
    private fun getHistoryMap(): Map<String, String?> {
        val urlMap = mutableMapOf<String, String?>()
        val list = getWebView().copyBackForwardList()
        if (list.size != 0) {
            val i = list.currentIndex
            val preUrl = list.getItemAtIndex(i - 1)
            val nextUrl = list.getItemAtIndex(i + 1)
            urlMap["back"] = preUrl?.url
            urlMap["forward"] = nextUrl?.url
        }
        return urlMap
    }

    private fun getUserAgent(): String {
        // Drops the WebView marker, so "(Linux; Android 13; wv)" becomes "(Linux; Android 13)",
        // then appends the locale tag, the app version code and a platform marker.
        return getWebView().settings.userAgentString.replace("; wv)", ")") +
                ";languageCode=${BridgeConfig.getInstance().localeConfig.getCurrentLocale().toLocaleTag()}; APaylaterVersionCode=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}; APaylaterAndroid"
    }

    protected fun getWebArguments(): Arguments? {
        return this.arguments
    }

    protected fun getWebView(): ScrollWebView {
        return webView
    }

    protected fun getWebViewController(): WebViewContainer? {
        return webViewController
    }

    abstract fun getWebViewContainer(): ViewGroup

    abstract fun getWebViewClientConfig(): CustomWebViewClient.WebViewCallbacks

    protected fun getWebViewModel(): WebViewModel {
        return viewModelLazy
    }

    open fun isTitleBarVisible(): Boolean {
        return true
    }

    protected fun trackBackClick() {
        // A missing back entry is reported as an empty targetURL.
        val givenUrl = getHistoryMap()["back"]
        EventHelper.trackEvent(
                action = ActionOuterClass.Action.BackClick,
                params =
                        mapOf(
                                "targetURL" to (givenUrl ?: "")
                        )
        )
    }

    protected open fun setTitle(title: String?) {
        this.title = title
    }

    protected open fun getTitleText(): String? {
        return title
    }

    protected fun setWebView(webView: ScrollWebView) {
        this.webView = webView
    }

    protected fun getBackPressedCallback(): OnBackPressedCallback {
        return this.onBackPressedCallback
    }

    private fun goBackOrFinish() {
        // Finishing happens only when no history remains, so the contract result is set just
        // before the activity closes.
        if (getWebView().canGoBack()) {
            getWebView().goBack()
        } else {
            setContractResult()
            finishActivity()
        }
    }

    private fun setContractResult() {
        // Only mandatory-read contracts report anything here; leaving without reading sends result
        // code 120 with CONTRACT_READ_RESULT false and the contract type.
        if (arguments?.isMandatoryReadContract == true) {
            activity?.let {
                val data = Intent()
                data.putExtra("CONTRACT_READ_RESULT", false)
                data.putExtra("CONTRACT_TYPE", arguments?.contractType)
                it.setResult(120, data)
            }
        }
    }

    private fun registerActivityLaunchers() {
        val context = requireContext()
        // Registered in onCreate, before the fragment starts, as registerForActivityResult
        // requires. Both callbacks forward the result to whichever JavaScript handler is pending.
        pickContactLauncher = registerForActivityResult(PickContact(context)) { result ->
            onPickContactResult(result)
        }

        bindEmailLauncher = registerForActivityResult(BindEmailContract()) { result ->
            onBindEmailResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks that a WebView provider package exists and is enabled. If not, it shows a toast
        // and asks the activity to finish, but the rest of onCreate still runs.
        val gms = WebViewCompat.getCurrentWebViewPackage(requireContext())
        val enable = gms?.applicationInfo?.enabled ?: false
        if (gms == null || !enable) {
            ToastUtils.showToast(getString(R.string.unknown_error))
            activity?.finish()
        }
        arguments = getArguments()?.getSerializable("arguments") as? Arguments
        Timber.d("arguments===== $arguments")
        setTitle(arguments?.title)

        // Configure WebViewPool error handling
        setupErrorHandler()

        // Obtain WebView from pool
        setWebView(WebViewPool.obtain(requireContext())!!)
        // 启用离屏预渲染
        getWebView().settings.offscreenPreRaster = true

        // Register activity launchers
        registerActivityLaunchers()
    }

    override fun initData() {
        initWebView()

        loadUrlForType(arguments?.loadType, arguments?.url)

        // Tying the callback to this fragment removes it automatically when the fragment's
        // lifecycle is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        onViewReady()
    }

    override fun onDestroy() {
        // Empties the whole shared pool, not just this fragment's WebView.
        WebViewPool.clearPool()
        onBackPressedCallback.remove()
        super.onDestroy()
    }

    open fun finishActivity() {
        activity?.finish()
    }

    abstract fun onViewReady()

    open fun handleBack() {
        this.trackBackClick()

        if (jsBackEnabled) {
            // The page replies asynchronously; handleBackResult continues with native back
            // handling only on true, so a false reply leaves the page where it is.
            getWebView().callHandler("goBack", arrayOf<Any>(), OnReturnValue<Boolean> { result -> handleBackResult(result) })
            return
        }

        goBackOrFinish()
    }

    private fun handleBackResult(result: Boolean) {
        // The page answers true to let the native back handling proceed
        if (result) goBackOrFinish()
    }

    protected fun loadUrlForType(contentType: String?, content: String?) {
        Timber.i("WebView load url: $content")
        // Null or empty content loads nothing, whatever the type.
        if (content.isNullOrEmpty()) return

        when (contentType) {
            "post_url" -> {
                // Without postParams in the arguments the post branch loads nothing.
                arguments?.postParams?.let { postParams ->
                    getWebView().postUrl(content, postParams.toByteArray())
                }
            }
            "load_data" -> {
                // Treats content as raw HTML with an empty base URL.
                getWebView().loadDataWithBaseURL("", content, "text/html", "utf-8", null)
            }
            else -> {
                if (AppConfig.isDebug) {
                    BridgeConfig.getInstance().let { bridgeConfig ->
                        val h5Host = bridgeConfig.country.h5Host
                        if (content.contains(h5Host)) {
                            val urlPath = content.replace("https://$h5Host", "")
                            val mmkv = MmkvManager.getInstance().openMmkv("_debug_info")
                            val debugHost =  mmkv.getString("offlineHost", null)
                            val debugPort =  mmkv.getString("offlinePort", null)
                            if (!debugHost.isNullOrEmpty()) {
                                getWebView().loadUrl(
                                    "http://$debugHost" + (if (!debugPort.isNullOrEmpty()) ":$debugPort" else "") + urlPath
                                )
                                return
                            }
                        }
                    }
                }
                getWebView().loadUrl(content)
            }
        }
    }

    /**
     * A non-null bundle is returned as RESULT_OK under the "complete" extra, and null becomes
     * RESULT_CANCELED; the activity finishes in both cases.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            val data = Intent()
            data.putExtra("complete", bundle)
            activity?.setResult(Activity.RESULT_OK, data)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.finish()
    }

    private fun onPickContactResult(result: Map<String, String?>) {
        // The map is sent to the page as a JSON object; if no handler is pending, the result is
        // dropped.
        pickContactHandler?.complete(JSONObject(result))
    }

    private fun onBindEmailResult(result: Map<String, Boolean>) {
        bindEmailHandler?.complete(JSONObject(result))
    }

    private fun onWebViewException(throwable: Throwable?) {
        EventHelper.trackEvent(
                action = ActionOuterClass.Action.ATOME_APP_DEBUG,
                params =
                        mapOf(
                                "WebViewManagerExceptionMessage" to throwable?.message.toString()
                        ),
                urgent = true
        )
    }

    // WebBridgeHandler implementation
    override fun registerHandler(function: CompletionHandler<Any?>) {
        // Stores the JavaScript completion and opens the contact picker; a second call before the
        // result arrives replaces the stored handler, so only the latest caller is answered.
        pickContactHandler = function
        pickContactLauncher?.launch(null)
    }

    override fun reportHandler(function: CompletionHandler<Any?>) {
        bindEmailHandler = function
        // Same pattern as the contact picker, launching the email-binding contract with the input
        // "bindEmail".
        bindEmailLauncher?.launch("bindEmail")
    }

    override fun handleRequest(data: HashMap<*, *>, function: CompletionHandler<Any?>) {
        // Runs in the fragment's lifecycle scope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { getWebViewModel().handleBridgeCall(data, function) }
    }

    override fun setScrollable(enable: Boolean) {
        jsBackEnabled = enable
    }

    override fun setStateBar(statusBarIconLight: Boolean, fullscreen: Boolean, color: Int) {
        // Skipped when the fragment is detached or the activity is going away, because the window
        // and resources may no longer be usable.
        if (!isAdded) return
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return

        // Light icons clear the light-status-bar flag, which leaves the flags at
        // SYSTEM_UI_FLAG_VISIBLE; dark icons set SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        var systemUiVisibility =
                if (statusBarIconLight) {
                    View.SYSTEM_UI_FLAG_VISIBLE
                } else {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }

        if (fullscreen)

                // Lets the page lay out underneath the status bar.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        activity?.let {
            it.window?.decorView?.systemUiVisibility = systemUiVisibility
            // The color argument is a color resource id, resolved against the activity.
            it.window?.statusBarColor = ContextCompat.getColor(it, color)
        }
    }

    override fun getDeviceInfo(data: HashMap<*, *>, function: CompletionHandler<Any?>) {
            // Delegates to the view model in the lifecycle scope, like handleRequest.
            lifecycleScope.launch { getWebViewModel().registerHandler(data, function) }
    }

    override fun setLoading(result: Boolean) {
        // Reports the page's contract-read verdict with the same result code 120 used by
        // setContractResult, then closes the activity immediately.
        activity?.let {
            val data = Intent()
            data.putExtra("CONTRACT_TYPE", arguments?.contractType)
            data.putExtra("CONTRACT_READ_RESULT", result)
            it.setResult(120, data)
            it.finish()
        }
    }

    override fun getCurrentUrl(): String {
        // Returns the page session id rather than a URL.
        return getPageSessionId()
    }

    override fun getEventLocation(): ETLocation {
        return ETLocation(Page.PageName.WebViewPage)
    }

    abstract fun createPickerConfig(): WebChromeClientWrapper.FileChooserListener

    abstract fun createPageListener(): WebPageListener
}
