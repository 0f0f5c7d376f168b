/*
 * Hosts the offline KYC review web page inside the OCR flow and tells the host activity what the
 * user did there. The page's session data comes from the activity's flow controller, its flow page
 * data and the OCR results in the shared OcrPageViewModel. Submit callbacks go on to
 * KycSubmissionResponseHandler. Back, change-photo, submit-success and resize signals are sent
 * through postReviewAction, which posts a copy of one lazily built ReviewPageAction to the
 * activity's fragment manager under "OCR_REVIEW_VERIFY". It posts only while this fragment is
 * added.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OfflineKycExtraObject
import com.briretia.commonbiz.network.OfflineKycObject
import com.briretia.commonbiz.network.OfflineKycSubmitError
import com.briretia.commonbiz.network.OfflineKycSubmitResult
import com.briretia.commonbiz.network.OfflinePageEvent
import com.briretia.core.analytics.EventHelper
import com.briretia.core.analytics.EventTracker
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.gone
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler
import com.briretia.paylater.moudle.kyc.newocr.FragmentAction.ReviewPageAction
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity
import com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.common.WebViewJsInterface
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebKeyboardBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass

@AndroidEntryPoint
class OcrReviewOfflineFragment : OcrReviewBaseFragment() {
    @Inject
    lateinit var kycSubmissionResponseHandler: KycSubmissionResponseHandler

    /**
     * Scoped to the activity, so this shares one instance with the activity and its other
     * fragments, and OCR results stored earlier in the flow are visible here.
     */
    private val pageViewModel: OcrPageViewModel by activityViewModels()

    // Built on first use, once the fragment arguments are available
    private val reviewAction by lazy {
        // Every posted action is a copy of this base, so icPhotoSource from the arguments travels
        // with each one. showTopProgress and showNavigationBar stay 1 unless setSize replaces
        // them.
        ReviewPageAction(
            goBack = false,
            submitSuccess = false,
            showTopProgress = 1,
            showNavigationBar = 1,
            isChangePhoto = false,
            icPhotoSource = arguments?.getString("icPhotoSource"),
        )
    }

    // Error codes that ask the user to upload the ID photo again
    private val errorCodes = setOf("IC_NUMBER_ERROR_BY_OCR", "OCR_SCAN_FAILED", "IC_NUMBER_DO_NOT_MATCH_BY_ID_TYPE")

    override fun isTitleBarVisible(): Boolean = false

    override fun onPageFinished2(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished2(view, url)
        // Runs after the base handling on every finished load, so the divider stays hidden even
        // after the page reloads.
        dataBinding.topDivider.gone()
    }

    /**
     * A missing activity, controller or flow data gives null fields instead of failing. For
     * example, a null manager turns isLastPage into the string "null", and a missing module index
     * becomes "0".
     */
    override fun getSessionData(): Any {
        val activity = (activity as? OcrModuleActivity)
        val manager = activity?.flowController
        val flowPageData = (activity as? OcrModuleActivity)?.flowPageData
        // The nullable cast gives null when data is null, but it throws ClassCastException if data
        // holds some other type.
        val flowData = manager?.data as FlowData?

        return OfflineKycObject(
            OfflineKycExtraObject(
                flowData?.paymentId,
                flowData?.creditApplicationFlow?.type,
                flowData?.creditApplicationFlow?.creditApplicationId,
                OfflinePageEvent(
                    EventTracker.instance.getLinkType(),
                    EventTracker.instance.getLinkId(),
                    null,
                    null,
                    manager?.isLastPage().toString(),
                    (flowPageData?.personalInfoPageData?.personalInfoModuleIndex ?: 0).toString(),
                ),
                enumTypesHelper.getEnumTypesByModule(flowPageData?.module),
                pageViewModel.pageData.ocrAnalysis,
                pageViewModel.pageData.ocrData,
                flowData?.originalExtra,
            ),
            flowData?.userInfo?.dataTransparencyMap?.apply {
                // Writes into the map object that dataTransparencyMap returns, not into a copy
                // made here. If that map is null, nothing is written and null is passed on.
                this["icPhotoSource"] = arguments?.getString("icPhotoSource")
            },
            flowPageData?.module?.dataTransparencyMap,
        )
    }

    override fun closeBridge() {
        // Posts from the UI thread whatever thread calls this, and it is also the path the
        // upload-again popup's confirm button takes.
        activity?.runOnUiThread {
            postReviewAction(reviewAction.copy(goBack = false, isChangePhoto = true))
        }
    }

    override fun onKycSubmitSuccess(result: OfflineKycSubmitResult?) {
        // Launched in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val activity = (activity as? OcrModuleActivity)
            val manager = activity?.flowController
            val flowPageData = activity?.flowPageData
            // With no controller or no flow data, the result is dropped and no action is posted.
            if (manager != null && (manager.data as FlowData?) != null) {
                kycSubmissionResponseHandler.handleSuccess(
                    result?.submitResult,
                    result?.submitResultExtra,
                    manager,
                    flowPageData,
                    false,
                ) {
                    // Called back by the handler, and only then is submitSuccess reported to the
                    // host.
                    postReviewAction(reviewAction.copy(goBack = false, submitSuccess = true))
                }
            }
        }
    }

    override fun onKycSubmitFailure(e: OfflineKycSubmitError?) {
        // A null or empty code and the code "SUCCESS" both become a plain Throwable, and any other
        // code becomes an AtomeHttpException. For example, code "X" makes the later http flag
        // true.
        val exception =
            if (e?.code.isNullOrEmpty()) {
                Throwable(e?.message)
            } else if (e?.code == "SUCCESS") {
                Throwable(e.message)
            } else {
                val response = ResponseMeta(e?.code, e?.message, null)
                AtomeHttpException(response)
            }
        // The re-upload codes show a popup and return early, so handleFailed never sees them.
        if (e != null && e.code in errorCodes) {
            ConfirmPopup.Builder(requireContext())
                .setTitle(e.message ?: "")
                .setConfirmText(getString(R.string.ocr_popup_confirm_upload_again))
                .setEventName("ApplicationError")
                .setShowClose(false)
                .setOnConfirm {
                    closeBridge()
                }
                .showWithDefaults(requireContext())
            return
        }

        lifecycleScope.launch {
            val activity = (activity as? OcrModuleActivity)
            val manager = activity?.flowController
            val flowPageData = activity?.flowPageData

            // Without a flow controller, the failure is not handled further.
            if (manager != null) {
                kycSubmissionResponseHandler.handleFailed(
                    manager,
                    flowPageData,
                    exception is AtomeHttpException,
                    e?.code,
                    e?.message,
                    e?.extra,
                )
            }
        }
    }

    private fun postReviewAction(action: ReviewPageAction) {
        // Guards against callbacks that arrive late, such as coroutine results after the fragment
        // is removed. The listener must be registered on the activity's fragment manager with the
        // same key.
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "OCR_REVIEW_VERIFY",
                bundleOf("FRAGMENT_RESULT_ACTION" to action),
            )
        }
    }

    override fun finishActivity() {
        // Disables back interception first, so further back presses are not caught again while the
        // host acts on goBack.
        backPressedCallback.isEnabled = false
        postReviewAction(reviewAction.copy(goBack = true))
    }

    override fun getHeaders(): Map<String, Any?>? {
        // requireActivity throws if the fragment is detached, so this must only be called while it
        // is attached.
        return mutableMapOf(
            "" to
                WebViewJsInterface(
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
                ),
        )
    }

    override fun setSize(
        x: Int,
        y: Int,
    ) {
        // Passes x and y through unchanged. For example, setSize(0, 1) posts showTopProgress 0 and
        // showNavigationBar 1 with goBack false.
        postReviewAction(reviewAction.copy(goBack = false, showTopProgress = x, showNavigationBar = y))
    }

    companion object {
        /**
         * Bundle keys must match the ones read in this class: icPhotoSource in reviewAction and
         * getSessionData, and ARG_CREDIT_APPLICATION_ID in initViewBinding.
         */
        fun newInstance(
            args: AbstractWebFragment.Companion.Arguments,
            icPhotoSource: String?,
            creditApplicationId: String?,
        ): OcrReviewOfflineFragment {
            return OcrReviewOfflineFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("arguments", args)
                        putString("icPhotoSource", icPhotoSource)
                        putString("ARG_CREDIT_APPLICATION_ID", creditApplicationId)
                    }
            }
        }
    }

    override fun setupToolbar() {
        // Sets the theme before the base setup runs so that setup sees it. Nothing changes if
        // webArguments is null.
        webArguments?.apply {
            uiTheme = "HIDE_NAVIGATION"
        }
        super.setupToolbar()
    }

    override fun initViewBinding(binding: WebKeyboardBinding) {
        super.initViewBinding(binding)
        webViewModel.title.value = webArguments?.title ?: ""
        // An ARGB value of 0 is fully transparent, so the fragment's background shows through the
        // web view.
        webView.setBackgroundColor(0)
        // Logs entry to the "Confirm" sub page. The credit application id may be null when it was
        // not supplied.
        EventHelper.trackEvent(
            ActionOuterClass.Action.EnterSubPage,
            params =
                mapOf(
                    "subPage" to "Confirm",
                    "creditApplicationId" to arguments?.getString("ARG_CREDIT_APPLICATION_ID"),
                ),
        )
    }

    /**
     * The body is empty, so main-frame load errors get no handling in this class.
     */
    override fun onMainFrameError() {
    }
}
