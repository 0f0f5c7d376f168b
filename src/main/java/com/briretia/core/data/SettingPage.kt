/*
 * Groups a page title, its option rows and a logo-and-version flag.
 */
package com.briretia.core.data

data class SettingPage(val titleStringId: Int, val options: List<Any>, val showLogoAndVersion: Boolean = false)
