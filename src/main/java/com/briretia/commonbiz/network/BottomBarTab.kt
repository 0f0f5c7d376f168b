/*
 * Carries one nullable type string; being Serializable lets it travel inside a serialized
 * BottomBarConfig.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BottomBarTab(
    val type: String?
) : Serializable
