/*
 * Hosts a web page that asks, through the JS bridge, for a liveness check. The fragment gets
 * camera permission, fetches a plain or IVS license from LivenessRepo and runs it through
 * LivenessService in lifecycleScope. It then answers the bridge callback with a code and message.
 * Outcomes go to the parent as LivenessLandingPageResult under "fragment_request_key_kyc_landing":
 * a refreshed IVS token, success with a license, a back press or a switch to the alternative page.
 * The token starts from the "token" argument, and any token a run returns replaces it, so later
 * IVS requests send the newest value.
 */
package com.briretia.paylater.moudle.kyc.landingpage

import android.Manifest
import android.graphics.Color
import android.webkit.WebView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.IvsLicenseReq
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.user.OCREntity
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.liveness.LivenessLicenseProcessResult
import com.briretia.paylater.moudle.kyc.liveness.LivenessProvider
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.liveness.LivenessService
import com.briretia.paylater.utils.showSettingsDialog
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.common.WebViewJsInterface
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.galbenia.vangogh.face.DVTokenClient
import app.databinding.WebKeyboardBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import proto.ActionOuterClass
import wendu.dsbridge.CompletionHandler
import com.briretia.core.network.data.ApiResponse
import com.briretia.commonbiz.network.LicenseResult

class LivenessLandingPageOfflineFragment : BaseLivenessLandingPageFragment() {
    /**
     * Built on first use through a Hilt entry point rather than field injection, so nothing is
     * created until a liveness run starts.
     */
    private val livenessService by lazy {
        createLivenessService()
    }

    @Inject
    lateinit var livenessRepo: LivenessRepo
    /**
     * Empty until initData reads the "token" argument; sent with each IVS license request and
     * overwritten by any token a liveness run returns.
     */
    private var token = ""
    /**
     * Falls back to the base location when the "location" argument is missing, for example when
     * the fragment was not made through createInstance.
     */
    override fun getEventLocation(): ETLocation =
        arguments?.getParcelable("location") ?: super.getEventLocation()

    override fun isTitleBarVisible(): Boolean =
        false

    override fun onMainFrameError() {
        super.onMainFrameError()
        (dataBinding as WebKeyboardBinding).loadErrorLayout.root.setBackgroundColor(ViewUtils.getColor(R.color.white))
    }

    override fun initViewBinding(binding: WebKeyboardBinding) {
        super.initViewBinding(binding)
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onPageFinished2(view: WebView?, url: String?) {
        super.onPageFinished2(view, url)
        dataBinding.topDivider.hide()
    }

    override fun uploadOcr(flipSide: String?, entity: OCREntity?, handler: CompletionHandler<Any?>) {
        // Bridge calls can arrive off the main thread, so the permission request and every reply
        // run on the UI thread.
        ThreadUtils.runOnUiThread {
            when (flipSide) {
                "LIVENESS_CHECKING" -> {
                    // The license is fetched only after camera permission is granted; without the
                    // grant, this handler is not completed here.
                    requestCameraPermission {
                        requestLivenessLicense(handler)
                    }
                }

                else -> {
                    // Any other side, null included, gets GOTO_KYC_PAGE_FAILED. A debug event is
                    // logged with the side name, which is "null" when absent.
                    handler.complete(
                        JSONObject(
                            GsonUtils.toJson3(
                                mapOf(
                                    "code" to "GOTO_KYC_PAGE_FAILED",
                                    "message" to ViewUtils.getString2(R.string.cannot_process_request)
                                )
                            )
                        )
                    )
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                            "code" to "GOTO_KYC_PAGE_FAILED",
                            "pageName" to flipSide.toString(),
                            "message" to ViewUtils.getString2(R.string.cannot_process_request)
                        )
                    )
                }
            }
        }
    }

    override fun loadUrl2(pageName: String?, handler: CompletionHandler<Any?>) {
        ThreadUtils.runOnUiThread {
            // Unlike uploadOcr, "IVS_LIVENESS_CHECKING" is also accepted here and goes through the
            // IVS license request. Other names get GOTO_PAGE_FAILED.
            when (pageName) {
                "IVS_LIVENESS_CHECKING" -> {
                    requestCameraPermission {
                        requestIvsLivenessLicense(handler)
                    }
                }

                "LIVENESS_CHECKING" -> {
                    requestCameraPermission {
                        requestLivenessLicense(handler)
                    }
                }

                else -> {
                    handler.complete(
                        JSONObject(
                            GsonUtils.toJson3(
                                mapOf(
                                    "code" to "GOTO_PAGE_FAILED",
                                    "message" to ViewUtils.getString2(R.string.cannot_process_request)
                                )
                            )
                        )
                    )
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                            "code" to "GOTO_PAGE_FAILED",
                            "pageName" to pageName.toString(),
                            "message" to ViewUtils.getString2(R.string.cannot_process_request)
                        )
                    )
                }
            }
        }
    }

    private fun requestLivenessLicense(handler: CompletionHandler<Any?>) {
        launchLivenessFlow(livenessRepo.fetchLivenessLicense(), handler)
    }

    private fun requestIvsLivenessLicense(handler: CompletionHandler<Any?>) {
        // Pairs the current token, possibly refreshed by an earlier run, with the device token
        // from DVTokenClient.
        val licenseReq = IvsLicenseReq(
            token = token,
            dvToken = DVTokenClient.getInstance(Utils.getApp()).dvToken
        )
        launchLivenessFlow(livenessRepo.fetchIvsLivenessLicense(licenseReq), handler)
    }

    fun launchLivenessFlow(
        flow: Flow<ApiResponse<LicenseResult?>>,
        handler: CompletionHandler<Any?>
    ) {
        handleLivenessLandingPage(flow) { code, message, license ->
            notifyBridgeResult(
                handler,
                code,
                message,
                license
            )
        }
    }

    private fun handleLivenessLandingPage(
        flow: Flow<ApiResponse<LicenseResult?>>,
        onResult: (code: String, message: String?, license: String?) -> Unit
    ) {
        // Tied to the fragment lifecycle: if the fragment is destroyed before the run finishes,
        // the coroutine is cancelled, and neither the token update nor the bridge reply happens.
        lifecycleScope.launch {
            val result: LivenessLicenseProcessResult = livenessService.submitLivenessFrames(flow)
            // A refreshed IVS token is kept and handed back to the host
            result.token?.let {
                token = it
                // Posted before onResult, so the host receives the new token ahead of any
                // GotoNextPage from the same run.
                postResult(LivenessLandingPageResult.UpdateIvsToken(this@LivenessLandingPageOfflineFragment.token))
            }
            onResult(result.code, result.message, result.license)
        }
    }

    private fun createLivenessService(): LivenessService {
        val applicationContext = Utils.getApp().applicationContext
        return EntryPointAccessors.fromApplication(applicationContext, LivenessProvider::class.java).getLivenessConfig()
    }

    private fun notifyBridgeResult(
        handler: CompletionHandler<Any?>,
        code: String,
        message: String?,
        license: String?
    ) {
        // The web page always gets the code and message but never the license. The license reaches
        // the host only on "SUCCESS"; for example, code "SUCCESS" replies to the page and then
        // posts GotoNextPage(license).
        handler.complete(JSONObject(GsonUtils.toJson3(mapOf("code" to code, "message" to message))))
        if (code == "SUCCESS") {
            postResult(
                LivenessLandingPageResult.GotoNextPage(license = license)
            )
        }
    }

    override fun initData() {
        super.initData()
        // A missing or null argument becomes "", which is what IVS requests send until a run
        // supplies a token.
        token = arguments?.getString("token") ?: ""
        val binding = dataBinding
        binding.toolbar.title = arguments?.getString("pageTitle")
        // Only the "KYC_LIVENESS_CHECKING" source logs the tutorial entry and the debug event;
        // other sources log nothing here.
        when (arguments?.getString("source")) {
            "KYC_LIVENESS_CHECKING" -> {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.EnterSubPage,
                    params = mapOf(
                        "subPage" to "Tutorial",
                        "creditApplicationId" to arguments?.getString("creditApplicationId")
                    )
                )
                EventHelper.trackEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                        "rd_action" to "init_guide_page"
                    )
                )
            }
        }
    }

    override fun getHeaders(): Map<String, Any?>? {
            // A new bridge object is built on each call, bound to this fragment and the current
            // activity. requireActivity throws if the fragment is detached.
            val jsObject = WebViewJsInterface(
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
                enumTypesHelper,
                moEngageManager,
            )
            return mapOf("" to jsObject)
        }

    override fun finishActivity() {
        // Disables the back callback so this fragment stops intercepting back presses; the host
        // decides what happens on BackPressClicked.
        backPressedCallback.isEnabled = false
        postResult(LivenessLandingPageResult.BackPressClicked)
    }

    override fun setupToolbar() {
        // Set before the base setup runs so the navigation is hidden. Nothing is set when
        // webArguments is null.
        webArguments?.uiTheme = "HIDE_NAVIGATION"
        super.setupToolbar()
    }

    override fun finishPage() {
        postResult(LivenessLandingPageResult.GotoAlternativePage)
    }

    private fun requestCameraPermission(func: () -> Unit) {
        // The callbacks passed are, in order, the denied hint, the settings hint, the access
        // report and the action to run. AtomePermission decides which of them fires.
        AtomePermission.requestWithFragment(
            this,
            listOf(Manifest.permission.CAMERA),
            {
                showCameraDeniedHint()
            },
            {
                showCameraSettingsHint()
            },
            {
                reportCameraAccessResult()
            },
            func
        )
    }

    private fun reportCameraAccessResult() {
        // Reports the current grant state as the string "true" or "false".
        EventHelper.trackEvent(
            ActionOuterClass.Action.CameraAccessAuthResult,
            params = mapOf("result" to hasCameraPermission().toString())
        )
    }

    private fun hasCameraPermission(): Boolean {
        // Reports false when the fragment has no context, for example after it is detached.
        return context?.let {
            AtomePermission.hasPermissions(it, Manifest.permission.CAMERA)
        } ?: false
    }

    fun showCameraSettingsHint() {
        activity?.apply {
            Toast.makeText(this, R.string.camera_permission_never_ask_hint, Toast.LENGTH_SHORT).show()
            // The toast is followed by a dialog that points the user to the app settings to grant
            // the camera.
            showSettingsDialog(
                this,
                R.string.request_camera, R.string.camera_open_seting,
            )
        }
    }

    fun showCameraDeniedHint() {
        activity?.apply {
            Toast.makeText(this, R.string.camera_permission_denied_hint, Toast.LENGTH_SHORT).show()
        }
    }

    fun postResult(result: LivenessLandingPageResult) {
        // Results are silently dropped when the fragment is not added, because setFragmentResult
        // needs an attached FragmentManager.
        if (isAdded) {
            setFragmentResult("fragment_request_key_kyc_landing", bundleOf("KEY_DATA" to result))
        }
    }

    companion object {
        fun createInstance(
            args: AbstractWebFragment.Companion.Arguments,
            pageTitle: String?,
            source: String,
            location: ETLocation,
            applicationId: String? = null,
            token: String? = null,
        ): LivenessLandingPageOfflineFragment {
            return LivenessLandingPageOfflineFragment().apply {
                // These keys must match those read back in initData and getEventLocation. A null
                // token is stored as null and read back as "".
                arguments = bundleOf(
                    "arguments" to args,
                    "source" to source,
                    "location" to location,
                    "creditApplicationId" to applicationId,
                    "pageTitle" to pageTitle,
                    "token" to token
                )
            }
        }
    }
}
