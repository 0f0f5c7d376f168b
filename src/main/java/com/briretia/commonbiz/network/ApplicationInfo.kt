package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * A credit application as it is submitted: its id, the modules it answers and the values the KYC
 * pages collected (ID photos, liveness ids, personal fields). The pages build it by name or, by a
 * JSON round trip, from a map of module field names, so every value is optional and unset ones
 * stay out of the request body.
 */
data class ApplicationInfo(
    val creditApplicationId: String? = null,
    val modules: List<SubmitCreditApplicationModule>? = null,
    val idType: String? = null,
    val idFrontPhoto: String? = null,
    val idBackPhoto: String? = null,
    val icType: String? = null,
    val icFrontPath: String? = null,
    val icBackPath: String? = null,
    val livenessId: String? = null,
    val livenessVerifyId: String? = null,
    val creditApplicationModule: List<SubmitCreditApplicationModule>? = null,
    val kycModules: List<SubmitCreditApplicationModule>? = null,
    val fullName: String? = null,
    val icNumber: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val nationality: String? = null,
    val email: String? = null,
    val referralCode: String? = null,
    val phone: String? = null,
) : Serializable
