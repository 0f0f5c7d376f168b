/*
 * Serializable permission entry naming a permission; its GuideConfig and GoSettingConfig may each
 * be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PermissionInfo(
    val name: String,
    val guideConfig: GuideConfig?,
    val goSettingConfig: GoSettingConfig?
) : Serializable
