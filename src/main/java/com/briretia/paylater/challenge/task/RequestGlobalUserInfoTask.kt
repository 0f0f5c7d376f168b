/*
 * Loads the signed-in user's global profile after login and routes the app once it arrives.
 * doAction launches a coroutine tied to the activity's lifecycle. It first syncs the cached user
 * id, deleting the biometric key pair when the id changes. It then collects the combined
 * config-and-user flow, and each state it reaches triggers its own handler. Those handlers drive
 * the loading popup, device upload, analytics, navigation and the TaskCallback result.
 */
package com.briretia.paylater.challenge.task

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import security.biometric.BiometricService
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.login_new.LoginHandler
import com.briretia.paylater.utils.onNeedSecurityVerification
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * isFirstLogin has three states: null shows the loading popup, true selects the first-login upload
 * scene, and both false and null pass false to navigation.
 */
class RequestGlobalUserInfoTask(
    private val userRepo: UserRepo,
    private val loginManager: LoginHandler,
    private val iBiometricService: BiometricService,
    private val globalConfigUtil: GlobalConfigUtil,
    private val deviceInfoService: DeviceInfoService,
    private val userId: String?,
    private val isFirstLogin: Boolean?,
    private val isNewUser: Boolean?,
    private val referralCode: String?,
    private val source: String?
) : ActionHandler {

    override fun doAction(
        context: FragmentActivity,
        bundle: Bundle?,
        taskResult: TaskCallback?
    ) {

        // lifecycleScope cancels this coroutine when the activity is destroyed, so no handler
        // below runs after that.
        context.lifecycleScope.launch {
            // When userId is null, both the cached id and the biometric key pair stay as they are.
            userId?.let {
                // a different user than the cached one is logging in
                if (CommonCache.instance.getUserId() != it) {
                    // This runs before saveUserId so the comparison still sees the previous user's
                    // id.
                    iBiometricService.deleteKeyPair()
                }
                CommonCache.instance.saveUserId(it)
            }
            // None of the chained handlers run until collect() at the end of the chain starts the
            // flow.
            globalConfigUtil.combineWithFlow(userRepo.fetchUser())
                .onRunning {
                    if (isFirstLogin == null) context.showMessagePopup()
                }
                .onSuccess { user ->
                    deviceInfoService.uploadDeviceInfo(
                        if (isFirstLogin == true) DeviceInfoService.firstLoginScene() else DeviceInfoService.loginScene()
                    )
                    // The popup is removed on success and on error, but the security-verification
                    // branch leaves it in place.
                    unregisterPopup(context)
                    // toString on the nullable fields sends the text "null" when a value is
                    // absent, so the event always carries both keys.
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.LoginResult, status = ETStatusMessage(
                            status = EventOuterClass.StatusMessage.Status.Success,
                        ), params = mapOf(
                            "isFirstLogin" to isFirstLogin.toString(),
                            "id" to userId.toString()
                        )
                    )
                    // A null isNewUser or isFirstLogin is passed on as false.
                    loginManager.navigateAfterLogin(
                        context,
                        isNewUser ?: false,
                        isFirstLogin ?: false,
                        userId,
                        referralCode,
                        source
                    )
                    // Success is reported only after navigation has been requested.
                    taskResult?.onSuccess()
                }
                .onNeedSecurityVerification { verification, code, message ->
                    IVSManager.triggerFromObject(
                        verification,
                        callback = object : IVSManager.VerificationListener {
                            override fun onResult(data: Map<*, *>) {
                                // Whatever data verification returns, the task reports failure
                                // with the code and message of the original response.
                                taskResult?.onFailure(code, message)
                            }
                        },
                        actionHandler = this@RequestGlobalUserInfoTask,
                    )
                }
                .onError { t: Throwable?, code, s ->
                    unregisterPopup(context)
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.LoginResult, status = ETStatusMessage(
                            status = EventOuterClass.StatusMessage.Status.Failure,
                            stateCode = code,
                            message = s
                        ), params = mapOf(
                            "isFirstLogin" to isFirstLogin.toString(),
                            "id" to userId.toString()
                        )
                    )

                    // An HTTP error whose meta code is "BANNED_USER" shows no toast. Every other
                    // error shows s as a failure toast, including one with a null throwable.
                    if (t != null && t is AtomeHttpException) {
                        if (t.meta.code != "BANNED_USER") {
                            ToastUtils.showToast(s, ToastType.FAIL)
                        }
                    } else {
                        ToastUtils.showToast(s, ToastType.FAIL)
                    }
                    // Failure is reported on every error path, after tracking and any toast.
                    taskResult?.onFailure(code, s)
                }.collect()
        }

    }

}
