/*
 * Pairs optional selected and unselected icon strings for one tab.
 */
package com.briretia.paylater.theme

import java.io.Serializable

data class TabIcon(
    val selected: String?,
    val unselected: String?,
) : Serializable
