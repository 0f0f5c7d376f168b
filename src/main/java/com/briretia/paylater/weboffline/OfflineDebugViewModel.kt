/*
 * Debug holder for offline package versions. fetchOfflineVersionList collects the repository flow,
 * replaces versions on a non-null success and prints errors. loadLocalVersions builds entries from
 * OfflineDataProvider's cached local data and passes them to the callback synchronously.
 * getVersions hands out the same mutable list.
 */
package com.briretia.paylater.weboffline

import com.briretia.commonbiz.network.OfflineVersion
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.offlinepackage.OffLineMode
import kotlinx.coroutines.flow.collect

class OfflineDebugViewModel(private val repository: OfflineDebugRepo) {

    val versions = arrayListOf<OfflineVersion>()

    suspend fun fetchOfflineVersionList() {
        repository.fetchOfflineVersionList().asFlowResource()
            .onSuccess {
                // A null result keeps the previous list, and null elements are dropped.
                if (it != null) {
                    versions.clear()
                    versions.addAll(it.filterNotNull())
                }
            }.onError { t, _, _ ->
                t?.printStackTrace()
            }.collect()
    }

    fun loadLocalVersions(mode: OffLineMode, callback: (List<OfflineVersion>) -> Unit) {
        val data = OfflineDataProvider.localSourceCache[mode]
        // Directory part of the latest version URL, used as base for every local version archive
        val prefix = data?.latestVersionUrl?.let {
            // Cuts at the last slash, so "a/b/3.zip" gives "a/b"; the URL must contain a slash,
            // since lastIndexOf otherwise returns -1 and substring throws.
            it.substring(0, it.lastIndexOf("/"))
        }
        // Missing data or versionList gives an empty list; version "3" with prefix "a/b" gives URL
        // "a/b/3.zip", and a null prefix yields "null/3.zip".
        callback(data?.versionList?.map {
            OfflineVersion(
                it,
                "local",
                "",
                "",
                "$prefix/$it.zip",
                "",
                false
            )
        } ?: listOf())
    }

    fun getVersions(): List<OfflineVersion> = versions

}
