/*
 * A named area that can be marked as selected.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * A transient flag is skipped by serialization and reads back false.
 */
data class Area(
    val name: String,
    @field:Transient var isSelected: Boolean = false
) : Serializable
