/*
 * Gson request body pairing a category with an enabled flag; equality, hashing and text form are
 * written by hand over both fields.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName

class TogglePromotionRequest(
    @SerializedName("category")
    private val category: String,
    @SerializedName("enabled")
    private val enabled: Boolean
) {
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is TogglePromotionRequest) {
            return false
        }

        return category == other.category && this.enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Multiplier 31 mixes the two field hashes, so requests that are equal always hash alike.
        return (category.hashCode() * 31) + enabled.hashCode()
    }

    override fun toString(): String {
        return "TogglePromotionRequest(category=$category, enabled=$enabled)"
    }

}
