/*
 * Gson-mapped entry pairing an amount with its year of assessment, both kept as nullable strings.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Noas(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("yearofassessment")
    val yearofassessment: String?
) : Serializable
