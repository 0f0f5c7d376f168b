/*
 * Serializable record identifying a page view by show id, session id and page number.
 */
package com.briretia.core.analytics

import java.io.Serializable

data class KeyFrame(
    val pageShowId: String,
    val pageSessionId: String,
    val pageNumber: Int
) : Serializable
