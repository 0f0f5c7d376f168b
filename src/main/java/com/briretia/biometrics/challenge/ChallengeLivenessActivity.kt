/*
 * Runs a challenge-based liveness check screen and reacts to a single UI model emitted by
 * ChallengeViewModel. initData starts the flow: it copies the stored token onto the intent as
 * "stageToken", starts liveness on the view model and observes uiModel. When the captured image
 * sequence arrives it is sent for upload. A successful upload leads to a face-verification
 * request. handleUiState handles each emitted model: it toggles the loading dialog and consumes
 * one-shot events for the licence check, errors, the upload result and recognition success. On
 * recognition success the returned token is saved under the same "token" key read at start.
 */
package com.briretia.biometrics.challenge

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.biometrics.R
import com.briretia.commonbiz.R as CommonBizR
import com.briretia.commonbiz.network.LivenessDataUploadReq
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.visibleIf
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.showCommonPopup
import databinding.KycLivenessBinding
import proto.Page

@Route(path = "/liveness/ChallengeLivenessActivity")
class ChallengeLivenessActivity : HiltChallengeLivenessActivity() {

    /**
     * Read lazily, so it holds the value stored when initData first touches it; a missing key
     * yields the empty default.
     */
    private val token by lazy {
        mPreferenceManager.getString("token", "")
    }

    private val viewModel: ChallengeViewModel by viewModels()

    override fun onImageSequence(livenessId: String, imageSequence: List<Map<Any, Any>>) {
        // The request pairs the liveness id with the fixed "IVS" type; its outcome returns through
        // isUploadedLivenessData.
        viewModel.uploadLivenessData(
            LivenessDataUploadReq(livenessId, "IVS", imageSequence)
        )
    }

    override fun startLivenessCheck() {
        viewModel.clickNext()
    }

    override fun initData() {
        super.initData()
        intent.putExtra("stageToken", token)
        viewModel.startLiveness()
        viewModel.uiModel.observe(this) {
            handleUiState(it)
        }
    }

    override fun eventPage(): ETLocation? {
        return ETLocation(Page.PageName.IVSFacialVerification)
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        super.initViewBinding(binding)
        // The cast lets the following lines reach the KycLivenessBinding fields; any other binding
        // type throws ClassCastException here.
        binding as KycLivenessBinding
        getBinding().toolBar.setTitle(ResourceUtils.getString(R.string.string_liveness_facial_verification))
        getBinding().toolBar.setProgressVisible(false)

        // The tip row is visible only when the first element of the country's kycTipIcon pair is
        // true.
        binding.layoutKycTip.root.visibleIf(AppBridge.instance.country.kycTipIcon().first)
        binding.layoutKycTip.ivTipIcon.setImageResource(R.drawable.ic_kyc_tip_icon)
        binding.layoutKycTip.tvTip.text = ResourceUtils.getString(R.string.verify_nric_bottom)
    }

    private fun handleUiState(verifyUiModel: ChallengeViewModel.VerifyLivenessUIModel) {
        // Loading visibility follows showLoading on every emission, even when no event is pending.
        if (verifyUiModel.showLoading) {
            LoadingDialogUtils.showLoading(this)
        } else {
            LoadingDialogUtils.hideLoading(this)
        }

        // getContentIfNotHandled yields the code only once, so a re-emitted model does not replay
        // it. "SUCCESS" swaps the guide for the liveness view, and any unlisted code only shows a
        // failure toast.
        verifyUiModel.licenceCheckResult?.getContentIfNotHandled()?.let {
            when (it) {
                "SUCCESS" -> {
                    getBinding().includeLivenessGuide.root.visibility = View.GONE
                    getBinding().includeLivenessContent.root.visibility = View.VISIBLE
                    setLivenessView()
                }
                "LICENSE_EXPIRE" -> {
                    showCommonPopup(
                        this,
                        ResourceUtils.getString(R.string.liveness_device_time_reminder),
                        ResourceUtils.getString(R.string.general_service_unavailable),
                        ResourceUtils.getString(R.string.got_it)
                    )
                }
                else -> {
                    ToastUtils.showToast(
                        getString(R.string.string_liveness_verifying_failed),
                        ToastType.FAIL
                    )
                }
            }
        }

        verifyUiModel.showError?.let { event ->
            if (!event.hasBeenHandled()) {
                // Error payload: cause, error code, message
                val error = event.getContentIfNotHandled() as Triple<Throwable, String?, String?>?
                error?.let {
                    LoadingDialogUtils.hideLoading(this)
                    // The fallback text reaches only the popup and toast branches; the
                    // face-mismatch branch receives the raw, possibly null, third element.
                    val message = it.third ?: "Unknown Http request error"
                    // Account-block and improper-operation codes show a popup that cannot be
                    // dismissed or closed; confirming finishes the process as failed.
                    when (it.second) {
                        "FACE_RECOGNITION_INCORRECT" -> showFaceDataFailed(it.third, retryAction = retryClickAction)
                        "IVS_ACCOUNT_BLOCK", "IMPROPER_OPERATION" -> CommonPopup
                            .Builder(this)
                            .setContent(message)
                            .setConfirmText(
                                ResourceUtils.getString(CommonBizR.string.ok)
                            )
                            .setDismissible(false)
                            .setCancelableOnTouchOutside(false)
                            .setShowCloseIcon(false)
                            .setEventName("ExceedMaxTry")
                            .setOnConfirm { finishProcess(false) }
                            .show(this)

                        else -> ToastUtils.showToast(
                            message,
                            ToastType.FAIL
                        )
                    }
                }
            }
        }

        // takeUnless skips an event already consumed by an earlier emission, so the success path
        // runs once.
        verifyUiModel.faceRecognitionSuccess?.takeUnless { it.hasBeenHandled() }?.let {
            LoadingDialogUtils.hideLoading(this)
            ToastUtils.showToast(ResourceUtils.getString(R.string.identity_verified), ToastType.SUC)
            val token = it.getContentIfNotHandled() as String?
            mPreferenceManager.putString("token", token)
            goNextStep(true)
        }

        verifyUiModel.isUploadedLivenessData?.takeUnless { it.hasBeenHandled() }?.let {
            // Only an explicit true counts as uploaded; false or null shows the failure dialog.
            if (it.getContentIfNotHandled() == true) {
                onSubmitLiveness(getLivenessId())
            } else {
                showVerifyFailed(
                    ResourceUtils.getString(R.string.liveness_failed_upload),
                    ResourceUtils.getString(R.string.general_liveness_check_network_and_try_again)
                ) {
                    // Retry re-sends the same capture; a null id or sequence becomes an empty
                    // string or an empty list.
                    onImageSequence(getLivenessId() ?: "", getImageSequence() ?: emptyList())
                }
            }
        }
    }

    override fun onSubmitLiveness(livenessId: String?) {
        // Called from handleUiState after a successful upload, with the current liveness id.
        viewModel.verifyFaceRecognition(livenessId)
    }
}
