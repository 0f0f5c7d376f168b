/*
 * Same shape as GoSettingConfig, but a GuideConfig never equals a GoSettingConfig, because
 * data-class equality also checks the type.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GuideConfig(
    val title: String?,
    val desc: String?,
    val positiveButton: String?,
    val negativeButton: String?
) : Serializable
