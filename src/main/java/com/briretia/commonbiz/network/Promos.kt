/*
 * Wraps a nullable list of Banner objects in a Serializable container.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Promos(
    val banners: List<Banner>?,
) : Serializable
