/*
 * Turns liveness page intents into a new page state. Each intent is cast to LivenessPageAction and
 * sent to a reducer that returns a copy of the state that updateState hands to its lambda.
 */
package com.briretia.liveness.vm

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect

class LivenessPageViewModel : AbstractMviViewModel<LivenessPageUiState, MviIntent, MviSideEffect>(LivenessPageUiState()) {
    override fun handleAction(intent: MviIntent) {
        // Only LivenessPageAction intents are accepted, and any other MviIntent throws
        // ClassCastException here.
        handleAction(intent as LivenessPageAction)
    }
    protected fun handleAction(action: LivenessPageAction) {
        when (action) {
            is LivenessPageAction.Init -> updateState {
                reduceInit(action, this)
            }
            is LivenessPageAction.SwitchFragment -> updateState {
                reduceSwitchFragment(action, this)
            }
        }
    }

    private fun reduceInit(
        action: LivenessPageAction,
        state: LivenessPageUiState
    ): LivenessPageUiState {
        val init = action as LivenessPageAction.Init
        return state.copy(
            showBackgroundLogo = init.atomeLogo,
            fragmentComp = FragmentComponent(FragmentName.LANDING_PAGE).takeIf {
                // Only an explicit true selects LANDING_PAGE, while null or false fall back to
                // GUIDE_PAGE. For example, Init(null, false) gives GUIDE_PAGE with the logo
                // hidden.
                init.showLandingPage == true
            } ?: FragmentComponent(FragmentName.GUIDE_PAGE)
        )
    }

    private fun reduceSwitchFragment(
        action: LivenessPageAction,
        state: LivenessPageUiState
    ): LivenessPageUiState {
        val switchFragment = action as LivenessPageAction.SwitchFragment
        return state.copy(fragmentComp = switchFragment.fragmentComp)
    }
}
