/*
 * Serializable alert payload pairing optional title and content with an optional list of
 * JSAlertAction entries.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class JSAlertData(
    val title: String?,
    val content: String?,
    val actions: List<JSAlertAction>?
) : Serializable
