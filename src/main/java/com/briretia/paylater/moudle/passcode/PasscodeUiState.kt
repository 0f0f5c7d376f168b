/*
 * Immutable snapshot of the passcode screen: heading and prompt text plus visibility and enable
 * flags. Only title and promptText are required, and confirmation starts disabled.
 */
package com.briretia.paylater.moudle.passcode

import com.briretia.commonbiz.mvi.base.MviState

data class PasscodeUiState(
    val title: String,
    val promptText: String,
    val confirmText: String? = null,
    val forgotButtonVisible: Boolean = false,
    val confirmButtonVisible: Boolean = true,
    val optionsVisible: Boolean = false,
    val toolbarVisible: Boolean = true,
    val closeVisible: Boolean = false,
    val isConfirmEnable: Boolean = false,
) : MviState
