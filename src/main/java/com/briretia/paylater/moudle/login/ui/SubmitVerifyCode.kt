/*
 * Sends the typed OTP to the view model and collects the resulting flow. The keyboard is hidden
 * while the request runs, and success or failure is routed to the matching handler.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.onRunning
import databinding.FragmentVerifyBinding
import kotlinx.coroutines.flow.collect

internal suspend fun SubmitVerifyCode(
    fragment: VerifyFragment,
    verifyCode: String,
    binding: FragmentVerifyBinding
) {
    val activity = fragment.activity
    // This is null when the fragment has no activity. The `== true` check then sends false, as it
    // does when biometrics or the key pair are unavailable.
    val hasBioAvailable = activity?.let {
        fragment.iBiometricService.isBiometricAvailable(it) && fragment.iBiometricService.isKeyPairValid()
    }
    val request = VerifyFragment.viewModelOf(fragment)
        .verifyOtp(verifyCode, hasBioAvailable == true)
    request.onRunning { ScheduleHideKeyboardAction(fragment)() }
        .onSuccess { fragment.verifyCodeSuccess(binding, fragment) }
        .onErrorWithExtra { inner: Throwable, errorCode: String?, message: String?, meta: Any? ->
            HandleVerifyResult(fragment, inner, errorCode, message, meta)
        }
        .collect()
}
