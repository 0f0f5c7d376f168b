/*
 * Holds four mutable, nullable strings describing a share and its URLs.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ShareResult(
    var userId: String?,
    var shortURL: String?,
    var originalURL: String?,
    var hashOriginalURL: String?
):Serializable
