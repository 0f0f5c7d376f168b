package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * lastupdated stays a String; nothing here parses it as a date.
 */
data class CpfContributions(
    @field:j7.c_2("classification") val classification: String?,
    @field:j7.c_2("source") val source: String?,
    @field:j7.c_2("lastupdated") val lastupdated: String?,
    @field:j7.c_2("history") val history: List<CpfContributionsHistory>?
) : Serializable
