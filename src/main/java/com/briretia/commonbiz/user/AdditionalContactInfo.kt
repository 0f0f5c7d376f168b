/*
 * Holds an extra contact's name, number and relation as a serializable value.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class AdditionalContactInfo(
    val additionalContactName: String?,
    val additionalMobileNumber: String?,
    val contactPersonRelation: String?
): Serializable
