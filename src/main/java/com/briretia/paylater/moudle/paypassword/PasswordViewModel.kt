/*
 * Backs the payment password and secure passcode screens by hashing each entered secret with
 * encyptPassword and passing it to PasswordRepo, LoginRepo or ChallengeRepo. Most actions return
 * the call wrapped by asFlowResource for the caller to collect. forgetPasswordStep1 is the
 * exception: it collects its own flow in viewModelScope and reports through the loading dialog,
 * securityVerification, message or a toast. token, price, currency and the event id pair are kept
 * in the SavedStateHandle, so they can be read back after the ViewModel is recreated.
 */
package com.briretia.paylater.moudle.paypassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.LoginWith2FARequest
import com.briretia.commonbiz.network.SendSecurePasscodeForgetStep1Request
import com.briretia.commonbiz.network.VerificationParams
import com.briretia.commonbiz.service.AppsFlyerService
import com.briretia.commonbiz.user.UserRepo
import app.network2.ApiFactory
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onResourceCompletion
import com.briretia.core.network.vo.onResourceError
import com.briretia.core.network.vo.onResourceStart
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.challenge.ChallengeRepo
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.utils.DeviceInfoUtil
import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper

class PasswordViewModel(
    private val repo: PasswordRepo,
    private val userRepo: UserRepo,
    private val loginRepo: LoginRepo,
    private val appsFlyer: AppsFlyerService,
    private val challengeRepo: ChallengeRepo,
    private val globalConfigUtil: GlobalConfigUtil,
    private val apiFactory: ApiFactory,
    private val paymentIntent: PaymentIntentHelper,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Reads skip the backing field and always go to savedStateHandle, so a key that was never set
     * reads as an empty string. The setter writes to both places. price and currency below follow
     * the same pattern.
     */
    var token: String = ""
        get() = savedStateHandle.get<String>("token") ?: ""
        set(value) {
            field = value
            savedStateHandle["token"] = value
        }

    var price: String = ""
        get() = savedStateHandle.get<String>("price") ?: ""
        set(value) {
            field = value
            savedStateHandle["price"] = value
        }

    var currency: String = ""
        get() = savedStateHandle.get<String>("currency") ?: ""
        set(value) {
            field = value
            savedStateHandle["currency"] = value
        }

    /**
     * Unlike the three fields above, the event id pair has no fallback, so a key that was never
     * set reads as null.
     */
    var eventIdKey: String? = null
        get() = savedStateHandle.get<String>("eventIdKey")
        set(value) {
            field = value
            savedStateHandle["eventIdKey"] = value
        }

    var eventIdValue: String? = null
        get() = savedStateHandle.get<String>("eventIdValue")
        set(value) {
            field = value
            savedStateHandle["eventIdValue"] = value
        }

    // 以账户ID（为空时用当前用户ID或"paylater"）作盐，两次HmacSHA256加密
    private fun encyptPassword(password: String, accountId: String?): String {
        // The salt is a non-blank accountId if there is one. Otherwise it is the current user's
        // id, and "paylater" only when there is no current user or its id is null. For example,
        // accountId "" with user id "u1" uses "u1" as the salt.
        val keySalt = if (accountId.isNullOrBlank()) userRepo.currentUser()?.userId ?: "paylater" else accountId
        val saltResult = EncryptUtils.encryptHmacSHA256ToString(password, keySalt)
        // The first HMAC result becomes the key for the second. The output is therefore fixed for
        // a given password and salt, so calls below that resolve to the same salt send the same
        // string for the same input.
        return EncryptUtils.encryptHmacSHA256ToString(password, saltResult)
    }

    // Pair<需要弹窗的参数，具体的参数（包含code等）>
    val securityVerification = MutableLiveData<Pair<Boolean, Any?>>()

    /**
     * Only the password is hashed; the token is forwarded as given.
     */
    fun verifyPasswordWithToken(password: String, token: String, accountId: String?) =
        repo.passwordVerify(encyptPassword(password, accountId), token).asFlowResource()

    fun verifyPasscode(passcode: String, token: String, accountId: String?) =
        repo.securePasswordVerify(encyptPassword(passcode, accountId), token)
            .asFlowResource()

    fun sendVerificationCode(
        mobileNumber: String,
        type: String,
        optional1: String?,
        optional2: String?
    ) =
        loginRepo.sendVerificationCode(mobileNumber, type, optional1, optional2).asFlowResource()

    fun submitPasswordChange(password: String, accountId: String?) =
        repo.disablePassword(encyptPassword(password, accountId)).asFlowResource()

    fun submitPasscode(passcode: String, accountId: String?) =
        repo.createSecurePasscode(encyptPassword(passcode, accountId)).asFlowResource()

    fun userInfo() = globalConfigUtil.cacheResult(userRepo.fetchUserInfo())

    private val _message = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Posted only by forgetPasswordStep1 on IMPROPER_OPERATION, carrying true and the server
     * message, or an empty string when the message is null.
     */
    val message: MutableLiveData<Pair<Boolean, String>> = _message

    fun forgetPasswordStep1() {
        viewModelScope.launch {
            // This flow is collected here instead of being returned, so its results reach the
            // screen only through LiveData and toasts.
            repo.forgetPasswordStep1().asFlowResource().onResourceStart {
                LoadingDialogUtils.showLoading()
            }.onResourceError { _, code, msg, data ->
                LoadingDialogUtils.dismissLoading()
                // Loading is dismissed before any branch runs. NEED_SECURITY_VERIFICATION posts
                // true with the error data, IMPROPER_OPERATION goes to message, and any other code
                // shows a failure toast only when msg is non-null.
                if (code == "NEED_SECURITY_VERIFICATION") {
                    securityVerification.postValue(Pair(true, data))
                } else if (code == "IMPROPER_OPERATION") {
                    _message.postValue(Pair(true, msg ?: ""))
                } else msg?.let { ToastUtils.show(it, ToastType.FAIL) }
            }.onResourceCompletion {
                // 发送成功，关闭loading弹窗
                // 通知不弹窗
                LoadingDialogUtils.dismissLoading()
                // Posting false with null data tells observers that no verification dialog is
                // needed.
                securityVerification.postValue(Pair(false, null))
            }.collect()
        }
    }

    fun checkPassword(password: String, accountId: String?) =
        repo.forgetPasswordStep2(encyptPassword(password, accountId)).asFlowResource()

    /**
     * token is forwarded only when identifier is null or blank, but it is always used as the
     * hashing salt. A null or blank token therefore makes encyptPassword fall back to the current
     * user's id.
     */
    fun submitPasscodeWithStage(
        stageToken: String,
        identifier: String?,
        token: String?,
        passcode: String
    ) =
        repo.forgetSecurePasscode(
            stageToken,
            identifier,
            if (identifier.isNullOrBlank()) token else null,
            encyptPassword(passcode, token)
        )
            .asFlowResource()

    fun validatePassword(password: String, accountId: String?) =
        repo.changeSecurePasscodeStep2(encyptPassword(password, accountId))
            .asFlowResource()

    fun fetchPasswordStageToken(password: String, accountId: String?) =
        repo.checkOldPasswordIsCorrect(encyptPassword(password, accountId))
            .asFlowResource()

    fun submitPasswordStage(password: String, stageToken: String, accountId: String?) =
        repo.changePassword(encyptPassword(password, accountId), stageToken).asFlowResource()

    fun submitPasswordForReset(password: String, accountId: String?) =
        repo.createPaymentPassword(encyptPassword(password, accountId)).asFlowResource()

    /**
     * Returns null when there is no current user or the personal info is missing; getUserId
     * likewise returns null without a current user.
     */
    fun getMobileNumber() = userRepo.currentUser()?.personalInfo?.mobileNumber

    fun getUserId() = userRepo.currentUser()?.userId

    /**
     * The request's rememberDevice value is derived from show2FA: true sends "ENABLED" and false
     * sends "DISABLED". The salt is userId, or PermissionCache's user id when userId is blank. If
     * that is blank as well, encyptPassword's own fallback applies.
     */
    fun loginWith2FA(
        mobileNumber: String,
        passcode: String,
        rememberDevice: Boolean,
        show2FA: Boolean,
        userId: String?
    ) =
        loginRepo.loginWith2FA(
            LoginWith2FARequest(
                "SECURE_PASSCODE",
                VerificationParams(
                    mobileNumber,
                    password = encyptPassword(
                        passcode,
                        if (userId.isNullOrBlank()) PermissionCache.instance.userId() else userId
                    ),
                ),
                rememberDevice = if (show2FA) "ENABLED" else "DISABLED",
                clientId = "aaclub_flutter_app",
                referrerInfo = appsFlyer.referrerInfo(),
                deviceInfo = DeviceInfoUtil.deviceInfo(appsFlyer),
                params = mapOf(
                    ("checkedContractDisplayIds" to ContractHandler.checkedContractDisplayIds())
                )
            )
        ).asFlowResource()

    /**
     * The mobile number is always sent as given. The current user's id is added only when the
     * number is null or blank, and that id may itself be null.
     */
    fun sendForgetPasscodeOtp(mobileNumber: String?) =
        challengeRepo.sendForgetPasscodeOtp(SendSecurePasscodeForgetStep1Request(
            mobileNumber,
            if (mobileNumber.isNullOrBlank()) userRepo.currentUser()?.userId else null
        )).asFlowResource()
}
