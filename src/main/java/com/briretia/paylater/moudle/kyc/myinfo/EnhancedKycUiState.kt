/*
 * UI state for enhanced KYC, holding only a loading flag that starts false.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import com.briretia.commonbiz.mvi.base.MviState

data class EnhancedKycUiState(
    val isLoading: Boolean = false
) : MviState
