/*
 * Wraps login-related backend calls in cold flows: most functions return a flow that, when
 * collected, gets the service from the injected factory and emits the result of one call. Nothing
 * reaches the network until the caller collects the returned flow. The only shared state is the
 * phone number recorded by sendOTP, which clearSession resets. postAppEvent instead launches and
 * collects its own flow.
 */
package com.briretia.paylater.moudle.login.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AppEvent
import com.briretia.commonbiz.network.LoginRequest
import com.briretia.commonbiz.network.LoginTypeRequest
import com.briretia.commonbiz.network.LoginWith2FARequest
import com.briretia.commonbiz.network.SendOTPRequest
import com.briretia.core.network.vo.asFlowResource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LoginRepo(private val apiFactory: ApiFactory, private val verifyTimeCache: LoginStorage) {

    fun createApi(): ApiService {
        return apiFactory.getService(ApiService::class.java)
    }
    /**
     * Set only when a sendOTP flow is collected, not when sendOTP is called. It is empty until
     * then and again after clearSession.
     */
    var phoneNumber: String = ""

    fun loginV2(loginRequest: LoginRequest, payIntegrityToken: String) = flow {
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.loginV2(loginRequest, payIntegrityToken))
    }

    fun logoutWithFlow() = flow {
        val api = createApi()
        emit(api.logout())
    }

    fun requestLoginType(mobileNumber: String, captchaType: String, captchaToken: String) = flow {
        val api = apiFactory.getService(ApiService::class.java)
        val loginTypeRequest = LoginTypeRequest(mobileNumber, captchaType, captchaToken)
        emit(api.getLoginDefaultType(loginTypeRequest))
    }

    fun sendOTP(phoneNum: String, type: String, captchaType: String?, captchaToken: String?) = flow {
        phoneNumber = phoneNum
        val api = createApi()
        emit(api.sendOtp(
            SendOTPRequest(phoneNum, type, captchaType = captchaType, captchaToken = captchaToken)
        ))
    }

    /**
     * Launched in the global scope, so it is not tied to any caller's lifecycle. collect()
     * discards the response, and the returned Job allows only cancelling or awaiting completion.
     */
    fun postAppEvent(): Job = GlobalScope.launch {
        flow {
            val api = apiFactory.getService(ApiService::class.java)
            val appEvent = AppEvent("OPEN_APP", "ANDROID")
            emit(api.postAppEvent(appEvent))
        }.asFlowResource().collect()
    }

    fun loginWith2FA(request: LoginWith2FARequest) = flow {
        emit(createApi().loginWith2FA(request))
    }

    /**
     * Forgets the number of the last OTP sent.
     */
    fun clearSession() {
        phoneNumber = ""
    }

    fun securePasscodeChangeStep1() = flow {
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.changeSecurePasscodeStep1())
    }
}
