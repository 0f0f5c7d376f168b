/*
 * Container view that inflates a DWebView with loading and error slots. It splits its work between
 * two collaborators: a config, which sets up and drives the WebView and holds the observable
 * models, and a built-in style handler, which renders those models. Construction inflates the
 * layout and creates a DefaultWebViewConfig and a DefaultStyle. setConfigAndHandler may then swap
 * the config, which configures the WebView, subscribes to every model and replays any stored
 * argument. Lifecycle events and saved state go to whichever config is current. The context must
 * be a FragmentActivity, because getActivity casts it and construction already calls it.
 */
package com.briretia.paylater.widget.webview2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebViewCompat
import com.briretia.paylater.widget.webview2.config.DefaultWebViewConfig
import com.briretia.paylater.widget.webview2.config.IWebViewConfig
import com.briretia.paylater.widget.webview2.style.BuildInUIStyleHandler
import com.briretia.paylater.widget.webview2.style.DefaultStyle
import com.briretia.paylater.widget.webview2.style.IUIStyleHandler
import app.databinding.DefaultWebContainerBinding
import app.webview.model.ArgumentModel
import app.webview.model.BackClickModel
import app.webview.model.EventModel
import app.webview.model.OfflineStateModel
import app.webview.model.PageErrorModel
import app.webview.model.LoadStatusModel
import app.webview.model.ProgressModel
import app.webview.model.ShowModel
import app.webview.model.TitleModel
import app.webview.model.BaseWebViewModel
import app.webview.model.UiTheme
import wendu.dsbridge.DWebView

/**
 * 这是一个核心组件 在实现中通过webViewConfig(存在一个默认的interface)
 */
class WebViewLayout(
    context: Context,
    attr: AttributeSet?,
) : FrameLayout(context, attr), DefaultLifecycleObserver, WebViewHost {

    /**
     * Inflates the binding and attaches it to this view on first access; the init block touches
     * it, so inflation happens during construction.
     */
    private val layoutLazy by lazy {
        DefaultWebContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val layout: DefaultWebContainerBinding
        get() = layoutLazy

    /**
     * Both start null and are filled by getConfig and getStyleHandler on first use; only
     * setConfigAndHandler replaces config.
     */
    private var config: IWebViewConfig? = null
    private var styleHandler: BuildInUIStyleHandler? = null

    /**
     * Kept so applyWebViewConfig can replay it onto a config set after setArgument.
     */
    private var argument: WebViewArgument? = null

    val event: WebViewEvent?
        get() = null

    init {
        initHandlers()
    }

    /**
     * Only a ComponentActivity context is observed; adding an observer delivers the catch-up
     * events up to the current state, so onCreate and onResume can fire right here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? ComponentActivity)?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? ComponentActivity)?.lifecycle?.removeObserver(this)
    }

    /**
     * Only create, resume and pause are forwarded; stop and destroy fall to
     * DefaultLifecycleObserver's empty defaults.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifeCycleControl(Lifecycle.Event.ON_CREATE)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        lifeCycleControl(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        lifeCycleControl(Lifecycle.Event.ON_PAUSE)
    }

    /**
     * Null or non-Bundle states are dropped without calling super; otherwise the view's own state
     * comes from view_saved and the config reads its keys from the same bundle, mirroring
     * onSaveInstanceState.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state == null) return
        if (state !is Bundle) return
        super.onRestoreInstanceState(state.getParcelable("view_saved"))
        getConfig().onRestoreInstanceState(state)
    }

    /**
     * Wraps FrameLayout's state under view_saved and lets the config add its entries beside it, so
     * both travel in one Parcelable.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("view_saved", super.onSaveInstanceState())
        getConfig().onSaveInstanceState(bundle)
        return bundle
    }

    /**
     * Touching layout first makes inflation happen before the default config and style handler are
     * created.
     */
    private fun initHandlers() {
        layout.run {
            config = getConfig()
            styleHandler = getStyleHandler()
        }
    }

    private fun getStyleHandler(): BuildInUIStyleHandler {
        if (styleHandler == null) {
            styleHandler = DefaultStyle(this)
        }
        return styleHandler!!
    }

    /**
     * Builds a DefaultWebViewConfig bound to the host activity and this layout only when no config
     * is set yet.
     */
    fun getConfig(): IWebViewConfig {
        if (config == null) {
            config = DefaultWebViewConfig(getActivity(), this)
        }
        return config!!
    }

    /**
     * Leaves the style handler's loading view as the only child of loadingContainer and its error
     * view as the only child of loadingFrame.
     */
    private fun attachStateViews() {
        val handler = getStyleHandler()
        val loading = handler.provideLoadingView()
        val error = handler.provideErrorView()
        // addView throws IllegalStateException for a view that still has a parent, so a view held
        // elsewhere is detached first; one already in this slot is detached by removeAllViews
        // below.
        if (!layout.loadingContainer.children.contains(loading)) {
            (loading.parent as? ViewGroup)?.removeView(loading)
        }
        layout.loadingContainer.removeAllViews()
        layout.loadingContainer.addView(loading)

        if (!layout.loadingFrame.children.contains(error)) {
            (error.parent as? ViewGroup)?.removeView(error)
        }
        layout.loadingFrame.removeAllViews()
        layout.loadingFrame.addView(error)
    }

    /**
     * The WebView is configured before observers are registered, and a stored argument is handed
     * over last.
     */
    private fun applyWebViewConfig() {
        getConfig().run {
            settingWebView(layout.webView)
            // The config itself serves as the BaseWebViewModel that holds the observable models.
            observeModels(this)
            argument?.let { setWebData(it) }
        }
    }

    /**
     * Every caller passes the current WebView; only bindEvent passes a null event.
     */
    private fun lifeCycleControl(event: Lifecycle.Event? = null) {
        getConfig().onLifecycleChanged(event, layout.webView)
    }

    private fun observeModels(model: BaseWebViewModel) {
        model.run {
            // Each model is observed with the activity as lifecycle owner and routed to one style
            // handler callback, so the handler decides how each state is shown.
            argumentModel.observe(getActivity()) { bindArgument(this@WebViewLayout, it) }
            uiTheme.observe(getActivity()) { bindTheme(this@WebViewLayout, it) }
            titleModel.observe(getActivity()) { bindTitle(this@WebViewLayout, it) }
            loadStatusModel.observe(getActivity()) { bindLoadStatus(this@WebViewLayout, it) }
            backClickModel.observe(getActivity()) { bindBackClick(this@WebViewLayout, it) }
            pageErrorModel.observe(getActivity()) { bindPageError(this@WebViewLayout, it) }
            progressModel.observe(getActivity()) { bindProgress(this@WebViewLayout, it) }
            offlineStateModel.observe(getActivity()) { bindOfflineState(this@WebViewLayout, it) }
            showModel.observe(getActivity()) { bindShowModel(this@WebViewLayout, it) }
            eventModel.observe(getActivity()) { bindEvent(this@WebViewLayout, it) }
        }
    }

    /**
     * 通过event model通知到webview执行生命周期
     */
    private fun bindEvent(layout: WebViewLayout, it: EventModel) {
        // Only events with needCallLifecycleChanged set reach the config.
        if (it.needCallLifecycleChanged) {
            lifeCycleControl()
        }
    }

    /**
     * 绑定修改展示能力model
     */
    @SuppressLint("CheckResult")
    private fun bindShowModel(layout: WebViewLayout, it: ShowModel?) {
        // runCatching swallows any exception the style handler throws for a show model.
        kotlin.runCatching {
            layout.getStyleHandler().onShowModel(it)
        }
    }

    /**
     * 绑定 argurment
     */
    private fun bindArgument(layout: WebViewLayout, it: ArgumentModel) {
        layout.getStyleHandler().injectArgument(it.argument)
    }

    /**
     * 绑定 uiTheme
     */
    private fun bindTheme(layout: WebViewLayout, it: UiTheme?) {
        layout.getStyleHandler().onThemeChanged(it!!)
    }

    private fun bindTitle(layout: WebViewLayout, it: TitleModel) {
        layout.getStyleHandler().onTitleChanged(it.title)
    }

    private fun bindLoadStatus(layout: WebViewLayout, it: LoadStatusModel) {
        layout.getStyleHandler().onPageStatusChanged(it.status)
    }

    private fun bindBackClick(layout: WebViewLayout, it: BackClickModel) {
        layout.getStyleHandler().updateOperationBtn(it.canGoBack)
    }

    private fun bindPageError(layout: WebViewLayout, it: PageErrorModel) {
        layout.getStyleHandler().onWebViewError(it.code, it.message)
    }

    /**
     * Progress 通过styleHandler 来处理对应的展示能力
     */
    private fun bindProgress(layout: WebViewLayout, it: ProgressModel) {
        layout.getStyleHandler().onWebProgressCalled(it.progress)
    }

    private fun bindOfflineState(layout: WebViewLayout, it: OfflineStateModel) {
        layout.getStyleHandler().onOfflineStateChanged(it.state)
    }

    override fun getWebView(): DWebView {
        return layout.webView
    }

    /**
     * Answers from the config's back hook flag, not from the WebView's history.
     */
    override fun canGoBack(): Boolean {
        return getConfig().isBackHookEnabled()
    }

    /**
     * Offline setup is redone before every reload.
     */
    override fun reload() {
        getConfig().let {
            it.configOffline()
            it.reload()
        }
    }

    /**
     * Throws ClassCastException when the context is not a FragmentActivity.
     */
    override fun getActivity(): FragmentActivity {
        return context as FragmentActivity
    }

    override fun getBridge(): DefaultWebContainerBinding {
        return layout
    }

    fun setEvent(event: WebViewEvent?) {
    }

    /**
     * A non-null handler first refreshes the state views from the built-in handler. Unless it
     * equals that built-in handler, it is then registered on it as the outer style. A non-null
     * config then replaces the current one and is applied. Passing null for either argument leaves
     * that side unchanged.
     */
    fun setConfigAndHandler(b: IWebViewConfig?, handler: IUIStyleHandler<*>?) {
        handler?.also {
            attachStateViews()
            if (handler != getStyleHandler()) {
                getStyleHandler().setOutUiStyle(it)
            }
        }
        b?.also {
            config = it
            applyWebViewConfig()
        }
    }

    /**
     * Stored and sent to the current config at once; a config set later receives it again through
     * applyWebViewConfig.
     */
    fun setArgument(argument: WebViewArgument) {
        this.argument = argument
        getConfig().setWebData(argument)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no WebView provider package the method returns without requesting focus; focus is
        // requested only when the provider's application is enabled.
        val info = WebViewCompat.getCurrentWebViewPackage(context) ?: return
        val webViewApplication = info.applicationInfo
        if (webViewApplication != null && webViewApplication.enabled) {
            this.requestFocus()
        }
    }
}
