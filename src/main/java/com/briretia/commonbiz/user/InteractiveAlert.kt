/*
 * Serializable holder for an alert's title, message, show type and its nullable list of buttons.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class InteractiveAlert(
    val title: String?,
    val message: String?,
    val showType: String?,
    val buttons: List<AlertButton>?
) : Serializable
