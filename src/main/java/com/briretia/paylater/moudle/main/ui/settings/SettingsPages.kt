/*
 * Describes the settings tree statically. Each SettingOptionsType that opens a page maps to a
 * SettingPage of sections. Each section lists option rows with a type, a string resource, a color,
 * a hasNext flag and a position in its block. An option whose id is also a map key names a page of
 * its own: ACCOUNT_AND_SECURITY lists SECURE_PASSCODE and ACCOUNT_MANAGEMENT, and SETTINGS lists
 * ABOUT_ATOME. The eventPage extension pairs the same five page types with analytics page names,
 * so a page added to the map gets null from eventPage until it gets a branch there.
 */
package com.briretia.paylater.moudle.main.ui.settings

import android.graphics.Color
import com.briretia.commonbiz.R
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.data.SettingOption.OptionItem
import com.briretia.core.data.SettingOption.SwitcherOptionItem
import com.briretia.core.data.SettingOptionsType
import com.briretia.core.data.SettingPage
import com.briretia.core.data.SettingSection

/**
 * Abstract with only a companion member, so it cannot be instantiated itself; callers use
 * SettingsPages.buildSettingsPages() directly.
 */
abstract class SettingsPages {
    /**
     * buildSettingsPages creates a new map, new item objects and fresh parseColor results on every
     * call. It also reads BridgeConfig.instance.country at call time, so the About page reflects
     * the country configured when it is called, not when the class loads.
     */
    companion object {
        // position: 0 = first, 1 = middle, 2 = last, 3 = only item in its section
        fun buildSettingsPages(): Map<SettingOptionsType, SettingPage> {
            // mapOf keeps insertion order (ACCOUNT_AND_SECURITY, SECURE_PASSCODE,
            // ACCOUNT_MANAGEMENT, SETTINGS, ABOUT_ATOME), and a duplicate key would keep only the
            // last page. Within each section, positionInBlock follows the rule above: two rows use
            // 0 and 2, the three SETTINGS rows use 0, 1 and 2, and a lone row uses 3.
            // CHANGE_PHONE_NUMBER is the only row with hasNext false. BIOMETRICS_SWITCH is built
            // with isOn false. DELETE_ACCOUNT and LOGOUT share one color string, and every other
            // OptionItem uses another. ABOUT_ATOME falls back to the terms and privacy rows only
            // when aboutSettingSections() returns null; an empty list is used as it is.
            return mapOf(
                SettingOptionsType.ACCOUNT_AND_SECURITY to SettingPage(
                    titleStringId = R.string.account_security,
                    options = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.SECURE_PASSCODE,
                                    nameStringId = R.string.secure_passcode,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 3,
                                ),
                            ),
                        ),
                        SettingSection(
                            listOf(
                                SwitcherOptionItem(
                                    id = SettingOptionsType.BIOMETRICS_SWITCH,
                                    nameStringId = R.string.biometrics,
                                    isOn = false,
                                    descriptionStringId = R.string.biometrics_store_in_device,
                                    positionInBlock = 3,
                                ),
                            ),
                        ),
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.CHANGE_PHONE_NUMBER,
                                    nameStringId = R.string.update_mobile_number,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = false,
                                    positionInBlock = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.ACCOUNT_MANAGEMENT,
                                    nameStringId = R.string.settings_options_account_management,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 2,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.SECURE_PASSCODE to SettingPage(
                    titleStringId = R.string.secure_passcode,
                    options = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.CHANGE_SECURE_PASSCODE,
                                    nameStringId = R.string.change_passcode,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.FORGET_SECURE_PASSCODE,
                                    nameStringId = R.string.forget_passcode,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 2,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.ACCOUNT_MANAGEMENT to SettingPage(
                    titleStringId = R.string.settings_options_account_management,
                    options = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.DELETE_ACCOUNT,
                                    nameStringId = R.string.delete_account,
                                    color = Color.parseColor("#ed816e"),
                                    hasNext = true,
                                    positionInBlock = 3,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.SETTINGS to SettingPage(
                    titleStringId = R.string.settings,
                    options = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.MESSAGE_SETTINGS,
                                    nameStringId = R.string.string_notification_settings,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.LANGUAGE_SETTINGS,
                                    nameStringId = R.string.language,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 1,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.ABOUT_ATOME,
                                    nameStringId = R.string.settings_options_about_atome,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 2,
                                ),
                            ),
                        ),
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.LOGOUT,
                                    nameStringId = R.string.settings_log_out,
                                    color = Color.parseColor("#ed816e"),
                                    hasNext = true,
                                    positionInBlock = 3,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.ABOUT_ATOME to SettingPage(
                    titleStringId = R.string.settings_options_about_atome,
                    showLogoAndVersion = true,
                    options = BridgeConfig.instance.country.aboutSettingSections() ?: listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.TERMS_AND_CONDITIONS,
                                    nameStringId = R.string.settings_terms_and_conditions,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.PRIVACY_POLICY,
                                    nameStringId = R.string.privacy_policy,
                                    color = Color.parseColor("#141C30"),
                                    hasNext = true,
                                    positionInBlock = 2,
                                ),
                            ),
                        ),
                    ),
                ),

            )
        }
    }
}

/** The analytics page of each settings page; an option that opens no settings page has none. */
val SettingOptionsType.eventPage: com.briretia.core.analytics.ETLocation?
    get() = when (this) {
        // Neither ACCOUNT_AND_SECURITY nor SETTINGS appears as a row on any built page, so these
        // two are the roots of the map's tree; their rows name the other three pages.
        SettingOptionsType.ACCOUNT_AND_SECURITY -> com.briretia.core.analytics.ETLocation(proto.Page.PageName.AccountSecurity)
        // ACCOUNT_MANAGEMENT is listed as a row in the third section of the account and security
        // page, and its own page holds only the delete-account row.
        SettingOptionsType.ACCOUNT_MANAGEMENT -> com.briretia.core.analytics.ETLocation(proto.Page.PageName.AccountManagement)
        // ABOUT_ATOME maps to the AboutAtome page name whether its sections came from the country
        // configuration or from the built-in fallback.
        SettingOptionsType.ABOUT_ATOME -> com.briretia.core.analytics.ETLocation(proto.Page.PageName.AboutAtome)
        // Of the rows on the SETTINGS page, only ABOUT_ATOME has an analytics page here, so
        // MESSAGE_SETTINGS, LANGUAGE_SETTINGS and LOGOUT fall to the null branch.
        SettingOptionsType.SETTINGS -> com.briretia.core.analytics.ETLocation(proto.Page.PageName.Settings)
        // SECURE_PASSCODE is both a row on the account and security page and a page key, and its
        // analytics name is PasscodeSettings. Its two child rows, change and forget passcode, fall
        // to the null branch.
        SettingOptionsType.SECURE_PASSCODE -> com.briretia.core.analytics.ETLocation(proto.Page.PageName.PasscodeSettings)
        else -> null
    }
