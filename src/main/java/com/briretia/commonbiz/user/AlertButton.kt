package com.briretia.commonbiz.user

import java.io.Serializable

/**
 * Every field must stay Serializable; positive defaults to true when omitted.
 */
data class AlertButton(
    val text: String?,
    val action: String?,
    /**true -> positive button, false -> negative button */
    val positive: Boolean = true
): Serializable
