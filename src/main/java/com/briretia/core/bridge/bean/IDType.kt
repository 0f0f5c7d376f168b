/*
 * An ID document type; displayName and hasBack can be changed after creation.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class IDType(
    val type: String,
    var displayName: String,
    val placeholderDrawable: Pair<String, String>? = null,
    val photoLabel: Pair<String, String>? = null,
    var hasBack: Boolean = false
) : Serializable
