package com.briretia.biometrics.challenge

import app.storage3.MmkvManager
import com.briretia.biometrics.BaseLivenessActivity
import com.briretia.biometrics.R
import com.briretia.commonbiz.mvvm.base.IvsProcessType
import com.tencent.mmkv.MMKV

/**
 * Base of the liveness screen of a security challenge: the challenge's store, where its token is
 * kept between steps, and the moves to the next step or out of the challenge.
 */
abstract class BaseChallengeLivenessActivity : BaseLivenessActivity() {

    /**
     * The challenge process's store (the one its flow engine keeps its data in).
     */
    protected val mPreferenceManager: MMKV by lazy {
        MmkvManager.getInstance().openMmkv(IvsProcessType().key)
    }

    /**
     * Retrying after a face-data failure starts liveness again, as the retry button does.
     */
    protected val retryClickAction: () -> Unit
        get() = retryClick

    /**
     * A passed step goes on to the next page of the challenge flow (or ends it with SUCCESS); a
     * failed one ends the challenge.
     */
    fun goNextStep(success: Boolean) {
        if (success) {
            flowEngine.goBack()
        } else {
            finishProcess(false)
        }
    }

    /**
     * Ends the challenge flow with its result.
     */
    fun finishProcess(success: Boolean) {
        flowEngine.finishFlow(if (success) "SUCCESS" else "ERROR")
    }

    /**
     * The server did not match the face: its message (or the generic failure) with a retry.
     */
    fun showFaceDataFailed(message: String?, retryAction: () -> Unit) {
        showVerifyFailed(message ?: getString(R.string.string_liveness_verifying_failed), onRetryClicked = retryAction)
    }
}
