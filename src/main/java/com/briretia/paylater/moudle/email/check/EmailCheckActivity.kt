/*
 * Shows an email entry screen that checks the typed address with the view model and then acts
 * according to the caller's mode. Typing enables the next button only for a valid address. The
 * next button runs the check flow, and the forgot link runs a separate flow that opens the edit
 * screen with scenario FORGET. Either flow can hand off to a security challenge through
 * IVSManager, tagging it with a sign_challenge value. When that challenge's message comes back
 * manually dismissed, onReceivedMessage reads the tag and reruns the matching flow.
 */
package com.briretia.paylater.moudle.email.check

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.onSuccessWithMsg
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.LowerCaseInputFilter
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.email.EmailModule
import com.briretia.paylater.utils.onNeedSecurityVerification
import app.databinding.AacFieldBinding
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/path/ivs/CheckEmailActivity")
class EmailCheckActivity : BaseActivity() {
    // Set from the "From" intent extra by the router injector
    @JvmField
    var from: String? = null

    private val emailViewModel: EmailModule by viewModels()

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        setSecureEnabled(true)
        window.decorView?.apply {
            // The light status bar flag makes the status bar icons dark, so they stay visible over
            // the transparent bar set below.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.EmailVerification, null)
    }

    override fun getLayoutId() = R.layout.activity_check_email

    override fun initData() {
        // Injection fills from before any flow reads it. A null from is later treated as "verify".
        ARouter.getInstance().inject(this)

        // Reading the property makes the viewModels() lazy delegate create the view model now
        // rather than on first click.
        emailViewModel
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        bindViews(binding as AacFieldBinding)
    }

    private fun bindViews(binding: AacFieldBinding) {
        binding.run {
            toolbar.setBackClickListener(::closeScreen)
            // Runs after every edit, so the next button tracks the validity of the current text.
            // Null or an invalid address disables it.
            aacField.afterTextChanged = { s ->
                secondText.isEnabled =
                    s != null && emailViewModel.isValidEmail(s.toString())
            }

            // The filter applies to all later input, including the text set just below.
            aacField.addInputFilter(LowerCaseInputFilter())
            aacField.setText("")

            secondText.apply {
                setThrottledClickListener { onNextClicked(this) }
                isEnabled = false
            }

            firstText.setThrottledClickListener { onForgotLinkClicked(firstText) }
        }
    }

    private fun closeScreen() {
        finish()
    }

    private fun navigator(scenario: String) {
        Timber.d("navigator " + "/path/ivs/EditEmailActivity")
        val postcard: Postcard = ARouter.getInstance().build("/path/ivs/EditEmailActivity")
        // Opens the edit screen with request code 1. onActivityResult checks only the result code,
        // not this request code.
        postcard.withString("SCENARIO", scenario).navigation(this, 1)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextClicked(view: TextView) {
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.NextClick)
        startNextFlow()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onForgotLinkClicked(view: TextView) {
        startForgotFlow()
    }

    private fun startNextFlow() {
        lifecycleScope.launch {
            val emailStr = (dataBinding as AacFieldBinding).aacField.getText()
            var flow = emailViewModel.checkCurrentEmail(from ?: "verify", emailStr)
                .asFlowResource()
                .onRunning {
                    showMessagePopup()
                }.onError { _, code, message ->
                    if (code != "NEED_SECURITY_VERIFICATION") {
                        showError(message)
                    }
                }.onCompletion {
                    unregisterPopup()
                }
            // The comparison ignores case, and a null from counts as "verify". Any other value,
            // such as "edit", skips this branch.
            if ("verify".equals(from ?: "verify", true)) {
                // In verify mode, a successful check closes the screen.
                flow = flow.onSuccess {
                    finish()
                }.onNeedSecurityVerification { data, _, _ ->
                    val messageId = IVSManager.triggerFromObject(
                        data,
                        bundleOf(
                            "email" to emailStr,
                            "sign_challenge" to "verify"
                        )
                    )
                    // Records the returned message id as an IVS message, so its later result is
                    // routed to onReceivedMessage with that type.
                    referenceIds.put(messageId, MessageType.MESSAGE_TYPE_IVS)
                }
            } else if ("edit".equals(from, true)) {
                // In edit mode, success opens the edit screen with scenario "edit". If from is
                // neither verify nor edit, no success or verification handler is attached.
                flow = flow.onSuccessWithMsg { _, _, _ ->
                    navigator("edit")
                }.onNeedSecurityVerification { data, _, _ ->
                    // "verify" names startNextFlow, which runs this edit check again after the
                    // verification.
                    val messageId = IVSManager.triggerFromObject(
                        data,
                        bundleOf(
                            "email" to emailStr,
                            "sign_challenge" to "verify"
                        )
                    )
                    referenceIds.put(messageId, MessageType.MESSAGE_TYPE_IVS)
                }
            }

            // Nothing above runs until collect. The popup is shown while the check runs and
            // removed when the flow completes, whether it succeeds or fails.
            flow.collect()
        }
    }

    private fun startForgotFlow() {
        lifecycleScope.launch {
            // onStart and onCompletion wrap the raw state flow before asFlowResource, so the popup
            // covers the whole collection.
            emailViewModel.observeEmailState().onStart {
                showMessagePopup()
            }.onCompletion {
                unregisterPopup()
            }.asFlowResource().onSuccess {
                navigator("FORGET")
            }.onNeedSecurityVerification { data, _, _ ->
                val messageId = IVSManager.triggerFromObject(
                    data,
                    bundleOf(Pair("sign_challenge", "forget"))
                )
                // The "forget" tag makes a dismissed challenge rerun this flow rather than the
                // next flow.
                referenceIds.put(messageId, MessageType.MESSAGE_TYPE_IVS)
            }.onError { _, _, message ->
                ToastUtils.showToast(message, ToastType.FAIL)
            }.collect()
        }
    }

    private fun showError(text: String?) {
        (dataBinding as AacFieldBinding).aacField.setError(text ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any request's result with code 27126 closes this screen as well.
        if (27126 == resultCode) {
            finish()
        }
    }

    override fun onReceivedMessage(
        messageType: MessageType,
        manuallyDismissed: Boolean,
        messageMap: Map<String, Any?>
    ) {
        when (messageType) {
            MessageType.MESSAGE_TYPE_IVS -> {
                // Only manually dismissed IVS messages are handled. For others, the method returns
                // without action.
                if (!manuallyDismissed) return
                val action =
                    (messageMap["extra"] as? Map<*, *>)?.get("sign_challenge")
                // For example, a challenge started with sign_challenge "verify" reruns
                // startNextFlow. A missing or unknown tag closes the screen.
                if (action == "forget") {
                    startForgotFlow()
                } else if (action == "verify") {
                    startNextFlow()
                } else {
                    finish()
                }
            }
            MessageType.MESSAGE_TYPE_KYC -> {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return

        // Runs on every regain of window focus. After a 100 ms delay it refocuses the field and
        // shows the keyboard.
        val editText = (dataBinding as AacFieldBinding).aacField.getEditTextView()
        editText.postDelayed({
            editText.requestFocus()
            KeyboardUtils2.showKeyboard(this, editText)
        }, 100)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground, which pairs with the focus
        // handler above.
        KeyboardUtils2.hideKeyboard(this, listOf((dataBinding as AacFieldBinding).aacField))
    }
}
