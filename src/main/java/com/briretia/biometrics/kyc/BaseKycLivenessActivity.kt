package com.briretia.biometrics.kyc

import android.os.Bundle
import com.briretia.biometrics.BaseLivenessActivity
import com.briretia.biometrics.R
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.SubmitCreditApplicationModule
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.core.network.vo.Resource
import com.briretia.paylater.moudle.kyc.KycViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Base of the liveness screen of the KYC flow: the KYC view model of the flow this screen was
 * opened in, the liveness result handed on (by id, or after its image sequence is uploaded), and
 * the moves inside the flow (back, next page, leave).
 */
abstract class BaseKycLivenessActivity : BaseLivenessActivity() {

    abstract val kycVM: KycViewModel

    /**
     * Runs when the user leaves the flow from this screen.
     */
    abstract val leaveCallBack: () -> Unit

    /**
     * Submits the credit application with the liveness id.
     */
    abstract fun submitApplication(livenessId: String?)

    /**
     * Uploads the liveness image sequence; the submission follows once it is stored.
     */
    abstract fun uploadLivenessData(livenessId: String, imageSequence: List<Map<Any, Any>>)

    override fun onSubmitLiveness(livenessId: String?) {
        submitApplication(livenessId)
    }

    override fun onImageSequence(livenessId: String, imageSequenceList: List<Map<Any, Any>>) {
        uploadLivenessData(livenessId, imageSequenceList)
    }

    /**
     * Retrying after a failed submission starts liveness again, as the retry button does.
     */
    protected val retryAction: () -> Unit
        get() = retryClick

    /**
     * True when the flow engine took the back step (e.g. it asks before leaving the flow);
     * otherwise the leave callback runs and the caller finishes the screen.
     */
    fun currentIsFirst(): Boolean {
        if (tryHandleBack()) return true
        leaveCallBack()
        return false
    }

    /**
     * What this KYC step hands on to the next one: the KYC bundle (user info of the flow).
     */
    fun processParams(): Bundle? = kycVM.getBundle()

    /**
     * Goes on to the next page of the KYC flow, carrying [params] in the flow's passing bundle.
     */
    fun jumpToNextProcess(params: Bundle? = null) {
        params?.let { flowEngine.getPassingBundle().putAll(it) }
        flowEngine.goBack()
    }

    /**
     * The submission failed: its message (or the generic failure) with a retry.
     */
    fun faceDataFailedAction(message: String?, onRetry: () -> Unit) {
        showVerifyFailed(message ?: getString(R.string.string_liveness_verifying_failed), onRetryClicked = onRetry)
    }

    // The KYC view model's answers under the names this screen reads them by.

    protected fun KycViewModel.needShowLandingPage(): Boolean = currentModule?.showLandingPage == true

    protected fun KycViewModel.toolbarTitle(): String? = currentModule?.pageTitle

    protected fun KycViewModel.totalSteps(): Int = progress

    protected fun KycViewModel.currentStep(): Int = pageCount

    protected fun KycViewModel.isProgressHidden(): Boolean = isFlowActive

    protected fun KycViewModel.userInfoForBuryPoint(): UserInfoForBuryPoint? = userInfo

    protected fun KycViewModel.submitModules(): List<SubmitCreditApplicationModule>? = applicationInfo.modules

    /**
     * The flow's submission of [info]; empty when the flow's view model submits nothing.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun KycViewModel.submitCreditApplication(info: ApplicationInfo): Flow<Resource<CreditApplicationResult?>> =
        (createSubmitFlow(info) as Flow<Resource<CreditApplicationResult?>>?) ?: emptyFlow()
}
