/*
 * Serializable pair of an optional product type and its optional unread flag.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class InsuranceTabUnreadStatus(
    val productType: String?,
    val unreadStatus: Boolean?
) : Serializable
