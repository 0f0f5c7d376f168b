/*
 * Serializable theme resource reference made of a URL and a hash, both nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ThemeConfig(val resourceUrl: String?, val resourceHash: String?) : Serializable
