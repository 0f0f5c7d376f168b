package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * amount is kept as a String, so any arithmetic needs explicit parsing first.
 */
data class CpfContributionsHistory(
    @field:j7.c_2("date") val date: String?,
    @field:j7.c_2("amount") val amount: String?,
    @field:j7.c_2("month") val month: String?,
    @field:j7.c_2("employer") val employer: String?
) : Serializable
