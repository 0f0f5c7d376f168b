/*
 * Runs the add-payment-method binding flow as extensions on BaseAddPaymentMethodActivity.
 * submitActionForm starts a binding through initActionForm, which yields a reference number and an
 * action form. checkPaymentChannel then checks that the channel is supported, and handActionForm
 * hands the form to ActionFragment. When the action reports back, the binding result is checked
 * either inline through verifyActionFormResult or behind the transition page for "EDDA".
 * handleBindingResult turns the status into success, another handActionForm round, or failure.
 * Errors go either into handleAuthResult through createResultCallback or straight to
 * showBindFailure, which shows the error and finishes the activity.
 */
package com.briretia.payment.v1.bind.ui

import app.action.link.ActionFragment
import app.action.link.PostingCallback
import androidx.lifecycle.lifecycleScope
import app.payment.action.PaymentChannelHandler
import app.payment.action.PaymentChannelProvider
import app.payment.action.resolveChannel
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.PaymentBindingResultResp
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.getString2
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.debug.LivenessDebugConfig
import com.briretia.paylater.moudle.paymentService.PaymentErrorMapper
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.onNeedSecurityVerification
import com.briretia.payment.channel.exception.PaymentSdkException
import com.briretia.payment.v1.R
import com.briretia.payment.v1.bind.ui.base.BaseAddPaymentMethodActivity
import com.briretia.payment.v1.link.PaymentOperationUnSupportException
import com.briretia.payment.v1.link.PaymentSdkInitException
import com.briretia.payment.v1.link.PaymentSdkUnSupportException
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import payment.request.PaymentResult

/**
 * Runs one action round: logs the form id, shows a loading popup, then calls
 * ActionFragment.requestAction. The resultCallback sends every PaymentResult to handleAuthResult.
 * The callback queues the form on the presenter, then picks the verify path by channel.
 * handleBindingResult re-enters this on "PROCESSING" and "ACTION", so one binding can pass through
 * several rounds.
 */
fun BaseAddPaymentMethodActivity.handActionForm(actionForm: ActionForm) {
    EventHelper.trackEvent(ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf("action" to "handActionForm", "id" to actionForm.id))
    lifecycleScope.launch(Dispatchers.Main) {
        showMessagePopup(this@handActionForm, getString(R.string.loading))
        ActionFragment.requestAction(
            this@handActionForm,
            actionForm,
            PostingCallback(
                resultCallback = createResultCallback(),
                callback = { handlePresenter, actionForm ->
                    handlePresenter.queueActionForm(actionForm)
                    EventHelper.trackEvent(ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf("action" to "handActionFormResult", "id" to actionForm.id))
                    when (actionForm.resolveChannel()) {
                        "EDDA" -> {
                            // The callback's actionForm parameter shadows the function's own, so
                            // the channel check and verification use the form passed back into the
                            // callback. Only "EDDA" takes the transition page; every other
                            // channel, including an unresolved one, verifies inline.
                            gotoTranslationPage(actionForm)
                        }
                        else -> {
                            verifyActionFormResult(actionForm)
                        }

                    }
                }
            )
        )
    }
}

/**
 * Calls verifyCardBindingResult on every invocation and wraps it with asFlowResource, so callers
 * attach their own onRunning, onError and onSuccess handlers.
 */
fun BaseAddPaymentMethodActivity.bindingResultFlow(dstActionForm: ActionForm) =
    baseViewModel.verifyCardBindingResult(dstActionForm).asFlowResource()

/**
 * Maps bindingStatus to the next step by exact, case-sensitive match, so any other value ends in
 * showBindFailure(null). actionForm is the form retried on "PROCESSING", while "ACTION" uses the
 * form carried in the response.
 */
fun BaseAddPaymentMethodActivity.handleBindingResult(resp: PaymentBindingResultResp, actionForm: ActionForm?) {
    when (resp.bindingStatus) {
        "SUCCESS" -> {
            // "switch" records baseViewModel.isVerifying as "on" or "off".
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.SaveClickResult,
                status = ETStatusMessage(status = EventOuterClass.StatusMessage.Status.Success),
                params = mapOf<String, Any?>(
                    "switch" to if (baseViewModel.isVerifying) "on" else "off",
                    "cardId" to resp.aaclubPaymentInstrumentId
                )
            )
            // The second message depends on paymentMethodType: "EDDA" gets the linked-bank-account
            // text, any other type gets the card-added text.
            this.handlePaymentResult(resp.paymentAsset,
                R.string.card_added_default,
                if (resp.paymentMethodType == "EDDA") R.string.linked_bank_account_success else R.string.card_added)
        }
        "PROCESSING" -> {
            EventHelper.trackEvent(ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf("action" to "STAT_PROCESSING"))


            // Retrying starts a fresh ActionFragment round with the same form, so repeated
            // "PROCESSING" answers can repeat the round; without a form there is nothing to retry.
            if (actionForm != null) {
                handActionForm(actionForm)
            } else {
                showBindFailure(null)
            }
        }
        "ACTION" -> {
            EventHelper.trackEvent(ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf("action" to "STAT_ACTION"))
            // A missing next form is treated as failure, not retried.
            if (resp.actionForm == null) {
                showBindFailure(null)
            } else {
                handActionForm(resp.actionForm!!)
            }
        }
        else -> {
            showBindFailure(null)
        }
    }
}


/**
 * Only a successful IVS message restarts the binding through submitActionForm; other types and
 * failures are ignored, and messageMap is not read. Anything thrown while restarting cancels the
 * pending action and shows the failure.
 */
fun BaseAddPaymentMethodActivity.handleIvsMessage(messageType: MessageType, isSuccess: Boolean, messageMap: Map<*, *>) {
    try {
        if (messageType == MessageType.MESSAGE_TYPE_IVS && isSuccess) {
            this@handleIvsMessage.submitActionForm()
        }
    } catch (e: Throwable) {
        ActionFragment.cancelAction(this)
        showBindFailure(null)
    }
}

/**
 * Stores the reference number under "log_id" only in debug builds with the liveness debug config
 * enabled; otherwise it does nothing.
 */
fun logReferenceNo(paymentBindingResultResp: PaymentBindingResultResp) {
    if (AppConfig.isDebug) {
        if (LivenessDebugConfig.isEnabled()) {
            LivenessDebugConfig.getExtraParams()["log_id"] = paymentBindingResultResp.referenceNo
        }
    }
}

/**
 * Only "EDDA" maps to an analytics action, so a failure event is tracked just for that type;
 * "USER_CARD" and other types skip it. The error is shown and the activity finished in every case,
 * with message passed through even when null.
 */
private fun BaseAddPaymentMethodActivity.showBindFailure(message: String?) {
    when (getPaymentMethodType2()) {
        "USER_CARD" -> {
            null
        }
        "EDDA" -> {
            ActionOuterClass.Action.SaveAccountResult
        }
        else -> {
            null
        }
    }?.also {
        EventHelper.trackEvent(it,
            this@showBindFailure.eventPageImpl(),
            status = ETStatusMessage(status = EventOuterClass.StatusMessage.Status.Failure, message = message)
        )
    }
    CommonUiUtils.showErrorAndFinish(this@showBindFailure, message)
}

/**
 * Removes any existing action before starting the binding. On success the channel is checked
 * before the form is handled. On error the failure becomes a PaymentResult for handleAuthResult,
 * with PaymentSdkInitException when no throwable is given.
 */
fun BaseAddPaymentMethodActivity.submitActionForm(bankCode: String? = null) {
    ActionFragment.removeAction(this)
    EventHelper.trackEvent(ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf("action" to "submitActionForm"))
    initActionForm(
        bankCode,
        success = { referenceNo, actionForm ->
            checkPaymentChannel(referenceNo, actionForm) {
                handActionForm(actionForm)
            }
        },
        error = { throwable, code, msg ->
            createResultCallback()(
                PaymentChannelHandler.buildResult(
                    message = code,
                    throwable = throwable ?: PaymentSdkInitException(),
                    details = msg
                )
            )
        }
    )
}

// Asks the channel whether it supports the action form before the form is handled
private fun BaseAddPaymentMethodActivity.checkPaymentChannel(
    referenceNo: String?,
    actionForm: ActionForm?,
    onSupported: (() -> Unit)?
) {
    // A null form or unresolved channel is passed as an empty channel name. The form is handled
    // only when the channel is supported and the reference number is non-empty. That number is
    // stored in baseViewModel.referenceNoRef before onSupported runs.
    ActionFragment.showAction(
        this@checkPaymentChannel,
        actionForm?.resolveChannel() ?: "",
        baseViewModel,
        callback = { supported ->
            if (supported && !referenceNo.isNullOrEmpty()) {
                baseViewModel.referenceNoRef.set(referenceNo)
                onSupported?.invoke()
            } else {
                this@checkPaymentChannel.createResultCallback()(
                    PaymentChannelHandler.buildResult(
                        throwable = PaymentSdkUnSupportException(getString2(R.string.general_the_payment_method_not_available))
                    )
                )
                // Records why the form was rejected. If Gson fails to serialize the form,
                // runCatching makes the value an empty string instead of throwing.
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.SaveClickResult,
                    params = mapOf(
                        "paymentMethodType" to this@checkPaymentChannel.getPaymentMethodType2(),
                        "referenceNo" to (referenceNo ?: ""),
                        "asDefault" to this@checkPaymentChannel.baseViewModel.isVerifying.toString(),
                        "actionForm" to kotlin.runCatching { Gson().toJson(actionForm) }
                            .getOrNull().orEmpty()
                    )
                )
            }
        }
    )
}

/**
 * Clears the popup and shows the transition page, whose runTransition checks the binding result. A
 * null result finishes through onCancel. "SUCCESS" goes through handleBindingResult and is
 * tracked. Any other status calls onTimer, handing control back to the page.
 */
private fun BaseAddPaymentMethodActivity.gotoTranslationPage(actionForm: ActionForm) {
    unregisterPopup()
    LinkBankTransitionPage.show(
        this@gotoTranslationPage,
        pageType = "link_account",
        callback = object : LinkBankTransitionHandler {
            override suspend fun runTransition(page: LinkBankTransitionPage<*>, onTimer: () -> Unit) =
                bindingResultFlow(actionForm).onSuccess {
                    if (it == null) {
                        onCancel()
                    } else if (it.bindingStatus == "SUCCESS") {
                        this@gotoTranslationPage.handleBindingResult(it, actionForm)
                        EventHelper.trackEvent(ActionOuterClass.Action.BankAccountLinkResult, page.buildEventLocation(),
                            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
                        )
                    } else {
                        onTimer()
                    }
                }.onError { _, code, msg ->
                    EventHelper.trackEvent(ActionOuterClass.Action.BankAccountLinkResult, page.buildEventLocation(),
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, message = msg, stateCode = code)
                    )
                    // PaymentErrorMapper gets the first chance at the error; only unhandled errors
                    // show the bind failure, and finish() runs either way.
                    if (!PaymentErrorMapper().handleError(code, msg)) {
                        this@gotoTranslationPage.showBindFailure(msg)
                    }
                    finish()
                }

            fun onCancel() {
                finish()
            }
        })
}

/**
 * Shows a loading popup while the result is pending. On error the action is cancelled and the
 * error becomes a PaymentResult, defaulting to PaymentOperationUnSupportException. A null success
 * cancels and fails. A non-null one goes to handleBindingResult before the popup is cleared. The
 * chain runs only through the final collect().
 */
private fun BaseAddPaymentMethodActivity.verifyActionFormResult(actionForm: ActionForm) {
    lifecycleScope.launch(Dispatchers.Main) {
        bindingResultFlow(actionForm)
            .onRunning {
                showMessagePopup(this@verifyActionFormResult, getString(R.string.loading))
            }
            .onError { error, code, msg ->

                ActionFragment.cancelAction(this@verifyActionFormResult)
                createResultCallback()(
                    PaymentChannelHandler.buildResult(
                        message = code,
                        throwable = error ?: PaymentOperationUnSupportException(getString2(R.string.general_the_payment_method_not_available)),
                        details = msg
                    )
                )
            }
            .onSuccess { resp ->
                if (resp != null) {
                    handleBindingResult(resp, actionForm)
                    unregisterPopup()
                } else {
                    ActionFragment.cancelAction(this@verifyActionFormResult)
                    showBindFailure(null)
                }
            }.collect()
    }
}

/**
 * Returns a new lambda on each call that forwards every result to handleAuthResult; it holds no
 * state.
 */
private fun BaseAddPaymentMethodActivity.createResultCallback(): (PaymentResult) -> Unit = {
    handleAuthResult(it)
}

/**
 * Clears the popup and current action first. A Success finishes the activity only when it comes
 * from the current channel; otherwise it fails as a cancelled auth. For Failure,
 * PaymentErrorMapper may consume it. The four SDK and unsupported-operation exception types show
 * the unavailable dialog on the UI thread; others fail with details or a default message. Any
 * other result type fails without a message.
 */
private fun BaseAddPaymentMethodActivity.handleAuthResult(result: PaymentResult) {
    unregisterPopup()
    ActionFragment.removeAction(this)
    when (result) {
        is PaymentResult.Success -> {
            if (PaymentChannelProvider.currentChannel().isSame(result.channel)) {
                this.finish()
            } else {
                showBindFailure(getString2(R.string.payment_card_auth_canceled))
            }
        }
        is PaymentResult.Failure -> {
            if (PaymentErrorMapper().handleError(result.message, result.details)) {
                return
            }
            if (result.throwable is PaymentOperationUnSupportException ||
                result.throwable is PaymentSdkInitException ||
                result.throwable is PaymentSdkUnSupportException ||
                result.throwable is PaymentSdkException
            ) {
                runOnUiThread {
                    showPaymentMethodUnavailableDialog()
                }
            } else {
                showBindFailure(result.details ?: getString2(R.string.auth_requires_payment_method))
            }
        }
        else -> {
            showBindFailure(null)
        }
    }
}

private fun BaseAddPaymentMethodActivity.showPaymentMethodUnavailableDialog() {
    ConfirmPopup.Builder(this)
        .setTitle(getString2(R.string.general_the_payment_method_not_available))
        .setConfirmText(getString2(com.briretia.commonbiz.R.string.ok_upper))
        .showWithDefaults(this)
}

/**
 * Reads PaymentId, source, scenario and isScbLoan (default false) from the intent. When security
 * verification is required, the popup is cleared and the IVSManager trigger result goes to
 * addReferenceId; handleIvsMessage restarts the flow after a successful IVS message.
 */
private fun BaseAddPaymentMethodActivity.initActionForm(
    bankCode: String?,
    success: (String, ActionForm) -> Unit,
    error: (Throwable?, String?, String?) -> Unit
) {
    lifecycleScope.launch(Dispatchers.Main) {
        val paymentId = intent.getStringExtra("PaymentId")
        val paymentType = getPaymentMethodType2()
        val sourceStr: String? = intent.getStringExtra("source")
        val scenarioStr: String? = intent.getStringExtra("scenario")
        val isScbLoan: Boolean = intent.getBooleanExtra("isScbLoan", false)
        baseViewModel.initBinding(paymentId, paymentType, bankCode, sourceStr, scenarioStr, isScbLoan).asFlowResource().onNeedSecurityVerification { data, _, _ ->
            unregisterPopup()
            addReferenceId(IVSManager.triggerFromObject(data))
        }.onRunning {
            showMessagePopup(this@initActionForm, getString2(R.string.loading))
        }.onError { throwable, code, msg ->
            error(throwable, code, msg)
        }.onSuccess { response: PaymentBindingResultResp? ->
            val referenceNo: String? = response?.referenceNo
            val actionForm: ActionForm? = response?.actionForm
            // All three of response, referenceNo and actionForm must be non-null. Otherwise the
            // error path gets an IllegalArgumentException with null code and message, and
            // submitActionForm turns it into a failure result.
            if (response != null && referenceNo != null && actionForm != null) {
                logReferenceNo(response)
                success(referenceNo, actionForm)
            } else {
                error(IllegalArgumentException(), null, null)
            }
        }.collect()
    }
}
