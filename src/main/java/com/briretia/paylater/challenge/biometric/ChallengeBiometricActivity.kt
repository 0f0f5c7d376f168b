/*
 * Runs the native biometric step of a challenge flow. beforeInflate sets up the status bar and
 * starts the flow engine, so the lazy token can be read later. The button opens the biometric
 * prompt. On success, the returned Signature signs "uuid:timestamp", and the token, signature and
 * timestamp are sent to the view model as VerifyBiometric. The view model's side effects either
 * store the token and user id and finish the flow, or show a dialog. onResume enables the button
 * only while biometrics are available, and both back paths go through flowEngine.canExit.
 */
package com.briretia.paylater.challenge.biometric

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.IvsType
import security.biometric.BiometricCallback
import security.biometric.BiometricService
import app.databinding.BiometricPromptBinding2
import mobileservice.AppSettings
import java.security.Signature
import javax.inject.Inject
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage.Status
import proto.Page
import timber.log.Timber
import unnamed.isShowLeaveDialog
import unnamed.saveUserId
import unnamed.token

/**
 * 原生生物识别验证页面
 */
@Route(path = "/path/ChallengeBiometricActivity")
class ChallengeBiometricActivity :
    ChallengeBiometricBaseActivity<ChallengeBiometricsViewModel, BiometricPromptBinding2>() {

    @Inject
    lateinit var iMobileService: AppSettings

    /**
     * Lazy, so the bundle is read on first use after initFlowEngine; if the key is absent it
     * becomes the empty default.
     */
    private val token by lazy {
        flowEngine.getPassingBundle().getString("token", "")
    }

    @Inject
    lateinit var iBiometricService: BiometricService

    override val viewModel: ChallengeBiometricsViewModel by viewModels()

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Dark status bar icons over a transparent bar.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Must run here, before anything reads the passing bundle, canExit or finishFlow.
        initFlowEngine()
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_challenge_biometric

    override fun initViews() {
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
    }

    override fun setupBinding(binding: BiometricPromptBinding2) {
        binding.toolbar.setBackClickListener {
            onBackNavigation()
        }
        ViewUtils.setThrottledClickListenerDefault(binding.btnBack) {
            onSubmitClicked(it)
        }
    }

    private fun onBackNavigation() {
        // 面容，指纹识别取消，回到入口页面，订单详情页面等等
        flowEngine.canExit(this, flowEngine.isShowLeaveDialog)
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") btn: AppCompatButton) {
        startBiometricAuth()
    }

    private fun startBiometricAuth() {
        iBiometricService.showBiometricPrompt(
            this,
            object : BiometricCallback {
                override fun onError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    AnalyticsTracker.trackEvent(
                        Action.BiometricVerifyResult,
                        status =
                            ETStatusMessage(
                                status = Status.Failure,
                                stateCode = errorCode.toString(),
                                message = errString.toString(),
                            )
                    )
                    Timber.d("errCode is $errorCode and errString is: $errString")

                    // Only code 7 opens a dialog; every other error is only tracked and logged,
                    // and the screen stays as it is.
                    when (errorCode) {
                        // 生物识别失败次数过多，导致使用 生物识别 验证无效
                        7 -> showErrorDialog(
                            getString(R.string.login_too_many_failed_attempts),
                            getString(R.string.login_too_many_failed_attempts_context)
                        )
                    }
                }

                override fun onSuccess(signature: Signature?) {
                    AnalyticsTracker.trackEvent(
                        Action.BiometricVerifyResult,
                        status = ETStatusMessage(Status.Success)
                    )
                    Timber.d("Authentication was successful")
                    // A null signature is still tracked as success, but nothing is sent to the
                    // view model.
                    signature?.let {
                        try {
                            val uuid = DeviceInfo2.getUuid()
                            // 获得_utc此时的毫秒值
                            val timestampString = System.currentTimeMillis()
                            val message = "$uuid:$timestampString"
                            // Kotlin's toByteArray encodes in UTF-8.
                            val messageBytes = message.toByteArray()
                            it.update(messageBytes)

                            val signedData = it.sign()
                            // NO_WRAP keeps the Base64 text on one line with no newline
                            // characters; this local shadows the outer signature name.
                            val signature = Base64.encodeToString(signedData, Base64.NO_WRAP)
                            Timber.d("Signature: $signature")
                            Timber.d("Message: $message")

                            // The same timestamp value that went into the signed message is sent,
                            // so the two always match.
                            viewModel.sendAction(
                                BiometricAction.VerifyBiometric(
                                    token = this@ChallengeBiometricActivity.token,
                                    signature = signature,
                                    timestamp = timestampString
                                )
                            )
                        } catch (tr: Throwable) {
                            ToastUtils.showFailToast(getString(R.string.unknown_error))
                            Timber.e(tr)
                            iMobileService.recordException(tr)
                        }
                    }
                }

                // Only logged; the user can try the prompt again.
                override fun onFailed() {
                    Timber.d("Biometric authentication failed for unknown reason.")
                }
            }
        )
    }

    override fun eventPage() = ETLocation(Page.PageName.EnterBiometric, null)

    override fun onBackPressed() {
        flowEngine.canExit(this, flowEngine.isShowLeaveDialog)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes a new intent to the engine when this activity instance is reused.
        flowEngine.handleIntent(intent)
    }

    // region Defensive strategy
    override fun onResume() {
        super.onResume()
        // 生物识别不可用或未录入时，禁用验证按钮
        val available =
            iBiometricService.isBiometricAvailable(this)
        // btnBack is the button wired to onSubmitClicked in setupBinding.
        val btnVerify = (dataBinding as BiometricPromptBinding2).btnBack
        // Checked again on every resume, so the button follows any change in biometric
        // availability while the app was paused.
        btnVerify.isEnabled = available
    }
    // endregion

    override fun handleUiEvent(sideEffect: BiometricVerifyResult) {
        when (sideEffect) {
            is BiometricVerifyResult.BiometricVerifySuccess -> {
                // A null token is stored as an empty string.
                flowEngine.token = sideEffect.token ?: ""
                flowEngine.saveUserId(sideEffect.userId)
                flowEngine.finishFlow()
            }
            is BiometricVerifyResult.BiometricVerifyFailed -> {
                when (sideEffect.code) {
                    "IMPROPER_OPERATION", "TOKEN_EXPIRED" -> {
                        ConfirmPopup.Builder(this)
                            .setTitle(
                                sideEffect.message ?: ViewUtils.getString2(R.string.unknown_error)
                            )
                            .setConfirmText(ViewUtils.getString2(R.string.ok))
                            .setShowClose(false)
                            .setOutsideTouchable(false)
                            .setCancelable(false)
                            .setOnConfirm {
                                // 验证token过期，指纹验证失败（重复验证），
                                // 回到入口页面，订单详情页面等等
                                flowEngine.finishFlow(
                                    message = sideEffect.message
                                )
                            }.showWithDefaults(this)
                    }
                    else -> {
                        // Any other code gets the generic failure dialog, which can point to an
                        // alternative method.
                        showErrorDialog(
                            title = getString(R.string.login_verify_failed),
                            message = getString(R.string.login_bio_be_failed)
                        )
                    }
                }
            }
        }

    }

    private fun showErrorDialog(title: String, message: String) {
        // cancel the authenticate anyway (this BiometricService keeps no prompt to cancel)
        // 有可替代的验证方式时，确认按钮跳转到该方式
        val ivsType: IvsType? = IvsType.fromTypeName(flowEngine.alternativeName)
        ConfirmPopup.Builder(this)
            .setTitle(title)
            .setContent(message)
            .setShowClose(false)
            .setGravity(Gravity.CENTER)
            .setConfirmText(ViewUtils.getString2(ivsType?.text ?: R.string.got_it))
            .setOnConfirm {
                if (ivsType == null) {
                    flowEngine.finishFlow()
                } else {
                    flowEngine.navigateToAlternative()
                }
            }
            .showWithDefaults(this)
    }
}
