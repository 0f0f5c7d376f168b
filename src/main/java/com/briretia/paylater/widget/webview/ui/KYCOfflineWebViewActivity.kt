/*
 * Hosts one offline KYC step of a flow as a web page, driven by a FlowManager built from the
 * intent's "flow_data_key" extra. The current step's FlowPageData, found by the
 * "flow_engine_page_id" extra, supplies the page URL, title, UI style, session data and back-press
 * behaviour. The page reports results through onKycSubmitSuccess and onKycSubmitFailure, which
 * pass them to KycSubmissionResponseHandler, and calls setSize to toggle the step progress bar and
 * the toolbar. initView must create the progress bar before setupProgressBar and
 * updateProgressVisibility touch it.
 */
package com.briretia.paylater.widget.webview.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.boost.ActivityBridgeListener
import app.bridge.PaylaterChannel
import com.teldezo.step_bar_library.CustomProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.commonbiz.network.OfflineKycExtraObject
import com.briretia.commonbiz.network.OfflineKycObject
import com.briretia.commonbiz.network.OfflineKycSubmitError
import com.briretia.commonbiz.network.OfflineKycSubmitResult
import com.briretia.commonbiz.network.OfflinePageEvent
import com.briretia.commonbiz.user.OCREntity
import com.briretia.core.analytics.EventHelper
import com.briretia.core.analytics.EventTracker
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import com.blankj.utilcode.util.DeviceUtils
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hideView
import com.briretia.core.utils.setViewVisible
import com.briretia.core.utils.showView
import com.briretia.paylater.challenge.task.TaskRegistry
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.KycFlowDataStorage
import com.briretia.paylater.moudle.kyc.KycNavigator
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallback
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallbackArgs
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.utils.ChallengeStateValue
import com.briretia.paylater.widget.webview.common.WebViewJsInterface
import databinding.ActivityWebviewBinding
import flowengine.FlowManager
import flutterbridge.FlutterBridge
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

/**
 * Reachable by its route path; the class is open, so subclasses can override submitError.
 */
@Route(path = "/path/kyc_offline_web_view")
open class KYCOfflineWebViewActivity : KYCOfflineWebViewActivityBase(), ActivityBridgeListener,
    MethodChannel.MethodCallHandler {

    /**
     * Lazy, so the FlowManager is built on first use, once the intent is in place; every FlowData
     * read below casts viewModel.data and copes with null.
     */
    private val viewModel by lazy { createViewModel(this) }

    /**
     * Java callers see this accessor as getFlowViewModel.
     */
    @JvmName("getFlowViewModel")
    fun getViewModel(): FlowManager = viewModel
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: CustomProgressBar
    override fun initViewBinding(binding: ViewDataBinding) {
        initView(binding as ActivityWebviewBinding)
    }

    /**
     * Builds a back-press callback from the current page's shouldRetainUser flag plus the flow
     * reference id, web result callback, page module and business line; when create returns null,
     * this method does nothing more.
     */
    override fun handleBack() {
        Timber.d("KycPageOnBackPressedCallback handleBackPressed")
        KycPageOnBackPressedCallback.create(
            getCurrentPageData()?.shouldRetainUser,
            KycPageOnBackPressedCallbackArgs(
                (viewModel.data as FlowData?)?.flowReferenceId,
                (viewModel.data as FlowData?)?.webResultCallback,
                getCurrentPageData()?.module?.module,
                (viewModel.data as FlowData?)?.businessLine,
            )
        )?.also { callback ->
            callback.onCancel = {
                finish()
            }
            // onCancel is set first so that a cancel raised while handling closes the activity.
            callback.handleOnBackPressed()
        }
    }

    /**
     * The method-call handler gets this activity before the channel is pointed here, so calls that
     * arrive through onMethodCall already have an activity to work with.
     */
    override fun attachBridge(channel: PaylaterChannel?) {
        atomeMethodCallHandler.setActivity(this)
        channel?.setHandler(this@KYCOfflineWebViewActivity)
    }

    /**
     * Restoring state does not rebuild the page; it runs the same path as a back press.
     */
    override fun restoreState(bundle: Bundle?) {
        handleBack()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        atomeMethodCallHandler.onMethodCall(call, result)
    }

    /**
     * Acts only on the "RETURN_KYC_LANDING_PAGE" target: it tracks a click, refreshes enum types
     * for the last page's module, resets the flow and closes this screen.
     */
    override fun uploadOcr(target: String?, entity: OCREntity?, handler: CompletionHandler<Any?>) {
        if (target == "RETURN_KYC_LANDING_PAGE") {
            lifecycleScope.launch {
                EventHelper.trackEvent(ActionOuterClass.Action.AdditionalVerificationClick)
                // A failure while fetching enum types or resetting is caught, and the steps after
                // it, finish included, are skipped.
                runCatching {
                    val flowData = viewModel.data as FlowData?
                    val module = flowData?.pageToModuleMap?.get(viewModel.getLastPage()?.pageId)?.module
                    // The enum refresh runs only when the last page maps to a module; the reset
                    // and finish run either way.
                    if (module != null) {
                        val fetchEnumTypesTask = FetchEnumTypesTask(enumTypesHelper)
                        fetchEnumTypesTask.fetchEnumTypes(
                            input = listOf(module),
                            context = TaskContext(
                                bundle = bundleOf()
                            )
                        )
                    }
                    viewModel.resetFlow()
                    // Switching to Main keeps finish on the main thread whatever dispatcher the
                    // block resumed on.
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            }
        }
    }

    // Error codes that are only shown as a toast instead of going through the failure handling
    private val ignoredErrorCodes = setOf(
        "IC_NUMBER_ERROR_BY_OCR",
        "OCR_SCAN_FAILED",
        "CREDIT_USED_EMAIL",
        "IC_NUMBER_DO_NOT_MATCH_BY_ID_TYPE"
    )

    /**
     * Builds the flow manager with this activity as its handler, the intent's flow data key, and a
     * KYC navigator and data storage.
     */
    private fun createViewModel(handler: KYCOfflineWebViewActivity): FlowManager {
        return FlowManager(
            handler,
            handler.intent.getStringExtra("flow_data_key") ?: "",
            KycNavigator(),
            KycFlowDataStorage()
        )
    }

    override fun onArgumentsReady(args: WebViewActivity.Navigator.Arguments?) {
        // The URL is the current page's offline URL if set, else the argument URL; with neither
        // page URL nor arguments the method returns and leaves navArguments unchanged.
        var url = getCurrentPageData()?.webOfflinePageExtra?.url ?: run {
            args ?: return
            args.url
        }

        // The query is removed from the shared data, so it is applied to one page only and later
        // pages do not reuse it.
        val urlQuery =
            (viewModel.data as FlowData?)?.pageSharedData?.remove("KEY_URL_QUERY") as? String
        if (!urlQuery.isNullOrEmpty()) {
            // A URL that fails to parse is treated as having no query.
            val uri = runCatching { Uri.parse(url) }.getOrNull()
            // Examples: "/p?a=1" with query "b=2" becomes "/p?a=1&b=2"; "/p" with "b=2" becomes
            // "/p?b=2"; a query that already contains "?" is appended unchanged.
            url += if (!uri?.query.isNullOrEmpty()) {
                "&$urlQuery"
            } else {
                if (urlQuery.contains("?")) {
                    urlQuery
                } else {
                    "?$urlQuery"
                }
            }
        }

        Timber.d("KYCOfflineWebViewActivity url = $url")
        val navArguments = navArguments

        // The first call creates the arguments with the page title and UI style (empty style when
        // absent); later calls replace only the URL and keep the title and style.
        if (navArguments == null) {
            this.navArguments =
                WebViewActivity.Navigator.Arguments(
                    url,
                    getCurrentPageData()?.webOfflinePageExtra?.title,
                    getCurrentPageData()?.webOfflinePageExtra?.uiStyle ?: ""
                )
        } else {
            navArguments?.url = url
        }
    }

    /**
     * Collects what the web page needs: payment id, credit application type and id, tracking link
     * id and type, whether this is the last page, the personal info module index, the current
     * module's enum types and the flow's original extra, plus user-level and module-level data
     * transparency maps.
     */
    override fun getSessionData(): Any {
        val otherExtra = (viewModel.data as FlowData?)?.paymentId
        val type = (viewModel.data as FlowData?)?.creditApplicationFlow?.type
        val creditApplicationId =
            (viewModel.data as FlowData?)?.creditApplicationFlow?.creditApplicationId
        val linkId = EventTracker.instance.getLinkId()
        val linkType = EventTracker.instance.getLinkType()
        val isLastPage = viewModel.isLastPage().toString()
        // Sent as text, "0" when the page has no personal info data.
        val firstOnly: String =
            (getCurrentPageData()?.personalInfoPageData?.personalInfoModuleIndex ?: 0).toString()
        val page = OfflinePageEvent(
            linkType,
            linkId,
            null,
            null,
            isLastPage,
            firstOnly
        )
        val enumTypes = enumTypesHelper.getEnumTypesByModule(
            getCurrentPageData()?.module
        )
        val extra = OfflineKycExtraObject(
            otherExtra,
            type,
            creditApplicationId,
            page,
            enumTypes,
            flowExtra = (viewModel.data as FlowData?)?.originalExtra
        )
        return OfflineKycObject(
            extra,
            (viewModel.data as FlowData?)?.userInfo?.dataTransparencyMap,
            getCurrentPageData()?.module?.dataTransparencyMap
        )
    }

    /**
     * Returns null when the flow data, the page map or the entry for this page id is missing;
     * every caller uses safe calls on the result.
     */
    private fun getCurrentPageData(): FlowPageData? {
        return (viewModel.data as FlowData?)?.pageToModuleMap
            ?.get(intent.getStringExtra("flow_engine_page_id"))
    }

    /**
     * Status bar icons are always dark on a transparent bar; in logo mode the layout also extends
     * under the status bar, the top logo shows and the toolbar is pushed down by a value from
     * globalConfigUtil, otherwise its top margin is 0.
     */
    private fun updateStatusBar(isShowStatusBar: Boolean) {
        var statusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (isShowStatusBar) {
            statusBarFlag = statusBarFlag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.decorView?.systemUiVisibility = statusBarFlag
        window.statusBarColor = (ContextCompat.getColor(this, android.R.color.transparent))
        (dataBinding as ActivityWebviewBinding).topLogo.setViewVisible(isShowStatusBar)

        ViewUtils.setTopMargin(
            (dataBinding as ActivityWebviewBinding).toolbar,
            (if (isShowStatusBar) globalConfigUtil.getMinFetchInterval() else 0)
        )
    }

    /**
     * Styles the step bar with 5dp corners, 8dp gaps, 4dp items and dark and light colours, spans
     * the width minus 48dp on each side with 8dp vertical padding, then makes it the only child of
     * topContainer.
     */
    private fun setupProgressBar() {
        progressBar.cornerRadius = DimenUtils.dpToPx(5).toFloat()
        progressBar.itemGap = DimenUtils.dp(8f).toFloat()
        progressBar.itemHeight = DimenUtils.dp(4f).toFloat()
        progressBar.progressColor = ViewUtils.getColor(R.color.dark_black)
        progressBar.secondaryProgressColor = ViewUtils.getColor(R.color.color_cfd2e3)
        progressBar.apply {
            layoutParams = this@KYCOfflineWebViewActivity.let {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = DimenUtils.dpToPx(48)
                    rightMargin = DimenUtils.dpToPx(48)
                }
            }
            setPadding(0, DimenUtils.dpToPx(8), 0, DimenUtils.dpToPx(8))
        }

        (dataBinding as ActivityWebviewBinding).topContainer.showView()
        (dataBinding as ActivityWebviewBinding).topContainer.removeAllViews()
        (dataBinding as ActivityWebviewBinding).topContainer.addView(progressBar)
        // Shown only when the current page is part of the progress sequence (index not -1) and
        // more than one in-progress page exists; a flow with a single such page hides it.
        updateProgressVisibility(viewModel.currentPageIndex != -1 && viewModel.countInProgressPages() > 1)
    }

    private fun updateProgressVisibility(isShow: Boolean) {
        // The total is recomputed on each call, so the bar follows any change in the number of
        // in-progress pages.
        progressBar.totalCount = viewModel.countInProgressPages()
        progressBar.setProgress(viewModel.currentPageIndex to 1f)
        progressBar.setViewVisible(isShow)
        (dataBinding as ActivityWebviewBinding).topContainer.setViewVisible(isShow)
    }

    override fun initToolBar() {
        super.initToolBar()
        // Logo mode is chosen only when the UI theme is exactly "LOGO_BACKGROUND".
        updateStatusBar(navArguments?.uiTheme == "LOGO_BACKGROUND")
        (dataBinding as ActivityWebviewBinding).webView.setBackgroundColor(0)
        (dataBinding as ActivityWebviewBinding).toolbar.navigationIcon = ViewUtils.getDrawable(R.drawable.ic_back_black)
        (dataBinding as ActivityWebviewBinding).closeButton.hideView()
        (dataBinding as ActivityWebviewBinding).layoutBottomBar.hideView()
    }

    private fun updateToolbarVisibility(contentStackA: Int) {
        // Only the value 1 shows the toolbar; any other value hides it.
        val isShow = contentStackA == 1
        (dataBinding as ActivityWebviewBinding).toolbar.setViewVisible(isShow)
        ChallengeStateValue.attach(dataBinding.root, !DeviceUtils.isTablet())
    }

    /**
     * The page uses both arguments as flags: width 1 shows the progress bar when there is more
     * than one in-progress page, height 1 shows the toolbar.
     */
    override fun setSize(width: Int, height: Int) {
        updateProgressVisibility(width == 1 && viewModel.countInProgressPages() > 1)
        updateToolbarVisibility(height)
    }

    override fun initData() {
        super.initData()
        (dataBinding as ActivityWebviewBinding).webView.addJavascriptObject(
            WebViewJsInterface(
                this,
                deepLinkHandler,
                (dataBinding as ActivityWebviewBinding).webView,
                globalConfigUtil,
                appsFlyer,
                deviceInfoService,
                iMobileService,
                userRepo,
                this,
                paymentIntent,
                enumTypesHelper,
                moEngageManager
            ),
            null
        )
        val title = getCurrentPageData()?.webOfflinePageExtra?.title
        // A page without a title gets an empty title.
        webViewModel.updateTitle(title ?: "")
    }

    override fun initView(binding: ActivityWebviewBinding) {
        super.initView(binding)
        progressBar = CustomProgressBar(this, null)
        val referenceId = (viewModel.data as FlowData?)?.flowReferenceId ?: ""
        // The Flutter bridge is registered only when TaskRegistry holds this flow's reference id.
        if (TaskRegistry.contains(referenceId)) {
            FlutterBridge.getInstance().register(this)
        }
        (dataBinding as ActivityWebviewBinding).topDivider.hideView()
        // Runs after progressBar is created, since setupProgressBar reads it.
        setupProgressBar()
    }

    /**
     * The throwable only decides the HTTP-error flag passed on: it is true when the code is
     * non-empty and not "SUCCESS". For example, code "X" goes to handleFailed with true, a null
     * code with false, and "OCR_SCAN_FAILED" only shows a toast.
     */
    open fun submitError(
        submitResult: OfflineKycSubmitError?
    ) {
        val responseMeta = ResponseMeta(submitResult?.code, submitResult?.message, null)
        val throwable: Throwable = if (!submitResult?.code.isNullOrEmpty()) {
            if (submitResult?.code != "SUCCESS") AtomeHttpException(responseMeta) else Throwable(submitResult?.message)
        } else {
            Throwable(submitResult?.message)
        }

        // Listed codes stop here: the message, if any, is shown as a failure toast and the failure
        // handler is not called.
        if (ignoredErrorCodes.contains(submitResult?.code)) {
            submitResult?.message?.let { ToastUtils.showToast(it, ToastType.FAIL) }
            return
        }

        // The failure handler gets the flow manager and current page data along with the code,
        // message and extra.
        lifecycleScope.launch {
            kycSubmissionResponseHandler.handleFailed(
                viewModel,
                getCurrentPageData(),
                throwable is AtomeHttpException,
                submitResult?.code,
                submitResult?.message,
                submitResult?.extra
            )
        }
    }

    override fun onKycSubmitSuccess(
        submitResult: OfflineKycSubmitResult?,
    ) {
        // Does nothing when the flow has no data; otherwise the success handler gets the result
        // and its extra, and onComplete lets KYCFlowManager decide what follows the submission.
        lifecycleScope.launch {
            (viewModel.data as FlowData?) ?: return@launch

            kycSubmissionResponseHandler.handleSuccess(
                submitResult?.submitResult,
                submitResult?.submitResultExtra,
                viewModel,
                getCurrentPageData(),
                false,
                onComplete = {
                    KYCFlowManager.handleFlowCompletionAfterSubmission(viewModel, this@KYCOfflineWebViewActivity)
                }
            )
        }

    }

    override fun onKycSubmitFailure(e: OfflineKycSubmitError?) {
        // Failures go through submitError, so an override of it changes this path too.
        submitError(e)
    }

    /**
     * Injected before use; both handlers are first read in callbacks and coroutines that run after
     * setup.
     */
    @Inject
    lateinit var kycSubmissionResponseHandler: KycSubmissionResponseHandler

    /**
     * Every Flutter channel call that reaches onMethodCall is forwarded to this handler.
     */
    @Inject
    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler
}
