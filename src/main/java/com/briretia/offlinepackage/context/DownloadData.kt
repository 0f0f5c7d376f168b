/*
 * Serializable record of a download's save path, source URL, expected hash and whether it is a
 * patch.
 */
package com.briretia.offlinepackage.context

import java.io.Serializable

data class DownloadData(
    var downloadPath: String,
    var downloadUrl: String,
    var downloadHash: String,
    val isPatchData: Boolean = false,
) : Serializable
