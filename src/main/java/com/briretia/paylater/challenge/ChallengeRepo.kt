/*
 * Turns each challenge step into a cold Flow that makes one ApiService call and emits its single
 * response. The work happens only when a caller collects the flow, and each collection sends a new
 * request. Every flow gets the service from the injected ApiFactory while it runs. Before the
 * request objects are built, most nullable inputs become empty strings, so blank values are sent
 * on rather than rejected here.
 */
package com.briretia.paylater.challenge

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.SendOTPReq
import com.briretia.commonbiz.network.SendSecurePasscodeForgetStep1Request
import com.briretia.commonbiz.network.VerifyBiometricReq
import com.briretia.commonbiz.network.VerifyDobReq
import com.briretia.commonbiz.network.VerifyIcNumberAndDobReq
import com.briretia.commonbiz.network.VerifyIcNumberReq
import com.briretia.commonbiz.network.VerifyOTPReq
import kotlinx.coroutines.flow.flow

class ChallengeRepo(private val apiFactory: ApiFactory) {

    /**
     * Asks the factory again on each call instead of holding a reference; because flows call it
     * inside the builder, the lookup waits until collection.
     */
    private fun apiService(): ApiService {
        return apiFactory.getService(ApiService::class.java)
    }

    suspend fun sendOTP(
        type: String?,
        token: String?,
        captchaType: String?,
        captchaToken: String?,
        powNonce: Long?
    ) = flow {
        // A null type falls back to "SMS" and a null token becomes "", but captchaType,
        // captchaToken and nonce stay null when absent.
        val req = SendOTPReq(
            type = type ?: "SMS",
            token = token.orEmpty(),
            captchaType = captchaType,
            captchaToken = captchaToken,
            nonce = powNonce
        )
        emit(apiService().requestSecurityOtp(req))
    }

    fun sendSecurePasscodeForgetStep1(sendSecurePasscodeForgetOTPRequest: SendSecurePasscodeForgetStep1Request) =
        flow {
            val service = apiFactory.getService(ApiService::class.java)
            emit(service.sendSecurePasscodeForgetStep1(sendSecurePasscodeForgetOTPRequest))
        }

    suspend fun verifyBiometrics(
        token: String?,
        signature: String?,
        timestamp: Long
    ) = flow {
        // These arguments are positional, so their order must match VerifyBiometricReq's
        // constructor: token, signature, then timestamp.
        val req = VerifyBiometricReq(
            token.orEmpty(),
            signature.orEmpty(),
            timestamp,
        )
        emit(apiService().verifyDeviceBiometrics(req))
    }

    /**
     * Picks the verification call by page type; unknown page types verify both ID number and date of birth.
     */
    suspend fun verifyIdNumber(
        userId: String?,
        pageType: String?,
        idNumber: String?,
        dob: String?,
        stageToken: String?
    ) = flow {
        // Matching ignores case, so "ivs_dob" takes the date-of-birth branch. The ID-number branch
        // sends only idNumber, and the DOB branch sends only dob. A null pageType also reaches the
        // else branch, which sends the same request as "IVS_IC_DOB".
        val response = when {
            "IC_NUMBER".equals(pageType, ignoreCase = true) ->
                apiService().verifyIcNumber(
                    userId = userId.orEmpty(),
                    verifyIcNumberReq = VerifyIcNumberReq(
                        icNumber = idNumber.orEmpty(),
                        token = stageToken.orEmpty()
                    )
                )

            "IVS_DOB".equals(pageType, ignoreCase = true) ->
                apiService().verifyDob(
                    userId = userId.orEmpty(),
                    verifyIcNumberAndDobReq = VerifyDobReq(
                        dateOfBirth = dob.orEmpty(),
                        token = stageToken.orEmpty()
                    )
                )

            "IVS_IC_DOB".equals(pageType, ignoreCase = true) ->
                apiService().verifyIcNumberAndDob(
                    userId = userId.orEmpty(),
                    verifyIcNumberAndDobReq = VerifyIcNumberAndDobReq(
                        icNumber = idNumber.orEmpty(),
                        dateOfBirth = dob.orEmpty(),
                        token = stageToken.orEmpty()
                    )
                )

            else ->
                apiService().verifyIcNumberAndDob(
                    userId = userId.orEmpty(),
                    verifyIcNumberAndDobReq = VerifyIcNumberAndDobReq(
                        icNumber = idNumber.orEmpty(),
                        dateOfBirth = dob.orEmpty(),
                        token = stageToken.orEmpty()
                    )
                )
        }

        emit(response)
    }

    suspend fun verifyOTP(otp: String?, token: String?) = flow {
        // A null otp or token is sent as an empty string, so an empty entry still reaches the
        // server.
        val req = VerifyOTPReq(otp = otp.orEmpty(), token = token.orEmpty())
        emit(apiService().verifyOtp(req))
    }

    fun sendESignOTP(orderId: String) = flow {
        // orderId is non-null and goes to the service unchanged, with no request object around it.
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.sendESignOtp(orderId))
    }

}
