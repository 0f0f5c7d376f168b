/*
 * Drives the guide screen's login action. On creation it starts LoginPowCalculationTask in
 * GlobalScope and reports root status. Each incoming intent is cast to GuideState and dispatched,
 * and the idle state triggers login. Login runs LoginPowCalculationTask.handleUserAction and turns
 * its three callbacks into loading, toast and login events for the view.
 */
package com.briretia.paylater.moudle.guide

import kotlinx.coroutines.GlobalScope

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.env.AtomeEnvironment
import com.briretia.core.utils.ToastType
import com.briretia.paylater.moudle.login_new.LoginEvent
import com.briretia.paylater.moudle.login_new.LoginPowCalculationTask
import kotlinx.coroutines.launch
class NewHomeGuideViewModel constructor(
    globalConfigUtil: GlobalConfigUtil,
) : AbstractMviViewModel<NewHomeGuideUIState, MviIntent, MviSideEffect>(NewHomeGuideUIState()) {

    init {
        // Because GlobalScope is not tied to this ViewModel, clearing the ViewModel does not
        // cancel this calculation.
        LoginPowCalculationTask.startCalculate(globalConfigUtil, GlobalScope)
        viewModelScope.launch {
            AtomeEnvironment.reportRootStatus(true)
        }
    }

    /**
     * Any intent that is not a GuideState makes this cast throw ClassCastException.
     */
    override fun handleAction(action: MviIntent) = handleGuideAction(action as GuideState)

    protected fun handleGuideAction(action: GuideState) {
        when (action) {
            GuideState.IdleGuideState -> handleLogin()
        }
    }

    private fun handleLogin() {
        LoginPowCalculationTask.disablePow()
        viewModelScope.launch {
            // On success, loading is hidden before the Login event is sent, and a nonce below 0 is
            // passed as null. On failure, loading is hidden and a retry toast is shown.
            LoginPowCalculationTask.handleUserAction(
                prepareDataStart = {
                    sendCommonEvent(ViewAction.ShowLoading(true))
                },
                prepareDataFailed = {
                    sendCommonEvent(ViewAction.ShowLoading(false))
                    sendCommonEvent(ViewAction.ShowToastWithResourceId(toastType = ToastType.FAIL, resId = R.string.something_wrong_try_again))
                },
                prepareDataSuccess = { preRequestState ->
                    sendCommonEvent(ViewAction.ShowLoading(false))

                    sendEvent(
                        LoginEvent.Login(
                            powToken = preRequestState.config?.powToken,
                            nonce = preRequestState.nonce?.takeIf { it > -1L },
                            dvToken = preRequestState.token,
                        ),
                    )
                },
            )
        }
    }
}
