/*
 * Screen state for the identity challenge; defaults start with confirm disabled and both input
 * views visible.
 */
package com.briretia.paylater.challenge.identity

import com.briretia.commonbiz.mvi.base.MviState

data class ChallengeIdentityUIState(
    val confirmBtnEnable: Boolean = false,
    val showIdentityNumberView: Boolean = true,
    val showIdentityDobView: Boolean = true,
): MviState
