/*
 * Wraps each payment-password and secure-passcode call of PasswordApi in a cold Flow that emits
 * exactly one ApiResponse. Each method builds its request body, gets the API from apiFactory only
 * when the flow is collected, awaits the call and emits the result. No state is kept besides the
 * factory, so callers must pass along any stage token or verify token that the server expects.
 */
package com.briretia.paylater.moudle.paypassword

import api.PasswordApi
import com.briretia.commonbiz.network.CreatePaymentPasswordReq
import com.briretia.commonbiz.network.CreateSecurePasswordReq
import com.briretia.commonbiz.network.ForgetSecurePasscodeReq
import com.briretia.commonbiz.network.PasswordStageToken
import com.briretia.commonbiz.network.SecurePasscodeVerifyReponse
import com.briretia.commonbiz.network.SecurePasscodeVerifyReq
import com.briretia.commonbiz.network.VerifyPasswordReq
import app.network2.ApiFactory
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The factory is asked for a PasswordApi on every collection rather than once per repo instance.
 */
class PasswordRepo( private val apiFactory: ApiFactory)  {
    //check old password for changing password
    fun checkOldPasswordIsCorrect(password: String): Flow<ApiResponse<PasswordStageToken>> =flow{
        // An exception thrown by the call is not caught here, so it reaches whoever collects the
        // flow.
        emit(apiFactory.create(PasswordApi::class.java).checkOldPassword(CreatePaymentPasswordReq(password)))
    }
    //verify old payment password
    fun passwordVerify(password: String,token:String): Flow<ApiResponse<Any>> = flow {
        // VerifyPasswordReq takes the token first and the password second.
        emit(apiFactory.create(PasswordApi::class.java).verifyPassword(VerifyPasswordReq(token,password)))
    }

    //create payment pwd
    fun createPaymentPassword(password: String ): Flow<ApiResponse<Any>> =flow{
        emit(apiFactory.create(PasswordApi::class.java).createPaymentPassword(
            CreatePaymentPasswordReq(password)
        ))
    }
    //disable pwd by old pwd
    fun disablePassword(password:String): Flow<ApiResponse<Any>> = flow {
        emit(apiFactory.create(PasswordApi::class.java).disablePassword(CreatePaymentPasswordReq(password)))
    }
    //forget password
    fun forgetPasswordStep1(): Flow<ApiResponse<Any>> =flow {
        emit(apiFactory.create(PasswordApi::class.java).forgetPasswordStep1())
    }
    /**
     * The second step sends only the new password, with no token attached.
     */
    fun forgetPasswordStep2(password: String): Flow<ApiResponse<Any>> =flow {
        emit(apiFactory.create(PasswordApi::class.java).forgetPasswordStep2(CreatePaymentPasswordReq(password)))
    }

    //secure passcode
    fun createSecurePasscode(password:String): Flow<ApiResponse<Any>> = flow {
        emit(apiFactory.create(PasswordApi::class.java).createSecurePasscode(
            CreateSecurePasswordReq(password)))
    }

    /**
     * SecurePasscodeVerifyReq takes the token before the passcode, the same order as
     * VerifyPasswordReq.
     */
    fun securePasswordVerify(passcode:String,token:String): Flow<ApiResponse<SecurePasscodeVerifyReponse>> = flow {
        emit(apiFactory.create(PasswordApi::class.java).verifySecurePasscode(SecurePasscodeVerifyReq(token,passcode)))
    }

    /**
     * mobileNumber and userId are nullable and go into the request unchanged.
     */
    fun forgetSecurePasscode(stageToken:String,mobileNumber:String?,userId:String?,passcode: String): Flow<ApiResponse<Any>> = flow {
        emit(apiFactory.create(PasswordApi::class.java).forgetSecurePasscode(
            ForgetSecurePasscodeReq(stageToken,mobileNumber,userId,passcode
            )))
    }

    /**
     * This uses the same request type as creation, with the stage token added as a second
     * argument.
     */
    fun changePassword(password: String,stageToken:String): Flow<ApiResponse<Any>> = flow {
        emit(apiFactory.create(PasswordApi::class.java).changePassword(
            CreatePaymentPasswordReq(password,stageToken)
        ))
    }

    /**
     * The body is identical to createSecurePasscode's, but it goes to a different endpoint.
     */
    fun changeSecurePasscodeStep2(passcode: String): Flow<ApiResponse<Any>> = flow {
        emit(apiFactory.create(PasswordApi::class.java).changeSecurePasscode(
            CreateSecurePasswordReq(passcode)
        ))
    }
}
