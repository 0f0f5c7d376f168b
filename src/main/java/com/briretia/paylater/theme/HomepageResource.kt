/*
 * Homepage style plus background and logo strings; ResourceTheme resolves the latter two.
 */
package com.briretia.paylater.theme

import java.io.Serializable

data class HomepageResource(
    val style: String?,
    val background: String?,
    val newLogo: String?
) : Serializable
