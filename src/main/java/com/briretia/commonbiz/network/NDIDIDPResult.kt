/*
 * Serializable record of applicant details, every field nullable; referenceId, status and
 * dateOfBirth are var, so they can be reassigned after construction, while the rest stay fixed.
 */
package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.IcPhoto
import java.io.Serializable

data class NDIDIDPResult(
    var referenceId: String?,
    var status: String?,
    val timeLeftInMilliseconds: Int?,
    val selfiePhoto: IcPhoto?,
    var dateOfBirth: String?,
    val icNumber: String?,
    val gender: String?,
    val fullName: String?,
    val mobileNumber: String?,
    val nationality: String?,
    val maritalStatus: String?,
    val residentialAddress: String?,
    val currentAddress: String?,
    val occupation: String?,
    val employerName: String?,
    val employerAddress: String?,
    val monthlyIncome: String?
) : Serializable
