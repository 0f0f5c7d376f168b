/*
 * Lets the user enter a new email address and request a verification code for it. Typed text is
 * forced to lowercase and checked through EmailModule, and the confirm button is enabled only
 * while the text is a valid address. Confirming calls requestVerifyCode with the email and
 * `scenario`. While the request runs a popup is shown. If the server asks for security
 * verification, an IVS challenge is started, and a successful result re-runs the request. On
 * success the screen sets a result and finishes. `initData` must inject the route extras before
 * `confirm` reads `scenario`.
 */
package com.briretia.paylater.moudle.email.edit

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.EmailEditBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.LowerCaseInputFilter
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.email.EmailModule
import com.briretia.paylater.utils.onNeedSecurityVerification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page

@Route(path = "/path/ivs/EditEmailActivity")
class EmailEditActivity : EmailEditActivityBase() {

    /**
     * Starts as "edit" and is replaced from the "SCENARIO" intent extra when `initData` injects
     * this activity. It is sent to `requestVerifyCode` as the scenario.
     */
    @JvmField
    var scenario: String = "edit"

    private val emailModuleDelegate: Lazy<EmailModule> = viewModels()
    private val emailModule: EmailModule by emailModuleDelegate
    /**
     * Yields no error for null, empty or valid input, so an empty field shows nothing. Any other
     * text yields the localized invalid-email message.
     */
    private val emailValidator: (String?) -> String? = { email -> validateEmail(this, email) }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Marks the window secure and makes the status bar transparent with a light-status-bar
        // flag, all before the layout is inflated.
        setSecureEnabled(true)
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.EnterNewEmail, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_email
    }

    override fun initData() {
        // Injection has to run before `confirm`; without it `scenario` keeps its "edit" default.
        ARouter.getInstance().inject(this)
        // Creates the lazily provided view model right away
        emailModule
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        setUpBinding(binding as EmailEditBinding)
    }

    override fun onPause() {
        super.onPause()
        val emailEditText = (dataBinding as EmailEditBinding).afEmailEditInput
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtils2.hideKeyboard(this, listOf(emailEditText))
    }

    override fun onReceivedMessage(messageType: MessageType, success: Boolean, messageMap: Map<String, Any?>) {
        when (messageType) {
            MessageType.MESSAGE_TYPE_KYC -> {}
            // After a successful IVS challenge the request is retried with `needPostEvent` false,
            // so the retry is not tracked again as a ConfirmClickResult. A failed challenge leaves
            // the screen unchanged.
            MessageType.MESSAGE_TYPE_IVS -> if (success) {
                confirm(false)
            } else {
                return
            }
        }
    }

    fun setUpBinding(binding: EmailEditBinding) {
        binding.apply {

            toolbar.setBackClickListener {
                finishFromBack(this@EmailEditActivity)
            }
            afEmailEditInput.apply {
                addInputFilter(LowerCaseInputFilter())
                // The field starts empty, and the validator reports no error for empty text.
                setText("")
                setValidRule(emailValidator)
                afterTextChanged = { editable ->
                    onEmailChanged(this@EmailEditActivity, binding, editable)
                }
            }
            tvEmailEditConfirm.apply {
                setThrottledClickListenerDefault {
                    onConfirmClicked(this@EmailEditActivity, it)
                }
                // The button starts disabled; `onEmailChanged` enables it once the text passes
                // `isValidEmail`.
                isEnabled = false
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return
        val editTextView = (dataBinding as EmailEditBinding).afEmailEditInput.getEditTextView()
        // On each regain of window focus, waits 100 ms, then focuses the field and opens the
        // keyboard.
        editTextView.postDelayed({
            focusAndShowKeyboard(
                editTextView,
                this
            )
        }, 100)
    }

    /**
     * Reads the current text, then collects the request flow on the main thread. `needPostEvent`
     * is true only for a user click, so only that path reports Success or Failure results.
     */
    private fun confirm(needPostEvent: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            val email = (dataBinding as EmailEditBinding).afEmailEditInput.getText()
            emailModule.requestVerifyCode(email, scenario)
                .asFlowResource()
                .onRunning {
                    this@EmailEditActivity.showMessagePopup()
                }.catch {
                    // Thrown errors remove the loading popup that `onRunning` showed.
                    unregisterPopup(this@EmailEditActivity)
                }
                .onNeedSecurityVerification { data, _, _ ->
                    val referenceId = IVSManager.triggerFromObject(data, bundleOf("email" to email, "showVerifySuccessToast" to false))
                    referenceIds[referenceId] = MessageType.MESSAGE_TYPE_IVS
                }.onError { responseError, countDown, message ->
                    if (needPostEvent)
                        EventHelper.trackEvent(
                            action = ActionOuterClass.Action.ConfirmClickResult,
                            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure)
                        )

                    (dataBinding as EmailEditBinding).afEmailEditInput.setError(message)
                }.onSuccess {
                    if (needPostEvent)
                        EventHelper.trackEvent(
                            action = ActionOuterClass.Action.ConfirmClickResult,
                            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
                        )

                    // Returns result code 27126 with an empty Intent to the caller, closes the
                    // screen and then shows the verified toast.
                    setResult(27126, Intent())
                    finish()
                    ToastUtils.showToast(
                        getString(R.string.email_address_verified),
                        type = ToastType.SUC
                    )
                }.collect()
        }
    }

    companion object {
        private fun finishFromBack(activity: EmailEditActivity) {
            activity.finish()
        }

        private fun onEmailChanged(
            activity: EmailEditActivity,
            binding: EmailEditBinding,
            editable: Editable?
        ) {
            // A null editable counts as invalid, which keeps the button disabled.
            val emailValidity = editable?.let {
                activity.emailModule.isValidEmail(it.toString())
            } ?: false
            binding.tvEmailEditConfirm.isEnabled = emailValidity
        }

        private fun onConfirmClicked(activity: EmailEditActivity, view: TextView) {
            EventHelper.trackEvent(action = ActionOuterClass.Action.ConfirmClick)
            activity.confirm(true)
        }

        private fun validateEmail(activity: EmailEditActivity, email: String?): String? {
            return when {
                // Empty input is not flagged as an error; only non-empty text that fails
                // `isValidEmail` gets the message.
                email.isNullOrEmpty() -> null
                activity.emailModule.isValidEmail(email) -> null
                else -> activity.getString(R.string.email_invalid)
            }
        }

        private fun focusAndShowKeyboard(editText: EditText, activity: EmailEditActivity) {
            editText.requestFocus()
            KeyboardUtils2.showKeyboard(activity, editText)
        }
    }
}
