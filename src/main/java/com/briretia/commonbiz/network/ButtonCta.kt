/*
 * Carries a nullable type string for a Button's call-to-action, with no set of allowed values.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ButtonCta(
    val type: String?
) : Serializable
