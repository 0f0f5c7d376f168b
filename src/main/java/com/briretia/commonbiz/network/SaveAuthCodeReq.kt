/*
 * Immutable, serializable pair of a code string and an email category.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SaveAuthCodeReq(val code: String, val emailCategory: String) : Serializable
