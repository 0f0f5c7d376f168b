/*
 * Pairs a nullable theme config with a nullable bottom bar config.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AppDisplayConfig(
    val themeConfig: ThemeConfig?,
    val bottomBarConfig: BottomBarConfig?,
) : Serializable
