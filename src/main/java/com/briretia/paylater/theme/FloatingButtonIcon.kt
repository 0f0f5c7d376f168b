/*
 * Serializable nullable background and icon strings, resolved to files by ResourceTheme.
 */
package com.briretia.paylater.theme

import java.io.Serializable

data class FloatingButtonIcon(
    val background: String?,
    val icon: String?
) : Serializable
