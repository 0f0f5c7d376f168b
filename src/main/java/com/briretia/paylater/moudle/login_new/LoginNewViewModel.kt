/*
 * Holds the login screen's state and turns intents into state copies or one-shot events. The
 * change-phone-number option is shown only when the country supports it and the A/B test is on
 * "Branch A". A proof-of-work task starts at construction. The login intent calls disablePow, then
 * waits on that task with callbacks for loading, failure and a Login event.
 */
package com.briretia.paylater.moudle.login_new

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ToastType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.storage3.MmkvManager
import timber.log.Timber

class LoginNewViewModel(
    globalConfigUtil: GlobalConfigUtil
) : AbstractMviViewModel<LoginUiState, LoginIntent, MviSideEffect>(
    LoginUiState(
        displayChangePhoneNumber = BridgeConfig.getInstance().country.isChangePhoneNumberSupported() &&
                globalConfigUtil.isAbTestBranch(
                    "Change_Phone_Number",
                    "Branch A",
                    false
                )
    )
) {

    init {
        // GlobalScope keeps this calculation running independently of the ViewModel's lifetime.
        LoginPowCalculationTask.startCalculate(globalConfigUtil, GlobalScope)
    }

    override fun handleAction(action: LoginIntent) {
        when (action) {
            is LoginIntent.AgreementChange -> setState { reduceAgreed(action, this) }
            is LoginIntent.MobileNumberChange -> setState { reduceSetLoading(action, this) }
            is LoginIntent.SingletonIntentTwo -> handleLogin()
            is LoginIntent.SingletonIntentOne -> sendEvent(LoginEvent.NoDataLoginEvent)
        }
    }

    private fun handleLogin() {
        LoginPowCalculationTask.disablePow()

        // viewModelScope cancels this wait if the ViewModel is cleared, but the GlobalScope
        // calculation is unaffected.
        viewModelScope.launch {
            LoginPowCalculationTask.handleUserAction({
                sendCommonEvent(ViewAction.ShowLoading(true))
            }, {
                sendCommonEvent(ViewAction.ShowLoading(false))
                sendCommonEvent(ViewAction.ShowToastWithResourceId(ToastType.FAIL, R.string.something_wrong_try_again))
            }) { dto: LoginPowCalculationTask.PowState ->
                sendEvent(
                    LoginEvent.Login(
                        dto.config?.powToken,
                        if ((dto.nonce ?: -1L) > -1L) dto.nonce else null,
                        dto.token
                    )
                )
            }
        }
    }

    private fun reduceAgreed(action: LoginIntent.AgreementChange, state: LoginUiState) =
        state.copy(isAgreeAgreement = action.isAgreeAgreement)

    /**
     * This replaces only phoneNumber with the intent's mobileNo. No loading flag is changed.
     */
    private fun reduceSetLoading(action: LoginIntent.MobileNumberChange, state: LoginUiState) =
        state.copy(phoneNumber = action.mobileNo)

    /**
     * Returns the number stored under the logout key and removes it. Each stored value is
     * therefore handed out once, and a later call finds no entry.
     */
    fun getLogoutMobileNumber(): String? {
        val mmkv = MmkvManager.getInstance().openMmkv("name_js_bridge_store_logout_clear")

        // Read the stored number once and clear it
        val mobileNo = mmkv.decodeString("logoutClearNEW_MOBILE_NUMBER")
        mmkv.removeValueForKey("logoutClearNEW_MOBILE_NUMBER")

        Timber.d("mobileNo = $mobileNo")

        return mobileNo
    }
}
