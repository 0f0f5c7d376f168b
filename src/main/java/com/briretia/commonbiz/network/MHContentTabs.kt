/*
 * Pairs a nullable tabName with hasUpdates, the only mutable property.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MHContentTabs(
    val tabName: String?,
    var hasUpdates: Boolean,
) : Serializable
