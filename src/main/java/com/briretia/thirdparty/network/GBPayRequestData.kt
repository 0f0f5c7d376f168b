/*
 * Pairs a required, non-null GBPayCard with a remember-card flag in one Serializable value.
 */
package com.briretia.thirdparty.network

import java.io.Serializable

data class GBPayRequestData(val card: GBPayCard, val rememberCard: Boolean) : Serializable
