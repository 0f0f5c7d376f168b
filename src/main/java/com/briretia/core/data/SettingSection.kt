package com.briretia.core.data

/** One block of a settings page: the options shown together between two spaces (SettingItem). */
data class SettingSection(val items: List<SettingOption>)
