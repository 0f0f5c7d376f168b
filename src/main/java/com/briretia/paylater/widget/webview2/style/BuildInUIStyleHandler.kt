/*
 * Drives the built-in web container chrome: toolbar, close button, progress bar, loading and error
 * frames, back presses and status-bar theme. Most callbacks are also forwarded to an optional
 * outer style set through setOutUiStyle, with its exceptions swallowed. Construction registers a
 * back callback with the activity, wires the close button and runs the overridable setToolBar.
 * Back presses ask the page's goBack handler when the host hook is on; otherwise they use WebView
 * history and then fall back to the activity. Show models reach the outer style only when their
 * runtime class fits its declared generic type.
 */
package com.briretia.paylater.widget.webview2.style

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.webview.model.ShowModel
import app.webview.model.UiTheme
import app.webview2.PageStatus
import com.airbnb.lottie.LottieAnimationView
import com.briretia.commonbiz.R
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.enterImmersiveMode
import com.briretia.core.utils.expandTouchArea
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.paylater.utils.LayoutHeightAdjuster
import com.briretia.paylater.weboffline.LoadState
import com.briretia.paylater.widget.webview2.WebViewArgument
import com.briretia.paylater.widget.webview2.WebViewHost
import java.lang.reflect.ParameterizedType
import kotlin.math.max
import kotlin.math.min
import proto.ActionOuterClass

/**
 * 内置ui 交互处理和回调
 */
abstract class BuildInUIStyleHandler(
    protected val binding: WebViewHost,
) : IUIStyleHandler<ShowModel> {

    protected var argument: WebViewArgument? = null

    private var outUiStyle: IUIStyleHandler<*>? = null

    internal val webView = binding.bridge.webView

    private val activity = binding.activity

    /**
     * One instance per handler, tied to the activity's lifecycle when registered in initUIStyle.
     */
    private val onBackPressedCallback = BackPressCallback(this)

    init {
        initUIStyle()
    }

    internal fun isBackHookEnabled(): Boolean = binding.canGoBack()

    private fun initUIStyle() {
        activity.onBackPressedDispatcher.addCallback(activity, onBackPressedCallback)

        binding.bridge.closeButton.expandTouchArea(48)
        binding.bridge.closeButton.setOnClickListener {
            trackEvent(ActionOuterClass.Action.CloseInnerBrowserClick)
            // Back dispatch runs first, which may only step back in the page. The activity is then
            // finished in any case.
            doOnBackPressed()
            activity.finish()
        }

        resetUIStyle()
    }

    private fun resetUIStyle() {
        val toolbar = binding.bridge.toolbar
        val titleView = binding.bridge.titleText
        val closeButton = binding.bridge.closeButton
        // Goes through the overridable setToolBar, so the result depends on the subclass and on
        // whichever outer style is set at that moment.
        setToolBar(toolbar, titleView, closeButton)
    }

    final override fun onShowModel(model: ShowModel?) {
        model ?: return
        model.uiModel ?: return
        // Reflection or outer-handler failures are caught and printed here and never leave this
        // method.
        runCatching {
            val iTheme = outUiStyle ?: return
            val genericTypeIndex = 0
            // 泛型是第几个
            val interfaceType = iTheme.javaClass.genericInterfaces.firstOrNull {
                it is ParameterizedType && it.rawType == IUIStyleHandler::class.java
            }
            val genericType = interfaceType?.let {
                (it as ParameterizedType).actualTypeArguments.getOrNull(genericTypeIndex)
            } ?: return
            // show model 的具体类型
            val showModelClass: Class<*> = model.uiModel!!::class.java
            // 接口里的泛型的类型
            val genericFinalType = genericType as? Class<*> ?: (genericType as? ParameterizedType)?.rawType as? Class<*>
            // 接口泛型和具体类型对象一致才能通过，否则类型转换，会抛CastException
            if (genericFinalType?.isAssignableFrom(showModelClass) == true) {
                iTheme.safeOnShowModel(model.uiModel)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Runs the optional hook, then re-enters the activity's back dispatch, which reaches
     * BackPressCallback again unless it is disabled at that moment.
     */
    fun doOnBackPressed(function: (() -> Unit)? = null) {
        function?.invoke()
        activity.onBackPressed()
    }

    fun injectArgument(argument: WebViewArgument) {
        this.argument = argument
    }

    /**
     * Update shows the loading container and hides the error frame. Done reveals the web view and
     * hides both. Other states change nothing, and the result is true for every state.
     */
    fun onOfflineStateChanged(state: LoadState): Boolean {
        when (state) {
            LoadState.Update -> {
                binding.bridge.loadingContainer.visibility = View.VISIBLE
                binding.bridge.loadingFrame.visibility = View.GONE
            }
            LoadState.Done -> {
                binding.bridge.webView.visibility = View.VISIBLE
                binding.bridge.loadingContainer.visibility = View.GONE
                binding.bridge.loadingFrame.visibility = View.GONE
            }
            else -> {
            }
        }
        return true
    }

    override fun onPageStatusChanged(status: PageStatus) {
        when (status) {
            is PageStatus.PageStarted -> {
                binding.bridge.progressBar.visibility = View.VISIBLE
            }
            is PageStatus.PageFinished -> {
                binding.bridge.progressBar.visibility = View.GONE
            }
        }

        // The outer style is told after the built-in progress bar update.
        runCatching { outUiStyle?.onPageStatusChanged(status) }
    }

    internal fun onThemeChanged(uiTheme: UiTheme) {

        val modifyImmersion = uiTheme.modifyImmersion
        // Immersion is applied only when both flags are set. Nothing here leaves immersive mode.
        if (modifyImmersion && uiTheme.isImmersion) {
            binding.bridge.toolbar.visibility = View.GONE
            binding.bridge.topDivider.visibility = View.GONE

            // 全屏(沉浸式)
            activity.enterImmersiveMode()
            LayoutHeightAdjuster.attach(binding.bridge.root, false)
        }

        // 修改状态栏 icon 是否是白色
        if (uiTheme.modifyStatusBarIconLight) {
            // LAYOUT_FULLSCREEN lets content draw behind the transparent status bar.
            // LIGHT_STATUS_BAR, which gives dark icons, is added only when light icons are not
            // wanted. The assignment replaces any other visibility flags.
            var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (!uiTheme.isStatusBarIconLight) {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            val decorView = activity.window.decorView
            decorView?.systemUiVisibility = flags
            activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
        }
    }

    private class BackPressCallback(private val handler: BuildInUIStyleHandler) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Disabled for the whole call so a nested onBackPressed from doOnBackPressed skips
            // this callback and reaches the next handler or the activity default instead of
            // looping.
            isEnabled = false
            handler.webView.reportBackClick()

            if (handler.isBackHookEnabled()) {
                // The page answers asynchronously, after this method has re-enabled the callback,
                // so onGoBackResult disables it again around its own fallback.
                handler.binding.bridge.webView.callHandler<Any>(
                    "goBack",
                    arrayOf()
                ) { onGoBackResult(this, handler, it as Boolean) }
            } else {
                if (handler.webView.canGoBack()) {
                    handler.webView.goBack()
                } else {
                    handler.doOnBackPressed()
                }
            }
            isEnabled = true
        }

        companion object {

            private fun onGoBackResult(
                b: BackPressCallback,
                handler: BuildInUIStyleHandler,
                canGoBack: Boolean
            ) {
                // A false answer ends the back press with no navigation.
                if (canGoBack) {
                    if (handler.webView.canGoBack()) {
                        handler.webView.goBack()
                    } else {
                        b.isEnabled = false
                        handler.doOnBackPressed()
                        b.isEnabled = true
                    }
                }
            }
        }
    }

    final override fun onTitleChanged(title: String?) {
        binding.bridge.titleText.text = title ?: ""
    }

    fun onWebProgressCalled(progress: Int) {
        // Clamped to 0..100. For example, 130 shows 100 and hides the bar, while -5 shows 0 and
        // keeps it visible.
        val newProgress = max(0, min(100, progress))

        binding.bridge.progressBar.progress = newProgress
        binding.bridge.progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
    }

    override fun onWebViewError(errorCode: Int, description: CharSequence?) {
        binding.bridge.loadingFrame.visibility = View.VISIBLE
        binding.bridge.webView.visibility = View.INVISIBLE
        // Retry reloads and shows the web view at once, without waiting for the load to succeed.
        binding.bridge.loadingFrame.findViewById<View>(R.id.bt_retry)?.setThrottledClickListener {
            binding.reload()
            binding.bridge.webView.visibility = View.VISIBLE
            binding.bridge.loadingFrame.visibility = View.GONE
        }
        runCatching {
            outUiStyle?.onWebViewError(errorCode, description)
        }
    }

    open fun provideErrorView(): View {
        return View.inflate(activity, R.layout.layout_load_error, null)
    }

    open fun provideLoadingView(): View {
        return View.inflate(activity, R.layout.layout_load_loading, null).apply {
            findViewById<LottieAnimationView>(R.id.progress).setAnimation(R.raw.anim_logo_loading)
            findViewById<View>(R.id.textView2).hide()
        }
    }

    fun setOutUiStyle(outUiStyle: IUIStyleHandler<*>) {
        this.outUiStyle = outUiStyle
        // Re-applies the toolbar so a newly set outer style configures it immediately.
        resetUIStyle()
    }

    override fun setToolBar(toolbar: Toolbar, title: TextView, rtCloseBtn: ImageView) {
        // The base version only forwards to the outer style. Subclasses call it first and then set
        // their own chrome.
        runCatching {
            outUiStyle?.setToolBar(toolbar, title, rtCloseBtn)
        }
    }

    override fun updateOperationBtn(b: Boolean?) {
        runCatching {
            outUiStyle?.updateOperationBtn(b)
        }
    }
}
