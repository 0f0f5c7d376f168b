/*
 * Serializable value that bundles a finder string, its mode, remote mappers and an optional
 * version.
 */
package com.briretia.offlinepackage

import com.briretia.offlinepackage.request.RemoteMapper
import java.io.Serializable

data class FinderArgs(
    val finder: String,
    val findMode: OffLineMode,
    val tables: List<RemoteMapper> = emptyList(),
    val specifyVersion: String? = null
) : Serializable
