/*
 * Pairs a nullable title with nullable message text in a Serializable holder.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PromoMessage(
    val title: String?,
    val message: String?,
) : Serializable
