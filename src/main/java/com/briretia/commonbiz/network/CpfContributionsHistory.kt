/*
 * One contribution history entry whose date, amount, month and employer all arrive as nullable
 * strings, left unparsed.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CpfContributionsHistory(
    @field:SerializedName("date") val date: String?,
    @field:SerializedName("amount") val amount: String?,
    @field:SerializedName("month") val month: String?,
    @field:SerializedName("employer") val employer: String?
) : Serializable
