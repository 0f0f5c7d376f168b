package com.briretia.core.data

/** The entries of the settings pages; an option's type says which entry it is. */
enum class SettingOptionsType {
    ACCOUNT_AND_SECURITY,
    ACCOUNT_MANAGEMENT,
    SECURE_PASSCODE,
    CHANGE_SECURE_PASSCODE,
    FORGET_SECURE_PASSCODE,
    BIOMETRICS_SWITCH,
    CHANGE_PHONE_NUMBER,
    MESSAGE_SETTINGS,
    LANGUAGE_SETTINGS,
    SETTINGS,
    PRIVACY_POLICY,
    TERMS_AND_CONDITIONS,
    INFORMATION_OF_LENDER,
    ABOUT_ATOME,
    DELETE_ACCOUNT,
    LOGOUT,
}
