/*
 * Request data that combines a required card with a flag for whether to remember it.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GBPayRequestData(
    val card: GBPayCard,
    val rememberCard: Boolean
) : Serializable
