/*
 * Activity where the user turns on biometric sign-in, driven by a view model through side effects.
 * Tapping confirm sends an Idle step to the view model, and the events it sends back are routed
 * through handleEvent. A Retry event or a successful IVS message calls enableBiometrics, which
 * creates a key pair, shows the biometric prompt, signs a uuid:timestamp message with the returned
 * Signature and sends the result back as BiometricsEnableStep2. Close, Cancel, back and some
 * prompt errors all leave through navigateToMain, which opens the main route and finishes.
 */
package com.briretia.paylater.moudle.biometrics

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.databinding.BiometricPromptBindingBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import security.biometric.BiometricCallback
import security.biometric.BiometricService
import mobileservice.AppSettings
import java.security.Signature
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/path/biometrics_enable_activity")
class BiometricsEnableActivity : BiometricsEnableActivityBase() {

    /**
     * Creates the key pair and shows the prompt; its Signature is what gets signed in onSuccess.
     */
    @Inject
    lateinit var iBiometricService: BiometricService

    /**
     * Used only to record exceptions thrown while signing.
     */
    @Inject
    lateinit var iMobileService: AppSettings

    override val viewModel: BiometricsEnableViewModel by viewModels()

    /**
     * Sets dark status bar icons over a transparent status bar before the layout is inflated.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.let { view ->
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun handleSavedState(bundle: Bundle?) {
    }

    /**
     * Every side effect is cast to BiometricsEvent, so any other MviSideEffect type throws
     * ClassCastException here.
     */
    override fun handleUiEvent(sideEffect: MviSideEffect) {
        handleEvent(sideEffect as BiometricsEvent)
    }

    override fun setupBinding(binding: ViewDataBinding) {
        bindViews(binding as BiometricPromptBindingBase)
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.EnableBiometrics)
    }

    /**
     * Keeps the confirm button's enabled flag in step with the enabled field of the view model
     * state.
     */
    override fun initViews() {
        viewModel.collectModelStateProperty(this, BiometricsEnableState::enabled) { enabled ->
            (dataBinding as BiometricPromptBindingBase).btnConfirm.isEnabled = enabled
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_biometrics_enable
    }

    /**
     * Back also goes to the main route, with its toast, result code and finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToMain()
    }

    protected fun handleEvent(event: BiometricsEvent) {
        when (event) {
            is BiometricsEvent.ShowLoading -> {
                if (event.show) {
                    showMessagePopup(this@BiometricsEnableActivity)
                } else {
                    unregisterPopup(this@BiometricsEnableActivity)
                }
            }

            is BiometricsEvent.ShowToast -> {
                ToastUtils.showToast(event.toastMessage, event.toastType)
            }

            // Shows a generic "try again" confirm popup.
            BiometricsEvent.Dismiss -> {
                ConfirmPopup.Builder(this).setTitle(getString(R.string.something_wrong_try_again))
                    .setConfirmText(getString(R.string.got_it)).showWithDefaults(this)
            }

            is BiometricsEvent.PostEvent -> {
                @Suppress("UNCHECKED_CAST")
                AnalyticsTracker.trackEvent(event.action, event.location, event.target, event.status, event.extraMap as Map<String, Any?>?, event.immediately)
            }

            is BiometricsEvent.Retry -> {
                // Reruns the whole flow, so a new key pair is created before the prompt shows
                // again.
                enableBiometrics()
            }

            is BiometricsEvent.Cancel -> {
                navigateToMain()
                finish()
            }

            is BiometricsEvent.UpdateIvsRequestId -> {
                // Merges into referenceIds; an id already stored under the same key is replaced.
                @Suppress("UNCHECKED_CAST")
                referenceIds.putAll(event.referenceIds as Map<String, MessageType>)
            }
        }
    }

    protected fun bindViews(binding: BiometricPromptBindingBase) {
        with(binding) {
            ivClose.setOnClickListener {
                navigateToMain()
                finish()
            }

            // Throttled so a quick double tap sends Idle only once; the view model decides the
            // next step.
            ViewUtils.setThrottledClickListenerDefault(btnConfirm) {
                AnalyticsTracker.trackEvent(ActionOuterClass.Action.EnableNowClick)
                viewModel.sendAction(BiometricsEnableStep.Idle)
            }
        }
    }

    /**
     * The key pair must exist before the prompt, because the publicKey captured here is sent with
     * the signature on success.
     */
    private fun enableBiometrics() {
        val publicKey = iBiometricService.createKeyPair()
        // A null or blank public key stops the flow with a failure toast, and no prompt is shown.
        if (publicKey.isNullOrBlank()) {
            ToastUtils.showToast(ViewUtils.getString(R.string.unable_to_turn_on_biometrics), ToastType.FAIL)

            return
        }

        val context = this
        iBiometricService.showBiometricPrompt(
            context,
            object : BiometricCallback {
                override fun onError(errCode: Int, errString: CharSequence) {
                    Timber.d("errCode is $errCode and errString is: $errString")
                    // Codes 10 and 13 get the app's own failure text; any other code shows the
                    // error string from the callback.
                    if (errCode != 10 && errCode != 13) {
                        ToastUtils.showToast(errString.toString(), ToastType.FAIL)
                    }
                    if (errCode == 10 || errCode == 13) {
                        ToastUtils.showToast(ViewUtils.getString(R.string.unable_to_turn_on_biometrics), ToastType.FAIL)
                    }
                    // On these error codes the keys are regenerated and the user goes on to the main screen
                    if (errCode == 7 || errCode == 10 || errCode == 13) {
                        iBiometricService.createKeyPair()
                        navigateToMain()
                    }
                }

                override fun onSuccess(signature: Signature?) {
                    Timber.d("Authentication was successful")
                    // A null signature does nothing, with no toast and no navigation.
                    signature?.let {
                        try {
                            val uuid = DeviceInfo2.getUuid()
                            val timestamp = System.currentTimeMillis()
                            // For a uuid "abc" and a timestamp of 42, the signed bytes are those
                            // of "abc:42".
                            val message = "$uuid:$timestamp"
                            it.update(message.toByteArray())
                            val signedString: String =
                                Base64.encodeToString(it.sign(), Base64.NO_WRAP)
                            Timber.d("Signature created")
                            Timber.d("Message: $message")
                            Timber.d("Public key: $publicKey")
                            // The timestamp is sent as well, so the signed message can be rebuilt
                            // from the uuid and these values.
                            viewModel.sendAction(
                                BiometricsEnableStep.BiometricsEnableStep2(
                                    signature = signedString,
                                    timestamp = timestamp,
                                    publicKey = publicKey
                                )
                            )
                        } catch (e: Throwable) {
                            ToastUtils.showToast(ViewUtils.getString(R.string.unable_to_turn_on_biometrics), ToastType.FAIL)
                            Timber.e(e)
                            iMobileService.recordException(e)
                        }
                    }
                }

                // Only logs, because the prompt stays open for another try.
                override fun onFailed() {
                    Timber.d("Biometric authentication failed for unknown reason.")
                }
            }
        )
    }

    /**
     * Shows the login-success toast, then opens main while passing on the deepLink and
     * EntrySourcePageName extras. Each extra is null if it is missing.
     */
    private fun navigateToMain() {
        ToastUtils.showToastRes(R.string.login_success, ToastType.SUC)
        val path = "/path/main"
        Timber.i("navigator $path")
        ARouter.getInstance().build(path)
            .withString("deepLink", intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", intent?.getStringExtra("EntrySourcePageName"))
            .navigation(this)
        // Result code 1 tells the caller that this screen ended through main.
        setResult(1)
        finish()
    }

    /**
     * Only IVS messages act: success starts enableBiometrics, failure is logged, and KYC messages
     * are ignored.
     */
    override fun onReceivedMessage(messageType: MessageType, result: Boolean, messageMap: Map<*, *>) {
        when (messageType) {
            MessageType.MESSAGE_TYPE_KYC -> {
            }

            MessageType.MESSAGE_TYPE_IVS -> {
                if (result) {
                    enableBiometrics()
                } else {
                    Timber.i("Challenge failed")
                }
            }
        }
    }
}
