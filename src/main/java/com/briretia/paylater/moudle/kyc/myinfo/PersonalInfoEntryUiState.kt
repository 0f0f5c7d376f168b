/*
 * Screen state holding a loading flag and the string resource for the manual-entry text, both with
 * defaults.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import androidx.annotation.StringRes
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviState

data class PersonalInfoEntryUiState(
    val isLoading: Boolean = false,
    @StringRes val manualEntryTextRes: Int = R.string.fill_in_manually,
) : MviState
