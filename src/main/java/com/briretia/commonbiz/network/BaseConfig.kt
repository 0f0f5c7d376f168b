/*
 * Serializable config holding an optional description and a withFAQIcon flag.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Both fields default to null, so BaseConfig() needs no arguments.
 */
data class BaseConfig(
    val description: String? = null,
    val withFAQIcon: Boolean? = null
) : Serializable
