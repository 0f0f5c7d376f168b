/*
 * Hosts one KYC liveness step of a flow-engine flow, swapping landing, guide and liveness
 * fragments in a single container as the view model's fragmentComp state changes. The flow data
 * and the page entry are read lazily through FlowManager using the intent's data key and page id,
 * and the page module sets the title, the back-press retention and the initial Init action. Child
 * fragments report back through fragment results, and the handlers turn them into SwitchFragment
 * actions, which the view model feeds back through switchFragment. A finished verification is
 * looked up in KYCFlowManager and passed to the submission handler's success or failure path.
 * Flutter method calls from the bridge go to the shared method-call handler.
 */
package com.briretia.liveness.kyc

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.biometrics.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.network.KycSubmitResult
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.liveness.fragment.GuideFragment
import com.briretia.liveness.fragment.LivenessFragment
import com.briretia.liveness.fragment.LivenessFragmentResult
import com.briretia.liveness.vm.FragmentName
import com.briretia.liveness.vm.LivenessMviBase
import com.briretia.liveness.vm.LivenessPageAction
import com.briretia.liveness.vm.LivenessPageUiState
import com.briretia.liveness.vm.LivenessPageViewModel
import com.briretia.liveness.vm.LivenessSource
import com.briretia.liveness.vm.FragmentComponent
import com.briretia.paylater.challenge.task.TaskRegistry
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.KycFlowDataStorage
import com.briretia.paylater.moudle.kyc.KycNavigator
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallback
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallbackArgs
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageResult
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import app.boost.ActivityBridgeListener
import app.boost.FlutterEngineManager
import app.bridge.PaylaterChannel
import databinding.ActivityLivenessBinding
import flowengine.FlowManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.Page
import timber.log.Timber

/**
 * The ARouter path under which other modules can open this activity.
 */
@Route(path = "/liveness/KycLivenessActivity")
class KycLivenessActivity :
    HiltKycLivenessActivity(),
    ActivityBridgeListener, MethodChannel.MethodCallHandler {
    @Inject
    lateinit var kycSubmissionResponseHandler: KycSubmissionResponseHandler

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler

    /**
     * The base class reads this instance through the viewModel override; the suppress only
     * silences the naming lint for the upper-case name.
     */
    @Suppress("PrivatePropertyName")
    private val VM: LivenessPageViewModel by viewModels()
    /**
     * A missing extra becomes an empty string, so FlowManager always gets a non-null key.
     */
    private val flowDataKey by lazy { intent.getStringExtra("flow_data_key") ?: "" }
    /**
     * Used only as the lookup key into pageToModuleMap for pageData.
     */
    private val flowEnginePageId by lazy { intent.getStringExtra("flow_engine_page_id") ?: "" }
    /**
     * Built on first access, which reads the intent, so it is created when setupBinding or
     * handleSavedState first touches it.
     */
    private val flowPresenter by lazy {
        FlowManager(
            activity = this,
            dataKey = flowDataKey,
            flowNavigator = KycNavigator(),
            dataStorage = KycFlowDataStorage()
        )
    }
    /**
     * A null result stays null, while a non-null value of another type makes this cast throw
     * ClassCastException.
     */
    private val flowData by lazy { flowPresenter.data as FlowData? }
    /**
     * Null when there is no flow data or no entry for the page id; callers then fall back, for
     * example to the default title and atomeLogo = true.
     */
    private val pageData by lazy { flowData?.pageToModuleMap?.get(flowEnginePageId) }

    override fun handleUiEvent(event: MviSideEffect) {
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        return false
    }

    override val viewModel: LivenessPageViewModel
        get() = VM

    override fun handleSavedState(savedInstanceState: Bundle?) {
        // showLandingPage may be passed as null, while the logo flag defaults to true when the
        // module has no setting.
        VM.sendAction(LivenessPageAction.Init(pageData?.module?.showLandingPage, pageData?.module?.moduleControl?.atomeLogo ?: true))
        // Listeners are bound to this activity's lifecycle, so results posted while it is stopped
        // are delivered once it is started again.
        setupFragmentResultListeners()
    }

    override fun initViews() {
        // Each new fragmentComp value replaces the container content and refreshes the toolbar
        // progress.
        VM.collectModelStateProperty(this, LivenessPageUiState::fragmentComp) {
            switchFragment(it)
        }
        VM.collectModelStateProperty(this, LivenessPageUiState::showBackgroundLogo) {
            // Light status bar; the layout goes behind it while the background logo is shown
            var uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (it) {
                uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.decorView?.systemUiVisibility = uiOptions
            // The status bar stays transparent in both cases, so only the fullscreen layout flag
            // changes with the logo.
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            (dataBinding as ActivityLivenessBinding).topLogo.setVisible(it)
            // The toolbar is pushed down by the value of getMinFetchInterval() while the logo is
            // shown, and is reset to 0 otherwise.
            ViewUtils.setTopMargin((dataBinding as ActivityLivenessBinding).toolBar, if (it) globalConfigUtil.getMinFetchInterval() else 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_liveness
    }

    override fun setupBinding(viewBinding: ViewDataBinding) {
        val binding = viewBinding as ActivityLivenessBinding
        val flowReferenceId = (flowPresenter.data as FlowData?)?.flowReferenceId.orEmpty()
        // The default Flutter engine is started only when the flow reference id is in
        // TaskRegistry; a missing id is checked as an empty string.
        if (TaskRegistry.contains(flowReferenceId)) {
            FlutterEngineManager.getInstance().startDefaultEngine(this)
        }

        val toolbar = binding.toolBar
        toolbar.setTitle(pageData?.module?.pageTitle ?: ViewUtils.getString(R.string.string_liveness_facial_verification))
        binding.toolBar.setTotalProgress(flowPresenter.countInProgressPages())
        // For example, a flow with a single in-progress page hides the progress bar, and two or
        // more pages show it.
        binding.toolBar.setProgressVisible(flowPresenter.countInProgressPages() > 1)
        binding.toolBar.setBackClickListener {
            // The toolbar back button goes through the dispatcher, so it passes through the same
            // retention callback as the system back button.
            onBackPressedDispatcher.onBackPressed()
        }
        val pageOnBackPressedCallback = KycPageOnBackPressedCallback.create(
            enable = pageData?.shouldRetainUser,
            args = KycPageOnBackPressedCallbackArgs(
                flowReferenceId = flowData?.flowReferenceId,
                resultCallback = flowData?.webResultCallback,
                moduleName = pageData?.module?.module,
                businessLine = flowData?.businessLine
            )
        )
        // When the retention callback is cancelled, the payment intent state is cleared before the
        // activity closes.
        pageOnBackPressedCallback.onCancel = {
            paymentIntentHelper.reset()
            this.finish()
        }
        onBackPressedDispatcher.addCallback(pageOnBackPressedCallback)
    }

    private fun setupFragmentResultListeners() {
        // Each request key must match the key that the matching child fragment uses when it posts
        // its result.
        val fragmentResults = listOf(
            "fragment_request_key_kyc_landing" to this::handleLandingPageResult,
            "LocalGuideFragment_request_key" to this::handleGuidePageResult,
            "LivenessFragment_request_key" to this::handleLivenessPageResult
        )

        fragmentResults.forEach { (requestKey, handler) ->
            supportFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle ->
                handler(bundle)
            }
        }
    }

    private fun handleLandingPageResult(bundle: Bundle) {
        (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("KEY_DATA", LivenessLandingPageResult::class.java)
            } else {
                bundle.getSerializable("KEY_DATA") as? LivenessLandingPageResult
            }
            ).apply {
            when(this) {
                // Routed through the dispatcher so the retention callback still decides whether
                // the user may leave.
                LivenessLandingPageResult.BackPressClicked -> onBackPressedDispatcher.onBackPressed()
                is LivenessLandingPageResult.GotoNextPage -> {
                    VM.sendAction(
                        LivenessPageAction.SwitchFragment(
                            FragmentComponent(FragmentName.LIVENESS_PAGE, license = this.license)
                        )
                    )
                }
                else -> {
                }
            }
        }
    }
    private fun handleGuidePageResult(bundle: Bundle) {
        // Without a license string nothing happens, and the guide stays on screen.
        bundle.getString("LocalGuideFragment_key_license")?.let { license ->
            VM.sendAction(
                LivenessPageAction.SwitchFragment(
                    FragmentComponent(FragmentName.LIVENESS_PAGE, license = license)
                )
            )
        }
    }

    private fun handleLivenessPageResult(bundle: Bundle) {
        (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("KEY_DATA", LivenessFragmentResult::class.java)
            } else {
                bundle.getSerializable("KEY_DATA") as? LivenessFragmentResult
            }
            )?.apply {
            when(this) {
                is LivenessFragmentResult.VerificationResult -> {
                    // A null key is looked up as an empty string.
                    val result = KYCFlowManager.getKycSubmitResult(this.submitResultKey.orEmpty())
                    lifecycleScope.launch {
                        // Only a non-null result whose code is exactly "SUCCESS" counts as
                        // success; a null result or any other code takes the failure path with
                        // nullable fields.
                        if (result != null && result.code == "SUCCESS") {
                            handleSuccessResult(result)
                        } else {
                            handleFailedResult(result)
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    private fun handleSuccessResult(result: KycSubmitResult) {
        // Runs in lifecycleScope, so the submission handling is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            kycSubmissionResponseHandler.handleSuccess(
                result = result.data,
                extra = result.extra,
                flowEngine = flowPresenter,
                currentPageData = pageData
            ) {
                // Flow completion is handed to KYCFlowManager through this trailing lambda; when
                // it is invoked is up to handleSuccess.
                KYCFlowManager.handleFlowCompletionAfterSubmission(flowPresenter, this@KycLivenessActivity)
            }
        }
    }

    private fun handleFailedResult(result: KycSubmitResult?) {
        lifecycleScope.launch {
            kycSubmissionResponseHandler.handleFailed(
                flowEngine = flowPresenter,
                currentPageData = pageData,
                isAtomeHttpException = result?.isAtomeHttpException == true,
                errorCode = result?.code,
                errorMsg = result?.message,
                extra = result?.extra
            )
        }
    }

    private fun switchFragment(fragmentComponent: FragmentComponent) {
        Timber.d("switchFragment to ${fragmentComponent.name}")
        when(fragmentComponent.name) {
            FragmentName.LANDING_PAGE -> showLandingPageFragment()
            FragmentName.GUIDE_PAGE -> showGuideFragment()
            FragmentName.LIVENESS_PAGE -> showLivenessFragment(fragmentComponent.license)
        }
        (dataBinding as ActivityLivenessBinding).toolBar.progress = Pair(flowPresenter.currentPageIndex, 1.0f)
    }

    private fun buildFacialVerificationUrl(): String {
        val url = StringBuilder()
            .append("https://")
            .append(BridgeConfig.instance.country.webHost)
            .append("/facial-verification?businessLine=${flowData?.businessLine}")

        // The scenario parameter is added only when it is present and non-empty.
        flowData?.extra?.scenario?.takeIf { it.isNotEmpty() }?.let { scenario ->
            url.append("&scenario=$scenario")
        }

        return url.toString()
    }

    private fun showLandingPageFragment() {
        val fragmentName = LivenessLandingPageOfflineFragment::class.java.name
        // A fragment already registered under this tag, for example after recreation, is reused
        // instead of creating a new one.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentName)
            ?: LivenessLandingPageOfflineFragment.createInstance(
                AbstractWebFragment.Companion.Arguments(buildFacialVerificationUrl()),
                "",
                "KYC_LIVENESS_CHECKING",
                eventPage(),
                flowData?.creditApplicationFlow?.creditApplicationId,
            )

        // replace keeps a single fragment in the container; commit schedules the transaction
        // rather than running it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragmentName)
            .commit()
    }

    private fun showGuideFragment() {
        val fragmentName = GuideFragment::class.java.name
        val fragment = supportFragmentManager.findFragmentByTag(fragmentName)
            ?: GuideFragment.newInstance(bundleOf())
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragmentName)
            .commit()
    }

    private fun showLivenessFragment(license: String?) {
        val fragmentName = LivenessFragment::class.java.name
        // A fragment found by tag is reused as it is, so license, isFinalPage and the other
        // arguments take effect only when a new instance is created.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentName)
            ?: LivenessFragment.newInstance(
                livenessSource = LivenessSource.KYC,
                creditApplicationId = flowData?.creditApplicationFlow?.creditApplicationId,
                module = pageData?.module,
                businessLine = flowData?.businessLine,
                isFinalPage = flowPresenter.isLastPage(),
                license = license
            )
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragmentName)
            .commit()
    }

    override fun eventPage(): ETLocation {
        // Analytics location reported for this screen, also passed to the landing fragment.
        return ETLocation(Page.PageName.FacialVerification)
    }

    override fun attachBridge(bridge: PaylaterChannel?) {
        // The handler receives the activity before this class is registered with the bridge, so
        // calls forwarded later can already reach it; a null bridge skips only the registration.
        atomeMethodCallHandler.setActivity(this)
        bridge?.setHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Every call and its result are delegated unchanged to the shared handler.
        atomeMethodCallHandler.onMethodCall(call, result)
    }
}
