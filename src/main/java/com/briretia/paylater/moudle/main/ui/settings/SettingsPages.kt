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
 * Abstract with no members of its own, so it serves only as a holder for the companion's builder.
 */
abstract class SettingsPages {
    /**
     * Builds a new map on every call and caches nothing, so the about-page sections and the parsed
     * colours reflect the state at that moment. Keys are page ids. An option whose id is also a
     * key (SECURE_PASSCODE, ACCOUNT_MANAGEMENT, ABOUT_ATOME) has a page of its own in this same
     * map.
     */
    companion object {
        // position: 0 = first, 1 = middle, 2 = last, 3 = only item in its section
        fun buildSettingsPages(): Map<SettingOptionsType, SettingPage> {
            // mapOf keeps insertion order, so iterating the result yields ACCOUNT_AND_SECURITY
            // first and ABOUT_ATOME last. If a key repeats, only its last page is kept and the
            // earlier one is silently dropped. Within each section, position must match the item's
            // place: a lone item is 3, two items are 0 and 2, and three are 0, 1 and 2, as in the
            // first section of SETTINGS. Adding or removing an item means renumbering its
            // neighbours. For example, inserting between CHANGE_SECURE_PASSCODE (0) and
            // FORGET_SECURE_PASSCODE (2) gives the new item 1. The about page uses the country's
            // aboutSettingSections() whenever it is non-null, and an empty list there yields no
            // sections. The terms and privacy default appears only on null. Color.parseColor
            // throws IllegalArgumentException on a malformed string, and since it runs while
            // building the map, one bad colour makes the whole call fail. DELETE_ACCOUNT and
            // LOGOUT share #ed816e, and every other item uses #141C30.
            return mapOf(
                SettingOptionsType.ACCOUNT_AND_SECURITY to SettingPage(
                    title = R.string.account_security,
                    sections = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.SECURE_PASSCODE,
                                    title = R.string.secure_passcode,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 3,
                                ),
                            ),
                        ),
                        SettingSection(
                            listOf(
                                SwitcherOptionItem(
                                    id = SettingOptionsType.BIOMETRICS_SWITCH,
                                    title = R.string.biometrics,
                                    checked = false,
                                    subTitle = R.string.biometrics_store_in_device,
                                    position = 3,
                                ),
                            ),
                        ),
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.CHANGE_PHONE_NUMBER,
                                    title = R.string.update_mobile_number,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = false,
                                    position = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.ACCOUNT_MANAGEMENT,
                                    title = R.string.settings_options_account_management,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 2,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.SECURE_PASSCODE to SettingPage(
                    title = R.string.secure_passcode,
                    sections = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.CHANGE_SECURE_PASSCODE,
                                    title = R.string.change_passcode,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.FORGET_SECURE_PASSCODE,
                                    title = R.string.forget_passcode,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 2,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.ACCOUNT_MANAGEMENT to SettingPage(
                    title = R.string.settings_options_account_management,
                    sections = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.DELETE_ACCOUNT,
                                    title = R.string.delete_account,
                                    textColor = Color.parseColor("#ed816e"),
                                    showArrow = true,
                                    position = 3,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.SETTINGS to SettingPage(
                    title = R.string.settings,
                    sections = listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.MESSAGE_SETTINGS,
                                    title = R.string.string_notification_settings,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.LANGUAGE_SETTINGS,
                                    title = R.string.language,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 1,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.ABOUT_ATOME,
                                    title = R.string.settings_options_about_atome,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 2,
                                ),
                            ),
                        ),
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.LOGOUT,
                                    title = R.string.settings_log_out,
                                    textColor = Color.parseColor("#ed816e"),
                                    showArrow = true,
                                    position = 3,
                                ),
                            ),
                        ),
                    ),
                ),
                SettingOptionsType.ABOUT_ATOME to SettingPage(
                    title = R.string.settings_options_about_atome,
                    showLogoAndVersion = true,
                    sections = BridgeConfig.instance.country.aboutSettingSections() ?: listOf(
                        SettingSection(
                            listOf(
                                OptionItem(
                                    id = SettingOptionsType.TERMS_AND_CONDITIONS,
                                    title = R.string.settings_terms_and_conditions,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 0,
                                ),
                                OptionItem(
                                    id = SettingOptionsType.PRIVACY_POLICY,
                                    title = R.string.privacy_policy,
                                    textColor = Color.parseColor("#141C30"),
                                    showArrow = true,
                                    position = 2,
                                ),
                            ),
                        ),
                    ),
                ),

            )
        }
    }
}
