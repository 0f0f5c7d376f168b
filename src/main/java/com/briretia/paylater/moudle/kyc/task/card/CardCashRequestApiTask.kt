/*
 * Fetches the credit application flow for a card or cash KYC request and turns it into grouped
 * modules. execute turns the repository's resource flow into a single suspending response on the
 * IO dispatcher. It then parses the response extra, reports success to analytics, and stores the
 * request, the flow and the serialized extra in the shared context bundle. Every exception caught
 * becomes a Result2.Failure, and HTTP errors are also tracked as failed.
 */
package com.briretia.paylater.moudle.kyc.task.card

import com.briretia.commonbiz.network.CreditApplicationFlow
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccessWithExtraAndMsg
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.kyc.KycAnalytics
import com.briretia.paylater.moudle.kyc.ModuleMapConverter
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.ITask
import com.briretia.paylater.moudle.kyc.task.Result2
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.google.gson.reflect.TypeToken
import coroutine.launchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import proto.EventOuterClass
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CardCashRequestApiTask(private val userRepo: UserRepo) : ITask<KycRequest, List<List<CreditApplicationModule>>> {

    /**
     * The cast happens before the typed overload's try block, so an input that is not a KycRequest
     * throws ClassCastException to the caller instead of returning a Failure.
     */
    override suspend fun execute(input: Any?, context: TaskContext): Result2 =
        execute(input as KycRequest, context)

    @Suppress("RemoveExplicitTypeArguments")
    suspend fun execute(input: KycRequest, context: TaskContext): Result2 {
        Timber.i("${getTaskName()} execute")
        // The request is stored before the fetch, so it stays in the bundle even when the fetch
        // fails.
        context.bundle.putSerializable("KycRequest", input)

        return try {
            val response = withContext(Dispatchers.IO) {
                // Turns the first success or error of the resource flow into a single suspending result
                suspendCoroutine<ApiResponse<CreditApplicationFlow>> { con ->
                    launchCoroutine {
                        // The card endpoint types its data as nullable; a null is caught below.
                        @Suppress("UNCHECKED_CAST")
                        val flow = when (input) {
                            is KycRequest.CardKycRequest -> {
                                userRepo.fetchCardCreditApplicationFlow(applyId = input.applyId) as Flow<ApiResponse<CreditApplicationFlow>>
                            }
                            is KycRequest.CashKycRequest -> {
                                userRepo.fetchCashCreditApplicationFlow(entryPoint = input.entryPoint)
                            }
                            else -> {
                                throw IllegalArgumentException("input must be CardKycRequest or CashKycRequest")
                            }
                        }
                        // A continuation may be resumed only once, so the flow must deliver one
                        // success or one error. An error without an exception is replaced by
                        // IOException, so the catch below still receives a failure.
                        flow.asFlowResource()
                            .onSuccessWithExtraAndMsg { data, extra, message ->
                                con.resume(ApiResponse.createSuccess(msg = message, data = data, extra = extra))
                            }.onError { exception, _, _ ->
                                con.resumeWithException(exception ?: IOException())
                            }.collect()
                    }
                }
            }
            // A success with null data returns Failure with an IllegalStateException, without
            // tracking analytics or storing the flow.
            val data: CreditApplicationFlow = response.data
                ?: return Result2.Failure(IllegalStateException())

            // The untyped extra is written to JSON and read back as CreditApplicationFlowExtra.
            // Any parse error leaves flowExtra null, so analytics receives no bury data instead of
            // the task failing.
            val flowExtra: CreditApplicationFlowExtra? = runCatching {
                com.briretia.core.utils.GsonUtils.fromJson<CreditApplicationFlowExtra>(
                    GsonUtils.toJson3(response.extra),
                    object : TypeToken<CreditApplicationFlowExtra>() {}.type
                )
            }.getOrNull()

            // 请求成功后上报kyc参数
            KycAnalytics.trackCreditFlowResult(
                ETStatusMessage(
                    EventOuterClass.StatusMessage.Status.Success
                ),
                data.type,
                result = flowExtra?.buryData
            )

            // The extra is stored as JSON text, or null when the response carried none.
            context.bundle.putSerializable("CREDIT_APPLICATION_FLOW_KEY", data)
            context.bundle.putString(
                "CREDIT_APPLICATION_FLOW_EXTRA_KEY",
                response.extra?.let { GsonUtils.toJson3(it) }
            )

            // Each inner module list is converted item by item and keeps its grouping, so [[a, b],
            // [c]] yields two lists of sizes 2 and 1. Null modules still give a success, with an
            // empty list.
            Result2.Success2(
                data.modules?.map { it.map { ModuleMapConverter.toCreditApplicationModule(it) }.toArrayList() }
                    ?: emptyList<List<CreditApplicationModule>>()
            )
        } catch (e: AtomeHttpException) {
            // Only AtomeHttpException is reported, with its message and meta code. The flow type
            // is passed as null because no data was received.
            KycAnalytics.trackCreditFlowResult(
                ETStatusMessage(
                    EventOuterClass.StatusMessage.Status.Failure,
                    e.message,
                    e.meta.code
                ),
                null
            )
            Result2.Failure(e)
        } catch (e: Exception) {
            // Other exceptions, such as the substituted IOException, fail the task without any
            // analytics event.
            Result2.Failure(e)
        }
    }
}
