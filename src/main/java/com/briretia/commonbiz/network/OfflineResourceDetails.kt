/*
 * Serializable record of a resource's latest version, URL and hash, with an optional path prefix
 * and diffs.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineResourceDetails(
    var useIncrementalUpdate: Boolean,
    val latestVersion: String,
    val latestVersionUrl: String,
    val latestVersionHash: String,
    val cdnPrePath: String?,
    val diffList: List<WebResourceDiff>?
) : Serializable
