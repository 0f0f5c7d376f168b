/*
 * UI state for the guide screen, holding one flag that defaults to false.
 */
package com.briretia.paylater.moudle.guide

import com.briretia.commonbiz.mvi.base.MviState

data class NewHomeGuideUIState(
    val showMultiButtons: Boolean = false
) : MviState
