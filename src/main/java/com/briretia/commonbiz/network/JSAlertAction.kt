/*
 * Serializable action entry used in JSAlertData's list, where params accepts any value and only
 * actionType can be reassigned after construction.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class JSAlertAction(
    val title: String?,
    val displayType: String?,
    val type: String,
    val callback: String?,
    val params: Any?,
    var actionType: String?
) : Serializable
