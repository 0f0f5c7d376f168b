/*
 * Serializable request tying an applicationData payload to a credit application id and a module
 * id, all reassignable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class NDIDSubmitReq(
    var creditApplicationId: String,
    var moduleId: String,
    var applicationData: NDIDApplicationReq
) : Serializable
