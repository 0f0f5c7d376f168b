/*
 * Carries the list of broadcasts that arrive together in one response.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BroadcastResp(
    val broadcasts: List<Broadcast>,
) : Serializable {}
