/*
 * Hosts an offline KYC web page in a WebView. It gives the page a payload built from the
 * activity-scoped KycViewModel, and turns the page's callbacks (submit success or error, retake,
 * unhandled back, top bar changes) into actions. Most outcomes reach the host activity as fragment
 * results under the one key "fragment_request_key". The activity tells them apart by which boolean
 * or int entries the bundle carries. Submit outcomes go through processKycResultHandle, which must
 * be assigned before any submit callback arrives.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OfflineKycExtraObject
import com.briretia.commonbiz.network.OfflineKycObject
import com.briretia.commonbiz.network.OfflineKycSubmitError
import com.briretia.commonbiz.network.OfflineKycSubmitResult
import com.briretia.commonbiz.network.OfflinePageEvent
import com.briretia.core.analytics.EventTracker
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.gone
import com.briretia.core.utils.resourceString
import com.briretia.core.utils.showToast
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.ProcessKycResultHandle
import com.briretia.paylater.moudle.kyc.personalinfo.normal.KycViewModel
import com.briretia.paylater.moudle.kyc.toPersonalInfo
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.common.CommonJsBridge
import databinding.WebFragmentBinding
import jsbridge.JsBridge

class OcrWebOfflineFragment : BaseOcrWebFragment() {

    /**
     * Scoped to the activity, so every KYC state read or written here is shared with the
     * activity's other fragments.
     */
    private val kycViewModelDelegate: KycViewModel by activityViewModels()
    private val kycViewModel: KycViewModel
        get() = kycViewModelDelegate

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException, so
     * the owner sets it right after creating the fragment.
     */
    lateinit var processKycResultHandle: ProcessKycResultHandle

    /**
     * Every id is read with safe calls, so a null userInfoForBuryPoint yields null fields rather
     * than a failure. The two boolean marketing flags are sent as their string forms "true" or
     * "false".
     */
    override fun buildOfflineKycObject(): Any {
        return OfflineKycObject(
            OfflineKycExtraObject(
                kycViewModel.userInfoForBuryPoint?.paymentId,
                kycViewModel.userInfoForBuryPoint?.type,
                kycViewModel.userInfoForBuryPoint?.creditApplicationId,
                OfflinePageEvent(
                    EventTracker.instance.currentPage,
                    EventTracker.instance.preferredMode,
                    kycViewModel.userInfoForBuryPoint?.creditResultStatus,
                    kycViewModel.userInfoForBuryPoint?.creditApplicationId,
                    kycViewModel.optOutMarketingCommunications.toString(),
                    kycViewModel.usePersonalInformationForMarketing.toString(),
                ),
                kycViewModel.buildKycRuleConfig(kycViewModel.creditApplicationModule),
            ),
            kycViewModel.userInfoForBuryPoint?.userInfo?.dataTransparencyMap,
            kycViewModel.creditApplicationModule?.dataTransparencyMap
        )
    }

    /**
     * The view model and resultBundle are updated before the null check, so they change even when
     * the submission carries no submitResult and only the failure toast follows.
     */
    override fun onSubmitSuccess(result: OfflineKycSubmitResult?) {
        kycViewModel.userInfoForBuryPoint?.userInfo = result?.submitResult?.userInfo.toPersonalInfo()
        kycViewModel.userInfoForBuryPoint?.increaseCreditOrderId = result?.submitResult?.increaseCreditOrderId
        kycViewModel.resultBundle?.putSerializable("user_info_for_bury_point", kycViewModel.userInfoForBuryPoint)
        if (result?.submitResult == null) {
            showToast(resourceString(R.string.something_wrong_try_again), ToastType.FAIL)
            return
        }
        // The completion block reports success to the activity with submit_success set to true.
        processKycResultHandle.handleSubmitResult(kycViewModel, result.submitResult, false) {
            val bundle = Bundle()
            bundle.putBoolean("submit_success", true)
            requireActivity().supportFragmentManager.setFragmentResult("fragment_request_key", bundle)
        }
    }

    override fun onSubmitError(e: OfflineKycSubmitError?) {
        // ResponseMeta is built on every call but used only in the last branch. For example, code
        // "E100" gives an AtomeHttpException, while a null or empty code gives a plain Throwable
        // with the message.
        val atomeHttpExceptionMsg = ResponseMeta(e?.code, e?.message, null)
        // Only a real, non-success error code is reported as an HTTP error
        val error =
            if (e?.code.isNullOrEmpty()) {
                Throwable(e?.message)
            } else if (e?.code == "SUCCESS") {
                Throwable(e?.message)
            } else {
                AtomeHttpException(atomeHttpExceptionMsg)
            }
        // The raw code and message are passed as well, so the handler still sees them when the
        // error is a plain Throwable.
        processKycResultHandle.handleSubmitError(kycViewModel, error, e?.code, e?.message)
    }

    /**
     * Sends the same retake bundle as the confirmed popup but asks no question; if the fragment is
     * detached, activity is null and nothing is sent.
     */
    private fun sendRetakeResult() {
        val bundle = Bundle()
        bundle.putBoolean("retake", true)
        activity?.supportFragmentManager?.setFragmentResult("fragment_request_key", bundle)
    }

    override fun notifyGoBackUnhandled() {
        val bundle = Bundle()
        bundle.putBoolean("canNotHandleGoBack", true)
        requireActivity().supportFragmentManager.setFragmentResult("fragment_request_key", bundle)
    }

    companion object {
        /**
         * The arguments are stored as a Serializable under "arguments" in the fragment's bundle.
         */
        fun newInstance(args: AbstractWebFragment.Companion.Arguments): OcrWebOfflineFragment =
            OcrWebOfflineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("arguments", args)
                }
            }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val binding = dataBinding
        // Hidden again after every page load.
        binding.topDivider.gone()
    }

    /**
     * Registers a single CommonJsBridge, wired with the services the base class provides.
     */
    override fun createJsBridges(): Map<String, JsBridge> {
        return mapOf(
            "" to CommonJsBridge(
                this,
                linkHandler,
                bridgeSupport,
                globalConfigUtil,
                commonBizService,
                deviceInfoService,
                mobileService,
                userRepo,
                requireActivity(),
                webHelper,
                enumTypesHelper
            )
        )
    }

    override fun onBindingCreated(binding: WebFragmentBinding) {
        super.onBindingCreated(binding)
        // Falls back to an empty title when webArguments or its title is null; postValue delivers
        // it on the main thread later.
        webViewModel.title.postValue(webArguments?.title ?: "")
    }

    /**
     * Runs through the activity's UI thread; with no activity attached, no popup appears.
     */
    override fun showRetakeConfirm() {
        activity?.runOnUiThread {
            showRetakeConfirmPopup()
        }
    }

    private fun showRetakeConfirmPopup() {
        // Not cancelable, so only its buttons close it. Only confirm sends the retake result; the
        // negative button sends nothing.
        CommonPopup.Builder(requireContext())
            .content(resourceString(R.string.string_cash_ensureretakedesc))
            .negativeText(resourceString(R.string.string_cash_ensureretakeno))
            .positiveText(resourceString(R.string.string_cash_ensureretakeyes))
            .onConfirm {
                val bundle = Bundle()
                bundle.putBoolean("retake", true)
                requireActivity().supportFragmentManager.setFragmentResult("fragment_request_key", bundle)
            }
            .cancelable(false)
            .show(requireContext())
    }

    /**
     * Both ints are forwarded unchanged; this bundle has no boolean flag, so the listener must
     * recognise it by these keys.
     */
    override fun updateTopBar(showTopProgress: Int, showNavigationBar: Int) {
        val bundle = Bundle()
        bundle.putInt("showTopProgress", showTopProgress)
        bundle.putInt("showNavigationBar", showNavigationBar)
        requireActivity().supportFragmentManager.setFragmentResult("fragment_request_key", bundle)
    }

    /**
     * Empty pages are deliberately ignored.
     */
    override fun onEmpty() {
    }

    override fun getDeepLinkHandler(): DeepLinkHandler {
        return linkHandler
    }

    override fun hideNavigation() {
        // The theme is set on the arguments, when present, before the base implementation runs.
        webArguments?.also {
            it.uiTheme = "HIDE_NAVIGATION"
        }
        super.hideNavigation()
    }

    override fun shouldInterceptBack(): Boolean {
        // Back presses are never intercepted here.
        return false
    }

    override fun retakeOcr() {
        activity?.runOnUiThread {
            sendRetakeResult()
        }
    }
}
