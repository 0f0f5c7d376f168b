/*
 * Logs a user in and routes them on by outcome. doAction builds a LoginRequest from the
 * constructor values, the cached user id and the biometric state, signs it with an integrity
 * token, and sends it through LoginRepo.loginV2. The result flows through a chain of handlers. On
 * success it either opens the passcode screen or hands off to a global-user-info task. It can also
 * start a security verification through IVSManager, or pass an error to LoginHandler's
 * blocked-status handling. Each path ends by reporting to the optional TaskCallback.
 */
package com.briretia.paylater.challenge.task

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import security.biometric.BiometricService
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.LoginRequest
import com.briretia.commonbiz.network.VerificationParams
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.env.PayIntegrityUtils
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onCheckIntegrity
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.moudle.login_new.LoginHandler
import com.briretia.paylater.utils.DeviceInfoProvider2
import com.briretia.paylater.utils.onNeedSecurityVerification
import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 * Holds one login attempt's inputs, fixed at construction, so each attempt needs a new instance;
 * the nullable values are passed into the request and navigation extras as they are.
 */
class LoginTask(
    private val loginRepo: LoginRepo,
    private val appsFlyer: AttributionManager,
    private val loginManager: LoginHandler,
    private val requestGlobalUserInfoTaskFactory: RequestGlobalUserInfoTaskFactory,
    private val iBiometricService: BiometricService,
    private val phoneNumber: String?,
    private val verificationTime: Long?,
    private val verificationToken: String?,
    private val deepLink: String?,
    private val entrySourcePageName: String?,
    private val loginChannel: String?,
    private val timestamp: Long?,
    private val deviceToken: String?,
    private val extraInfo: Map<*, *>,
) : ActionHandler {

    /**
     * Builds the integrity token that is sent alongside each login request.
     */
    private val payIntegrityUtils = PayIntegrityUtils()

    /**
     * Returns at once; the work runs in a coroutine, and the outcome reaches the caller only
     * through taskResult, which may be null.
     */
    override fun doAction(context: FragmentActivity, bundle: Bundle?, taskResult: TaskCallback?) {
        // Runs on the main thread in the activity's lifecycle scope, so the work is cancelled if
        // the activity is destroyed.
        context.lifecycleScope.launch(Dispatchers.Main) {
            // Read before the request is built: a null or empty cached id marks the device's first
            // login.
            val userId = CommonCache.getInstance().getUserId()
            // Verification params are sent only when a token exists; verificationTime may still be
            // null inside them.
            val verification = verificationToken?.let { VerificationParams(verificationTime, verificationToken) }

            // Bio status is "ENABLED" only when biometrics are available and the key pair is
            // valid, otherwise "DISABLED"; loginChannel is sent as powToken and timestamp as
            // nonce.
            val request = LoginRequest(
                mobileNumber = phoneNumber,
                verificationParams = verification,
                appDeviceBioStatus = if (iBiometricService.isBiometricAvailable(context) && iBiometricService.isKeyPairValid()) "ENABLED" else "DISABLED",
                projectName = "aaclub_flutter_app",
                referrerInfo = appsFlyer.referrerInfo,
                deviceInfo = DeviceInfoProvider2.createDeviceInfo(appsFlyer, deviceToken),
                extraInfo = extraInfo as Map<String, Any>,
                powToken = loginChannel,
                nonce = timestamp,
                isDeviceFirstLogin = userId.isNullOrEmpty()
            )
            // Shows the popup before the network call; the success, security-verification and
            // error branches each remove it with unregisterPopup.
            context.showMessagePopup()
            // the token is computed over a copy without device info and request timestamp
            val token = payIntegrityUtils.calculateToken(request, request.copy(deviceInfo = null, timestamp = 0L))

            // The handlers only register callbacks; the trailing collect() suspends and drives the
            // request through them.
            loginRepo.loginV2(request, token).asFlowResource()
                .onCheckIntegrity()
                .onRunning { }
                .onSuccess {
                    // The account id is the MD5 hex string of the phone number, not the number
                    // itself.
                    EventHelper.setAccountId(EncryptUtils.encryptMD5ToString(phoneNumber))
                    unregisterPopup(context)
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.NextClickResult,
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                    )

                    // A null response or a needSetPasscode that is false or null takes the
                    // user-info branch.
                    if (it?.needSetPasscode == true) {
                        Timber.d("navigator /path/passcodeActivity")
                        // isFirstLogin must equal the exact string "True"; "true" or null gives
                        // false.
                        ARouter.getInstance().build("/path/passcodeActivity")
                            .withString(
                                "password_type",
                                "secure_password_create",
                            )
                            .withString(
                                "password_from",
                                "secure_password_create",
                            )
                            .withString("user_id", it?.userId)
                            .withBoolean(
                                "is_first_login",
                                it?.isFirstLogin == "True",
                            )
                            .withBoolean("can_enable_device_bio", it?.canEnableDeviceBio == true)
                            .withString("phone_number", phoneNumber)
                            .withString("deepLink", deepLink)
                            .withString("EntrySourcePageName", entrySourcePageName)
                            .navigation(context)
                        // Success is reported as soon as navigation starts, not when the passcode
                        // screen finishes.
                        taskResult?.onSuccess()
                    } else {
                        // Hands control to the user-info task and relays its outcome, so the
                        // caller is told only once that task ends.
                        requestGlobalUserInfoTaskFactory.create(
                            it?.userId, it?.isFirstLogin == "True", it?.canEnableDeviceBio == true,
                            deepLink,
                            entrySourcePageName,
                        ).doAction(
                            context,
                            bundle = null,
                            taskResult = object : TaskCallback {
                                // Forwards the inner task's failure unchanged.
                                override fun onFailure(errorCode: String?, errorMessage: String?) {
                                    taskResult?.onFailure(errorCode, errorMessage)
                                }

                                // Forwards the inner task's success.
                                override fun onSuccess() {
                                    taskResult?.onSuccess()
                                }
                            },
                        )
                    }
                }.onNeedSecurityVerification { response, errorCode, errorMessage ->
                    unregisterPopup(context)
                    // Passes the response, contact details and this task to the verification flow.
                    IVSManager.triggerFromObject(
                        securityVerification = response,
                        bundle = bundleOf(
                            "originMobileNumber" to phoneNumber,
                            "encryptionMobileNumber" to BridgeConfig.getInstance().country.getPhonePrefix() + " " + phoneNumber,
                            "able_switch_to_sms_otp" to true,
                            "user_id" to CommonCache.getInstance().getUserId(),
                            "showVerifySuccessToast" to false,
                            "showLeaveDialog" to true,
                        ),
                        object : IVSManager.VerificationListener {
                            // Whatever the result data, this reports the original login error code
                            // and message as a failure.
                            override fun onResult(data: Map<*, *>) {
                                taskResult?.onFailure(errorCode, errorMessage)
                            }
                        },
                        this@LoginTask,
                    )
                }.onErrorWithExtra { _, code, message, it ->
                    unregisterPopup(context)
                    // Tracks the failure with the server's message and code, which the success
                    // event lacks.
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.NextClickResult,
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, message, code),
                    )
                    // Failure reaches taskResult only through this lambda, when LoginHandler
                    // invokes it.
                    loginManager.handleBlockedStatus(context, code, message) {
                        taskResult?.onFailure(code, message)
                    }
                }.collect()
        }
    }
}
