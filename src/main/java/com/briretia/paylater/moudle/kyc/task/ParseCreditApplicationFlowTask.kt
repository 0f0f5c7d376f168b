/*
 * Turns the JSON in a CommonKycRequest into groups of CreditApplicationModule. It first tries the
 * wrapped NewCreditApplicationFlow shape and falls back to a bare CreditApplicationFlow. Both
 * paths end in parseFlow, which stores the flow and its extra as JSON in the shared bundle for
 * later tasks, converts every module map and sends an analytics event. A parse failure on the
 * fallback path comes back as Result2.Failure rather than being thrown.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationFlow
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.NewCreditApplicationFlow
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.kyc.KycAnalytics
import com.briretia.paylater.moudle.kyc.ModuleMapConverter
import com.google.gson.reflect.TypeToken
import proto.EventOuterClass
import timber.log.Timber

class ParseCreditApplicationFlowTask : ITask<KycRequest.CommonKycRequest, List<List<CreditApplicationModule>>> {
    // 执行入口
    override suspend fun execute(input: Any?, context: TaskContext): Result2 {
        Timber.tag("TaskChain").d("ITask:${getTaskName()} execute")
        // This cast sits outside the try, so a wrong input type throws instead of becoming a
        // Failure. The request is stored before parsing, so it stays in the bundle even if parsing
        // fails.
        val commonKycRequest = input as KycRequest.CommonKycRequest
        context.bundle.putSerializable("KycRequest", commonKycRequest)

        return try {
            // 1. 尝试按照 NewCreditApplicationFlow 包裹层格式解析
            val newFlowType = object : TypeToken<NewCreditApplicationFlow>() {}.type
            val newResult =
                com.briretia.core.utils.GsonUtils.fromJson<NewCreditApplicationFlow>(commonKycRequest.jsonString, newFlowType)
            // Any exception here, including one thrown inside parseFlow, sends the same JSON
            // through the direct-flow path instead.
            parseFlow(newResult.kycFlow, context)
        } catch (e: Exception) {
            // 2. 包裹层解析失败，直接解析 CreditApplicationFlow
            parseDirectCreditFlow(commonKycRequest.jsonString, context)
        }
    }

    /**
     * 解析未被 NewCreditApplicationFlow 包裹的 CreditApplicationFlow
     */
    private fun parseDirectCreditFlow(jsonStr: String, context: TaskContext): Result2 {
        try {
            val creditFlowType = object : TypeToken<CreditApplicationFlow>() {}.type
            val creditResult: CreditApplicationFlow =
                com.briretia.core.utils.GsonUtils.fromJson<CreditApplicationFlow>(jsonStr, creditFlowType)!!
            return parseFlow(creditResult, context)
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    /**
     * 统一解析 CreditApplicationFlow，存入 Bundle 并返回模块列表
     */
    private fun parseFlow(creditFlow: CreditApplicationFlow, context: TaskContext): Result2 {
        context.bundle.putSerializable(
            "CREDIT_APPLICATION_FLOW_KEY",
            creditFlow
        )
        // Stores null under this key when extra is absent, so readers must expect a missing value.
        context.bundle.putString(
            "CREDIT_APPLICATION_FLOW_EXTRA_KEY",
            creditFlow.extra?.let { GsonUtils.toJson3(it) }
        )

        // Each inner group becomes its own list of converted modules, so [[m1,m2],[m3]] yields
        // lists of two and one. A null modules field yields an empty list.
        val moduleData = creditFlow.modules?.map { moduleGroups ->
            moduleGroups.map { moduleMap ->
                ModuleMapConverter.toCreditApplicationModule(moduleMap)
            }.toArrayList()
        } ?: emptyList()

        // Runs only after every module has converted, so a conversion that throws sends no event.
        trackEvent(creditFlow)

        return Result2.Success2(moduleData)
    }

    private fun trackEvent(creditFlow: CreditApplicationFlow) {
        // Converts extra into CreditApplicationFlowExtra through JSON to read buryData. Any
        // failure gives null, so the event is still sent without a result.
        val extra = creditFlow.extra
            ?.let { runCatching { com.briretia.core.utils.GsonUtils.fromJson<CreditApplicationFlowExtra>(GsonUtils.toJson3(it), object : TypeToken<CreditApplicationFlowExtra>() {}.type) }.getOrNull() }

        KycAnalytics.trackCreditFlowResult(
            ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
            creditFlow.type,
            result = extra?.buryData,
        )

    }

}
