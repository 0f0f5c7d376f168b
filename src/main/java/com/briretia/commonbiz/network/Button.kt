/*
 * Pairs a required button title with its ButtonCta as one Serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Button(
    val title: String,
    val cta: ButtonCta
) : Serializable
