/*
 * Page state: the fragment shown, which is GUIDE_PAGE by default, and whether the background logo
 * shows.
 */
package com.briretia.liveness.vm

import com.briretia.commonbiz.mvi.base.MviState

data class LivenessPageUiState(
    val fragmentComp: FragmentComponent = FragmentComponent(FragmentName.GUIDE_PAGE),
    val showBackgroundLogo: Boolean = true
) : MviState
