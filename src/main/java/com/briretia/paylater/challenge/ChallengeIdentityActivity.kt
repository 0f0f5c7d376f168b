package com.briretia.paylater.challenge

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.analytics.PageInfo
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.KeyboardUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.bindStyle
import com.briretia.core.utils.getResString
import com.briretia.core.utils.hide
import com.briretia.core.utils.setDebounceClick
import com.briretia.core.utils.show
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.TimePickerDialog
import databinding.ActivityChallengeIdentityBinding
import focus.FocusHelper
import java.util.Calendar
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page

@Route(path = "/path/ChallengeIdentityActivity")
class ChallengeIdentityActivity : BaseChallengeActivity<ActivityChallengeIdentityBinding>() {

    val token: String by lazy { getExtras().getString("token", "") }

    val scenario: String by lazy { getExtras().getString("scenario", "") }
    private val userInputMobileNumber: String by lazy { getExtras().getString("user_input_mobileNumber", "") }

    private val viewModel: IdentityViewModel by viewModels()
    private val timePicker by lazy {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            TimePickerDialog(
                activity = this,
                maxYears = currentYear - AppBridge.getInstance().getConfig().ageRange.first
            )
        } else {
            null
        }
    }

    override fun initWindow(savedInstanceState: Bundle?): Boolean {
        // Two different systemUiVisibility values are used, one on API M and later and another
        // below it.
        val systemUi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 8192 else 256
        window.decorView?.systemUiVisibility = systemUi
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {
        viewModel.state.observe(this) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: IdentityViewState?) {
        state ?: return
        if (state.isLoading) {
            LoadingDialogUtils.showLoading(this)
            this.runOnUiThread { FocusHelper.clearFocus(binding.identityNumber) }
        }
        val failure = state.failure
        // Only a failure not yet handled is acted on; if getContentIfNotHandled returns null, no
        // popup, toast or tracking happens.
        if (failure != null && !failure.hasBeenHandled) {
            val triple = failure.getContentIfNotHandled()
            if (triple != null) {
                LoadingDialogUtils.dismissLoading(this)
                // In the triple, second is the error code and third the message. Tracking uses the
                // raw message, and the fallback text is only for display.
                trackStatus(false, triple.second, triple.third)
                val errorMessage = triple.third ?: "Unknown Http request error"
                when (triple.second) {
                    "IVS_ACCOUNT_BLOCK", "IMPROPER_OPERATION" -> {
                        // This popup cannot be closed by back press or an outside touch.
                        // Confirming it turns the submit button off, so no further attempt can be
                        // made from this screen.
                        CommonPopup.Builder(this)
                            .title(errorMessage)
                            .confirmText(getResString(R.string.ok))
                            .cancelable(false)
                            .cancelOnTouchOutside(false)
                            .cancelOnBackPressed(false)
                            .tag("ExceedMaxTry")
                            .onConfirm {
                                setSubmitEnabled(false)
                            }
                            .show(this)
                    }
                    "ACCOUNT_VERIFY_FAIL_BLOCK" -> {
                        showCommonPopup(
                            this,
                            "",
                            triple.third,
                            onConfirmCallback = {
                                finish()
                            }
                        )
                    }
                    else -> {
                        ToastUtils.show(errorMessage, ToastType.FAIL)
                    }
                }
            }
        }
        // Success is read with peekContent, not consumed, so every state that still carries it
        // repeats the toast and completion.
        val success = state.success
        if (success != null) {
            LoadingDialogUtils.dismissLoading(this)
            ToastUtils.show(getString(R.string.identity_verified), ToastType.SUC)
            // The returned token replaces the "token" extra before completeProcess(true) runs.
            getExtras().putString("token", success.peekContent())
            completeProcess(true)
        }
    }

    override fun getLayoutId() = R.layout.activity_challenge_identity

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The ID number is restored after super, which puts it back into the field after the
        // default view-state restore.
        binding.identityNumber.editTextView.setText(savedInstanceState.getString("idNumber"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("idNumber", binding.identityNumber.text)
        super.onSaveInstanceState(outState)
    }

    override fun initViewBinding(binding: ActivityChallengeIdentityBinding) {
        viewModel.setFlowType(scenario)
        viewModel.setTicketId(userInputMobileNumber)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@ChallengeIdentityActivity

        binding.toolbar.setBackClickListener { onBackPressed() }
        binding.tvSwitch.bindStyle(style)

        binding.tvSwitch.setDebounceClick {
            Analytics.track(ActionOuterClass.Action.OtherMethodClick)
            switchVerifyMethod()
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
                    // Only visible fields count. Text made only of whitespace counts as empty.
                    allFilled = allFilled && !field.text.isBlank()
                }
                visible
            }
            viewModel.setLoading(visibleFields.isNotEmpty() && allFilled)
        }
        binding.identityNumber.setAfterTextChanged(afterTextChanged)
        binding.identityDob.setAfterTextChanged(afterTextChanged)

        // Input filters run in array order, so the configured filter receives text that is already
        // upper-cased.
        binding.identityNumber.editTextView.filters = arrayOf(
            InputFilter.AllCaps(),
            AppBridge.getInstance().getConfig().inputFilter
        )
        // The date field is meant to be filled from the picker, so the long-press menu is turned
        // off.
        binding.identityDob.editTextView.isLongClickable = false
        binding.identityDob.setOnFocusChanged {
            showPicker(it)
        }
        binding.identityDob.setEditTextClickListener {
            showPicker(true)
        }
        binding.btnVerify.setDebounceClick {
            Analytics.track(ActionOuterClass.Action.VerifyClick)
            val idNumber = binding.identityNumber.text.trim()
            val dob = binding.identityDob.text.trim()
            // Nothing is sent while identityType is null.
            identityType?.let { viewModel.verify(it, idNumber, dob, token) }
        }
        val type = identityType
        // The type match ignores case. Any other type leaves both fields as the layout declares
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
        binding.identityNumber.run {
            if (isVisible) {
                // Focus and the keyboard are posted 100 ms later rather than requested during
                // binding.
                postDelayed({
                    requestFocus()
                    KeyboardUtils.show(context, editTextView)
                }, 100)
            } else {
                KeyboardUtils.hide(context, listOf(this))
            }
        }
        // When only the date field is shown, the picker opens by itself.
        if (binding.identityNumber.isGone && binding.identityDob.isVisible) {
            binding.identityDob.postDelayed({
                showPicker(true)
            }, 100)
        }
    }

    override fun getPageInfo() = PageInfo(Page.PageName.IDVerification)

    private fun showPicker(it: Boolean) {
        if (it) {
            binding.identityNumber.clearInputFocus()
            KeyboardUtils.hide(this, listOf(binding.identityDob))
            timePicker?.setListener(object : TimePickerDialog.OnDateSetListener {
                override fun onDateSet(year: Int, month: Int, day: Int) {
                    // Day and month are zero-padded to dd/MM/yyyy, so day 5 and month 3 give
                    // "05/03/" followed by the year.
                    binding.identityDob.editTextView.setText(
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
            runCatching {
                val str = binding.identityDob.text
                // Text with exactly three digit groups is read as day, month and year. Any other
                // count leaves all three at 0, and runCatching also absorbs a toInt overflow from
                // an overlong group.
                val list = Regex("\\d+").findAll(str).toList()
                if (list.size == 3) {
                    year = list[2].value.toInt()
                    month = list[1].value.toInt()
                    day = list[0].value.toInt()
                }
            }
            // The picker is given a date only if something was parsed. Otherwise it keeps its own
            // starting date.
            if (day + month + year > 0) {
                timePicker?.setDate(year, month, day)
            }
            timePicker?.show(this)
        } else {
            // Losing focus closes the picker only if it is showing. A null picker skips every
            // call.
            if (timePicker?.isShown == true) {
                timePicker?.n()
            }
        }
    }

    fun trackStatus(success: Boolean, code: String?, message: String?) {
        // Both outcomes are logged under the same ErrorDialogConfirm action and differ only by
        // status.
        Analytics.track(
            ActionOuterClass.Action.ErrorDialogConfirm,
            event = AnalyticsEvent(
                status = if (success) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure,
                message = message,
                errorCode = code
            )
        )
    }
}
