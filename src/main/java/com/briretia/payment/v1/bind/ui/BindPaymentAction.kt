/*
 * Runs the flow that binds a payment method, as extension functions on
 * BaseAddPaymentMethodActivity. submitActionForm loads a bank form through the view model, starts
 * a payment link with it and then hands the form to handActionForm. handActionForm runs the form
 * through the view model's action-form interactive, stores the changed form, and either opens the
 * transition page for the EDDA channel or requests the binding result. The response's
 * bindingStatus then decides between success, another round, or an error. Failures go through
 * mErrorHandle or showBindError, which hide the loading dialog, clear the stored action forms,
 * track analytics and show a message.
 */
package com.briretia.payment.v1.bind.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.PaymentBindingResultResp
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsStatusMessage
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.DebugUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResUtils
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.moudle.debug.DebugLogHelper
import com.briretia.paylater.moudle.paymentService.PaymentServiceHelper
import com.briretia.paylater.utils.showError
import com.briretia.payment.v1.R
import com.briretia.payment.v1.bind.ui.base.BaseAddPaymentMethodActivity
import com.briretia.payment.v1.link.PaymentLink
import com.briretia.thirdparty.data.AtomePaymentResult
import com.google.gson.Gson
import paymentstatus.PaymentStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * Tracks a SaveAccountResult failure only when paymentMethodType is "EDDA"; "USER_CARD" and other
 * types track nothing. The message is then shown in every case, even when it is null.
 */
private fun BaseAddPaymentMethodActivity.showBindError(message: String?) {
    if ("USER_CARD" != this.paymentMethodType) {
        val action = if ("EDDA" == this.paymentMethodType) {
            ActionOuterClass.Action.SaveAccountResult
        } else {
            null
        }
        action?.let {
            Analytics.track(
                it, paymentReferenceNo,
                statusMessage = AnalyticsStatusMessage(
                    status = EventOuterClass.StatusMessage.Status.Failure, errorMsg = message
                )
            )
        }
    }
    this.showError(message)
}

/**
 * The link starts only when actionForm is non-null and referenceNo is non-empty, and referenceNo
 * is stored in the view model's payment bank code first. For example, referenceNo "" skips
 * startLink and takes the failure path. A false result from startLink also takes that path: an
 * UnsupportedOperationException failure goes to mErrorHandle and SaveClickResult is tracked.
 * Otherwise the callback runs.
 */
private fun BaseAddPaymentMethodActivity.processActionFormWithLink(
    referenceNo: String?,
    actionForm: ActionForm?,
    callback: (() -> Unit)?
) {
    val linkResult = if (actionForm != null && referenceNo?.isNotEmpty() == true) {
        this.requirePaymentViewModel().getPaymentBankCode().set(referenceNo)
        PaymentLink.startLink(
            this,
            requirePaymentViewModel().getActionFormInteractive(),
            actionForm.paymentChannel
        )
    } else {
        false
    }
    if (!linkResult) {
        mErrorHandle()
            .invoke(
                AtomePaymentResult(
                    null,
                    PaymentStatus.Error.Failed(
                        exception = UnsupportedOperationException()
                    )
                )
            )
        // A null referenceNo is sent as "". Gson serialization runs inside runCatching, so a
        // serialization failure yields "" instead of throwing out of the error path.
        Analytics.track(
            ActionOuterClass.Action.SaveClickResult,
            attributes = mapOf(
                "paymentMethodType" to this.paymentMethodType,
                "referenceNo" to (referenceNo ?: ""),
                "asDefault" to requirePaymentViewModel().isAsDefault().toString(),
                "actionForm" to (runCatching { Gson().toJson(actionForm) }.getOrNull() ?: "")
            )
        )
    } else {
        callback?.invoke()
    }
}

/**
 * Collects the result request on the main dispatcher. Running shows the loading dialog. An error
 * hides it, clears the stored forms and shows the message unless PaymentServiceHelper treats it as
 * silent. A non-null success goes to handActionForm(resp, actionForm), which may start another
 * round.
 */
private fun BaseAddPaymentMethodActivity.verifyActionFormResult(actionForm: ActionForm) {
    lifecycleScope.launch(Dispatchers.Main) {
        requestActionForm(actionForm).onRunning {
            LoadingDialogUtils.showLoading(
                this@verifyActionFormResult,
                this@verifyActionFormResult.getString(R.string.loading)
            )
        }.onError { _: Throwable, code: String?, message: String? ->
            LoadingDialogUtils.hideLoading(this@verifyActionFormResult)
            requirePaymentViewModel().getActionFormInteractive().clearActionForms()
            if (!PaymentServiceHelper().isSilentError(code, message)) {
                showBindError(message)
            }
        }.onSuccess { resp: PaymentBindingResultResp? ->
            if (resp != null) {
                // PROCESSING and ACTION statuses call handActionForm(actionForm), which launches a
                // new coroutine that shows its own loading dialog.
                handActionForm(resp, actionForm)
                LoadingDialogUtils.hideLoading(this@verifyActionFormResult)
            } else {
                // A null response is treated as a failure with no message, and the stored forms
                // are cleared as on the error path.
                LoadingDialogUtils.hideLoading(this@verifyActionFormResult)
                requirePaymentViewModel().getActionFormInteractive().clearActionForms()
                showBindError(null)
            }
        }.collect()
    }
}

/**
 * Public entry point. initLink must run before the form loads, because processActionFormWithLink
 * later calls startLink. A null bankCode is passed through to loadBankForm. Load failures reach
 * mErrorHandle as Failed, carrying the original exception, code and message.
 */
fun BaseAddPaymentMethodActivity.submitActionForm(bankCode: String? = null) {
    PaymentLink.initLink(this, this.requirePaymentViewModel().getPaymentLinkData())
    initActionForm(bankCode, { referenceNo, actionForm ->
        processActionFormWithLink(referenceNo, actionForm) { handActionForm(actionForm) }
    }, { exception, code, message ->
        mErrorHandle().invoke(
            AtomePaymentResult(
                null,
                PaymentStatus.Error.Failed(exception, code, message)
            )
        )
    })
}

/**
 * Only builds the flow; nothing is requested until the caller collects it. It is used both by
 * verifyActionFormResult and by the transition page callback.
 */
fun BaseAddPaymentMethodActivity.requestActionForm(dstActionForm: ActionForm): Flow<Resource<PaymentBindingResultResp>> {
    return requirePaymentViewModel().changeActionForm(dstActionForm).asFlowResource()
}

// Debug builds only: points the debug log URL at the given reference number.
fun logBindingResult(paymentBindingResultResp: PaymentBindingResultResp) {
    // Acts only in debug builds when the first element of logUrlConfig is true. Each call appends
    // another log_id parameter to the stored URL.
    if (DebugUtils.isDebug()) {
        if (DebugLogHelper.logUrlConfig.first) {
            val uriBuild = Uri.parse(DebugLogHelper.logUrlConfig.second).buildUpon()
            DebugLogHelper.logUrlConfig = Pair(
                true,
                uriBuild.appendQueryParameter("log_id", paymentBindingResultResp.referenceNo)
                    .build()
                    .toString()
            )
        }
    }
}

/**
 * Missing intent extras come through as null, and isSCBLoan defaults to false. This function shows
 * a loading dialog but never hides it; later steps or mErrorHandle do that.
 */
private fun BaseAddPaymentMethodActivity.initActionForm(
    bankCode: String?,
    callback: (String, ActionForm) -> Unit,
    error: (Throwable, String?, String?) -> Unit
) {
    this.lifecycleScope.launch(Dispatchers.Main) {
        val paymentId = this@initActionForm.intent.getStringExtra("PaymentId")
        val paymentMethodType = this@initActionForm.paymentMethodType
        val source = this@initActionForm.intent.getStringExtra("PAYMENT_METHOD_SOURCE")
        val scenario = this@initActionForm.intent.getStringExtra("PAYMENT_METHOD_SCENARIO")
        val isSCBLoan =
            this@initActionForm.intent.getBooleanExtra("PAYMENT_METHOD_ISSCBLOAN", false)
        this@initActionForm.requirePaymentViewModel()
            .loadBankForm(
                paymentId,
                paymentMethodType,
                bankCode,
                source,
                scenario = scenario,
                isSCBLoan = isSCBLoan
            )
            .asFlowResource().onRunning {
                LoadingDialogUtils.showLoading(
                    this@initActionForm,
                    ResUtils.str(R.string.loading)
                )
            }.onError { exception: Throwable, code: String?, message: String? ->
                error(exception, code, message)
            }.onSuccess { response: PaymentBindingResultResp? ->
                val referenceNo = response?.referenceNo
                val actionForm = response?.actionForm
                // Success needs both referenceNo and actionForm. Otherwise error gets an
                // IllegalArgumentException with null code and message, which mErrorHandle turns
                // into the "not available" popup unless it is silent.
                if (referenceNo != null && actionForm != null) {
                    // Logged before the callback, so the debug log URL carries this reference
                    // number before the link starts.
                    logBindingResult(response)
                    callback(referenceNo, actionForm)
                } else {
                    error(IllegalArgumentException(), null, null)
                }
            }.collect()
    }
}

/**
 * Hides the loading dialog, then opens LinkBankTransitionPage with source "link_account". The page
 * receives the result-request flow from onAction.
 */
private fun BaseAddPaymentMethodActivity.gotoTranslationPage(actionForm: ActionForm) {
    LoadingDialogUtils.hideLoading(this)
    LinkBankTransitionPage.start(
        this,
        source = "link_account",
        callback = object : LinkBankTransitionCallback<PaymentBindingResultResp> {
            override suspend fun onAction(
                page: LinkBankTransitionPage<PaymentBindingResultResp>,
                onTimer: () -> Unit
            ): Flow<Resource<PaymentBindingResultResp>> {
                // A status that is neither null nor "SUCCESS" invokes onTimer.
                return requestActionForm(actionForm).onSuccess { resp: PaymentBindingResultResp? ->
                    when {
                        // A null response ends the activity through onFinish.
                        null == resp -> onFinish()
                        "SUCCESS" == resp.bindingStatus -> {
                            // handActionForm runs the SUCCESS branch, which tracks SaveClickResult
                            // and shows the payment asset result. BankAccountLinkResult is then
                            // tracked with immediate = true.
                            handActionForm(resp, actionForm)
                            Analytics.track(
                                action = ActionOuterClass.Action.BankAccountLinkResult,
                                referenceNo = page.referenceNo,
                                statusMessage = AnalyticsStatusMessage(
                                    status = EventOuterClass.StatusMessage.Status.Success
                                ),
                                immediate = true
                            )
                        }
                        else -> onTimer.invoke()
                    }
                }.onError { _: Throwable, code: String?, errMsg: String? ->
                    Analytics.track(
                        action = ActionOuterClass.Action.BankAccountLinkResult,
                        referenceNo = page.referenceNo,
                        statusMessage = AnalyticsStatusMessage(
                            status = EventOuterClass.StatusMessage.Status.Failure,
                            errorMsg = errMsg,
                            errorCode = code
                        ),
                        immediate = true
                    )
                    // On error the failure is tracked and the message is shown unless silent. The
                    // activity finishes in either case.
                    if (!PaymentServiceHelper().isSilentError(code, errMsg)) {
                        showBindError(errMsg)
                    }
                    this@gotoTranslationPage.finish()
                }
            }

            override fun onFinish() {
                this@gotoTranslationPage.finish()
            }
        }
    )
}

/**
 * Branches on bindingStatus. SUCCESS shows the result, using the linked-bank-account text when
 * resp.paymentMethodType is "EDDA" and the card text otherwise. PROCESSING repeats with the
 * caller's actionForm, and ACTION continues with the server's new form. Any other status,
 * including null, shows a generic error. For example, PROCESSING with a null actionForm ends in
 * showBindError(null).
 */
fun BaseAddPaymentMethodActivity.handActionForm(
    resp: PaymentBindingResultResp,
    actionForm: ActionForm?
) {
    when (resp.bindingStatus) {
        "SUCCESS" -> {
            // "switch" is "on" or "off" depending on the view model's as-default flag, and
            // "cardId" carries the instrument id from the response.
            Analytics.track(
                action = ActionOuterClass.Action.SaveClickResult, statusMessage = AnalyticsStatusMessage(
                    status = EventOuterClass.StatusMessage.Status.Success
                ), attributes = mapOf(
                    "switch" to if (requirePaymentViewModel().isAsDefault()) "on" else "off", "cardId" to resp.aaclubPaymentInstrumentId
                ), immediate = true
            )
            showPaymentAssetResult(
                resp.paymentAsset,
                R.string.card_added_default,
                if (resp.paymentMethodType == "EDDA") R.string.linked_bank_account_success else R.string.card_added
            )
        }
        "PROCESSING" -> if (actionForm != null) handActionForm(actionForm) else showBindError(null)
        "ACTION" -> if (resp.actionForm == null) showBindError(null) else handActionForm(
            resp.actionForm!!
        )
        else -> showBindError(null)
    }
}

/**
 * Shows the loading dialog and leaves hiding it to the transition page, verifyActionFormResult or
 * mErrorHandle. Errors from doAction go to mErrorHandle.
 */
fun BaseAddPaymentMethodActivity.handActionForm(actionForm: ActionForm) {
    lifecycleScope.launch(Dispatchers.Main) {
        val interactive = requirePaymentViewModel().getActionFormInteractive()
        LoadingDialogUtils.showLoading(
            this@handActionForm,
            this@handActionForm.getString(R.string.loading)
        )
        interactive
            .doAction(actionForm, { changeActionForm ->
                interactive.putActionForm(changeActionForm)
                if (changeActionForm.paymentChannel == "EDDA") {
                    // The EDDA branch passes changeActionForm, the form that was just stored.
                    gotoTranslationPage(changeActionForm)
                } else {
                    // Channels other than EDDA are checked with a single result request instead of
                    // the transition page.
                    verifyActionFormResult(changeActionForm)
                }
            }, mErrorHandle())
    }
}

/**
 * Returns a new handler lambda on each call. Every invocation first hides the loading dialog and
 * clears the stored forms, then branches on the result status.
 */
private fun BaseAddPaymentMethodActivity.mErrorHandle(): (AtomePaymentResult) -> Unit = { result ->
    LoadingDialogUtils.hideLoading(this)
    this.requirePaymentViewModel().getActionFormInteractive().clearActionForms()
    when (result.status) {
        is PaymentStatus.Error.Canceled -> {
            // A canceled EDDA attempt closes the activity. Other method types stay open and show
            // the canceled message.
            if (result.methodType == "EDDA") {
                finish()
            } else {
                showBindError(ResUtils.str(R.string.payment_card_auth_canceled))
            }
        }
        is PaymentStatus.Error.Failed -> {
            // Failures that PaymentServiceHelper marks as silent show nothing at all.
            if (!PaymentServiceHelper().isSilentError(
                    result.status.code,
                    result.status.message
                )
            ) {
                // UnsupportedOperationException and IllegalArgumentException come from the checks
                // in processActionFormWithLink and initActionForm, so they show the "not
                // available" popup. Other exceptions show the server message, or the auth-required
                // text when it is null.
                when (result.status.exception) {
                    is UnsupportedOperationException, is IllegalArgumentException -> {
                        runOnUiThread {
                            CommonPopup.Builder(this)
                                .setContent(ResUtils.str(R.string.general_the_payment_method_not_available))
                                .setPositiveText(ResUtils.str(com.briretia.commonbiz.R.string.ok_upper))
                                .show(this)
                        }
                    }
                    else -> showBindError(
                        result.status.message
                            ?: ResUtils.str(R.string.auth_requires_payment_method)
                    )
                }
            }
        }
        else -> showBindError(null)
    }
}
