/*
 * Gson-mapped CPF contribution summary with nullable classification, source and lastupdated
 * strings, plus an optional list of history entries.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CpfContributions(
    @field:SerializedName("classification") val classification: String?,
    @field:SerializedName("source") val source: String?,
    @field:SerializedName("lastupdated") val lastupdated: String?,
    @field:SerializedName("history") val history: List<CpfContributionsHistory>?
) : Serializable
