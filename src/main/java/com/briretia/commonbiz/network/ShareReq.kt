/*
 * Wraps one non-null original URL in a serializable request object.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ShareReq(val originalURL: String):
    Serializable
