/*
 * Tab bar style, background, four tab icons, rocket icon and qr button.
 */
package com.briretia.paylater.theme

import java.io.Serializable

data class TabBarResource(
    val style: String?,
    val background: String?,
    val tabs: TabsResource?,
    val rocket: TabIcon?,
    val qr: FloatingButtonIcon?
) : Serializable
