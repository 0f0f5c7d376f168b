package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Both fields are nullable, so a country may arrive without a code or a description.
 */
data class Country(
    @field:j7.c_2("code") val code: String?,
    @field:j7.c_2("desc") val desc: String?
) : Serializable
