/*
 * Wraps each passcode endpoint of ApiService in a cold flow that emits its single response; the
 * request runs only when the flow is collected, and a failing call throws into the collector
 * instead of emitting.
 */
package com.briretia.paylater.moudle.passcode

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.CreateSecurePasswordReq
import com.briretia.commonbiz.network.ForgetSecurePasscodeReq
import com.briretia.commonbiz.network.SecurePasscodeVerifyReq
import kotlinx.coroutines.flow.flow

class PasswordRepo(private val apiFactory: ApiFactory) {


    fun changeSecurePasscodeStep2(passcode: String) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .changeSecurePasscodeStep2(CreateSecurePasswordReq(passcode))
        )
    }

    fun createSecurePasscode(password: String) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .createSecurePasscode(CreateSecurePasswordReq(password))
        )
    }

    /**
     * Mobile number and user id may be null and go into the request as given.
     */
    fun forgetSecurePasscode(
        mobileNumber: String?,
        userId: String?,
        passcode: String
    ) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .forgetSecurePasscode(ForgetSecurePasscodeReq(mobileNumber, userId, passcode))
        )
    }

    /**
     * The request takes the token first and the passcode second, the reverse of this method's
     * parameters.
     */
    fun securePasswordVerify(passcode: String, token: String) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .verifySecurePasscode(SecurePasscodeVerifyReq(token, passcode))
        )
    }

}
