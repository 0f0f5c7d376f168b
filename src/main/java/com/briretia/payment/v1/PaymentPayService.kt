/*
 * Confirms payment orders and runs action forms through ActionFragment, then reports each outcome
 * to a PaymentStatusListener or to caller callbacks. confirmOrder sends the request through
 * paymentRepo. When the response extra carries an action form, it checks the channel with
 * showAction, posts the form with requestAction, and then either re-fetches the result for a
 * pending order or reports success. submitActionForm and checkPaymentStatus follow the same
 * showAction, launch helper and requestAction path, and turn PaymentResult failures and
 * cancellations into error codes. The class is also the PaymentBindingHost that builds per-channel
 * extras, and init must run before any repo call.
 */
package com.briretia.payment.v1

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.action.link.ActionFragment
import app.action.link.PostingCallback
import payment.request.PaymentResult
import app.payment.action.PaymentBindingHost
import app.payment.action.resolveChannel
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.ConfirmOrderRequest
import com.briretia.commonbiz.network.ConfirmOrderResult
import com.briretia.commonbiz.network.LoanStatusConstants
import com.briretia.commonbiz.network.OrderExtra
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onSuccessWithExtraAndMsg
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.toJson
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import com.briretia.paylater.moudle.paymentService.IPaymentPayService
import com.briretia.paylater.moudle.paymentService.PaymentRepoProvider
import com.briretia.paylater.moudle.paymentService.PaymentStatusListener
import com.briretia.paylater.moudle.paymentService.ProcessStatus
import com.briretia.payment.v1.link.PaymentOperationUnSupportException
import com.blankj.utilcode.util.Utils
import com.briretia.core.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Registered under this route path so it can be looked up by path; it both implements the payment
 * service and acts as the host passed to showAction in confirmOrder and processActionForm.
 */
@Route(path = "/paymentV1/PaymentPayService")
class PaymentPayService : IPaymentPayService, PaymentBindingHost {

    /**
     * Assigned only in init; confirmOrder or fetchConfirmOrderResult before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentRepo: PaymentRepo

    /**
     * 以固定的 Bundle 作为渠道附加参数。
     */
    private class FixedExtrasProvider(private val bundle: Bundle) : PaymentBindingHost {
        /**
         * Ignores channel and scenario, so channels shown from submitActionForm get the caller's
         * extras bundle instead of the titles and flags from buildChannelExtras.
         */
        override fun buildChannelExtras(channel: String, scenario: String?): Bundle = bundle
    }

    /**
     * 动作表单的完成回调：根据结果类型转发取消或失败信息。
     */
    private fun onWebAuthFailure(
        errorCallback: (String, String) -> Unit,
        result: PaymentResult,
    ) {
        // A Failure's details replace this default text; for Cancelled and other results errorMsg
        // is not used as the message.
        val defaultMsg = ViewUtils.getString2(com.briretia.commonbiz.R.string.advance_payment_fail)
        val errorMsg = (result as? PaymentResult.Failure)?.details ?: defaultMsg
        if (result is PaymentResult.Failure) {
            // Only PaymentOperationUnSupportException gets its own code; any other throwable maps
            // to unknown.
            when (result.throwable) {
                is PaymentOperationUnSupportException -> {
                    errorCallback("unsupportedOperateType", errorMsg) // 不支持的操作类型
                }

                else -> {
                    errorCallback("unknown", errorMsg) // 未定义的异常错误
                }
            }
        } else if (result is PaymentResult.Cancelled) {
            // A non-empty data string is passed on as the error code, e.g. data "abc" gives code
            // "abc"; null or empty data gives userCancellationWebAuth, and both use the
            // payment-failed text.
            if (result.data?.isNotEmpty() == true) {
                errorCallback(
                    result.data ?: "userCancellationWebAuth",
                    ViewUtils.getString2(com.briretia.commonbiz.R.string.payment_payment_failed),
                )
            } else {
                errorCallback(
                    "userCancellationWebAuth",
                    ViewUtils.getString2(com.briretia.commonbiz.R.string.payment_payment_failed),
                )
            }
        } else {
            errorCallback("unknown", errorMsg) // 未定义的异常错误
        }
    }

    /**
     * Used by processActionForm; isSupported is the showAction answer, and an unsupported channel
     * ends with code unknown and the generic failure text without posting the form. The form
     * passed to the posting callback's second argument goes straight to sucCallback.
     */
    private fun launchActionForm(
        errCallback: (String, String) -> Unit,
        activity: FragmentActivity,
        processingActionForm: ActionForm,
        onWebAuthResult: (PaymentResult) -> Unit,
        sucCallback: (ActionForm) -> Unit,
        extrasMap: Map<String, Any?>?,
        isSupported: Boolean,
    ) {
        if (!isSupported) {
            errCallback("unknown", ViewUtils.getString2(com.briretia.commonbiz.R.string.advance_payment_fail))
            return
        }
        ActionFragment.requestAction(
            activity,
            processingActionForm,
            PostingCallback(
                resultCallback = onWebAuthResult,
                callback = { _, remoteActionForm ->
                    sucCallback(remoteActionForm)
                },
                extrasProvider = {
                    extrasMap
                },
            ),
        )
    }

    /**
     * Variant used by submitActionForm: an unsupported channel reports FAILED with the
     * method-not-available text, and results go through onBridgeAuthResult, whose message can be
     * null.
     */
    private fun launchBridgeActionForm(
        errCallback: (String, String?) -> Unit,
        activity: FragmentActivity,
        processingActionForm: ActionForm,
        sucCallback: (ActionForm) -> Unit,
        extrasMap: Map<String, Any?>,
        isSupported: Boolean,
    ) {
        if (!isSupported) {
            errCallback(
                "FAILED",
                ViewUtils.getString2(com.briretia.commonbiz.R.string.general_the_payment_method_not_available),
            )
            return
        }
        ActionFragment.requestAction(
            activity,
            processingActionForm,
            PostingCallback(
                resultCallback = { result -> onBridgeAuthResult(errCallback, result) },
                callback = { _, remoteActionForm ->
                    sucCallback(remoteActionForm)
                },
                extrasProvider = {
                    extrasMap
                },
            ),
        )
    }

    /**
     * Failure uses its message as the code (FAILED when null) and its details as text; Cancelled
     * gives CANCEL with the card-auth-cancelled text; anything else gives FAILED with no message.
     */
    private fun onBridgeAuthResult(
        errCallback: (String, String?) -> Unit,
        result: PaymentResult,
    ) {
        if (result is PaymentResult.Failure) {
            errCallback(result.message ?: "FAILED", result.details)
        } else if (result is PaymentResult.Cancelled) {
            errCallback("CANCEL", ViewUtils.getString2(com.briretia.commonbiz.R.string.payment_card_auth_canceled))
        } else {
            errCallback("FAILED", null)
        }
    }

    override fun submitActionForm(
        activity: FragmentActivity,
        paymentActionForm: ActionForm,
        extrasProvider: (String) -> Map<String, Any?>,
        onSuccess: (ActionForm) -> Unit,
        onFailure: (String, String?) -> Unit,
    ) {
        // An unresolvable channel becomes the empty string, which is still passed to
        // extrasProvider and showAction.
        val channel = paymentActionForm.resolveChannel().orEmpty()
        val extrasMap = extrasProvider(channel)

        // Each entry becomes a Pair for bundleOf, which throws IllegalArgumentException for value
        // types a Bundle can't hold, so the extras must be Bundle-compatible.
        val args = extrasMap.map { entry ->
            entry.key to entry.value
        }.toTypedArray()
        val bundle = bundleOf(*args)

        // The Bundle goes to showAction through FixedExtrasProvider, while the raw map is handed
        // to requestAction's extrasProvider once the channel is confirmed.
        ActionFragment.showAction(
            activity,
            channel,
            FixedExtrasProvider(bundle),
        ) { isSupported ->
            launchBridgeActionForm(onFailure, activity, paymentActionForm, onSuccess, extrasMap, isSupported)
        }
    }

    /**
     * Suspends until the repo flow completes. Null voucher ids are sent as an empty list. Branches
     * that finish at once clear the popup, while the action-form branch clears it only in the
     * posting callback or in fetchConfirmOrderResult.
     */
    override suspend fun confirmOrder(
        activity: FragmentActivity,
        confirmOrderRequest: ConfirmOrderRequest,
        paymentStatusListener: PaymentStatusListener,
    ) {
        paymentRepo
            .confirmOrder(
                confirmOrderRequest.paymentId,
                confirmOrderRequest.productId,
                confirmOrderRequest.voucherUserRecordIds ?: emptyList(),
                confirmOrderRequest.atomePlusPoints,
                confirmOrderRequest.aaclubPaymentInstrumentId,
                confirmOrderRequest.paymentMethodType,
                confirmOrderRequest.addOnServices,
                confirmOrderRequest.currency,
                confirmOrderRequest.extraInfo,
            ).asFlowResource()
            .onStart {
                unregisterPopup()
            }
            .onErrorWithExtra { throwable, code, message, extra ->
                unregisterPopup()
                paymentStatusListener.onError(message, extra, throwable, code)
            }.onSuccessWithExtraAndMsg { order, orderExtra, msg ->
                if (orderExtra == null) {
                    unregisterPopup()
                    // With no extra there is no verification step, so the result is reported with
                    // a null extra.
                    paymentStatusListener.onSuccess(ConfirmOrderResult(order, msg, null))
                } else {
                    // The extra is round-tripped through JSON to get a typed OrderExtra, whatever
                    // concrete type the repo returned. A parse exception reports the
                    // payment-failed text with that exception and no code, then returns from this
                    // success block.
                    val type = object : TypeToken<OrderExtra>() {}.type
                    val orderExtraJson =
                        try {
                            GsonUtils.fromJson<OrderExtra>(orderExtra.toJson(), type)
                        } catch (e: Exception) {
                            paymentStatusListener.onError(
                                ViewUtils.getString2(com.briretia.commonbiz.R.string.payment_payment_failed),
                                null,
                                e,
                                null,
                            )
                            return@onSuccessWithExtraAndMsg
                        }
                    val actionForm = orderExtraJson.actionForm
                    // An extra without an action form also means the order is done, so success is
                    // reported at once.
                    if (actionForm == null) {
                        unregisterPopup()
                        paymentStatusListener.onSuccess(ConfirmOrderResult(order, msg))
                    } else {
                        // 3ds验证
                        val onWebAuthResult: (PaymentResult) -> Unit = { result ->
                            when (result) {
                                is PaymentResult.Failure -> {
                                    // 支付失败/错误
                                    paymentStatusListener.onError(
                                        result.details
                                            ?: ViewUtils.getString2(com.briretia.commonbiz.R.string.advance_payment_fail),
                                        null,
                                        result.throwable,
                                        null,
                                    )
                                }
                                is PaymentResult.Cancelled -> {
                                    // Cancellation is not reported as an error but as a
                                    // THREE_DS_FAILED status change with no order, so listeners
                                    // must handle onStatusChanged as well.
                                    paymentStatusListener.onStatusChanged(
                                        ProcessStatus.THREE_DS_FAILED,
                                        ConfirmOrderResult(
                                            null,
                                            ViewUtils.getString2(com.briretia.commonbiz.R.string.payment_payment_failed),
                                            null,
                                        ),
                                    )
                                }
                                else -> {
                                    // Any result type other than Failure or Cancelled is reported
                                    // as the generic advance-payment failure, with no throwable or
                                    // code.
                                    paymentStatusListener.onError(
                                        ViewUtils.getString2(com.briretia.commonbiz.R.string.advance_payment_fail),
                                        null,
                                        null,
                                        null,
                                    )
                                }
                            }
                        }
                        // Passing this makes buildChannelExtras supply the close-button flag and
                        // the title; the lambda's boolean tells whether the channel is supported.
                        ActionFragment.showAction(
                            activity,
                            actionForm.resolveChannel().orEmpty(),
                            this,
                        ) {
                            if (it) {
                                // Marks the form with the Payment scenario before it is posted.
                                actionForm.scenario = "Payment"
                                ActionFragment.requestAction(
                                    activity,
                                    actionForm,
                                    PostingCallback(resultCallback = onWebAuthResult, callback = { _, _ ->
                                        // 重新拉取状态判断结果
                                        activity.lifecycleScope
                                            .launch {
                                                // Runs in the activity's lifecycleScope because the
                                                // callback is not suspending, so the work is
                                                // cancelled with the activity. A pending order is
                                                // polled once through fetchConfirmOrderResult, which
                                                // reports to the same listener; any other status
                                                // reports success with the original extra.
                                                if (order?.status == LoanStatusConstants.INSTANCE.pendingStatus) {
                                                    fetchConfirmOrderResult(order.id, paymentStatusListener)
                                                } else {
                                                    unregisterPopup()
                                                    paymentStatusListener.onSuccess(ConfirmOrderResult(order, msg, orderExtra))
                                                }
                                            }
                                    }),
                                )
                            } else {
                                // An unsupported channel gives the generic advance-payment
                                // failure, with no throwable or code.
                                paymentStatusListener.onError(
                                    ViewUtils.getString2(com.briretia.commonbiz.R.string.advance_payment_fail),
                                    null,
                                    null,
                                    null,
                                )
                            }
                        }
                    }
                }
            }.catch {
                // Upstream exceptions that reach here only clear the popup; the listener gets no
                // call for them.
                unregisterPopup()
            }.collect()
    }

    /**
     * Fetches the result once for a pending order; both outcomes clear the popup before calling
     * the listener.
     */
    private suspend fun fetchConfirmOrderResult(
        orderId: String,
        paymentStatusListener: PaymentStatusListener,
    ) {
        paymentRepo.fetchPaymentResult(orderId).asFlowResource()
            .onSuccessWithExtraAndMsg { order, orderExtra, msg ->
                unregisterPopup()
                paymentStatusListener.onSuccess(ConfirmOrderResult(order, msg, orderExtra))
            }
            .onErrorWithExtra { throwable, code, message, extra ->
                unregisterPopup()
                paymentStatusListener.onError(message, extra, throwable, code)
            }
            .collect()
    }

    /**
     * Supplies the Bundle for showAction calls that pass this. The close button is shown only for
     * RAZER, XENDIT, SAVINGS_CUSTOMER and FASS_PAY. For FASS_PAY the title follows the scenario;
     * for other channels it follows the channel. For example, ("FASS_PAY", "CARD_CHANGE_PIN")
     * gives true and the change-PIN title, and ("OTHER", null) gives false and the 3DS
     * verification title.
     */
    override fun buildChannelExtras(
        channel: String,
        scenario: String?,
    ): Bundle {
        return when (channel) {
            "FASS_PAY" -> {
                // The channel is FASS_PAY in this branch, so the close-button flag is true.
                bundleOf(
                    "extra_show_close_button" to
                        listOf(
                            "RAZER",
                            "XENDIT",
                            "SAVINGS_CUSTOMER",
                            "FASS_PAY",
                        )
                            .contains(channel),
                    "extra_page_title" to
                        when (scenario) {
                            "CARD_ACTIVATION" ->
                                ViewUtils.getString2(com.briretia.commonbiz.R.string.atome_card_activate_card)

                            "CARD_CHANGE_PIN" ->
                                ViewUtils.getString2(com.briretia.commonbiz.R.string.atome_card_change_pin)

                            else -> ViewUtils.getString2(com.briretia.commonbiz.R.string.threeds_verification)
                        },
                )
            }

            else -> {
                bundleOf(
                    "extra_show_close_button" to
                        listOf(
                            "RAZER",
                            "XENDIT",
                            "SAVINGS_CUSTOMER",
                            "FASS_PAY",
                        )
                            .contains(channel),
                    "extra_page_title" to
                        when (channel) {
                            "RAZER" ->
                                ViewUtils.getString2(com.briretia.commonbiz.R.string.online_banking)

                            "XENDIT" ->
                                ViewUtils.getString2(com.briretia.commonbiz.R.string.e_wallet_name)

                            "SAVINGS_CUSTOMER" ->
                                ViewUtils.getString2(com.briretia.commonbiz.R.string.verification_title)

                            else -> ViewUtils.getString2(com.briretia.commonbiz.R.string.threeds_verification)
                        },
                )
            }
        }
    }

    /**
     * Ignores channel and only removes the action fragment from the activity.
     */
    override fun openPaymentPage(
        activity: FragmentActivity,
        channel: String?,
    ) {
        ActionFragment.removeAction(activity)
    }

    /**
     * Reads intent, referenceNo, actionForm and extra from the data map and runs the action form.
     * It reports back by adding internalCode plus either message/errorDesc or actionForm/extra to
     * a mutable copy of that map. A missing referenceNo, an empty form, or a form Gson can't parse
     * ends early with internalCode unknown.
     */
    override fun checkPaymentStatus(
        activity: FragmentActivity,
        onResult: ((Map<String, Any?>) -> Unit)?,
        dataProvider: () -> Map<String, Any?>,
    ) {
        val jsonObject = dataProvider().toMutableMap()

        val intent = jsonObject["intent"] as? String
        val referenceNo = jsonObject["referenceNo"] as? String
        // These are unchecked casts: at run time only Map itself is checked, not its key and value
        // types.
        val actionFormMap = jsonObject["actionForm"] as? Map<String, Any>
        val extraMap = jsonObject["extra"] as? Map<String, Any>

        // Null values are dropped, so the form JSON and extras carry only present fields; e.g.
        // {scenario=null, channel=X} becomes {channel=X}.
        val actionFormJson = actionFormMap?.toMap().withoutNullValues()
        val scenario = actionFormJson["scenario"]
        val extraJson = extraMap?.toMap().withoutNullValues()

        val extrasMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

        // intent is added first, so an "intent" key inside extra overwrites it.
        if (intent != null) extrasMap["intent"] = intent
        if (extraJson.isNotEmpty()) extrasMap.putAll(extraJson)

        if (referenceNo.isNullOrEmpty() || actionFormJson.isEmpty()) {
            jsonObject.put("internalCode", "unknown")
            jsonObject.put("message", "referenceNo or actionFormJson must not be null.")
            jsonObject.put("errorDesc", "referenceNo or actionFormJson must not be null.")
            onResult?.invoke(jsonObject)
            return
        }

        // The map is round-tripped through JSON into an ActionForm; any Throwable gives null and
        // takes the parsing-error path.
        val processingActionForm =
            try {
                GsonUtils.fromJson<ActionForm?>(
                    GsonUtils.toJson(actionFormJson),
                    ActionForm::class.java,
                )
            } catch (e: Throwable) {
                null
            }

        if (processingActionForm == null) {
            jsonObject.put("internalCode", "unknown")
            jsonObject.put("message", "ActionForm parsing error.")
            jsonObject.put("errorDesc", "ActionForm parsing error.")
            onResult?.invoke(jsonObject)
            return
        }

        // A non-empty qrStr in the form's exchange data is forwarded as the qrCode extra.
        val qrCode = processingActionForm.exchangeData?.get("qrStr")
        if (qrCode?.isNotEmpty() == true) extrasMap["qrCode"] = qrCode

        // The scenario is copied only when present; a value that is not a String sets it to null.
        if (actionFormJson["scenario"] != null) processingActionForm.scenario = scenario as? String

        // On success the returned form is turned back into a map and stored under actionForm
        // together with the extras used. Error codes come from onWebAuthFailure or
        // launchActionForm.
        processActionForm(
            activity,
            processingActionForm,
            extrasMap,
            sucCallback = { actionForm ->
                val jsonMap =
                    GsonUtils.fromJson<Map<String, Any?>>(
                        GsonUtils.toJson(actionForm),
                        (object : TypeToken<Map<String, Any?>>() {}).type,
                    )

                jsonObject.put("internalCode", "success")
                jsonObject.put("actionForm", jsonMap)
                jsonObject.put("extra", extrasMap)
                onResult?.invoke(jsonObject)
            },
            errCallback = { errCode, errMessage ->
                jsonObject.put("internalCode", errCode)
                jsonObject.put("message", errMessage)
                jsonObject.put("errorDesc", errMessage)
                onResult?.invoke(jsonObject)
            },
        )
    }

    /**
     * 处理动作表单：先确认渠道可用，再发起动作
     */
    fun processActionForm(
        activity: FragmentActivity,
        processingActionForm: ActionForm,
        extrasMap: Map<String, Any?>?,
        sucCallback: (ActionForm) -> Unit,
        errCallback: (String, String) -> Unit,
    ) {
        // Every PaymentResult on the result channel, whatever its type, becomes an errCallback
        // call through onWebAuthFailure.
        val onWebAuthResult: (PaymentResult) -> Unit = { result ->
            onWebAuthFailure(errCallback, result)
        }

        // this supplies the channel extras, and the boolean passed to the lambda decides in
        // launchActionForm whether the form is posted.
        ActionFragment.showAction(
            activity,
            processingActionForm.resolveChannel().orEmpty(),
            this,
        ) {
            launchActionForm(errCallback, activity, processingActionForm, onWebAuthResult, sucCallback, extrasMap, it)
        }
    }

    /**
     * The repo comes from the application's Hilt entry point via Utils.getApp(), not from the
     * context argument.
     */
    override fun init(context: Context?) {
        paymentRepo =
            EntryPointAccessors
                .fromApplication(Utils.getApp(), PaymentRepoProvider::class.java)
                .paymentRepo
    }
}

/** The map without its null values; a null map gives an empty one. */
private fun Map<String, Any?>?.withoutNullValues(): Map<String, Any> =
    this.orEmpty().filterValues { it != null }.mapValues { it.value!! }
