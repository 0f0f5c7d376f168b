/*
 * Immutable MVI state for a settings screen: a title string resource, the option entries, and
 * flags for showing the logo and version and for biometrics.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviState

data class CommonSettingsUIState(
    val title: Int = R.string.settings,
    val options: List<Any> = emptyList(),
    val showLogoAndVersion: Boolean = false,
    val biometricsEnabled: Boolean = false,
) : MviState
