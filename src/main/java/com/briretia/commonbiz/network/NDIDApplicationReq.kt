/*
 * Collects applicant details for an application request; the properties are mutable vars, so
 * callers can fill or change fields after construction.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class NDIDApplicationReq(
    var firstName: String?,
    var lastName: String?,
    var icNumber: String?,
    var dateOfBirth: String?,
    var laserCode: String?,
    var email: String?,
    var occupation: String?,
) : Serializable
