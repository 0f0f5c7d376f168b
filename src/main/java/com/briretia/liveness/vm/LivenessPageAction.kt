/*
 * Intents for the liveness page: Init sets the start page and logo, and SwitchFragment changes
 * pages.
 */
package com.briretia.liveness.vm

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class LivenessPageAction : MviIntent {
    data class Init(val showLandingPage: Boolean?, val atomeLogo: Boolean) : LivenessPageAction()
    data class SwitchFragment(val fragmentComp: FragmentComponent) : LivenessPageAction()
}
