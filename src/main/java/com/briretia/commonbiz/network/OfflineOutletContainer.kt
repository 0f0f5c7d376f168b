/*
 * Serializable pairing of one required outlet with an integer count.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineOutletContainer(
    val offlineOutlet: OfflineOutlet,
    val count: Int
) : Serializable
