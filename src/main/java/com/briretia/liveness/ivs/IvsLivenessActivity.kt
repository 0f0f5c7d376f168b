/*
 * Runs a face-verification flow in one fragment container and swaps between a guide, a web landing
 * page and a liveness capture screen to match the fragmentComp in the view model's state. Child
 * fragments report back through fragment results under two request keys. The handlers read a
 * serializable "KEY_DATA" payload and then send a view-model action, update the flow engine's
 * token, or redirect or end the flow through flowEngine. The flow engine is created in
 * beforeInflate, and ivsConfig reads it only on first use. Back presses from the toolbar and from
 * the system both reach flowEngine.canExit.
 */
package com.briretia.liveness.ivs

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.biometrics.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelState
import com.briretia.commonbiz.mvvm.base.IvsProcessType
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.ConfirmPopup
import com.briretia.liveness.fragment.GuideFragment
import com.briretia.liveness.fragment.LivenessFragment
import com.briretia.liveness.fragment.LivenessFragmentResult
import com.briretia.liveness.vm.FragmentComponent
import com.briretia.liveness.vm.FragmentName
import com.briretia.liveness.vm.LivenessMviBase
import com.briretia.liveness.vm.LivenessPageAction
import com.briretia.liveness.vm.LivenessPageViewModel
import com.briretia.liveness.vm.LivenessSource
import com.briretia.paylater.challenge.IvsType
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageResult
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import databinding.ActivityLivenessBinding
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber
import unnamed.*

@Route(path = "/liveness/FaceRecognitionActivity")
class IvsLivenessActivity : HiltIvsLivenessActivity() {

    // Injected; its only use here is to supply the toolbar's top margin.
    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    // The viewModels() delegate scopes the instance to this activity, so it survives configuration
    // changes.
    override val viewModel: LivenessPageViewModel by viewModels()

    // Resolved on first access from the flow engine's alternativeName and may be null; callers
    // then fall back to a default string or pass null.
    private val ivsConfig by lazy {
        IvsType.Factory.fromTypeName(flowEngine.alternativeName)
    }

    // On API 33 and above the typed getSerializable is used, and older versions use the deprecated
    // call with a safe cast. A missing payload, or one of another type, becomes null and takes the
    // empty branch.
    private fun handleLandingPageResult(bundle: Bundle) {
        val result: LivenessLandingPageResult?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = bundle.getSerializable("KEY_DATA", LivenessLandingPageResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            result = bundle.getSerializable("KEY_DATA") as? LivenessLandingPageResult
        }
        when (result) {
            LivenessLandingPageResult.BackPressClicked -> {
                // Goes through the dispatcher, so the callbacks registered on it run, including
                // the one from initViews, instead of the activity finishing directly.
                onBackPressedDispatcher.onBackPressed()
            }
            LivenessLandingPageResult.GotoAlternativePage -> {
                flowEngine.navigateToAlternative()
            }
            is LivenessLandingPageResult.GotoNextPage -> {
                // The fragment is not replaced here; the state change reaches the collector in
                // initViews, which calls switchFragment and shows LivenessFragment with this
                // license.
                viewModel.sendAction(
                    LivenessPageAction.SwitchFragment(
                        FragmentComponent(FragmentName.LIVENESS_PAGE, result.license)
                    )
                )
            }
            is LivenessLandingPageResult.UpdateIvsToken -> {
                // A null token is stored as an empty string.
                flowEngine.token = result.token ?: ""
            }

            null -> {}
        }
    }

    private fun handleLivenessPageResult(bundle: Bundle) {
        val result: LivenessFragmentResult?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = bundle.getSerializable("KEY_DATA", LivenessFragmentResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            result = bundle.getSerializable("KEY_DATA") as? LivenessFragmentResult
        }
        Timber.d("handleLivenessPageResult: $result")
        when (result) {
            is LivenessFragmentResult.VerificationResult -> {
                // The token and user id are saved before finishFlow, so they are already set when
                // the flow ends.
                if (flowEngine.isShowVerifySuccessToast) {
                    ToastUtils.showToast(
                        this@IvsLivenessActivity.getString(R.string.identity_verified),
                        type = ToastType.SUC
                    )
                }
                flowEngine.token = result.ivsToken ?: ""
                flowEngine.saveUserId(result.userId)
                flowEngine.finishFlow()
            }

            is LivenessFragmentResult.ShowIvsConfigAlert -> {
                flowEngine.handleIvsConfigAlert(this, result.extraJsonString)
            }

            is LivenessFragmentResult.IvsAlternativeClick -> {
                flowEngine.navigateToAlternative()
                // The event records the page name the flow engine reports right after navigating.
                EventHelper.trackEvent(
                    ActionOuterClass.Action.OtherMethodClick,
                    params = mapOf(
                        "verificationChannel" to flowEngine.currentPageName
                    )
                )
            }

            is LivenessFragmentResult.ShowVerificationFailedDialog -> {
                // The close button, outside touches and cancel are all turned off, so confirming
                // is the only way out; it ends the flow and passes the failure message.
                ConfirmPopup.Builder(this)
                    .setTitle(result.msg ?: "")
                    .setConfirmText(getString(R.string.ok_upper))
                    .setShowClose(false)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setEventName("ExceedMaxTry")
                    .setOnConfirm { flowEngine.finishFlow(message = result.msg) }
                    .showWithDefaults(this)

            }
            // An unrecognised or missing payload is ignored.
            null -> {}
        }
    }

    private fun buildIvsUrl(): String {
        val url = "https://${BridgeConfig.getInstance().country.webHost()}/ivs-facial"
        // alternativeText is the resolved string for ivsConfig's text resource, or the default
        // other-method string when ivsConfig is null.
        val params = mapOf(
            "canChangeOtherMethod" to flowEngine.isFaceAlternativeDisplayed.toString(),
            "alternativeText" to getString(
                ivsConfig?.text ?: R.string.other_verification_method
            )
        )
        return buildUrlWithParams(
            url,
            params
        )
    }

    /**
     * Builds a URL-like string with the given base URL and parameters.
     * Any null or empty values in the parameters will be excluded from the final URL.
     *
     * @param baseUrl The base URL to build upon.
     * @param params A map of parameters to be appended to the base URL's query string.
     * @return The constructed URL-like string.
     */
    fun buildUrlWithParams(baseUrl: String, params: Map<String, String?>): String {
        // Only non-empty values are appended, and appendQueryParameter encodes them. For example,
        // {"a" to "1", "b" to "", "c" to null} gives baseUrl?a=1.
        return with(Uri.parse(baseUrl).buildUpon()) {
            params.filterValues { !it.isNullOrEmpty() }.forEach { (key, value) ->
                appendQueryParameter(key, value)
            }
            build().toString()
        }
    }

    private fun setupFragmentResultListeners() {
        // Each key matches the request key its fragment uses when it sets a result; a key that
        // does not match is never delivered.
        val requests = listOf(
            "fragment_request_key_kyc_landing" to ::handleLandingPageResult,
            "LivenessFragment_request_key" to ::handleLivenessPageResult,
        )
        // The activity is the lifecycle owner, so results are delivered only while it is at least
        // started. Registering again for a key replaces the earlier listener rather than adding
        // another.
        requests.forEach { (key, handler) ->
            supportFragmentManager.setFragmentResultListener(key, this) { _, bundle ->
                handler.invoke(bundle)
            }
        }
    }

    private fun showGuideFragment() {
        val tag = GuideFragment::class.java.name
        // A fragment already in the manager under its class-name tag is reused, so one restored
        // after recreation keeps its state. replace removes whatever else is in the container.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: GuideFragment.newInstance(
            bundleOf()
        )
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container, fragment, tag
            )
            .commit()
    }

    private fun showLandingPageFragment() {
        val tag = LivenessLandingPageOfflineFragment::class.java.name
        // These arguments, including the current token and web URL, are supplied only when a new
        // instance is created; a reused fragment is not given newer values.
        val fragment =
            supportFragmentManager.findFragmentByTag(tag)
                ?: LivenessLandingPageOfflineFragment.createInstance(
                    AbstractWebFragment.Companion.Arguments(url = buildIvsUrl()),
                    ViewUtils.getString(com.briretia.commonbiz.R.string.string_liveness_facial_verification),
                    source = "IVS_LIVENESS_CHECKING",
                    location = eventPage(),
                    token = flowEngine.token
                )
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container, fragment, tag
            )
            .commit()
    }

    private fun showLivenessFragment(license: String?) {
        val tag = LivenessFragment::class.java.name
        // Null when there is no ivsConfig, so the fragment receives no alternative text.
        val targetText = ivsConfig?.let { getString(it.text) }
        // As with the other screens, license and token reach only a newly created instance.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: LivenessFragment.newInstance(
                livenessSource = LivenessSource.IVS,
                ivsToken = flowEngine.token,
                ivsAlternativeText = targetText,
                license = license
            )
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container, fragment, tag
            )
            .commit()
    }

    override fun handleUiEvent(uiSideEffect: MviSideEffect) {
        // Every side effect is cast to LivenessMviBase; any other type would throw
        // ClassCastException.
        onUiEvent(uiSideEffect as LivenessMviBase)
    }

    protected fun onUiEvent(event: LivenessMviBase) {

    }

    override fun getLayoutId(): Int = R.layout.activity_liveness


    protected fun initViews(binding: ActivityLivenessBinding) {
        // Content is drawn behind a transparent status bar, with dark status-bar icons.
        window.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        ViewUtils.setTopMargin(binding.toolBar, globalConfigUtil.getMinFetchInterval())
        binding.toolBar.setBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Because this callback is enabled, the default back handling that finishes the activity
        // does not run, and canExit decides what happens, given the leave-dialog flag.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val surfaceFlowEngine = flowEngine
                surfaceFlowEngine.canExit(this@IvsLivenessActivity, flowEngine.isShowLeaveDialog)
            }
        })
    }

    override fun initViews() {
        // Every emitted state runs switchFragment again; if the target fragment is already shown,
        // it is found by tag and replaced with itself.
        viewModel.collectModelState(this) { uiState ->
            switchFragment(uiState.fragmentComp)
        }
    }

    private fun switchFragment(fragmentComp: FragmentComponent) {
        Timber.d("switchFragment to " + fragmentComp.name)
        when (fragmentComp.name) {
            FragmentName.LANDING_PAGE -> showLandingPageFragment()
            FragmentName.GUIDE_PAGE -> showGuideFragment()
            FragmentName.LIVENESS_PAGE -> showLivenessFragment(fragmentComp.license)
        }
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        ARouter.getInstance().inject(this)
        // flowEngine must exist before the lazy ivsConfig, the handlers or the fragment builders
        // read it, so it is created here, before inflation.
        initFlowEngine(IvsProcessType())

        return false
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        viewModel.sendAction(LivenessPageAction.Init(true, true))
        // Registered together with the init action, so the listeners are in place before any child
        // fragment can deliver a result.
        setupFragmentResultListeners()
    }

    override fun setupBinding(binding: ViewDataBinding) {
        initViews(binding as ActivityLivenessBinding)
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.IVSFacialVerification)
    }

    // Intents delivered to this already running instance are passed to the flow engine after the
    // default handling.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flowEngine.handleIntent(intent)
    }
}
