/*
 * A web page shown as a main tab that sends RESUME and PAUSE states to the page, through the base
 * class's pendingStates and flushPendingStates, when tracking starts and ends. Listeners on the
 * parent fragment manager link it to a transparent page shown on top. "TransparentWebViewShow"
 * sends PAUSE and then blocks further states. "TransparentWebViewDismiss" unblocks them and
 * restarts tracking, which sends RESUME. "showSubTab" reloads the page with a businessLine
 * parameter. getHeaders gives the page a JsBridgeEndpoint named "mainPage".
 */
package app.injection

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.databinding.WebKeyboardBinding
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.finance.BaseFinanceWebFragment
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.common.JsBridgeEndpoint
import com.briretia.paylater.widget.webview.ui.WebViewFragment

class WebTabFragment : BaseFinanceWebFragment() {

    override fun isLifecycleEnabled(): Boolean {
        return false
    }

    public fun notifyRocketTabClick() {
        // Calls the page's "onRocketTabClick" handler with no data.
        webView.callHandler("onRocketTabClick", null)
    }

    // Set while a transparent web view is shown on top; state changes are not queued then
    private var paused2 = false

    override fun endPageTracking() {
        super.endPageTracking()
        addState(WebViewFragment.State.PAUSE)
        flushPendingStates()
    }

    fun addState(state: WebViewFragment.State) {
        if (!paused2) {
            pendingStates.add(state)
        }
    }

    override fun startPageTracking() {
        // The asset loader is rebuilt from the current country before base tracking starts. This
        // happens on every start, including the one after a transparent page closes.
        assetLoader = BridgeConfig.getInstance().country.createAssetLoader()
        super.startPageTracking()
        addState(WebViewFragment.State.RESUME)
        flushPendingStates()
    }

    fun provideDeepLinkHandler(): DeepLinkHandler {
        return deepLinkHandler
    }

    override fun getHeaders(): Map<String, Any>? {
        return mapOf(
            "mainPage" to JsBridgeEndpoint(
                this,
                deepLinkHandler,
                webView,
                globalConfigUtil,
                appsFlyer,
                deviceInfoService,
                iMobileService,
                userRepo,
                requireActivity(),
                paymentIntent,
                enumTypesHelper, moEngageManager
            )
        )
    }

    override fun setTabVisible(tabName: String, visible: Boolean) {
        // Only a MainActivity host switches the tab icon; any other host ignores the call.
        activity?.let {
            if (it is MainActivity) {
                it.switchTabIconToRocket(tabName, visible)
            }
        }
    }

    override fun initData() {
        super.initData()

        parentFragmentManager.setFragmentResultListener("TransparentWebViewDismiss", this) { _, _ ->
            paused2 = false
            startPageTracking()
        }
        parentFragmentManager.setFragmentResultListener("TransparentWebViewShow", this) { _, _ ->
            addState(WebViewFragment.State.PAUSE)
            paused2 = true
            flushPendingStates()
        }
        parentFragmentManager.setFragmentResultListener("showSubTab", this) { _, bundle ->
            val subTab = bundle.getString("subTab") ?: return@setFragmentResultListener
            // The sub tab is appended as a businessLine query parameter to the argument URL,
            // keeping any existing parameters. A missing subTab or URL skips the reload.
            val url = Uri.parse(webArguments?.url ?: return@setFragmentResultListener)
                .buildUpon()
                .appendQueryParameter("businessLine", subTab).toString()
            loadUrlForType(webArguments?.loadType, url)
        }
    }

    override fun initViewBinding(binding: WebKeyboardBinding) {
        super.initViewBinding(binding)
        binding.toolbar.visibility = View.GONE
        webView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun dismissDialog() {
    }

    companion object {
        fun newInstance(args: AbstractWebFragment.Companion.Arguments): WebTabFragment {
            val fragment = WebTabFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("arguments", args)
            }
            return fragment
        }
    }
}
