/*
 * Serializable wrapper holding the optional homepage resource set within a theme.
 */
package com.briretia.paylater.theme

import java.io.Serializable

data class PageResource(
    val home: HomepageResource?
) : Serializable
