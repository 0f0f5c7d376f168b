package com.briretia.biometrics.challenge

import android.os.Bundle
import com.briretia.biometrics.BaseLivenessActivity
import com.briretia.biometrics.R

/**
 * Base of the liveness screen of a security challenge: the data the challenge passes between its
 * steps, where its token is kept, and the moves to the next step or out of the challenge.
 */
abstract class BaseChallengeLivenessActivity : BaseLivenessActivity() {

    /**
     * The data the challenge flow passes from step to step (its "token" among them), as the other
     * challenge screens read and write it.
     */
    protected val mPreferenceManager: Bundle
        get() = flowEngine.getPassingBundle()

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
