package com.briretia.paylater.challenge.captch.cf

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModel

/**
 * The Cloudflare captcha step of an IVS flow (IVS_CAPTCHA_CF). The challenge page runs in
 * CloudFlareWebViewFragment on the country host; the token it reports goes into the flow's bundle
 * under "key_challenge_captcha_token" (as the Google captcha step does) and the flow moves on. A
 * sheet closed without a token cancels the flow.
 */
@Route(path = "/path/ChallengeCaptchaCfActivity")
class ChallengeCaptchaCfActivity : CaptchaCfActivityBase() {

    private var tokenReceived = false

    override val viewModel by viewModels<ChallengeCaptchaViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_challenge_captcha_cf

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        initFlowEngine()
        return false
    }

    override fun initViews() {
    }

    override fun handleUiEvent(event: MviSideEffect) {
    }

    override fun setupBinding(binding: ViewDataBinding) {
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_CF_RESULT", this) { _, result ->
            tokenReceived = true
            flowEngine.getPassingBundle().putString(
                "key_challenge_captcha_token",
                result.getString("key_challenge_captcha_token"),
            )
            flowEngine.goBack()
        }
        // The sheet reports every close; only a close before a token ends the flow.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_ON_DETACH", this) { _, _ ->
            if (!tokenReceived) flowEngine.finishFlow("CANCELED")
        }
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        // A restored activity finds its sheet restored by the fragment manager.
        if (savedInstanceState == null) {
            CloudFlareWebViewFragment.show(
                supportFragmentManager,
                "captcha",
                "https://${BridgeConfig.instance.country.host}/captcha/cf",
                false,
                null,
            )
        }
    }
}
