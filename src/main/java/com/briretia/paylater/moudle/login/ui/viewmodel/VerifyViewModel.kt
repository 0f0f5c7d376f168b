/*
 * Holds the state of an OTP login step: the phone number, the verified flag, the OTP channel and
 * the accepted login response. It sends OTPs and submits the code through LoginRepo, and it
 * prefixes the bare phone number with the current country's phone prefix on every request.
 * verifyOtp writes a successful response into the field and into SavedStateHandle.
 * getLoginResponse reads only the saved-state copy. countDownTimer is a separate flow that a
 * screen collects to pace OTP resends.
 */
package com.briretia.paylater.moudle.login.ui.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.LoginWith2FARequest
import com.briretia.commonbiz.network.LoginWith2FAResponse
import com.briretia.commonbiz.network.OTPChannel
import com.briretia.commonbiz.network.VerificationParams
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.utils.DeviceInfoProvider2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class VerifyViewModel(
    private val loginRepo: LoginRepo,
    private val userRepo: UserRepo,
    private val globalConfigUtil: GlobalConfigUtil,
    private val appsFlyer: AttributionManager,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private var verified = false
    private var otpChannel: OTPChannel? = null
    private var loading = false
    private var loginResponse: LoginWith2FAResponse? = null
    /**
     * Writes the field and the SavedStateHandle entry together, and the handle entry is the one
     * getLoginResponse reads back. The "loginResponse" key must stay the same in both places.
     */
    fun setLoginResponse(j: LoginWith2FAResponse?) {
        loginResponse = j
        savedStateHandle.set("loginResponse", j)
    }

    fun setVerified(f: Boolean) {
        this.verified = f
    }

    fun getVerified(): Boolean {
        return verified
    }

    fun setOtpChannel(h: OTPChannel?) {
        this.otpChannel = h
    }

    fun getOtpChannel(): OTPChannel? {
        return otpChannel
    }

    fun setLoading(i: Boolean) {
        this.loading = i
    }


    // Emits total down to 0, one value per second; the callbacks run on the main thread.
    fun countDownTimer(
        total: Long = 60,
        onStart: (() -> Unit)? = null,
        onTick: ((Long) -> Unit)? = null,
        onFinished: (() -> Unit)? = null
    ): Flow<Long> =
        flow {
            // With total = 60, this emits 61 values, 60 down to 0. It also waits one second after
            // the final 0, so onFinished runs about 61 seconds after onStart.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinished?.invoke() }
            .onEach { onTick?.invoke(it) }
            .catch { /* onFinished already ran in onCompletion with the cause */ }
            .flowOn(Dispatchers.Main)

    /**
     * Holds only the local number with no country prefix. With a prefix "+1" and "5551234", the
     * requests send "+15551234".
     */
    var phoneNumber: String = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * The user is fetched from UserRepo, and the result passes through
     * GlobalConfigUtil.combineWithFlow before it reaches the caller.
     */
    fun userInfo(): Flow<Resource<UserInfo>> = globalConfigUtil.combineWithFlow(userRepo.fetchUser())

    /**
     * Reads the saved-state copy, not the loginResponse field. It returns null until
     * setLoginResponse has stored a value.
     */
    fun getLoginResponse(): LoginWith2FAResponse? {
        return savedStateHandle.get<LoginWith2FAResponse>("loginResponse")
    }

    fun sendOtp(
        type: String,
        token: String?,
        sessionId: String?
    ) = loginRepo.sendOTP(
        "${AppBridge.getInstance().country.getPhonePrefix()}$phoneNumber",
        type,
        token,
        sessionId
    ).asFlowResource()


    fun loginWith2FA(verifyCode: String, rememberDevice: Boolean):
            Flow<Resource<LoginWith2FAResponse>> {
        // Sends "SMS_OTP" as the method, and rememberDevice becomes "ENABLED" or "DISABLED". The
        // referrer, the device info and the checked contract ids are read when the call is made.
        return loginRepo.loginWith2FA(LoginWith2FARequest("SMS_OTP", VerificationParams(mobileNumber = "${AppBridge.getInstance().country.getPhonePrefix()}$phoneNumber", verifyCode = verifyCode), if (rememberDevice) "ENABLED" else "DISABLED", "aaclub_flutter_app", appsFlyer.referrerInfo, DeviceInfoProvider2.createDeviceInfo(appsFlyer),
            mapOf("checkedContractDisplayIds" to ContractHandler.getLoginRecord())
        )).asFlowResource()
    }

    /**
     * Logs in with the OTP [verifyCode]; an accepted login's response is kept for the steps after
     * it (see getLoginResponse).
     */
    fun verifyOtp(verifyCode: String, rememberDevice: Boolean = false): Flow<Resource<LoginWith2FAResponse>> =
        loginWith2FA(verifyCode, rememberDevice).onSuccess { setLoginResponse(it) }

    /**
     * Delegates to LoginRepo and leaves this view model's own fields unchanged.
     */
    fun clearSession() {
        loginRepo.clearSession()
    }
}
