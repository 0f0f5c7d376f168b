/*
 * Runs the email one-time-code step of a challenge flow, driven by a flow engine and an MVI view
 * model. Before inflation the window is made secure and the flow engine is initialised.
 * Saved-state handling then shows the email address and sends a VerifyEmail action with the flow
 * token. State collectors toggle the countdown and resend views, and side effects come back
 * through handleEvent to update the token, show toasts or dialogs, or end the step. Back presses,
 * the toolbar and the other-method link all hand control to the flow engine.
 */
package com.briretia.paylater.challenge.email

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.PasswordBindingBase
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.show
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.ChallengeFlowActivity
import com.briretia.paylater.challenge.IvsType
import com.briretia.paylater.widget.PasswordView
import proto.ActionOuterClass
import proto.Page
import unnamed.email
import unnamed.isShowLeaveDialog
import unnamed.token
import unnamed.isShowVerifySuccessToast
import unnamed.saveUserId
import unnamed.handleIvsConfigAlert

@Route(path = "/path/ivs/ChallengeEmailOTPActivity")
class ChallengeEmailOTPActivity : EmailChallengeBaseActivity<PasswordBindingBase, ChallengeEmailViewModel>() {

    override val viewModel: ChallengeEmailViewModel by viewModels()

    /**
     * Falls back from the flow engine's email to the view model's stored email, then to an empty
     * string; lazy, so it is computed once and later changes are not picked up.
     */
    private val titleText: String by lazy {
        flowEngine.email.ifEmpty { viewModel.getUserEmail() ?: "" }
    }

    override fun initViews() {
        viewModel.collectModelStateProperty(
            this,
            ChallengeEmailUIState::countDownTime,
        ) {
            (dataBinding as PasswordBindingBase).titleView.text = getString(R.string.resend) + " (${it}" + getString(R.string.resend_unit) + ")"
        }
        viewModel.collectModelStateProperty(
            this,
            ChallengeEmailUIState::isShowCountDownView,
        ) {
            if (it) {
                (dataBinding as PasswordBindingBase).titleView.show()
            } else {
                (dataBinding as PasswordBindingBase).titleView.hide()
            }
        }
        viewModel.collectModelStateProperty(
            this,
            ChallengeEmailUIState::isShowResendView,
        ) {
            if (it) {
                ((dataBinding as PasswordBindingBase).subtitleView.parent as View).show()
            } else {
                ((dataBinding as PasswordBindingBase).subtitleView.parent as View).hide()
            }
        }
    }

    override fun setupBinding(binding: PasswordBindingBase) {
        binding.toolbar.setBackClickListener {
            goBack()
        }
        binding.subtitleView.setThrottledClickListenerDefault {
            onResendClick(it)
        }
        // The alternative-method row is only populated and shown when the flow engine's
        // alternative name maps to a known IvsType; otherwise this code leaves it untouched.
        IvsType.fromTypeName(flowEngine.alternativeName)?.let {
            binding.contentView.root.show()
            binding.contentView.apply {
                icon.setImageResource(it.icon)
                titleText.text = ContextCompat.getString(this@ChallengeEmailOTPActivity, it.text)
                container.setThrottledClickListenerDefault {
                    onOtherMethodClick(it)
                }
            }
        }
        binding.passwordView.setCompleteListener(
            object : PasswordView.OnCompleteListener {
                // Partial input is ignored; only a fully entered code triggers a request.
                override fun onCompleteInput(password: String, isComplete: Boolean) {
                }

                override fun onPasswordComplete(password: String) {
                    // Sends the entered code to the view model, carried in the ResendCode action.
                    viewModel.sendAction(ChallengeEmailAction.ResendCode(password))
                }
            },
        )

        // Both views start hidden until the collectors in initViews receive the view model's
        // state.
        binding.titleView.hide()
        (binding.subtitleView.parent as View).hide()
    }

    private fun goBack() {
        // Routes through onBackPressed so the toolbar arrow gets the same leave handling as the
        // system back key.
        onBackPressed()
    }

    private fun onResendClick(view: TextView) {
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.ResendEmailClick,
        )
        // Uses the flow engine's current token, which UpdateIvsToken events may have replaced
        // since the screen opened.
        viewModel.sendAction(ChallengeEmailAction.VerifyEmail(flowEngine.token))
    }

    private fun onOtherMethodClick(view: LinearLayout) {
        // Navigation is requested before the analytics event, so the tracked channel is read from
        // the flow engine after that call.
        flowEngine.navigateToAlternative()
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.OtherMethodClick,
            params = mapOf("verificationChannel" to flowEngine.currentPageName),
        )
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Applied before the layout is inflated, along with the status bar styling and flow engine
        // setup that later steps read.
        setSecureEnabled(true)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        initFlowEngine()
        return false
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        (dataBinding as PasswordBindingBase).footerView.text = titleText
        // Starts the verification request as soon as the screen is set up, using the flow token.
        viewModel.sendAction(ChallengeEmailAction.VerifyEmail(flowEngine.token))
    }

    override fun handleUiEvent(event: MviSideEffect) {
        // The cast assumes the view model emits only ChallengeEmailAction2 side effects; any other
        // type throws here.
        handleEvent(event as ChallengeEmailAction2)
    }

    protected fun handleEvent(event: ChallengeEmailAction2) {
        when (event) {
            is ChallengeEmailAction2.ShowToast -> ToastUtils.showToast(event.text, event.toastType)
            is ChallengeEmailAction2.VerificationSuccess -> {
                if (flowEngine.isShowVerifySuccessToast) {
                    ToastUtils.showToast(
                        getString(R.string.email_address_verified),
                        type = ToastType.SUC,
                    )
                }
                // A null token from the server is stored as an empty string before the user id is
                // saved and the engine leaves this step.
                flowEngine.token = event.token ?: ""
                flowEngine.saveUserId(event.userId)
                flowEngine.goBack()
            }

            is ChallengeEmailAction2.ShowLoading -> {
                if (event.isShow) {
                    showMessagePopup()
                } else {
                    unregisterPopup()
                }
            }

            is ChallengeEmailAction2.UpdateIvsToken -> {
                flowEngine.token = event.ivsToken
            }

            is ChallengeEmailAction2.ShowVerificationFailedDialog -> {
                // Chooses the reaction by server code. An incorrect-code alert shows a toast,
                // blocks and incorrect codes go to the engine's config alert, and expired or
                // improper cases open the blocking dialog. Any other code falls back to a failure
                // toast. When msg is null, every branch except the config alert does nothing.
                when (event.code) {
                    "EMAIL_OTP_INCORRECT_ALERT" -> {
                        event.msg?.let { ToastUtils.showToast(it, ToastType.FAIL) }
                    }

                    "IVS_ACCOUNT_BLOCK", "EMAIL_OTP_INCORRECT" -> {
                        flowEngine.handleIvsConfigAlert(this, event.extra)
                    }

                    "TOKEN_EXPIRED", "IMPROPER_OPERATION" -> {
                        event.msg?.let { showExceedMaxTryDialog(it) }
                    }

                    else -> event.msg?.let { ToastUtils.showToast(it, ToastType.FAIL) }
                }
            }

            is ChallengeEmailAction2.PostEvent -> {
                AnalyticsTracker.trackEvent(
                    event.action,
                    event.location,
                    event.target,
                    event.status,
                    event.extraMap as Map<String, Any?>?,
                    event.immediately,
                )
            }
        }
    }

    override fun eventPage(): ETLocation? {
        // Tags analytics from this screen with the email code verification page and no
        // sub-location.
        return ETLocation(Page.PageName.EmailCodeVerification, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_email
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes a relaunching intent to the flow engine so it can update the flow state.
        flowEngine.handleIntent(intent)
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour; whether to leave, and whether to show a leave
        // dialog first, is left to the flow engine.
        flowEngine.canExit(this, flowEngine.isShowLeaveDialog)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus.not()) return
        (dataBinding as PasswordBindingBase).passwordView.let {
            // Each time the window regains focus, a focus request for the code input is posted 100
            // ms later.
            it.postDelayed({ focusPasswordView(it) }, 100)
        }
    }

    private fun focusPasswordView(passwordView: PasswordView) {
        passwordView.requestFocus()
    }

    private fun showExceedMaxTryDialog(msg: String) {
        // No close button, outside touch or cancel is allowed, so confirming is the only way out
        // and it always ends the flow.
        ConfirmPopup.Builder(this)
            .setTitle(msg)
            .setConfirmText(ViewUtils.getString(R.string.ok))
            .setShowClose(false)
            .setOutsideTouchable(false)
            .setCancelable(false)
            .setEventName("ExceedMaxTry")
            .setOnConfirm {
                onExceedMaxTryConfirmed(msg)
            }
            .showWithDefaults(this)
    }

    private fun onExceedMaxTryConfirmed(msg: String) {
        // Ends the whole challenge flow and passes the server message along.
        flowEngine.finishFlow(message = msg)
    }
}
