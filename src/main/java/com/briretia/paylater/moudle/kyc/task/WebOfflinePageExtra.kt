/*
 * Serializable page arguments: a required url, a title defaulting to empty and an optional
 * uiStyle.
 */
package com.briretia.paylater.moudle.kyc.task

import java.io.Serializable

data class WebOfflinePageExtra(
    val url: String,
    val title: String = "",
    val uiStyle: String? = null
) : Serializable
