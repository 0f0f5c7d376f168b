/*
 * Runs the phone-number login screen against an activity-scoped LoginViewModel: typing pushes the
 * number into the view model, and the view model's error text and next-enabled flag flow back into
 * the views. The Next button and the quick-login entry both go through handleLoginNext, which runs
 * the contract checks first. After that, Next requests the login type and opens OTP verification
 * on success. Quick login instead shows a biometric prompt, signs a device-id and timestamp
 * message, and submits it. A successful biometric login, or a true challenge result from another
 * fragment, fetches user info and config and then finishes the host activity with RESULT_OK.
 */
package com.briretia.paylater.moudle.login.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import biometric.BiometricCallback
import biometric.BiometricService
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.commonbiz.service.AppsFlyerService
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.PageInfo
import com.briretia.core.analytics.logAction
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.onComplete
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import mobileservice.AppSettings
import com.briretia.core.utils.SecurityUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.colorOf
import com.briretia.core.utils.dp2px
import com.briretia.core.utils.drawableOf
import com.briretia.core.utils.setSafeOnClickListener
import com.briretia.core.utils.showToast
import com.briretia.core.utils.stringOf
import com.briretia.core.utils.visibleOrGone
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.moudle.contract.component.ContractListener
import com.briretia.paylater.moudle.contract.module.ContractModule
import com.briretia.paylater.moudle.login.ui.viewmodel.LoginViewModel
import com.briretia.paylater.service.message.FirebaseToken
import com.briretia.paylater.utils.OtpChannelUtils
import databinding.LoginBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import monitor.LoginMonitor
import proto.ActionOuterClass.Action
import proto.Page
import timber.log.Timber
import java.security.Signature

class LoginFragment : BaseFragment<LoginBinding>() {
    /**
     * Both view models are scoped to the host activity, so any other fragment there that asks for
     * them through activityViewModels gets the same instances and the same phone number, contract
     * and consent state.
     */
    private val contractModuleLazy: ContractModule by activityViewModels<ContractModule>()

    private val loginViewModelLazy: LoginViewModel by activityViewModels<LoginViewModel>()

    @Inject
    lateinit var iMobileService: AppSettings

    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    @Inject
    lateinit var firebaseToken: FirebaseToken

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var appsFlyer: AppsFlyerService

    @Inject
    lateinit var iBiometricService: BiometricService

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun getAnalyticsPage(): PageInfo {
        val pageName = Page.PageName.Login
        return PageInfo(pageName)
    }

    override fun initData() {
        // Validation messages from the view model are shown directly on the phone input.
        getLoginViewModel().errorMessage.observe(this) {
            binding.phoneInput.setError(it)
        }

        getLoginViewModel().nextEnabled.observe(this) {
            binding.btnNext.isEnabled = it
        }
        // A challenge screen reports back here. Bundle.getBoolean returns false for a missing key,
        // so only an explicit true starts the user-info fetch. A false or absent result leaves the
        // user on this screen.
        setFragmentResultListener("TAG_LOGIN_SUCCESS") { _, bundle ->
            val success = bundle.getBoolean("KEY_CHALLENGE_RESULT")
            if (success) {
                fetchUserInfoAndGlobalConfig("False")
            }
        }

        // A captcha result retries requestLoginType only when both the type and the token are
        // non-null and non-empty. Otherwise nothing is sent. Both keys are removed from the bundle
        // after reading, whether or not they were used.
        setFragmentResultListener("TAG_IVS_CAPTCHA") { _, bundle ->
            val challengeCaptcha = bundle.getString("challenge_captcha_type")
            val challengeCaptchaToken = bundle.getString("challenge_captcha_token")

            if (challengeCaptcha != null && challengeCaptcha.isNotEmpty() && challengeCaptchaToken != null && challengeCaptchaToken.isNotEmpty()) {
                requestLoginType(challengeCaptcha, challengeCaptchaToken)
            }
            bundle.remove("challenge_captcha_type")
            bundle.remove("challenge_captcha_token")
        }
    }

    override fun initViewBinding(binding: LoginBinding) {
        binding.setViewModel(getLoginViewModel())
        binding.tvTips.text = getLoginViewModel().loginTips
        // Each edit sends the text to the view model, using an empty string when the text is null.
        // It shows the clear icon only when at least one character is present. The analytics event
        // records only the length, never the digits.
        binding.phoneInput.setAfterTextChanged {
            val text = it?.toString() ?: ""
            getLoginViewModel().onPhoneNumberChanged.invoke(text)
            binding.ivClear.visibleOrGone((it?.length ?: 0) > 0)

            logAction(
                action = Action.InputChange,
                analyticsPage = getPageInfo(),
                properties = mapOf(
                    "field" to "phoneNumber",
                    "length" to text.length.toString(),
                ),
            )
        }

        // When the country config supplies input filters, they replace every filter already set on
        // the edit text. A null result keeps the existing filters.
        AppBridge.getInstance().getCountryConfig().getPhoneInputFilters()?.let {
            binding.phoneInput.getEditTextView().filters = it
        }
        binding.phoneInput.setOnFocusChanged {
            // Focus and blur events are logged only once the fragment is at least STARTED, so
            // focus changes that happen earlier are not logged.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                logAction(
                    action = when {
                        it -> Action.InputFocus
                        else -> Action.InputBlur
                    },
                    analyticsPage = getPageInfo(),
                    properties = mapOf(
                        "field" to "phoneNumber",
                    ),
                )
            }
        }
        binding.ivClear.setOnClickListener {
            binding.phoneInput.setText("")
        }
        binding.btnNext.setOnClickListener {
            LoginMonitor.onNextClick()
            // Analytic click
            logAction(Action.NextClick)
            // Next always takes the non-biometric path through the contract check.
            handleLoginNext(false)
        }

        // The contract view is reset before it is bound. Each checkbox change is then forwarded to
        // the view model, which can affect the next-enabled state that is observed above.
        this.binding.contractView.reset()
        this.binding.contractView.bindContractModule(
            getContractModule(),
            object : ContractListener {
                override fun onCheckedChanged(isLoginWithContracts: Boolean) {
                    getLoginViewModel().setContractsChecked(isLoginWithContracts)
                }
            },
        )
        binding.clQuickLogin.setSafeOnClickListener {
            logAction(
                action = Action.QuickLoginClick,
            )
            // Quick login shares the same contract check as Next but ends in the biometric prompt
            // instead of the login-type request.
            handleLoginNext(true)
        }

        // The change-number link gets its arrow icon and click handler only when the view model
        // allows changing the number. Otherwise it stays as the layout defines it.
        if (getLoginViewModel().canChangePhoneNumber()) {
            binding
                .tvChangePhoneNumber
                .setCompoundDrawables(
                    null,
                    null,
                    drawableOf(R.drawable.ic_arrow_right)?.apply {
                        // setCompoundDrawables draws a drawable at the bounds already set on it,
                        // so the 7 by 10 dp bounds must be applied here or the arrow would not
                        // size as intended.
                        setBounds(0, 0, 7.dp2px(), 10.dp2px())
                        setTint(colorOf(R.color.light_grey))
                    },
                    null,

                )
            binding
                .tvChangePhoneNumber
                .setSafeOnClickListener {
                    lifecycleScope.launch(Dispatchers.Default) {
                        withContext(Dispatchers.Main) {
                            binding.phoneInput.setText("")
                            binding.phoneInput.requestFocus()
                        }
                    }
                    logAction(
                        Action.ChangePhoneNumberClick,
                    )
                }
        }
    }

    /**
     * Returns early when the fragment has no activity or the activity is finishing, because the
     * contract check needs requireActivity.
     */
    private fun handleLoginNext(withBiometricsOption: Boolean) {
        if (activity == null || (activity?.isFinishing == true)
        ) {
            return
        }

        // Snapshot of the checkbox states taken before the check runs. The callback compares
        // against it so that only changed boxes are logged.
        val map = binding.contractView.getCheckedStatues().toMap()
        ContractHandler.checkContracts(
            requireActivity(),
            binding.contractView.getContractData(),
            contractEventComponent = binding.contractView,
            clickCallback = {
                ContractHandler.saveCheckedContractIds(
                    binding.contractView
                        .getCheckedStatues()
                        .filter {
                            // Only keys made of digits whose box is checked are saved, as
                            // integers. For example, {"12": true, "abc": true, "7": false} saves
                            // [12].
                            TextUtils.isDigitsOnly(it.key) && it.value
                        }
                        .keys
                        .map { item -> Integer.parseInt(item) }
                        .toList(),
                )

                // start biometric/normal login flow after contract checking
                if (withBiometricsOption) {
                    showBiometricPrompt()
                } else {
                    requestLoginType()
                }
                binding.contractView.getCheckedStatues()
                    .filterNot {
                        // A box is logged when its key was absent from the snapshot or its value
                        // differs. For example, a snapshot of {"1": false, "2": true} and current
                        // states of {"1": true, "2": true} log one CheckboxClick, with "1"
                        // checked.
                        map.contains(it.key) && map[it.key] == it.value
                    }
                    .forEach {
                        logAction(
                            action = Action.CheckboxClick,
                            properties = mapOf(
                                "checkboxStatus" to if (it.value) "checked" else "unchecked",
                                "checkboxId" to it.key,
                            ),
                        )
                    }
            },
        )
    }

    /**
     * When there is no activity, the device cannot authenticate, or biometric login is not
     * enabled, this returns silently and nothing is sent.
     */
    private fun showBiometricPrompt() {
        activity?.let {
            if (iBiometricService.canAuthenticate(it)) {
                if (iBiometricService.isBiometricLoginEnabled()) {
                    iBiometricService.authenticate(
                        it,
                        object : BiometricCallback {
                            override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                                Timber.d("errCode is $errCode and errString is: $errString")
                                // 10 - User cancels Biometric Login
                                if (errCode != 10 && errCode != 13) {
                                    showToast(errString.toString(), ToastType.FAIL)
                                }
                                // BiometricPrompt.ERROR_LOCKOUT - too many failed attempts
                                if (errCode == BiometricPrompt.ERROR_LOCKOUT) {
                                    iBiometricService.disableBiometricLogin()
                                    binding.quickLoginContainer.isVisible = false
                                    binding.phoneInput.requestFocus()
                                }
                            }

                            override fun onAuthenticationSucceeded(signature: Signature?) {
                                Timber.d("Authentication was successful")
                                // Process the signature here
                                signature?.let {
                                    try {
                                        // Generate the message to be signed
                                        val deviceId = SecurityUtils.getDeviceId()
                                        val timestamp = System.currentTimeMillis()
                                        // The signed text joins the device id and the current time
                                        // in milliseconds. For example, device id "d1" at time
                                        // 1000 gives "d1:1000". The same timestamp is sent along
                                        // with the signature.
                                        val message = "${deviceId}:$timestamp"

                                        // Convert message to byte array and update signature
                                        it.update(message.toByteArray())
                                        val signatureBytes = it.sign()
                                        // NO_WRAP keeps the Base64 output on one line, with no
                                        // newline characters.
                                        val signatureString = Base64.encodeToString(signatureBytes, Base64.NO_WRAP)

                                        Timber.d("Message: $message")

                                        // Log in with biometrics
                                        loginWithBiometrics(timestamp, signatureString)
                                    } catch (e: Throwable) {
                                        showToast(stringOf(R.string.unable_to_log_in_with_biometrics), ToastType.FAIL)
                                        Timber.e(e)
                                        iMobileService.recordException(e)
                                    }
                                }
                            }

                            // A single failed match only logs and calls nothing else.
                            override fun onAuthenticationFailed() {
                                Timber.d("Biometric authentication failed for unknown reason.")
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Quick-login visibility is recomputed on every resume. When the entry is hidden, the phone
     * input takes focus.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            if (iBiometricService.canAuthenticate(it) && iBiometricService.isBiometricLoginEnabled()) {
                binding.quickLoginContainer.isVisible = true
                logAction(
                    action = Action.QuickLoginEntryDisplay,
                )
            } else {
                binding.quickLoginContainer.isVisible = false
                binding.phoneInput.requestFocus()
            }
        }
    }

    private fun loginWithBiometrics(timestamp: Long, signatureString: String) {
        // The flow is collected on the IO dispatcher. Success leads to the same user-info fetch as
        // the challenge path, and an error shows the biometric failure toast.
        lifecycleScope.launch(Dispatchers.IO) {
            getLoginViewModel().loginWithBiometrics(timestamp, signatureString)
                .onRunning { }
                .onSuccess {
                    fetchUserInfoAndGlobalConfig("False")
                }
                .onError {
                    showToast(stringOf(R.string.unable_to_log_in_with_biometrics), ToastType.FAIL)
                }
                .collect()
        }
    }

    /**
     * isFirstLogin appears only in the log lines. On success the host activity finishes with
     * RESULT_OK. On error the failure is only logged and the screen stays open.
     */
    private fun fetchUserInfoAndGlobalConfig(isFirstLogin: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            getLoginViewModel().fetchUserInfoAndGlobalConfig()
                .onSuccess {
                    Timber.d("user info fetched, isFirstLogin: $isFirstLogin")
                    activity?.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                .onError {
                    Timber.d("failed to fetch user info, isFirstLogin: $isFirstLogin")
                }
                .collect()
        }
    }

    /**
     * Does nothing when the stored phone number is empty. Normal logins pass null for the captcha
     * values, and the captcha retry passes the received type and token. Only success navigates to
     * OTP verification.
     */
    private fun requestLoginType(captchaType: String? = null, captchaToken: String? = null) {
        val phoneNumber = getLoginViewModel().inputPhoneNumber
        if (phoneNumber.isNotEmpty()) {
            lifecycleScope.launch {
                getLoginViewModel().requestLoginType(captchaType, captchaToken)
                    .onSuccess {
                        navigateToOtpVerify(isLogin = true)
                    }
                    .onComplete {
                        Timber.d("login type requested")
                    }
                    .onRunning { }
                    .collect()
            }
        }
    }

    private fun navigateToOtpVerify(isLogin: Boolean) {
        // The OTP channel is picked from the cached global config. When no config is cached, it is
        // picked from an empty list.
        val channel = OtpChannelUtils.selectOtpChannel(globalConfigUtil.getCachedConfig()?.getOtpChannels() ?: emptyList())
        ARouter
            .getInstance()
            .build("/path/otpVerifyActivityPath")
            .withString("phone_number", getLoginViewModel().phoneNumber.value)
            .withBoolean("marketing_consent_data", getLoginViewModel().marketingConsent.value == true)
            .withSerializable("otp_Channel", channel)
            .withString("deepLink", activity?.intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", activity?.intent?.getStringExtra("EntrySourcePageName"))
            .navigation(activity, 1)
    }

    /**
     * Opens the passcode screen in verify mode with request code 2. It allows switching to SMS OTP
     * and passes along the user id held in PermissionCache.
     */
    private fun navigateToPasscode(isPasswordSetUp: Boolean, category: String?) {
        val path = "/path/passcodeActivity"
        Timber.d("navigator $path")
        ARouter
            .getInstance()
            .build(path)
            .withString("password_type", "secure_password_verify")
            .withString("phone_number", getLoginViewModel().phoneNumber.value)
            .withBoolean("marketing_consent_data", getLoginViewModel().marketingConsent.value == true)
            .withBoolean("user_payment_passcode", isPasswordSetUp)
            .withBoolean("able_switch_to_sms_otp", true)
            .withString(
                "user_id",
                PermissionCache.getInstance().getUserId(),
            )
            .withString("deepLink", activity?.intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", activity?.intent?.getStringExtra("EntrySourcePageName"))
            .navigation(activity, 2)
    }

    private fun getContractModule() = contractModuleLazy

    private fun getLoginViewModel() = loginViewModelLazy

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // After the framework restores view state, the tips and the phone text are written again
        // from the view model, so the input shows the view model's number rather than the restored
        // one.
        binding.tvTips.text = getLoginViewModel().loginTips
        binding.phoneInput.setText(
            getLoginViewModel().phoneNumber.value,
        )
    }

    companion object
}
