/*
 * Hosts the KYC landing web page and answers calls from its JavaScript bridge, sharing the
 * activity-scoped KycViewModel with its host. Bridge calls for OCR or liveness reply through a
 * CompletionHandler with a JSON object holding "code" and sometimes "message". Progress is
 * reported back to the activity as fragment results under "fragment_request_key_kyc_landing".
 * Those results carry "key_action" = "next", optional OCR data, or a flag that back navigation
 * cannot be handled here. The fragment should be built with newInstance so the "arguments" and
 * "location" entries exist.
 */
package com.briretia.paylater.moudle.kyc.landingpage

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.briretia.commonbiz.R
import com.briretia.commonbiz.user.OCREntity
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.PageInfo
import com.briretia.core.utils.JsonUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.resColor
import com.briretia.core.utils.resLocale
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.personalinfo.normal.KycViewModel
import com.briretia.paylater.utils.showPermissionRationale
import com.briretia.paylater.widget.webview.JsHandler
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.common.LandingJsHandler
import com.blankj.utilcode.util.ThreadUtils
import databinding.FragmentKycLandingPageOfflineBinding
import org.json.JSONObject
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import proto.ActionOuterClass
import wendu.dsbridge.CompletionHandler

class KycLandingPageOfflineFragment : BaseKycLandingFragment() {

    /**
     * Scoped to the activity, so currentModule here is the same state the host activity and other
     * fragments see.
     */
    private val kycViewModel by activityViewModels<KycViewModel>()

    companion object {
        // Packs the web arguments and page info under "arguments" and "location"; getPageLocation
        // reads the second key back.
        fun newInstance(
            args: AbstractWebFragment.Companion.Arguments,
            location: PageInfo
        ): KycLandingPageOfflineFragment {
            val kycLandingOfflineWebFragment = KycLandingPageOfflineFragment()
            kycLandingOfflineWebFragment.arguments = Bundle().apply {
                putSerializable("arguments", args)
                putParcelable("location", location)
            }
            return kycLandingOfflineWebFragment
        }
    }

    override fun initViews(binding: FragmentKycLandingPageOfflineBinding) {
        super.initViews(binding)
        val title = webArguments?.title
        // A missing title is posted as an empty string rather than null.
        pageViewModel.title.postValue(title.orEmpty())
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun getJsHandlers(): Map<String, JsHandler> {
        // A single handler is registered, under an empty namespace, and it receives this fragment
        // so its bridge methods can call startOcrFlow and the permission helpers below.
        return mapOf(
            "" to LandingJsHandler(
                this,
                deepLinkHandler,
                webView,
                globalConfig,
                appsFlyerService,
                deviceInfoService,
                mobileService,
                userRepo,
                requireActivity(),
                paymentIntentHelper,
                enumTypesHelper
            )
        )
    }

    override fun applyHideNavigationTheme() {
        // The theme is written to webArguments before the base implementation runs.
        webArguments?.uiTheme = "HIDE_NAVIGATION"
        super.applyHideNavigationTheme()
    }

    override fun startOcrFlow(
        module: String?,
        extraInfo: OCREntity?,
        handler: CompletionHandler<Any?>
    ) {
        // The branches touch fragment and activity state, so the work is posted to the UI thread
        // whatever thread the bridge call came in on.
        ThreadUtils.runOnUiThread {
            when (module) {
                "LIVENESS_CHECKING" -> {
                    // Liveness hands the handler to the helper, which completes it later rather
                    // than here.
                    KycLandingHelper.startLiveness(this, handler)
                }
                "OCR" -> {
                    // OCR replies {"code":"SUCCESS"} at once. The next-step result carrying
                    // extraInfo is posted only while the fragment is attached, so a detached
                    // fragment still reports success to the page.
                    val successJson = JsonUtils.toJson(mapOf("code" to "SUCCESS"))
                    handler.complete(JSONObject(successJson))
                    if (isAdded) {
                        activity?.supportFragmentManager?.setFragmentResult(
                            "fragment_request_key_kyc_landing",
                            bundleOf("DATA_OCR" to extraInfo, "key_action" to "next")
                        )
                    }
                }
                else -> {
                    // Any other module, including null, replies GOTO_KYC_PAGE_FAILED with a
                    // localized message. The debug event logs the module via toString, which gives
                    // "null" for a null module.
                    val failedJson = JsonUtils.toJson(
                        mapOf(
                            "code" to "GOTO_KYC_PAGE_FAILED",
                            "message" to resLocale(R.string.cannot_process_request)
                        )
                    )
                    handler.complete(JSONObject(failedJson))
                    Analytics.track(
                        ActionOuterClass.Action.ATOME_APP_DEBUG,
                        extraProperties = mapOf(
                            "code" to "GOTO_KYC_PAGE_FAILED",
                            "pageName" to module.toString(),
                            "message" to resLocale(R.string.cannot_process_request)
                        )
                    )
                }
            }
        }
    }

    override fun updateTitleAndTracking() {
        super.updateTitleAndTracking()
        // A null pageTitle leaves whatever title the base call set; the Tutorial sub-page event
        // fires only for the OCR module.
        val module = getKycViewModel().currentModule()
        val pageTitle = module?.pageTitle
        if (pageTitle != null) {
            dataBinding.titleBar.setTitle(pageTitle)
        }
        if (module?.module == "OCR") {
            Analytics.track(
                ActionOuterClass.Action.EnterSubPage,
                extraProperties = mapOf("subPage" to "Tutorial")
            )
        }
    }

    fun handleLivenessLandingPageLogic(handler: CompletionHandler<Any?>) {
        // If the fragment is detached, this returns before the status check and the handler is not
        // completed.
        activity ?: return
        // The view model's code and message are passed to the page unchanged, and only a code of
        // "SUCCESS" advances the host to the next step.
        getKycViewModel().checkLivenessStatus { code, message ->
            handler.complete(JSONObject(JsonUtils.toJson(mapOf("code" to code, "message" to message))))
            if (code == "SUCCESS") {
                notifyNextStep()
            }
        }
    }

    fun showCameraPermissionDenied() {
        activity?.let {
            Toast.makeText(it, R.string.camera_permission_denied_hint, Toast.LENGTH_SHORT).show()
        }
    }

    fun showCameraPermissionNeverAsk() {
        activity?.apply {
            Toast.makeText(this, R.string.camera_permission_never_ask_hint, Toast.LENGTH_SHORT).show()
            // After the toast, a rationale is shown that points the user to the camera settings,
            // since the system will no longer prompt.
            showPermissionRationale(this, R.string.request_camera, R.string.camera_open_seting)
        }
    }

    fun proceedPermissionRequest(request: PermissionRequest) {
        request.proceed()
    }

    override fun getPageLocation(): PageInfo {
        // Falls back to the base location when the fragment was created without a "location"
        // entry.
        val pageInfo = arguments?.getParcelable<PageInfo>("location") as? PageInfo
        return pageInfo ?: super.getPageLocation()
    }

    override fun provideDeepLinkHandler(): DeepLinkHandler {
        return deepLinkHandler
    }

    private fun getKycViewModel(): KycViewModel {
        return kycViewModel
    }

    private fun notifyNextStep() {
        // Unlike the OCR branch, this result carries only the action, with no OCR data.
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "fragment_request_key_kyc_landing",
                bundleOf("key_action" to "next")
            )
        }
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return false
    }

    override fun applyBackgroundColor() {
        super.applyBackgroundColor()
        dataBinding.layoutContent.contentContainer.setBackgroundColor(resColor(R.color.white))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper handles the result first; the event then records "true" only when
        // verifyPermissions accepts every grant result.
        KycLandingHelper.onPermissionResult(this, requestCode, grantResults)
        val allGranted = PermissionUtils.verifyPermissions(*grantResults)
        Analytics.track(
            ActionOuterClass.Action.CameraAccessAuthResult,
            extraProperties = mapOf("result" to allGranted.toString())
        )
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        super.onPageLoaded(view, url)
        dataBinding.topDivider.hide()
    }

    /**
     * Lets the host activity decide what back does when the web page has nowhere to go back to.
     */
    override fun notifyCannotHandleGoBack() {
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "fragment_request_key_kyc_landing",
                bundleOf("canNotHandleGoBack" to true)
            )
        }
    }
}
