/*
 * Defines four offline-package modes and collects them in modes. Each mode is an OffLineMode built
 * from three strings, and the second string switches between a staging and a release value by
 * AppConfig.isDebug. findFirstAssetFile returns the first entry listed under a mode's assetsPath.
 */
package com.briretia.paylater.weboffline

import android.content.Context
import com.briretia.core.utils.AppConfig
import com.briretia.offlinepackage.OffLineMode

object ModeConfig {


    object Web : OffLineMode(
        "h5", if (AppConfig.isDebug) "web_staging" else "web_release", "WebResource"
    )

    object Contract : OffLineMode(
        "contract",
        if (AppConfig.isDebug) "contract_staging" else "contract_release",
        "ContractResource"
    )

    object CopyWrite : OffLineMode(
        "config", if (AppConfig.isDebug) "lan_staging" else "lan_release", "LanResource"
    )

    object Comm : OffLineMode(
        "common",
        if (AppConfig.isDebug) "comm_staging" else "comm_release",
        "CommResource"
    )

    val modes =
        listOf(Web, Contract, CopyWrite, Comm)

    /**
     * 读取assets文件夹下的第一个文件名
     */
    fun findFirstAssetFile(context: Context, mode: OffLineMode): String? =
        kotlin.runCatching {
            /**
             * An empty assetsPath gives null without reading assets. Any exception thrown while
             * listing is swallowed by runCatching, so that case also gives null.
             */
            val files = if (mode.assetsPath.isNotEmpty()) {
                context.assets.list(mode.assetsPath)
            } else null
            files?.getOrNull(0)
        }.getOrNull()
}
