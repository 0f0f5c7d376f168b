/*
 * Carries one full package's version, hashes, download URLs, version history and patch list as a
 * mutable Serializable record; the internal getters below pick its tar fields.
 */
package com.briretia.offlinepackage.request

import java.io.Serializable

/**
 * 全量包数据
 * */
data class OfflineData(
    var useIncrementalUpdate: Boolean = false,
    /**
     * 最新版本
     */
    var latestVersion: String?,
    /**
     * latestVersionHash
     */
    var latestVersionHash: String?,
    /**
     * latestVersionZipHash
     */
    var latestVersionZipHash: String?,
    /**
     * latestVersionTarHash
     */
    var latestVersionTarHash: String?,
    /**
     * latestVersionUrl
     */
    var latestVersionUrl: String?,
    /**
     * latestVersionTarUrl
     */
    var latestVersionTarUrl: String?,
    /**
     * cdnPrePath
     */
    var cdnPrePath: String? = null,
    /**
     * 历史版本
     */
    var versionList: List<String>?,
    /**
     * 存量包
     */
    var diffList: List<PatchData>?,
) : Serializable {
    /**
     * Follows latestVersionTarHash live; latestVersionZipHash is never consulted here.
     */
    internal val fullHash: String?
        get() = latestVersionTarHash

    /**
     * Follows latestVersionTarUrl, so latestVersionUrl is ignored here.
     */
    internal val fullUrl: String?
        get() = latestVersionTarUrl

}
