/*
 * Gathers user, KYC and credit-application details into one mutable, Serializable record, where
 * every constructor argument has a default so it can be built empty and filled piecemeal.
 */
package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.PersonalInfo
import com.briretia.core.network.data.ApiResponse
import java.io.Serializable

/**
 * type and creditCenterResult both default to "FULL_KYC" and businessLine to "BNPL"; submitResult
 * holds the whole response wrapper, not just its payload.
 */
data class UserInfoForBuryPoint(
    var type: String = "FULL_KYC",
    var creditCenterResult: String = "FULL_KYC",
    var paymentId: String? = "",
    var userStatus: String? = "",
    var userInfo: PersonalInfo? = null,
    var creditApplicationId: String? = null,
    var countryName: String? = null,
    var increaseCreditOrderId: String? = null,
    var dopaResult: NDIDDOPAResult? = null,
    var submitResult: ApiResponse<NDIDCreditApplicationResult>? = null,
    var extraModule: CreditApplicationModule? = null,
    var destination: String? = null,
    var creditResultStatus: String? = null,
    var businessLine: String = "BNPL",
    var id: String? = null,
    var showReturnKycLandingPage: Boolean = false,
    var icPhotoUploadType: String? = null,
    var scenario: String? = null,
    var event: ExtraEvent? = null,
    var entryPoint: String? = null
) : Serializable
