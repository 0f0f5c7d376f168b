/*
 * Holds a lookup result: an optional RemoteMapper and an optional dist File.
 */
package com.briretia.paylater.weboffline

import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File

data class FindResult(
    val mapper: RemoteMapper?,
    val dist: File?,
)
