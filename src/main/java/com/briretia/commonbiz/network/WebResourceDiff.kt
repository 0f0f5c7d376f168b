/*
 * Serializable value holding a diff version, its value and a hash.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class WebResourceDiff(
        val diffVersion: String,
        val value: String,
        val hash: String
) : Serializable
