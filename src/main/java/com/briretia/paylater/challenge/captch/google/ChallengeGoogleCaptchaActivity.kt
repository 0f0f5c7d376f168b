/*
 * Runs a reCAPTCHA action as one step of a flow and hands the resulting token back to that flow.
 * beforeInflate starts the flow engine and sets the orientation. setupBinding then passes the
 * layout binding to initView, which reads "scenario" from the flow's passing bundle and runs
 * executeAction in lifecycleScope. A token is stored in that bundle before returning to the
 * previous step, while an error ends the flow.
 */
package com.briretia.paylater.challenge.captch.google

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.challenge.captch.CaptchaBaseEvent
import com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModel
import app.databinding.ConstraintRootBinding
import kotlinx.coroutines.launch

@Route(path = "/path/ChallengeReCaptchacGoogleActivity")
class ChallengeGoogleCaptchaActivity : GoogleCaptchaBaseActivity() {

    override val viewModel by viewModels<ChallengeCaptchaViewModel>()
    override fun getLayoutId(): Int = R.layout.activity_challenge_google_captcha

    override fun initViews() {
    }

    protected fun onCaptchaEvent(event: CaptchaBaseEvent) {
    }

    override fun handleUiEvent(event: MviSideEffect) {
        when (event) {
            else -> {
                // Every side effect is cast to CaptchaBaseEvent and forwarded to onCaptchaEvent,
                // which has an empty body here.
                onCaptchaEvent(event as CaptchaBaseEvent)
            }
        }
    }

    override fun beforeInflate(bundle: Bundle?): Boolean {
        // The flow engine must be ready here, since initView later reads its passing bundle.
        initFlowEngine()
        // At API 27 (O_MR1) or lower, the screen follows the full sensor; at API 28 or higher, it
        // is locked.
        requestedOrientation = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        return false
    }

    override fun handleSavedState(bundle: Bundle?) {
    }

    /**
     * Must be assigned before setupBinding runs, or initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reCaptchaManager: GoogleReCaptchaManager

    override fun setupBinding(binding: ViewDataBinding) {
        initView(binding as ConstraintRootBinding)
    }

    protected fun initView(binding: ConstraintRootBinding) {
        // Back presses are swallowed while the captcha is being solved
        onBackPressedDispatcher.addCallback(this, true) {
        }

        showMessagePopup(this)
        val extraData = flowEngine.getPassingBundle()
        // A missing scenario becomes an empty string, which is still passed to executeAction.
        val scenario = extraData.getString("scenario") ?: ""

        lifecycleScope.launch {
            reCaptchaManager.executeAction(scenario, object : GoogleCaptchaCallback {
                override fun onToken(token: String) {
                    unregisterPopup(this@ChallengeGoogleCaptchaActivity)
                    extraData.putString("key_challenge_captcha_token", token)
                    flowEngine.goBack()
                }

                override fun onError(e: Throwable) {
                    unregisterPopup(this@ChallengeGoogleCaptchaActivity)
                    ToastUtils.showFailToast(getString(com.briretia.commonbiz.R.string.inspiration_something_went_wrong))
                    // An error ends the whole flow with "CANCELED" instead of going back one step.
                    flowEngine.finishFlow("CANCELED")
                }
            })
        }
    }
}
