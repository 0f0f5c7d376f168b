/*
 * Gson wrapper for the top-level "containers" list, which may itself be null.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MultiContainers(
    @SerializedName("containers")
    val containers: List<MultiContainer>?
) : Serializable
