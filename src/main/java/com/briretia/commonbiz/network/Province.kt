/*
 * Describes a province by name. code and searchLetters default to null, and unenable defaults to
 * false.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Province(
    val name: String,
    val code: String? = null,
    var searchLetters: String? = null,
    var unenable: Boolean = false,
) : Serializable
