/*
 * Serializable nationality value whose identity is its code alone.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Nationality(
    val enName: String,
    val code: String,
    val nativeName: String
) : Serializable {

    /**
     * Entries sharing a code but differing in names compare equal, and hashCode below matches
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Nationality

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
