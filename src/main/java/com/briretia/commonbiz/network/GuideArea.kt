/*
 * Three required strings and an optional GuideAreaDisplayInfo; only displayInfo may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GuideArea(
    val type: String,
    val frequency: String,
    val showInPage: String,
    val displayInfo: GuideAreaDisplayInfo?
) : Serializable
