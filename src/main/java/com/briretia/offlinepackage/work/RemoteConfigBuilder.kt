/*
 * Collects the setup for offline work: a remote URL, a request client that defaults to
 * DefaultRemoteHandler, and modes given either as named groups or as one flat list. Each setter
 * returns the builder, so calls can be chained.
 */
package com.briretia.offlinepackage.work

import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.request.DefaultRemoteHandler
import com.briretia.offlinepackage.request.OfflineRequestClient

/**
 * Usage: 初始化Work逻辑
 */

class RemoteConfigBuilder(val remoteUrl: String) {

    /**
     * Stays null until the first addModeGroup call, so getModeGroups can return null.
     */
    private var modeGroups: MutableMap<String, List<OffLineMode>>? = null

    private var remoteHandler: OfflineRequestClient = DefaultRemoteHandler()

    internal val modes: MutableList<OffLineMode> = mutableListOf()

    fun setRemoteHandler(remoteHandler: OfflineRequestClient): RemoteConfigBuilder {
        this.remoteHandler = remoteHandler
        return this
    }

    fun getRemoteHandler() = remoteHandler

    internal fun getModeGroups() = modeGroups

    fun addModeGroup(
        key: String,
        modes: List<OffLineMode>
    ): RemoteConfigBuilder {
        if (modeGroups == null) {
            modeGroups = mutableMapOf()
        }

        // Reusing a key replaces that group's earlier list.
        modeGroups!![key] = modes
        return this
    }

    fun addModes(vararg mode: OffLineMode): RemoteConfigBuilder {
        mode.forEach {
            modes.add(it)
        }
        return this
    }
}
