package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviState
import com.briretia.core.data.SettingSection

/**
 * Defaults show the Settings title with no sections, the logo hidden and biometrics off.
 */
data class CommonSettingsUIState(
    val title: Int = R.string.settings,
    val options: List<SettingSection> = emptyList(),
    val showLogoAndVersion: Boolean = false,
    val biometricsEnabled: Boolean = false,
) : MviState
