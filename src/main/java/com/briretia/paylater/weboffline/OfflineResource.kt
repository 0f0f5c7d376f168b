package com.briretia.paylater.weboffline

import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File

/**
 * A file looked up in an offline package: the package's remote mapping, when the work manager found
 * it, and the file itself (dist), null when there is none.
 */
data class OfflineResource(val mapper: RemoteMapper?, val dist: File?)
