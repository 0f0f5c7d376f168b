/*
 * Serializable record of redirect details: a type, a URL and HTML, each nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class RedirectInfo(
    val redirectType: String?,
    val redirectUrl: String?,
    val redirectHtml: String?,
) : Serializable
