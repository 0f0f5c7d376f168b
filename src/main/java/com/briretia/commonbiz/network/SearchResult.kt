/*
 * A serializable search entry whose JSON keys are pinned by @SerializedName, so renaming a
 * property keeps the same wire names. Equality and hashing use only merchantId, so two entries
 * differing only in other fields count as duplicates.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchResult(
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("merchantLogoUrl") val merchantLogoUrl: String,
    @SerializedName("subCategoryName") val subCategoryName: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("actionUrl") val actionUrl: String,
    @SerializedName("isFavorite") var isFavorite: Boolean
) : Serializable {
    // Two results are the same merchant entry when their merchantId matches
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchResult

        if (merchantId != other.merchantId) return false

        return true
    }

    /**
     * Hashes only merchantId to stay consistent with equals, so toggling the mutable isFavorite
     * never moves an entry within a HashSet.
     */
    override fun hashCode(): Int {
        return merchantId.hashCode()
    }
}
