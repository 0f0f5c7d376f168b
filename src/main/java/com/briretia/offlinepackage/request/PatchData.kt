/*
 * Describes one incremental patch as a mutable Serializable record whose internal accessors use
 * the tar fields.
 */
package com.briretia.offlinepackage.request

import java.io.Serializable

/**
 * 增量包数据
 * */
data class PatchData(
    /**
     * 版本号
     */
    var diffVersion: String?,
    /**
     * 地址
     */
    var value: String?,
    /**
     * hash
     */
    var hash: String?,
    /**
     * 地址
     */
    var tarValue: String?,
    /**
     * hash
     */
    var tarHash: String?,
) : Serializable {
    /**
     * Returns tarHash, not hash.
     */
    internal fun getHash(): String? = tarHash

    /**
     * Returns tarValue, not value.
     */
    internal val URL: String?
        get() = tarValue
}
