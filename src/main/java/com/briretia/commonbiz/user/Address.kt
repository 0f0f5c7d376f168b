/*
 * Serializable value holding a postal address together with its name, email and phone, plus a flat
 * map form of those fields.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class Address(
    val addressLevel1: String?,
    val addressLevel2: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val country: String?,
    val email: String?,
    val familyName: String?,
    val givenName: String?,
    val postalCode: String?,
    val tel: String?
): Serializable {

    /**
     * Keys match the property names, and all ten are always present, with null values kept as null
     * rather than dropped.
     */
    fun convertToMap(): Map<String, String?> {
        val map = mutableMapOf<String, String?>()
        map["addressLevel1"] = addressLevel1
        map["addressLevel2"] = addressLevel2
        map["addressLine1"] = addressLine1
        map["addressLine2"] = addressLine2
        map["country"] = country
        map["email"] = email
        map["familyName"] = familyName
        map["givenName"] = givenName
        map["postalCode"] = postalCode
        map["tel"] = tel
        return map
    }
}
