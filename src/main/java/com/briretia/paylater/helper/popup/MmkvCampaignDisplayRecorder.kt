/*
 * Keeps per-campaign display counts and a one-time migration flag in a separate MMKV store opened
 * for each user id, so a new user's counts read as zero.
 */
package com.briretia.paylater.helper.popup

import com.tencent.mmkv.MMKV
import app.storage3.MmkvManager

/**
 * MMKV 实现的弹窗展示次数记录器（基于 userId 隔离）。
 *
 * 使用独立的 MMKV 实例管理展示数据，按 `campaign_recorder_{userId}` 隔离。
 * 切换用户自然读取新实例的初始值（0）。
 */
class MmkvCampaignDisplayRecorder(
    val userId: String,
) {
    /**
     * Opened lazily, on first read or write, and reused afterwards.
     */
    private val mmkv: MMKV by lazy {
        MmkvManager.getInstance().openMmkv("campaign_recorder_$userId")
    }

    fun getDisplayCount(code: String): Long {
        // A code with no stored count reads as 0.
        return mmkv.decodeLong("${KEY_PREFIX}$code", 0L)
    }

    fun setDisplayCount(code: String, count: Long) {
        // Overwrites the stored count rather than adding to it.
        mmkv.encode("${KEY_PREFIX}$code", count)
    }

    /** 检查数据迁移是否已完成。 */
    fun isDataMigrated(): Boolean =
        mmkv.decodeBool(KEY_DATA_MIGRATED, false)

    /** 标记数据迁移完成（一次性标志）。 */
    fun markDataMigrated() {
        mmkv.encode(KEY_DATA_MIGRATED, true)
    }

    companion object {
        /** 展示计数条目的键前缀。 */
        private const val KEY_PREFIX = "campaign_"
        private const val KEY_DATA_MIGRATED = "campaign_data_migrated"
    }
}
