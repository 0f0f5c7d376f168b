/*
 * Turns a page list and the values stored in the task context bundle into the final result of the
 * KYC task chain. composeFlowData reads a KycRequest and a CreditApplicationFlow as serialized
 * objects, and a JSON extra string plus several plain strings. It then packs them with the input's
 * page map into a FlowData and wraps that in a KycTaskChainResult. Every bundle value may be
 * absent, so most FlowData fields can end up null.
 */
package com.briretia.paylater.moudle.kyc.task

import android.os.Build
import com.briretia.commonbiz.network.CreditApplicationFlow
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.paylater.moudle.kyc.ModuleMapConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class ComposeFlowDataTask : ITask<PageListResult, KycTaskChainResult> {
    override suspend fun execute(
        input: Any?,
        context: TaskContext
    ): Result2 {
        // An input that is not a PageListResult throws ClassCastException here instead of
        // producing a failure result.
        return composeFlowData(input as PageListResult, context)
    }

    suspend fun composeFlowData(
        input: PageListResult,
        context: TaskContext
    ): Result2 {
        Timber.tag("TaskChain").d("ITask:${getTaskName()} execute")
        // On Android 13 (TIRAMISU) and up the typed getSerializable is used, and older versions
        // fall back to the deprecated untyped call; the trailing as? cast turns a missing or
        // mismatched entry into null.
        val kycRequest: KycRequest? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.bundle.getSerializable(
                "KycRequest",
                KycRequest::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            context.bundle.getSerializable(
                "KycRequest"
            )
        } as? KycRequest

        val applicationFlow: CreditApplicationFlow? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.bundle.getSerializable(
                    "CREDIT_APPLICATION_FLOW_KEY",
                    CreditApplicationFlow::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                context.bundle.getSerializable(
                    "CREDIT_APPLICATION_FLOW_KEY"
                )
            } as? CreditApplicationFlow

        val applicationFlowExtra = context.bundle.getString(
            "CREDIT_APPLICATION_FLOW_EXTRA_KEY"
        )
        // The same JSON string is parsed twice: here into the typed CreditApplicationFlowExtra,
        // and below into an untyped structure that keeps fields the typed class may not declare;
        // any parse exception yields null.
        val extra = kotlin.runCatching {
            GsonUtils.fromJson<CreditApplicationFlowExtra>(
                applicationFlowExtra,
                object : TypeToken<CreditApplicationFlowExtra>() {}.type
            )
        }.getOrNull()
        val originalExtra = kotlin.runCatching {
            GsonUtils.fromJson<Any>(
                applicationFlowExtra,
                object : TypeToken<Any>() {}.type
            )
        }.getOrNull()

        // referenceId is taken only from the Card and Cash KycRequest variants, so any other
        // variant or a missing request gives null; redirectUrl is copied from the typed extra.
        val flowData = FlowData(
            destination = kycRequest?.destination,
            paymentId = context.bundle.getString("PaymentId"),
            referenceId = when (kycRequest) {
                is KycRequest.CardKycRequest -> kycRequest.referenceId
                is KycRequest.CashKycRequest -> kycRequest.referenceId
                else -> null
            },
            businessLine = kycRequest?.businessLine,
            webResultCallback = context.bundle.getString("KYC_RESULT_CALLBACK"),
            pageToModuleMap = input.pageToPageDataMap,
            userInfo = applicationFlow?.userInfo?.let { userInfo ->
                ModuleMapConverter.toPersonalInfo(userInfo)
            },
            creditApplicationFlow = applicationFlow,
            extra = extra,
            originalExtra = originalExtra,
            redirectUrl = extra?.redirectUrl
        )

        val result = KycTaskChainResult(
            flowData = flowData,
            pageList = input.pageList
        )
        // No step here reports failure; absent inputs only leave fields null.
        return Result2.Success2(result)
    }
}
