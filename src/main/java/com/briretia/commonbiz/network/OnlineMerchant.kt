/*
 * Serializable pair of an action URL and id, either of which may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OnlineMerchant(val actionUrl: String?, val id: String?) : Serializable
