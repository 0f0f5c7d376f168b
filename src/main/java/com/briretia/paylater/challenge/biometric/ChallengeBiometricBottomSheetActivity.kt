/*
 * Runs the biometric step of a challenge flow as a bottom sheet over a transparent, full-screen
 * window. A tap on the action button opens the system biometric prompt through BiometricService.
 * On success, the returned Signature signs a device id and timestamp string, and the result goes
 * to the view model with the flow token. The view model replies with a BiometricVerifyResult,
 * which either stores the token and user id and finishes the flow, or shows an error. The flow
 * engine must be set up in beforeInflate before the token, the views or the callbacks use it.
 */
package com.briretia.paylater.challenge.biometric

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.FooterActionBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.showFailToast
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.ChallengeFlowActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import security.biometric.BiometricCallback
import security.biometric.BiometricService
import mobileservice.AppSettings
import java.security.Signature
import javax.inject.Inject
import kotlin.text.Charsets
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import timber.log.Timber
import unnamed.saveUserId
import unnamed.token

@Route(path = "/path/ChallengeBiometricBottomSheetActivity")
class ChallengeBiometricBottomSheetActivity :
    ChallengeBiometricBottomSheetBaseActivity<FooterActionBinding>() {
    @Inject
    lateinit var iMobileService: AppSettings

    @Inject
    lateinit var iBiometricService: BiometricService

    override val viewModel: ChallengeBiometricsViewModel by viewModels<ChallengeBiometricsViewModel>()

    /**
     * Read from the flow engine's passing bundle on first use, which is inside the success
     * callback and so after initFlowEngine; a missing key gives an empty string.
     */
    private val token: String by lazy {
        flowEngine.getPassingBundle().getString("token", "")
    }

    private var bottomSheetBehavior: CustomBottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Any way the sheet reaches the hidden state, including a downward drag, ends the flow as
     * canceled; slide progress is ignored.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                flowEngine.finishFlow("CANCELED")
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * View model results arrive here and are routed to handleEvent.
     */
    override fun handleUiEvent(uiState: BiometricVerifyResult) {
        handleEvent(uiState as BiometricVerifyResult)
    }

    protected fun handleEvent(event: BiometricVerifyResult) {
        when (event) {
            is BiometricVerifyResult.BiometricVerifySuccess -> {
                // A null token is stored as an empty string, and the user id is saved before
                // finishFlow runs.
                flowEngine.token = event.token ?: ""
                flowEngine.saveUserId(event.userId)
                flowEngine.finishFlow("SUCCESS")
            }
            is BiometricVerifyResult.BiometricVerifyFailed -> {
                // Only these two codes end the flow, through a popup that cannot be dismissed any
                // other way and whose confirm finishes with the server message. Every other
                // failure shows a toast and leaves the sheet open so the user can try again.
                if (event.code == "IMPROPER_OPERATION" || event.code == "TOKEN_EXPIRED") {
                    val msg = event.message ?: getString2(R.string.unknown_error)
                    ConfirmPopup
                        .Builder(this)
                        .setTitle(msg)
                        .setConfirmText(getString2(R.string.ok))
                        .setShowClose(false)
                        .setOutsideTouchable(false)
                        .setCancelable(false)
                        .setEventName("ExceedMaxTry")
                        .setOnConfirm {
                            flowEngine.finishFlow(message = event.message)
                        }
                        .showWithDefaults(this)
                } else {
                    ToastUtils.showToast(
                        event.message ?: getString2(R.string.unknown_error),
                        ToastType.FAIL
                    )
                }
            }
        }
    }

    protected fun bindViews(binding: FooterActionBinding) = with(binding) {
        // A tap on the area around the sheet cancels the flow; the empty listener makes
        // footerLayout handle taps on the sheet itself.
        contentLayout.setThrottledClickListener {
            flowEngine.finishFlow("CANCELED")
        }
        footerLayout.setThrottledClickListener { }
        // The layout must declare CustomBottomSheetBehavior on footerLayout, or this cast throws
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        bottomSheetBehavior =
            BottomSheetBehavior.from(footerLayout) as CustomBottomSheetBehavior<ConstraintLayout>
        bottomSheetBehavior?.setDragView(viewDivider)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        // The sheet opens expanded, and with skipCollapsed a drag goes straight to hidden, which
        // fires the cancel callback.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.skipCollapsed = true
        actionButton.setThrottledClickListener {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.VerifyClick)
            startBiometricAuth()
        }
        // The other-method link appears only when the flow engine has a non-empty alternative
        // name.
        bottomSpace.visibility = if (flowEngine.alternativeName.isNullOrEmpty()) View.GONE else View.VISIBLE
        bottomSpace.setThrottledClickListener {
            flowEngine.navigateToAlternative()
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.OtherMethodClick, params = mapOf(
                    "verificationChannel" to flowEngine.currentPageName
                )
            )
        }
    }

    override fun beforeInflate(bundle: Bundle?): Boolean {
        val sdkVersionInt = Build.VERSION.SDK_INT
        val uiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Content is drawn behind a transparent, light-styled status bar.
        window.decorView?.systemUiVisibility = uiVisibility
        window.statusBarColor =
            this.let { ContextCompat.getColor(it, android.R.color.transparent) }
        // Runs before inflation because bindViews, the lazy token and every callback read
        // flowEngine.
        initFlowEngine()
        // API 27 and below follow the sensor; newer versions lock the current orientation.
        requestedOrientation =
            if (sdkVersionInt <= 27) {
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LOCKED
            }
        return false
    }

    private fun startBiometricAuth() {
        iBiometricService.showBiometricPrompt(this, object : BiometricCallback {
            override fun onError(errorCode: Int, errString: CharSequence) {
                AnalyticsTracker.trackEvent(
                    ActionOuterClass.Action.BiometricVerifyResult, status = ETStatusMessage(status = EventOuterClass.StatusMessage.Status.Failure, message = errString.toString(), stateCode = errorCode.toString())
                )
                Timber.d("errCode is " + errorCode + " and errString is: " + errString)
                // Only codes 5, 10 and 13 reach navigateToAlternative below. Code 7 shows a toast
                // and finishes the flow with the error text. Any other code returns and leaves the
                // sheet open.
                when (errorCode) {
                    // canceled by the system, by the user or through the negative button
                    5, 10, 13 -> {
                    }
                    // locked out after too many attempts
                    7 -> {
                        showFailToast(errString.toString())
                        flowEngine.finishFlow(message = errString.toString())
                        return
                    }
                    else -> return
                }
                flowEngine.navigateToAlternative()
            }

            // A rejected attempt is only logged; the flow state does not change.
            override fun onFailed() {
                Timber.d("Biometric authentication failed for unknown reason.")
            }

            override fun onSuccess(signature: Signature?) {
                AnalyticsTracker.trackEvent(
                    ActionOuterClass.Action.BiometricVerifyResult, status = ETStatusMessage(status = EventOuterClass.StatusMessage.Status.Success)
                )
                Timber.d("Authentication was successful")
                // With a null signature nothing is sent and the sheet stays open. For example,
                // uuid "abc" at 1700000000000 ms signs "abc:1700000000000" as UTF-8, and the same
                // timestamp goes out with the Base64 result.
                signature?.let {
                    try {
                        val uuid = DeviceInfo2.getUuid()
                        val timestamp = System.currentTimeMillis()
                        val dataString = uuid + ":" + timestamp
                        it.update(dataString.toByteArray(Charsets.UTF_8))
                        val s = it.sign()
                        // NO_WRAP keeps the encoded signature on a single line.
                        val signedTokenData = Base64.encodeToString(s, Base64.NO_WRAP)
                        Timber.d("Signature created")
                        Timber.d("Message: $dataString")
                        viewModel.sendAction(
                            BiometricAction.VerifyBiometric(
                                token,
                                signedTokenData,
                                timestamp
                            )
                        )
                    } catch (throwable: Throwable) {
                        // Any error while signing or sending is shown, logged and reported; no
                        // verify action is sent.
                        showFailToast(getString(R.string.unknown_error))
                        Timber.e(throwable)
                        iMobileService.recordException(throwable)
                    }
                }
            }
        })
    }

    override fun handleSavedState(bundle: Bundle?) {
    }

    override fun initViews() {
    }

    /**
     * Analytics events from this screen are attributed to the EnterBiometric page.
     */
    override fun eventPage(): ETLocation? {
        return ETLocation(Page.PageName.EnterBiometric, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_challenge_biometric_bottom_sheet
    }

    override fun setupBinding(binding: FooterActionBinding) {
        bindViews(binding)
    }

    override fun onBackPressed() {
        // Back does not close the activity directly; the flow engine decides whether the flow may
        // be left.
        flowEngine.canExit(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is detached so the behavior no longer calls into this destroyed activity.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running instance are passed to the flow engine.
        flowEngine.handleIntent(intent)
    }

    override fun onResume() {
        // Availability is checked on every resume, so changes to the device settings made
        // elsewhere take effect on return.
        super.onResume()
        // Make sure actionButton is enabled when system change device biometric setting
        (dataBinding as FooterActionBinding).actionButton.isEnabled = iBiometricService.isBiometricAvailable(this)
    }
}
