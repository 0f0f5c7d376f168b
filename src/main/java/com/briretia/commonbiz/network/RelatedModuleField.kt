/*
 * Serializable holder linking a ModuleField to related string values and an ignore flag.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class RelatedModuleField(
    var relatedValues: List<String>? = null,
    var field: ModuleField?,
    var ignoreRelatedValues: Boolean? = false
) : Serializable
