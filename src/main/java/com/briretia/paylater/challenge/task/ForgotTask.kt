/*
 * Starts the forgot-passcode flow by sending the first-step request for the given phone number and
 * user id, then acting on the outcome. The request runs in the activity's lifecycleScope. Its
 * resource flow is consumed by collect(), so the onRunning, onSuccess, security-verification and
 * onError handlers fire as each state is emitted. A progress popup shows while the request runs
 * and is cleared in each of the other branches. Success opens the passcode-creation screen, a
 * verification demand is handed to IVSManager, and errors show feedback chosen by code; the
 * TaskCallback gets onSuccess or onFailure from these branches.
 */
package com.briretia.paylater.challenge.task

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.SendSecurePasscodeForgetStep1Request
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.challenge.ChallengeRepo
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.utils.onNeedSecurityVerification
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 * phoneNumber and userId go into the request, while encryptedMobileNumber and showLeaveDialog are
 * only forwarded to the verification step.
 */
class ForgotTask(
    private val challengeRepo: ChallengeRepo,
    private val phoneNumber: String?,
    private val userId: String?,
    private val encryptedMobileNumber: String?,
    private val showLeaveDialog: Boolean?,
) : ActionHandler {
    override fun doAction(
        context: FragmentActivity,
        bundle: Bundle?,
        taskResult: TaskCallback?,
    ) {
        // The coroutine is bound to the activity's lifecycle, so it is cancelled if the activity
        // is destroyed before the flow finishes.
        context.lifecycleScope.launch {
            challengeRepo.sendSecurePasscodeForgetStep1(
                SendSecurePasscodeForgetStep1Request(
                    phoneNumber,
                    userId,
                ),
            ).asFlowResource()
                .onRunning {
                    context.showMessagePopup()
                }
                .onSuccess { data ->
                    dismissPopup()
                    val path = "/path/passcodeActivity"
                    Timber.d("navigator $path")
                    // The extras mark the target screen as creating a secure passcode from the
                    // forget flow. The user id from the response is used first, and the
                    // constructor's userId is the fallback when data or its userId is null.
                    ARouter.getInstance().build(path)
                        .withString(
                            "password_type",
                            "secure_password_create",
                        )
                        .withString(
                            "password_from",
                            "secure_password_forget",
                        )
                        .withString("phone_number", phoneNumber)
                        .withString("user_id", data?.userId ?: userId)
                        .navigation(context)
                    // Success is reported as soon as navigation is requested, not when the new
                    // passcode is saved.
                    taskResult?.onSuccess()
                }
                .onNeedSecurityVerification { action, code, message ->
                    unregisterPopup(context)
                    // Verification gets the same password_type and password_from markers plus the
                    // identity values, and this task is passed along as the action handler.
                    IVSManager.triggerFromObject(
                        action,
                        bundleOf(
                            "password_type" to "secure_password_create",
                            "password_from" to "secure_password_forget",
                            "user_id" to userId,
                            "originMobileNumber" to phoneNumber,
                            "showLeaveDialog" to showLeaveDialog,
                            "encryptionMobileNumber" to encryptedMobileNumber,
                        ),
                        object : IVSManager.VerificationListener {
                            override fun onResult(data: Map<*, *>) {
                                // Whatever the result map holds, the callback reports failure with
                                // the code and message from the original response.
                                taskResult?.onFailure(code, message)
                            }
                        },
                        this@ForgotTask,
                    )
                }
                .onError { _, code, message ->
                    unregisterPopup(context)
                    // Two codes get dedicated popups. Any other code shows a fail toast, or
                    // nothing at all when message is null.
                    when (code) {
                        "UNABLE_FORGET_PASSCODE" -> {
                            // The content names the support email for the country held in
                            // BridgeConfig, and the confirm handler is empty.
                            ConfirmPopup.Builder(context)
                                .setTitle(context.getString(R.string.unable_to_perform_this_action))
                                .setContent(
                                    context.getString(
                                        R.string.contact_customer_service_via_x,
                                        BridgeConfig.instance.country.getSupportEmail(),
                                    ),
                                )
                                .setConfirmText(context.getString(R.string.payment_method_got_it))
                                .setOnConfirm {}
                                .showWithDefaults(context)
                        }

                        "ACCOUNT_VERIFY_FAIL_BLOCK" -> {
                            // A null message is replaced with an empty string for the dialog text.
                            showConfirmDialog(context, message ?: "")
                        }

                        else -> message?.let {
                            ToastUtils.showToast(
                                it,
                                ToastType.FAIL,
                            )
                        }
                    }
                    // Failure is reported after the UI feedback for every error code, including
                    // those that showed nothing.
                    taskResult?.onFailure(code, message)
                }.collect()
        }
    }
}
