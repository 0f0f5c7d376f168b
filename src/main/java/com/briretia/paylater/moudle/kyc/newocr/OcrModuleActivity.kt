/*
 * Hosts the ID-photo OCR step of a KYC flow, where a view model's UI state decides which fragment
 * shows in a single container and how the toolbar looks. The flow controller is built from the
 * intent's flow data key, and the page ID picks this page's data out of the flow data.
 * handleSavedState sends an Init action carrying that position to the view model. The view model
 * then emits fragment components, which handleFragments shows and listens to. Fragment results
 * come back as FragmentAction values and are turned into SwitchFragment actions or into flow
 * completion. Back presses go through one dispatcher callback that can retain the user, cancel the
 * payment or jump back to the landing page.
 */
package com.briretia.paylater.moudle.kyc.newocr

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.boost.ActivityBridgeListener
import app.boost.FlutterEngineManager
import app.bridge.PaylaterChannel
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.ImeHeightAdjuster
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.challenge.task.TaskRegistry
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.KycFlowDataStorage
import com.briretia.paylater.moudle.kyc.KycNavigator
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallback
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallbackArgs
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleTwoFragment
import com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragment
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrFragmentName
import com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import com.briretia.paylater.moudle.kyc.task.TaskContext
import kyc.ocr.flow.FragmentComponent
import kyc.ocr.flow.OcrModuleUIState
import kyc.ocr.flow.VerifyPageAction
import kyc.ocr.flow.VerifyPageSignal
import app.databinding.KycToolbarBindingBase
import flowengine.FlowManager
import prisano.PrisaNoDialog
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.Page
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 * Routed activity that also serves as a Flutter bridge listener and method channel handler,
 * passing every channel call to the injected AtomeMethodCallHandler.
 */
@Route(path = "/path/OcrModuleActivity")
class OcrModuleActivity :
    OcrModuleActivityBase<OcrPageViewModel>(),
    ActivityBridgeListener, MethodChannel.MethodCallHandler {
    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var enumTypesHelper: EnumTypesHelper

    @Inject
    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler

    /**
     * Built when the activity is constructed around its own fragment manager, and used both to
     * create fragments and to register result listeners on them.
     */
    private val fragmentFactory = OcrFragmentNavigator(supportFragmentManager)

    /**
     * Read lazily from the intent on first access, so a missing extra becomes an empty string
     * rather than null.
     */
    private val flowDataKey: String by lazy {
        intent.getStringExtra("flow_data_key").orEmpty()
    }

    private val flowEnginePageId: String by lazy {
        intent.getStringExtra("flow_engine_page_id").orEmpty()
    }

    /**
     * Created on first use, in practice from handleSavedState or setupBinding, and shared by every
     * later step, including flow completion.
     */
    val flowController: FlowManager by lazy {
        FlowManager(this, flowDataKey, KycNavigator(), KycFlowDataStorage())
    }

    /**
     * Uses a nullable cast, so null data gives null, but data of another non-null type would throw
     * ClassCastException.
     */
    val flowData: FlowData? by lazy { flowController.data as FlowData? }

    /**
     * Null when the flow data is null or when the page ID has no entry in pageToModuleMap, and
     * every later use of it tolerates null.
     */
    val flowPageData: FlowPageData? by lazy { flowData?.pageToModuleMap?.get(flowEnginePageId) }

    override val viewModel: OcrPageViewModel by viewModels()

    /**
     * Set once by applyStatusBarInsets, so the IME adjuster is attached only a single time despite
     * repeated focus changes.
     */
    private var insetsApplied = false

    /**
     * Close shows a dialog that cannot be cancelled or dismissed by touching outside, and it
     * leaves for the main page only once the dialog is dismissed; Back just finishes this
     * activity.
     */
    override fun handleUiEvent(event: VerifyPageSignal) {
        when (event) {
            VerifyPageSignal.Close -> {
                showConfirmDialog(
                    this,
                    "",
                    ViewUtils.getString(R.string.unknown_error),
                    cancelable = false,
                    outsideTouchable = false,
                    onDismiss = {
                        navigateToMainPage()
                    },
                )
            }

            VerifyPageSignal.Back -> {
                finish()
            }
        }
    }

    /**
     * Turns on secure mode before the layout is inflated, so the ID-photo screens are protected
     * from their first frame.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        setSecureEnabled(true)
        return false
    }

    /**
     * Forwards the saved bundle together with the flow's in-progress page count and current index,
     * so the view model can restore its state and compute top progress.
     */
    override fun handleSavedState(savedInstanceState: Bundle?) {
        viewModel.sendAction(
            VerifyPageAction.Init(
                savedInstanceState,
                flowData,
                flowEnginePageId,
                flowController.countInProgressPages(),
                flowController.currentPageIndex,
            )
        )
    }

    /**
     * The Flutter default engine is started only when the flow reference ID is registered in
     * TaskRegistry, and a missing ID is looked up as an empty string.
     */
    override fun setupBinding(binding: KycToolbarBindingBase) {
        val flowReferenceId = (flowController.data as FlowData?)?.flowReferenceId ?: ""
        if (TaskRegistry.contains(flowReferenceId)) {
            FlutterEngineManager.getInstance().startDefaultEngine(this)
        }
        // The toolbar back button goes through the dispatcher, so it reaches the same callback as
        // the system back gesture.
        binding.toolBar.setBackClickListener {
            goBackPressed()
        }
        // setup back press
        val canBackToRetain = flowPageData?.shouldRetainUser
        val backPressedCallback = KycPageOnBackPressedCallback.create(
            canBackToRetain,
            KycPageOnBackPressedCallbackArgs(
                flowReferenceId = flowData?.flowReferenceId,
                resultCallback = flowData?.webResultCallback,
                moduleName = flowPageData?.module?.module,
                businessLine = flowData?.businessLine,
            )
        )
        // Resetting the payment intent before finishing keeps a cancelled KYC step from leaving a
        // pending payment state behind.
        backPressedCallback.onCancel = {
            cancelPaymentAndFinish()
        }
        // checkLandingPageAndTakePicture returns true only after it has sent a switch back to the
        // landing page, which tells the callback the press was handled.
        backPressedCallback.interceptor = {
            checkLandingPageAndTakePicture()
        }
        // OnBackPressedDispatcher runs the most recently added enabled callback first, so this
        // callback takes precedence over earlier ones.
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.TakeIdPhoto)

    override fun initViews() {
        // Each collector reacts to a single UI state property, so the toolbar, logo and fragments
        // update on their own.
        viewModel.collectModelStateProperty(this, OcrModuleUIState::fragmentComponent) {
            handleFragments(it)
        }
        viewModel.collectModelStateProperty(this, OcrModuleUIState::pageTitle) {
            (dataBinding as KycToolbarBindingBase).toolBar.setTitle(it)
        }
        viewModel.collectModelStateProperty(this, OcrModuleUIState::topProgress) {
            (dataBinding as KycToolbarBindingBase).toolBar.setTotalProgress(it.totalProgress)
            (dataBinding as KycToolbarBindingBase).toolBar.setProgressVisible(it.isShowProcess)
            (dataBinding as KycToolbarBindingBase).toolBar.progress = it.progress
        }
        viewModel.collectModelStateProperty(this, OcrModuleUIState::showBackgroundLogo) {
            (dataBinding as KycToolbarBindingBase).ivLogo.setVisible(it)
            // With the logo shown, content extends under a transparent status bar, and the toolbar
            // is pushed down by the configured value to stay clear of it.
            if (it) {
                // Lay out behind the status bar and keep dark status bar icons
                val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.decorView?.systemUiVisibility = flag
                window.statusBarColor = ContextCompat.getColor(
                    this, android.R.color.transparent
                )
                val interval = globalConfigUtil.getMinFetchInterval()
                ViewUtils.setTopMargin((dataBinding as KycToolbarBindingBase).toolBar, interval)
            } else {
                // Restores normal layout under the status bar and resets the toolbar margin to 0,
                // undoing the logo branch.
                window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = ContextCompat.getColor(
                    this, android.R.color.transparent
                )
                ViewUtils.setTopMargin((dataBinding as KycToolbarBindingBase).toolBar, 0)
            }
        }
        // When the FAQ is hidden, the icon is cleared and an empty listener replaces the old one,
        // so the old click handler cannot open the dialog.
        viewModel.collectModelStateProperty(this, OcrModuleUIState::showFaqView) {
            if (it) {
                (dataBinding as KycToolbarBindingBase).toolBar.setActionRes(R.drawable.ic_new_faq)
                (dataBinding as KycToolbarBindingBase).toolBar.setActionButtonClickListener {
                    PrisaNoDialog.show(supportFragmentManager)
                }
            } else {
                (dataBinding as KycToolbarBindingBase).toolBar.setActionRes(0)
                (dataBinding as KycToolbarBindingBase).toolBar.setActionButtonClickListener { }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ocr_module
    }

    /**
     * The handler needs the activity reference before the bridge starts sending calls, so it is
     * set first.
     */
    override fun attachBridge(bridge: PaylaterChannel?) {
        atomeMethodCallHandler.setActivity(this)
        bridge?.setHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        atomeMethodCallHandler.onMethodCall(call, result)
    }

    /**
     * Focus changes often, but layout is complete by the first one, so the content height read
     * there is real rather than zero.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applyStatusBarInsets()
    }

    private fun applyStatusBarInsets() {
        if (insetsApplied) return
        val contentView = findViewById<FrameLayout>(android.R.id.content)
        ImeHeightAdjuster.attach(this, contentView.height)
        insetsApplied = true
    }

    /**
     * Does nothing for a null component or name. For the review-verify page it first suspends to
     * fetch enum types, so that data is requested before the fragment is shown.
     */
    private fun handleFragments(fragmentComponent: FragmentComponent?) {
        val ocrFragmentName = fragmentComponent?.ocrFragmentName ?: return
        lifecycleScope.launch {
            if (ocrFragmentName == OcrFragmentName.OCR_REVIEW_VERIFY) {
                val moduleWrapper = flowPageData?.module
                if (moduleWrapper != null) {
                    fetchEnumTypes(moduleWrapper)
                }
            }
            // The enum name is the tag, so each fragment name has at most one instance, and a
            // fragment already in the manager is reused instead of being added again.
            val tag = ocrFragmentName.name
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            val targetFragment = fragment ?: fragmentFactory.createFragment(
                ocrFragmentName,
                arguments = fragmentComponent.bundle ?: Bundle(),
            ).also {
                // commitAllowingStateLoss lets the transaction run even after onSaveInstanceState,
                // because state emissions can arrive late in the lifecycle.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, tag)
                    .commitAllowingStateLoss()
            }
            // A listener is registered for every emission, including when the fragment is reused,
            // and every branch maps a fragment result onto a view model action or flow step.
            fragmentFactory.listenForResult(ocrFragmentName, targetFragment) { _, action ->
                when (action) {
                    is FragmentAction.ReviewPageAction -> {
                        (dataBinding as KycToolbarBindingBase).toolBar.setVisible(action.showNavigationBar == 1)
                        // Order matters: goBack wins over isChangePhoto, which wins over
                        // submitSuccess, and the toolbar visibility above is applied before any of
                        // them.
                        when {
                            action.goBack -> {
                                onBackPressedDispatcher.onBackPressed()
                                return@listenForResult
                            }
                            action.isChangePhoto -> {
                                // Changing the photo keeps the current ID type and marks
                                // backToPreviousPage, so the view model returns to the earlier
                                // capture page.
                                val icPhotoSource = action.icPhotoSource
                                viewModel.sendAction(
                                    VerifyPageAction.SwitchFragment(
                                        icPhotoSource = icPhotoSource,
                                        idType = viewModel.pageData.currentIdType,
                                        isChangePhoto = true,
                                        backToPreviousPage = true,
                                    )
                                )
                                return@listenForResult
                            }
                            action.submitSuccess -> {
                                startKycFlow()
                            }
                        }
                    }

                    is FragmentAction.LandingPageAction -> {
                        when {
                            action.goBack -> {
                                onBackPressedDispatcher.onBackPressed()
                                return@listenForResult
                            }
                            // The photo source comes from action.ocr and is null when no OCR
                            // result exists, while the current isChangePhoto flag is carried over
                            // unchanged.
                            action.gotoNextPage -> {
                                viewModel.sendAction(
                                    VerifyPageAction.SwitchFragment(
                                        icPhotoSource = action.ocr?.photoSource,
                                        idType = viewModel.pageData.currentIdType,
                                        isChangePhoto = viewModel.pageData.isChangePhoto,
                                        backToPreviousPage = false,
                                    )
                                )
                            }
                        }
                    }

                    is FragmentAction.CameraPageAction -> {
                        val navigationAction = action.navigationAction
                        when (navigationAction) {
                            is FragmentAction.NavigationAction.SwitchFragment -> {
                                // The camera's previous flag becomes backToPreviousPage. The ID
                                // type and OCR results come from the camera action itself rather
                                // than from the view model.
                                val isSkipLanding = navigationAction.previous
                                viewModel.sendAction(
                                    VerifyPageAction.SwitchFragment(
                                        icPhotoSource = "TAKE_PICTURE",
                                        idType = action.idType,
                                        isChangePhoto = false,
                                        backToPreviousPage = isSkipLanding,
                                        ocrAnalysis = action.ocrAnalysis,
                                        ocrData = action.ocrData,
                                    )
                                )
                            }

                            // The camera page can finish the step directly, just like a successful
                            // review submission.
                            FragmentAction.NavigationAction.ToNextPage -> {
                                startKycFlow()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the review and camera paths end here, handing the shared flow controller to the KYC
     * manager to move past this page.
     */
    private fun startKycFlow() {
        KYCFlowManager.handleFlowCompletionAfterSubmission(flowController, this)
    }

    private fun goBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun cancelPaymentAndFinish() {
        paymentIntentHelper.reset()
        finish()
    }

    /**
     * Opens the main route through ARouter and does not finish this activity itself.
     */
    private fun navigateToMainPage() {
        val route = "/path/main"
        Timber.d("navigator $route")
        val postcard: Postcard = ARouter.getInstance().build(route)
        postcard.navigation()
    }

    /**
     * Wraps the single module in a list and passes a task context built from an empty bundle.
     */
    private suspend fun fetchEnumTypes(module: CreditApplicationModule) {
        FetchEnumTypesTask(enumTypesHelper).fetchEnumTypes(
            input = listOf(module),
            context = TaskContext(bundleOf()),
        )
    }

    /**
     * Returns true only when the container holds a CameraStyleTwoFragment or IqaCameraFragment and
     * the module sets showLandingPage to true. For example, an IqaCameraFragment with
     * showLandingPage true sends a TAKE_PICTURE switch and returns true, while any other fragment,
     * or a null module, returns false.
     */
    private fun checkLandingPageAndTakePicture(): Boolean {
        val currentFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container)

        // The let ignores the fragment itself and only uses the type check to gate the
        // showLandingPage lookup.
        val hasLandingPage = (currentFragment as? CameraStyleTwoFragment
            ?: currentFragment as? IqaCameraFragment)?.let<Fragment, Boolean> {
            flowPageData?.module?.showLandingPage == true
        } ?: false

        if (hasLandingPage) {
            viewModel.sendAction(
                VerifyPageAction.SwitchFragment(
                    icPhotoSource = "TAKE_PICTURE",
                    idType = viewModel.pageData.currentIdType,
                    isChangePhoto = true,
                    backToPreviousPage = true,
                    ocrAnalysis = null,
                    ocrData = null,
                )
            )
        }

        return hasLandingPage
    }
}
