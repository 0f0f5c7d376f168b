/*
 * Sends KYC flow analytics events through EventHelper, each with a string-keyed parameter map.
 * Most nullable values go through toString(), so a null arrives as the text "null" and is not
 * dropped. Every event except the reload result is sent with urgent set to true. The only shared
 * state is the time of the last tracked leave click, which debounces leave events.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.PaymentConfig
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.GsonUtils
import proto.ActionOuterClass.Action

object KycAnalytics {

fun trackCreditFlowResult(
    status: ETStatusMessage,
    creditFlowType: String?,
    config: PaymentConfig? = null,
    userStatus: String? = null,
    result: Any? = null
) {
    EventHelper.trackEvent(
        Action.CreditApplicationFlowResult,
        status = status,
        params = mapOf(
            "creditFlowType" to creditFlowType,
            "creditFlowResult" to result?.let { GsonUtils.toJson3(it) },
            "userStatus" to userStatus.toString(),
            "paymentMethodType" to (config?.paymentMethodLinkedArray()?.joinToString(",") ?: "")
        ),
        urgent = true
    )
}

/**
 * Holds the epoch milliseconds of the last leave click that was tracked. It starts at 0, so the
 * first click always passes.
 */
private var lastLeaveClickTime = 0L

fun trackFlowLeave(moduleName: String?, businessLine: String?) {
    // For example, clicks at 1000 ms and 1300 ms log only the first one. A click at 1600 ms logs
    // again, because the stored time is still 1000 and the gap of 600 is at least 500.
    val curTime = System.currentTimeMillis()
    // Ignore repeated leave clicks within 500 ms
    if (curTime - lastLeaveClickTime < 500) return else lastLeaveClickTime = curTime
    EventHelper.trackEvent(
        Action.ATOME_APP_DEBUG,
        params = mapOf(
            "rd_action" to "kyc_flow_leave_click",
            "rd_module_name" to moduleName.toString(),
            "rd_business_line" to businessLine.toString()
        ),
        urgent = true
    )
}

fun trackFlowStart(
    creditFlowType: String?,
    moduleSize: Int?,
    businessLine: String?
) {
    EventHelper.trackEvent(
        Action.ATOME_APP_DEBUG,
        params = mapOf(
            "rd_action" to "kyc_flow_start",
            "creditFlowType" to creditFlowType.toString(),
            "rd_module_size" to moduleSize.toString(),
            "rd_business_line" to businessLine.toString()
        ),
        urgent = true
    )
}

fun trackFlowSuccess(
    creditFlowType: String?,
    moduleSize: Int?,
    businessLine: String?
) {
    EventHelper.trackEvent(
        Action.ATOME_APP_DEBUG,
        params = mapOf(
            "rd_action" to "kyc_flow_success",
            "creditFlowType" to creditFlowType.toString(),
            "rd_module_size" to moduleSize.toString(),
            "rd_business_line" to businessLine.toString()
        ),
        urgent = true
    )
}

fun trackReloadResult(reloadResult: Any?) {
    // Nothing is sent when the reload result is null.
    reloadResult?.let {
        EventHelper.trackEvent(
            Action.ReloadCreditApplicationFlowResult,
            params = mapOf(
                "reloadResult" to GsonUtils.toJson3(it)
            )
        )
    }
}

fun trackSubmitResult(
    status: ETStatusMessage,
    creditApplicationId: String?,
    result: CreditApplicationResult?,
    flowType: String?,
    finalSubmit: Boolean,
    formStep: String,
    showFormStep: Boolean,
    moduleName: String?,
    businessLine: String?,
) {
    // Order status and increase order ID come from the result and are null when the result is
    // null. The business line is sent under two keys.
    val eventData = mutableMapOf(
        "creditApplicationId" to creditApplicationId,
        "creditOrderStatus" to result?.creditOrderStatus,
        "increaseCreditOrderId" to result?.increaseCreditOrderId,
        "flowType" to flowType.toString(),
        "finalSubmit" to finalSubmit.toString(),
        "rd_module_name" to moduleName.toString(),
        "rd_business_line" to businessLine.toString(),
        "businessLine" to businessLine.toString()
    )
    // formStep is added only when showFormStep is true.
    if (showFormStep) { eventData["formStep"] = formStep }
    EventHelper.trackEvent(
        Action.SubmitResult,
        status = status,
        params = eventData,
        urgent = true
    )
}
}
