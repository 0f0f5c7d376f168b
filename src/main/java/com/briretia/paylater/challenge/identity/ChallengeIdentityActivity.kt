/*
 * Runs one identity-check step of a flow: it reads the flow's token from the flow engine's passing
 * bundle and shows an ID-number field, a date-of-birth field, or both, depending on the flow's
 * current page name. Edits to either field recheck whether the verify button may be enabled, and a
 * verify click sends the trimmed values and token to the view model. The view model answers
 * through handleUiEvent with errors, toasts, analytics or success; on success the flow's token and
 * user id are stored and the flow goes back. The date of birth is picked in a dialog, which writes
 * dd/MM/yyyy and reopens on the date already shown.
 */
package com.briretia.paylater.challenge.identity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.show
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.IvsType
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.TimePickerDialog
import app.databinding.ActivityChallengeIdentityBinding
import java.util.Calendar
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import unnamed.handleIvsConfigAlert
import unnamed.saveUserId
import unnamed.token

@Route(path = "/path/ChallengeIdentityActivity")
class ChallengeIdentityActivity : IdentityChallengeBaseActivity() {

    /**
     * Read on first use with an empty default, so flowEngine must already hold its passing bundle;
     * beforeInflate calls initFlowEngine before any view setup.
     */
    val token: String by lazy { flowEngine.getPassingBundle().getString("token", "") }

    val scenario: String by lazy { flowEngine.getPassingBundle().getString("scenario", "") }
    private val userInputMobileNumber: String by lazy { flowEngine.getPassingBundle().getString("user_input_mobileNumber", "") }

    override val viewModel: ChallengeIdentityViewModel by viewModels()

    /** The bound layout, as the base binds it. */
    private val binding: ActivityChallengeIdentityBinding
        get() = dataBinding as ActivityChallengeIdentityBinding

    /** The flow's current step names which fields this screen asks for (IC_NUMBER, IVS_DOB, IVS_IC_DOB). */
    private val identityType: String?
        get() = flowEngine.currentPageName

    /** The other verification method the flow offers, if any. */
    private val style: IvsType? by lazy { IvsType.fromTypeName(flowEngine.alternativeName) }

    /**
     * Built on first access only if the lifecycle has reached CREATED; otherwise the lazy caches
     * null for good and every timePicker call below does nothing. The latest pickable year is the
     * current year minus the country's first age limit; for example, a first limit of 18 makes it
     * the current year minus 18.
     */
    private val timePicker by lazy {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            TimePickerDialog(
                this,
                endYear = currentYear - BridgeConfig.getInstance().country.ageLimits().first
            )
        } else {
            null
        }
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Chooses one system-UI flag value on API 23 and up and another below it, then pairs it
        // with a transparent status bar.
        val systemUi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 8192 else 256
        window.decorView?.systemUiVisibility = systemUi
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Prepares the flow engine before the layout is inflated, so the bundle-backed fields
        // above can be read during setup.
        initFlowEngine()
        return false
    }

    override fun initViews() {
        // The confirm button follows the view model's state (off while a request runs).
        viewModel.collectModelStateProperty(this, ChallengeIdentityUIState::confirmBtnEnable) {
            binding.btnVerify.isEnabled = it
        }
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
    }

    override fun handleUiEvent(event: IdentityEvent) {
        when (event) {
            is IdentityEvent.ShowKeyboard -> if (!event.isShow) {
                this.runOnUiThread {
                    binding.identityNumber.clearEditFocus()
                    KeyboardUtils2.hideKeyboard(this, listOf(binding.identityNumber, binding.identityDob))
                }
            }
            is IdentityEvent.ShowVerificationFailedDialog -> {
                // Logs the failure with the message before it falls back to the fixed text below.
                trackStatus(false, null, event.msg)
                val errorMessage = event.msg ?: "Unknown Http request error"
                ConfirmPopup.Builder(this)
                    .setTitle(errorMessage)
                    .setConfirmText(ViewUtils.getString(R.string.ok))
                    .setShowClose(false)
                    .setCancelable(false)
                    .setOutsideTouchable(false)
                    .setEventName("ExceedMaxTry")
                    .setOnConfirm {
                        // Dismissing the error keeps the verify button disabled until a field edit
                        // recomputes it.
                        sendAction(IdentityUIAction.OnConfirmEnableUIAction(false))
                    }
                    .showWithDefaults(this)
            }
            is IdentityEvent.ShowIvsConfigAlert -> {
                trackStatus(false, null, null)
                flowEngine.handleIvsConfigAlert(this, event.extra)
            }
            is IdentityEvent.Toast -> {
                trackStatus(false, null, event.text)
                ToastUtils.showToast(event.text, event.toastType)
            }
            is IdentityEvent.VerificationSuccess -> {
                ToastUtils.showToast(getString(R.string.identity_verified), ToastType.SUC)
                // The returned token replaces the flow's "token" before the flow moves on.
                flowEngine.token = event.token ?: ""
                // The user id is saved before goBack so it is already stored when the flow leaves
                // this screen.
                flowEngine.saveUserId(event.userId)
                flowEngine.goBack()
            }
            is IdentityEvent.PostEvent -> {
                // extraMap's declared type differs from what trackEvent takes, so it is cast
                // without a check.
                @Suppress("UNCHECKED_CAST")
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

    override fun getLayoutId() = R.layout.activity_challenge_identity

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only the ID number is restored. A missing key yields null, which leaves the field empty.
        binding.identityNumber.getEditTextView().setText(savedInstanceState.getString("idNumber"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the value lands in the same bundle the framework saves; the date
        // of birth is not saved.
        outState.putString("idNumber", binding.identityNumber.getText())
        super.onSaveInstanceState(outState)
    }

    override fun setupBinding(binding: ActivityChallengeIdentityBinding) {
        binding.lifecycleOwner = this@ChallengeIdentityActivity

        binding.toolbar.setBackClickListener { onBackPressed() }
        // Hides the switch when the flow offers no other method.
        binding.tvSwitch.bindStyle(style)

        binding.tvSwitch.setThrottledClickListenerDefault {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.OtherMethodClick)
            flowEngine.navigateToAlternative()
        }

        // Enabled only when at least one field is shown and every shown field is filled in
        val afterTextChanged: (s: Editable?) -> Unit = {
            var allFilled = true
            val visibleFields = arrayOf(
                binding.identityNumber,
                binding.identityDob
            ).filter { field ->
                val visible = field.isVisible
                if (visible) {
                    // Whitespace-only text counts as empty. For example, on IVS_IC_DOB with an ID
                    // typed and the date blank, allFilled ends false and the button stays off.
                    allFilled = allFilled && !field.getText().isBlank()
                }
                visible
            }
            sendAction(IdentityUIAction.OnConfirmEnableUIAction(visibleFields.isNotEmpty() && allFilled))
        }
        // Both fields share one check, so editing either one re-evaluates both.
        binding.identityNumber.afterTextChanged = afterTextChanged
        binding.identityDob.afterTextChanged = afterTextChanged

        // Forces capital letters and caps the length at the country's configured maximum for ID
        // numbers.
        binding.identityNumber.getEditTextView().filters = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(BridgeConfig.getInstance().country.getIdNumberMaxLength())
        )
        // Turns off long-press on the date field, so no text-selection menu opens there.
        binding.identityDob.getEditTextView().isLongClickable = false
        // Gaining focus opens the picker and losing it dismisses it.
        binding.identityDob.onFocusChanged = {
            showPicker(it)
        }
        binding.identityDob.setEditTextClickListener {
            showPicker(true)
        }
        binding.btnVerify.setThrottledClickListenerDefault {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.VerifyClick)
            val idNumber = binding.identityNumber.getText().trim()
            val dob = binding.identityDob.getText().trim()
            // With no current page name nothing is sent. A hidden field's text is still passed,
            // trimmed.
            identityType?.let { sendAction(IdentityUIAction.VerifyUIAction(it, idNumber, dob, token)) }
        }
        val type = identityType
        // Matching ignores case; any other page name leaves both fields as the layout defines
        // them.
        when {
            "IC_NUMBER".equals(type, true) -> {
                binding.identityNumber.show()
                binding.identityDob.hide()
            }
            "IVS_DOB".equals(type, true) -> {
                binding.identityNumber.hide()
                binding.identityDob.show()
            }
            "IVS_IC_DOB".equals(type, true) -> {
                binding.identityNumber.show()
                binding.identityDob.show()
            }
        }
        // Focus and keyboard are posted 100 ms later so they run after this setup pass; a hidden
        // ID field instead gets its keyboard closed.
        binding.identityNumber.run {
            if (isVisible) {
                postDelayed({
                    requestFocus()
                    KeyboardUtils2.showKeyboard(context, getEditTextView())
                }, 100)
            } else {
                KeyboardUtils2.hideKeyboard(context, listOf(this))
            }
        }
        // On a date-only screen the picker opens by itself, again after 100 ms.
        if (binding.identityNumber.isGone && binding.identityDob.isVisible) {
            binding.identityDob.postDelayed({
                showPicker(true)
            }, 100)
        }
    }

    override fun eventPage() = ETLocation(Page.PageName.IDVerification, null)

    /** Labels the switch with the other method the flow offers; with none, it is hidden. */
    private fun TextView.bindStyle(style: IvsType?) {
        if (style == null) {
            hide()
            return
        }
        show()
        setText(style.text)
        setCompoundDrawablesRelativeWithIntrinsicBounds(style.icon, 0, 0, 0)
    }

    /**
     * With true, this clears the ID field's focus, hides the keyboard, sets a new listener
     * (replacing any earlier one), preselects the shown date and opens the dialog. With false, it
     * closes the dialog if it is showing.
     */
    private fun showPicker(it: Boolean) {
        if (it) {
            binding.identityNumber.clearEditFocus()
            KeyboardUtils2.hideKeyboard(this, listOf(binding.identityDob))
            timePicker?.setListener(object : TimePickerDialog.OnTimeSelectedListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // Day and month are zero-padded; for example, year 1990, month 3 and day 7
                    // give "07/03/1990".
                    binding.identityDob.getEditTextView().setText(
                        "${String.format("%02d", day)}/${String.format(
                            "%02d",
                            month
                        )}/$year"
                    )
                }

                override fun onDismiss() {}
            })
            // Text is shown as dd/MM/yyyy
            var day = 0
            var month = 0
            var year = 0
            // runCatching covers a digit run too long for Int, which leaves the later values at
            // zero.
            runCatching {
                val str = binding.identityDob.getText()
                // Any separators are accepted, but exactly three digit runs are required.
                // "07/03/1990" gives day 7, month 3 and year 1990, while "07/1990" leaves all
                // three at zero.
                val list = Regex("\\d+").findAll(str).toList()
                if (list.size == 3) {
                    year = list[2].value.toInt()
                    month = list[1].value.toInt()
                    day = list[0].value.toInt()
                }
            }
            // A sum of zero means nothing was parsed, so the picker keeps its own default date.
            if (day + month + year > 0) {
                timePicker?.setSelectedDate(year, month, day)
            }
            timePicker?.showDialog(this)
        } else {
            if (timePicker?.isShown == true) {
                timePicker?.dismiss()
            }
        }
    }

    /**
     * Logs an ErrorDialogConfirm action with a success or failure status; the callers here always
     * pass false and a null code, with the shown message when there is one.
     */
    fun trackStatus(success: Boolean, code: String?, message: String?) {
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ErrorDialogConfirm,
            status = ETStatusMessage(
                if (success) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure,
                message,
                code
            )
        )
    }
}
