/*
 * Drives an OTP challenge screen. On Init it stores the offered channels, then either sends an OTP
 * at once on the channel that OtpChannelPicker returns or shows channel selection, and it later
 * verifies the code the user types. Each send waits for any running PoW job so its nonce goes with
 * the request, stores the returned token and computes the nonce again against that token. It then
 * starts a countdown that drives the input and alternative-channel UI. The clicked channel, PoW
 * level, nonce and verify token are all read back from the SavedStateHandle, and results reach the
 * screen as setState updates and ChallengeUiEffect events.
 */
package com.briretia.paylater.challenge.otp

import mobileservice.AppSettings
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.network.OTPChannel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.powConcurrentComputation
import com.briretia.paylater.challenge.ChallengeRepo
import com.briretia.paylater.challenge.IvsType
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.utils.OtpChannelPicker
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage
import timber.log.Timber
import whatsapp.otp.WhatsAppOtp

/**
 * The initial state is a channel selection built from OTPChannelSelection's default arguments,
 * which Init replaces.
 */
class ChallengeOTPViewModel(
    private val challengeRepo: ChallengeRepo,
    private val userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle,
) : AbstractMviViewModel<ChallengeOTPUIState, MviIntent, ChallengeUiEffect>(
    ChallengeOTPUIState(
        otpViewState = OtpViewState.OTPChannelSelection(),
    ),
) {

    /**
     * Used only in calculatePow's catch block, so it must be assigned before any failure can reach
     * that branch, or an UninitializedPropertyAccessException is thrown there instead.
     */
    lateinit var iMobileService: AppSettings
    /**
     * Stays null until Init maps alternativeChallenge through IvsType.Factory.fromTypeName; while
     * it is null, showAlternativeButton is always false.
     */
    var challengeState: IvsType? = null
        private set

    private val hasChallengeState: Boolean
        get() = challengeState != null

    /**
     * Each map is one channel entry; a channel counts as present when the map's keys contain its
     * OTPChannel.type.
     */
    private var channelList: ArrayList<Map<String, String>> = arrayListOf()

    /**
     * sendOtp joins this job while it is active, so the request carries the nonce it produces.
     */
    var powJob: Job? = null
        private set

    /**
     * Only written here; every read of the token goes through getVerifyTokenValue and the
     * SavedStateHandle copy.
     */
    private var verifyToken: String? = ""

    /**
     * Starts a background nonce search only when no nonce is stored, the level is positive and the
     * token is non-empty; otherwise it does nothing. That is why sendOtp clears powNonce before
     * calling it again.
     */
    private fun calculatePow(level: Int, tokenValue: String) {
        try {
            if (powNonce == null
                && level > 0
                && tokenValue.isNotEmpty()
            ) {
                powJob = viewModelScope.launch {
                    val startTime = System.currentTimeMillis()
                    val result = powConcurrentComputation(tokenValue, level)
                    // A result of -1 or below is stored as null, so sendOtp sends no nonce and a
                    // later call may retry.
                    powNonce = if (result > -1) result else null
                    val timeCost = System.currentTimeMillis() - startTime
                    EventHelper.trackEvent(
                        Action.ATOME_APP_DEBUG,
                        params = mapOf(
                            "rd_action" to "PoWCalculation",
                            "level" to level.toString(),
                            "concurrencyLevel" to Runtime.getRuntime().availableProcessors().toString(),
                            "nonce" to powNonce.toString(),
                            "timeCost" to timeCost.toString(),
                            "source" to tokenValue,
                        ),
                    )
                    // powNonce is read back from the SavedStateHandle, so a failed search logs the
                    // text "null" as the nonce.
                    Timber.d("PoW level: $level, concurrencyLevel: ${Runtime.getRuntime().availableProcessors()} powNonce: $powNonce, timeCost: $timeCost source:$tokenValue")
                }
            }
        } catch (e: Throwable) {
            // Covers only failures thrown while launching the job, and records -1 for both nonce
            // and time cost.
            iMobileService.recordException(e)
            EventHelper.trackEvent(
                Action.ATOME_APP_DEBUG,
                params = mapOf(
                    "rd_action" to "PoWCalculation",
                    "level" to level.toString(),
                    "concurrencyLevel" to Runtime.getRuntime().availableProcessors().toString(),
                    "nonce" to "-1",
                    "timeCost" to "-1",
                    "source" to tokenValue,
                ),
            )
        }
    }

    /**
     * Emits the seconds from total down to 0, one per second. With total = 60 it emits 61 values
     * (60, 59, … 0) and completes after about 61 seconds, because a delay follows the last value
     * too.
     */
    private fun countDownTimer(
        total: Long = 60,
        onStart: (() -> Unit)? = null,
        onTick: ((second: Long) -> Unit)? = null,
        onFinished: (() -> Unit)? = null,
    ): Flow<Long> {
        // The ticks are produced on Dispatchers.Default, while the callbacks attached after the
        // first flowOn run on Main, where they update UI state.
        return flow {
            for (second in total downTo 0) {
                emit(second)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinished?.invoke() }
            .onEach { onTick?.invoke(it) }
            .catch { /* onFinished already ran in onCompletion with the cause */ }
            .flowOn(Dispatchers.Main)
    }

    /**
     * The value is also saved under "verifyOptToken", so verification after state restoration
     * still finds the token.
     */
    private fun setVerifyToken(token: String?) {
        this.verifyToken = token
        savedStateHandle.set("verifyOptToken", token)
    }

    /**
     * Returns "" when no token has been saved; sendOtp then skips the nonce recomputation.
     */
    private fun getVerifyTokenValue(): String = savedStateHandle.get<String>("verifyOptToken") ?: ""

    /**
     * A null token or channel is logged as the text "null", since toString is called on nullable
     * values.
     */
    private fun trackOtpSent(success: Boolean, code: String?, message: String?, token: String?) {
        sendEvent(
            ChallengeUiEffect.PostEvent(
                action = Action.ATOME_APP_DEBUG,
                status = ETStatusMessage(
                    status = if (success) {
                        StatusMessage.Status.Success
                    } else {
                        StatusMessage.Status.Failure
                    },
                    stateCode = code,
                    message = message,
                ),
                extraMap = mapOf(
                    "rd_action" to "otp_send",
                    "token" to token.toString(),
                    "otpChannel" to clickedOtpChannel?.type.toString(),

                ),
            ),
        )
    }

    private fun trackOtpVerified(
        success: Boolean,
        code: String?,
        message: String?,
        token: String?,
    ) {
        sendEvent(
            ChallengeUiEffect.PostEvent(
                action = Action.OtpVerifyResult,
                status = ETStatusMessage(
                    status = if (success) {
                        StatusMessage.Status.Success
                    } else {
                        StatusMessage.Status.Failure
                    },
                    stateCode = code,
                    message = message,
                ),
                extraMap = mapOf(
                    "otpChannel" to clickedOtpChannel?.type.toString(),
                    "token" to token.toString(),
                ),
            ),
        )
    }

    /**
     * Groups server error codes by how the screen reacts: an IVS config alert with the raw extra,
     * a blocking verification-failed dialog, or a plain toast for any other code, including null.
     */
    private fun handleErrorCode(code: String?, it: String?, extra: Any?) {
        when (code) {
            "OTP_INCORRECT",
            "IVS_ACCOUNT_BLOCK",
            -> {
                sendEvent(ChallengeUiEffect.ShowIvsConfigAlert(extra))
            }
            "TOKEN_EXPIRED",
            "OTP_OUT_OF_LIMITS",
            "INCORRECT_OTP_BLOCK_SINGULAR",
            "OTP_INCORRECT_BLOCK",
            "IMPROPER_OPERATION",
            "ACCOUNT_VERIFY_FAIL_BLOCK",
            -> {
                sendEvent(ChallengeUiEffect.ShowVerificationFailedDialog(code, it))
            }
            else -> {
                sendEvent(ChallengeUiEffect.ErrorToast(code, it))
            }
        }
    }

    /**
     * Sets clickedOtpChannel first so that the tracking events and the countdown's channel filter
     * see the channel being sent.
     */
    private fun sendOtp(token: String, channel: OTPChannel, captchaType: String?, captchaToken: String?) {
        clickedOtpChannel = channel
        // For channel type "WA" this also calls WhatsAppOtp.requestOtpFromAll before the network
        // request.
        if (channel.type == "WA") {
            WhatsAppOtp.requestOtpFromAll()
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Shows loading while the PoW job is still running and waits for it, so powNonce
                // is read after the search finishes.
                powJob?.let {
                    if (it.isActive) {
                        sendEvent(ChallengeUiEffect.Loading(true))
                        powJob?.join()
                    }
                }
            } catch (e: Throwable) {
                // waiting for the PoW job is best-effort; the OTP request goes out anyway
            }
            challengeRepo.sendOTP(channel.type, token, captchaType, captchaToken, powNonce)
                .asFlowResource()
                .onRunning { sendEvent(ChallengeUiEffect.Loading(true)) }
                .onSuccess {
                    // The new token replaces the old one, and the UI is sent the value read back
                    // from the SavedStateHandle.
                    setVerifyToken(it?.token)
                    sendEvent(ChallengeUiEffect.UpdateIvsToken(getVerifyTokenValue()))
                    // The nonce is tied to the token, so once a level is known it is cleared and
                    // computed again for the new token. For example, with powLevel 3 and token
                    // "abc", calculatePow(3, "abc") starts a new job.
                    if (powLevel != null && getVerifyTokenValue().isNotEmpty()) {
                        powNonce = null
                        calculatePow(powLevel ?: -1, getVerifyTokenValue())
                    }
                    // The countdown starts only after a successful send.
                    startCountDown(channel)
                    trackOtpSent(true, code = null, message = null, token = it?.token)
                }
                .onErrorWithExtra { _, code, it, extra ->
                    if (code == "NEED_CAPTCHA") {
                        // Reads captchaType from the error extra, which Gson has parsed as a
                        // LinkedTreeMap; any other shape yields null.
                        val captchaType = (extra as? LinkedTreeMap<*, *>)?.get("captchaType") as? String
                        sendEvent(
                            ChallengeUiEffect.NeedCaptcha(
                                destinationPath = "/path/ChallengeOTPActivity",
                                bundle = bundleOf(
                                    "otp_Channel" to GsonUtils.toJson(channel),
                                    "key_challenge_captcha_type" to captchaType,
                                ),
                            ),
                        )
                        // A captcha request is neither tracked as a failure nor passed to
                        // handleErrorCode. The screen re-enters with the channel as JSON so that
                        // the send can be repeated.
                        return@onErrorWithExtra
                    }
                    handleErrorCode(code, it, extra)
                    // Failures are logged with the token passed to sendOtp, not with a token from
                    // the response.
                    trackOtpSent(false, code, it, token)
                }
                .onCompletion {
                    // onCompletion also runs on error or cancellation, so loading is always
                    // cleared.
                    sendEvent(ChallengeUiEffect.Loading(false))
                }
                .collect()
        }
    }

    /**
     * Runs in viewModelScope, so the countdown stops when the ViewModel is cleared; onCompletion
     * still fires onFinished in that case.
     */
    private fun startCountDown(channel: OTPChannel) {
        viewModelScope.launch {
            countDownTimer(
                onStart = {
                    setState {
                        copy(
                            otpViewState = OtpViewState.OTPInputWithoutChannelSelection(channel),
                            showLayoutDivider = false,
                            showAlternativeButton = false,
                        )
                    }
                    sendEvent(ChallengeUiEffect.ShowKeyboard(true))
                },
                onTick = { second ->
                    setState {
                        // Each tick writes the remaining seconds, from 60 down to 0, into the
                        // state.
                        copy(countDownTime = second)
                    }
                },
                onFinished = {
                    val alternativeChannels = channelList.filter { !it.keys.contains(clickedOtpChannel?.type) }.toArrayList()
                    setState {
                        // The alternative channels are the entries whose keys lack the clicked
                        // type. The divider shows if any remain, or if an alternative challenge
                        // exists and resending is allowed.
                        copy(
                            otpViewState = OtpViewState.OTPInputWithChannelSelection(
                                channel,
                                alternativeChannels,
                            ),
                            showLayoutDivider = alternativeChannels.isNotEmpty() || (hasChallengeState && canResend),
                            showAlternativeButton = hasChallengeState && canResend,
                        )
                    }
                    sendEvent(ChallengeUiEffect.ShowKeyboard(false))
                },
            ).collect()
        }
    }

    /**
     * Any intent that is not a ChallengeOtpUiAction fails the cast with a ClassCastException.
     */
    override fun handleAction(intent: MviIntent) {
        handleOtpAction(intent as ChallengeOtpUiAction)
    }

    protected fun handleOtpAction(action: ChallengeOtpUiAction) {
        when (action) {
            is ChallengeOtpUiAction.Init -> {
                // Init must come before the other actions, because it fills channelList,
                // challengeState and canResend, which later state updates read.
                channelList = action.otpChannels
                challengeState = IvsType.Factory.fromTypeName(action.alternativeChallenge)
                canResend = action.displayOtpAlternative
                // When the picker returns a channel, the OTP is sent at once and the screen goes
                // straight to code input, showing only the entries that contain that channel's
                // type.
                val otpChannel = OtpChannelPicker.pickOtpChannel(channelList)
                if (otpChannel != null) {
                    sendOtp(action.token, otpChannel, null, null)
                    setState {
                        copy(
                            otpViewState = OtpViewState.OTPInputWithoutChannelSelection(
                                otpChannel,
                                channelList.filter { it.keys.contains(otpChannel.type) }.toArrayList(),
                            ),
                        )
                    }
                    // Returning here skips the channel-selection state below.
                    return
                }
                // Shown when the picker returns null, so the user chooses a channel and a
                // SendOtpUIAction follows.
                setState {
                    copy(
                        otpViewState = OtpViewState.OTPChannelSelection(
                            channelList,
                        ),
                        showAlternativeButton = hasChallengeState && canResend,
                    )
                }
            }
            is ChallengeOtpUiAction.SendOtpUIAction -> {
                // Captcha fields are passed through only on this path; Init always sends nulls.
                sendOtp(action.token, action.otpChannel, action.captchaType, action.captchaToken)
            }
            is ChallengeOtpUiAction.VerifyOtpUIAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Verification uses the token stored by the last successful send, or "" if
                    // none was stored.
                    challengeRepo.verifyOTP(action.otp, getVerifyTokenValue()).asFlowResource()
                        .onRunning {
                            sendEvent(ChallengeUiEffect.Loading(true))
                        }
                        .onSuccess {
                            trackOtpVerified(true, null, null, token = it?.token)
                            sendEvent(ChallengeUiEffect.ShowKeyboard(false))
                            // A null token in the response is passed on as "".
                            sendEvent(ChallengeUiEffect.VerifyOtpSuc(it?.token ?: "", it?.userId))
                        }
                        .onErrorWithExtra { _, code, it, extra ->
                            trackOtpVerified(false, code, it, getVerifyTokenValue())
                            // The Empty effect is sent before the error handling effect.
                            sendEvent(
                                ChallengeUiEffect.Empty,
                            )

                            // Verification errors share the same code mapping as send errors.
                            handleErrorCode(code, it, extra)
                        }
                        .onCompletion { sendEvent(ChallengeUiEffect.Loading(false)) }
                        .collect()
                }
            }
            is ChallengeOtpUiAction.ToCalculatePowUIAction -> {
                // Stores the level so that each later successful send can compute a new nonce for
                // its token.
                powLevel = action.level
                calculatePow(action.level, action.token)
            }
        }
    }

    /**
     * The getter always reads the SavedStateHandle; the backing field is written but never read,
     * so the saved value is the one that counts.
     */
    var clickedOtpChannel: OTPChannel? = null
        get() = savedStateHandle.get<OTPChannel>("clickedOtpChannel")
        set(value) {
            field = value
            savedStateHandle["clickedOtpChannel"] = value
        }
    /**
     * Stays null until a ToCalculatePowUIAction arrives; while null, sendOtp does not compute a
     * nonce after sending.
     */
    var powLevel: Int? = null
        get() = savedStateHandle.get<Int>("powLevel")
        set(value) {
            field = value
            savedStateHandle["powLevel"] = value
        }
    /**
     * Cleared before each new computation, and null whenever no valid nonce exists.
     */
    var powNonce: Long? = null
        get() = savedStateHandle.get<Long>("powNonce")
        set(value) {
            field = value
            savedStateHandle["powNonce"] = value
        }

    /**
     * Set from displayOtpAlternative on Init; together with a non-null challengeState, it controls
     * the alternative button and divider.
     */
    private var canResend: Boolean = true
}
