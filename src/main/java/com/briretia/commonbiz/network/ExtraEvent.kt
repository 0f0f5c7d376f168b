/*
 * Holds two optional event names as one serializable value with data-class equality.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ExtraEvent(
    val eventType: String?,
    val submitKycEventName: String?,
) : Serializable
