/*
 * Holds a list of BottomBarTab entries; the list itself may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BottomBarConfig(
    val tabs: List<BottomBarTab>?
) : Serializable
