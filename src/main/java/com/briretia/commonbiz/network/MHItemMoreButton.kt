/*
 * Wraps a single Int type and supports java.io.Serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MHItemMoreButton(
    val type: Int,
) : Serializable
