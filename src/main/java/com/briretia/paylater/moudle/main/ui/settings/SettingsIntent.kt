/*
 * Sealed set of intents a settings screen sends to its handler. Most are plain objects. Page
 * loading and account deletion carry the page type, passcode recovery takes an optional rid, and
 * the second biometrics step carries a signature, a timestamp and a public key.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.core.data.SettingOptionsType

sealed class SettingsIntent : MviIntent {
    object Initialize : SettingsIntent()

    data class GetSettingsPageData(val settingPageId: SettingOptionsType) : SettingsIntent()

    data class SecurePasscodeForgot(val rid: String? = null) : SettingsIntent()

    data class BiometricsEnableStep2(
        val signature: String,
        val timestamp: Long,
        val publicKey: String,
    ) : SettingsIntent()

    data class TryDeleteAccount(val settingPageId: SettingOptionsType) : SettingsIntent()

    object Back : SettingsIntent()

    object Refresh : SettingsIntent()

    object Confirm : SettingsIntent()

    object Retry : SettingsIntent()

    object Logout : SettingsIntent()
}
