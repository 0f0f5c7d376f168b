/*
 * Holds the state of a phone-number login screen and builds its network calls. Input flows through
 * phoneNumberInputListener, which validates the number, records the result in slot 0 of
 * checkStates and posts phoneNumber and phoneError. setSecondCheckState fills slot 1, and
 * updateSubmitEnabled turns both slots into submitEnabled. fetchLoginType and loginWith2FA read
 * this state when they are called and wrap the repository results as flows of Resource. Several
 * flags come from A/B test branches combined with the app configuration.
 */
package com.briretia.paylater.moudle.login.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.LoginTypeResponse
import com.briretia.commonbiz.network.LoginWith2FARequest
import com.briretia.commonbiz.network.LoginWith2FAResponse
import com.briretia.commonbiz.network.VerificationParams
import com.briretia.commonbiz.service.AppsFlyerService
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.Analytics
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.utils.BiometricAuthDelegate

import kotlinx.coroutines.flow.Flow

import proto.ActionOuterClass

class LoginViewModel(
    private val loginRepo: LoginRepo,
    private val userRepo: UserRepo,
    private val globalConfigUtil: GlobalConfigUtil,
    private val appsFlyer:AppsFlyerService,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val phoneNumberInputListener: ((String) -> Unit)

    /**
     * Backed by SavedStateHandle under the key "phoneNumber", so the last accepted number survives
     * recreation of the screen.
     */
    val phoneNumber: MutableLiveData<String> = savedStateHandle.getLiveData("phoneNumber")

    val countryCode: String = AppBridge.getInstance().getAppConfig().getCountryCallingCode()

    /**检查列表，第一项为手机号
     * true:检测完成
     * false：检测失败*/
    private var checkStates = arrayOf(false, false)

    /**
     * Stays false until both checkStates slots are true. All updates go through postValue, so
     * observers see them on the main thread after the posting code returns.
     */
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    val phoneError: MutableLiveData<String > = MutableLiveData()

    /**
     * The third argument here is false, whereas the marketing and terms flags below pass the app's
     * consent-by-default setting.
     */
    val isPhoneNumberChangeEnabled: Boolean =
        AppBridge.getInstance().getAppConfig().isPhoneNumberChangeSupported() && globalConfigUtil.isAbTestBranch("Change_Phone_Number", "Branch A", false)

    init {
        phoneNumberInputListener = { inputNumber ->
            val phoneKit = AppBridge.getInstance().getPhoneValidator()
            if (phoneKit.isValid(inputNumber)) {
                // Only one leading zero is stripped. For example, "0812345" is stored as "812345",
                // and fullPhoneNumber then becomes countryCode followed by "812345".
                phoneNumber.postValue(inputNumber.removePrefix("0"))
                checkStates[0] = true
                phoneError.postValue("")
            } else {
                checkStates[0] = false
                //如果输入非法，才提示错误
                if(phoneKit.isInvalid(inputNumber)) {
                    phoneError.postValue(phoneKit.getErrorMessage(inputNumber))
                }else{
                    phoneError.postValue("")
                }
            }

            updateSubmitEnabled()
        }
    }

    /**
     * Read at call time from phoneNumber.value, which holds a number only after the listener has
     * accepted one and the posted value has been applied.
     */
    val fullPhoneNumber: String
        get() = countryCode + phoneNumber.value

    private var marketingChecked: Boolean =
        globalConfigUtil.isAbTestBranch(
            "Marketing_Check_Box",
            "Branch A",
            AppBridge.getInstance().getAppConfig().isConsentCheckedByDefault()
        )

    /** 用户是否同意营销协议*/
    val marketingConsent: MutableLiveData<Boolean> = MutableLiveData(marketingChecked)

    /**
     * Posts the new choice and logs it with status "agree" or "disagree".
     */
    private val marketingConsentListener: ((Boolean) -> Unit) = { it ->
        marketingConsent.postValue(it)
        Analytics.logAction(
            ActionOuterClass.Action.MarketingConsentDataClick,
            params = mapOf(Pair("status", if (it) "agree" else "disagree"))
        )
    }

    /**
     * 条款协议变更监听
     * */
    private val termsAgreeListener: ((Boolean) -> Unit) = {
        setTermsAgreed(it)
        updateSubmitEnabled()
        Analytics.logAction(
            ActionOuterClass.Action.TermsAgreeClick,
            params = mapOf(Pair("status", if (it) "agree" else "disagree"))
        )
    }

    /**
     * 提交按钮根据检测结果动态变化
     * */
    private fun updateSubmitEnabled() {
        //全部检测通过时才可提交
        submitEnabled.postValue(checkStates.all { it })
    }


    /**
     * The getter runs on every read, so each access calls fetchUserInfo and refreshUserInfo again
     * and returns a new flow.
     */
    val userInfo: Flow<Resource<UserInfo>>
        get() = globalConfigUtil.refreshUserInfo(userRepo.fetchUserInfo())

    fun fetchLoginType(
        recaptchaToken: String?,
        loginType: String?
    ): Flow<Resource<LoginTypeResponse>> = loginRepo.getLoginType(
        fullPhoneNumber,
        recaptchaToken,
        loginType
    ).asFlowResource()

    fun loginWith2FA(
        timestamp: Long,
        signature: String
    ): Flow<Resource<LoginWith2FAResponse>> {
        // Uses device biometric verification with the caller's timestamp and signature. The
        // contract ids are wrapped in a single-entry map under the key
        // "checkedContractDisplayIds".
        val request = LoginWith2FARequest(
            deviceVerificationType = "DEVICE_BIOMETRICS",
            verificationParams = VerificationParams(
                timestamp = timestamp,
                signature = signature
            ),
            devicePushPermission = "ENABLED",
            sourceApp = "aaclub_flutter_app",
            appsflyerId = appsFlyer.getAppsFlyerId(),
            askBiometricAfterLogin = BiometricAuthDelegate.shouldAskBiometric(appsFlyer),
            checkedContractDisplayIds = mapOf("checkedContractDisplayIds" to ContractHandler.getCheckedContractDisplayIds())
        )
        return loginRepo.loginWith2FA(request).asFlowResource()
    }


    /**
     * Changed only through setTermsAgreed. The terms listener calls that method and then
     * updateSubmitEnabled.
     */
    private var termsAgreed: Boolean =
        globalConfigUtil.isAbTestBranch(
            "TOS_PP_Check_Box",
            "Branch A",
            AppBridge.getInstance().getAppConfig().isConsentCheckedByDefault()
        )

    fun setTermsAgreed(agreed: Boolean) {
        termsAgreed = agreed
    }

    /**
     * Fills slot 1 of checkStates. For example, with a valid phone, checked=false keeps
     * submitEnabled false, and checked=true then enables it.
     */
    fun setSecondCheckState(checked: Boolean) {
        checkStates[1] = checked
        updateSubmitEnabled()
    }
}
