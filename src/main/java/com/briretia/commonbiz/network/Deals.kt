/*
 * Gson-mapped deal entry that extends RewardData.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName

data class Deals(
    val id: String,
    val name: String,
    val imageUrl: String,
    @SerializedName(value = "actionUrl", alternate = ["url"])
    val actionUrl: String,
    val modelExtras: ModelExtras?,
    @Transient
    var dataIndex: Int = -1
): RewardData()
