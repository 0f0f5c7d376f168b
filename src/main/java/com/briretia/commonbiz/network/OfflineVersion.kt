/*
 * Serializable description of one version and its download URL; only isSelected is mutable,
 * defaulting to false.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineVersion(
    val version: String,
    val author: String,
    val message: String?,
    val branch: String,
    val downloadUrl: String,
    val downloadTar: String?,
    var isSelected: Boolean = false
) : Serializable
