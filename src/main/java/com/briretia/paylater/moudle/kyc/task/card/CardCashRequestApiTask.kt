package com.briretia.paylater.moudle.kyc.task.card

import com.briretia.commonbiz.network.CreditApplicationFlow
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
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
import com.briretia.paylater.moudle.kyc.toCreditApplicationModule
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.KycTask
import com.briretia.paylater.moudle.kyc.task.Result2
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.google.gson.reflect.TypeToken
import coroutine.launchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import proto.EventOuterClass
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CardCashRequestApiTask(private val userRepo: UserRepo) : KycTask<KycRequest> {

    @Suppress("RemoveExplicitTypeArguments")
    override suspend fun execute(input: KycRequest, context: TaskContext): Result2<KycRequest> {
        Timber.i("$tag execute")
        // The request is stored before the call, so later steps can read it even when the fetch
        // fails.
        context.bundle().putSerializable("KycRequest", input)

        return try {
            val response = withContext(Dispatchers.IO) {
                // Turns the first success or error of the resource flow into a single suspending result
                suspendCoroutine<ApiResponse<CreditApplicationFlow>> { con ->
                    launchCoroutine {
                        val flow = when (input) {
                            is KycRequest.CardKycRequest -> {
                                userRepo.fetchCardCreditApplication(applyId = input.applyId)
                            }
                            is KycRequest.CashKycRequest -> {
                                userRepo.fetchCashCreditApplication(entryPoint = input.entryPoint)
                            }
                            else -> {
                                throw IllegalArgumentException("input must be CardKycRequest or CashKycRequest")
                            }
                        }
                        // An error without an exception becomes an IOException, so the caller
                        // still fails through the catch blocks below instead of getting a success.
                        flow.asFlowResource()
                            .onSuccessWithExtraAndMsg { data, extra, message ->
                                con.resume(ApiResponse.createSuccess(message = message, data = data, extra = extra))
                            }.onError { exception, _, _ ->
                                con.resumeWithException(exception ?: IOException())
                            }.collect()
                    }
                }
            }
            // A successful response with no data still counts as a failure.
            val data: CreditApplicationFlow = response.data
                ?: return Result2.Failure(IllegalStateException())

            // A malformed extra gives null here; only the analytics lose their bury data, and the
            // task goes on.
            val flowExtra: CreditApplicationFlowExtra? = runCatching {
                com.briretia.core.utils.GsonUtils.fromJson<CreditApplicationFlowExtra>(
                    GsonUtils.toJson3(response.extra),
                    object : TypeToken<CreditApplicationFlowExtra>() {}.type
                )
            }.getOrNull()

            // 请求成功后上报kyc参数
            KycAnalytics.trackStatus(
                ETStatusMessage(
                    EventOuterClass.StatusMessage.Status.Success
                ),
                data.type,
                buryParams = flowExtra?.buryData
            )

            // Later tasks read the flow and its raw extra from the bundle under these keys; the
            // extra is kept as JSON, or null when absent.
            context.bundle().putSerializable("CREDIT_APPLICATION_FLOW_KEY", data)
            context.bundle().putString(
                "CREDIT_APPLICATION_FLOW_EXTRA_KEY",
                response.extra?.let { GsonUtils.toJson3(it) }
            )

            // Each module group is converted on its own; null modules give an empty list.
            Result2.Success2(
                data.modules?.map { it.map { it.toCreditApplicationModule() }.toArrayList() }
                    ?: emptyList()
            )
        } catch (e: AtomeHttpException) {
            // Only HTTP errors are reported, with their message and meta code.
            KycAnalytics.trackStatus(
                ETStatusMessage(
                    EventOuterClass.StatusMessage.Status.Failure,
                    e.message,
                    e.meta.code
                ),
                null
            )
            Result2.Failure(e)
        } catch (e: Exception) {
            // Other exceptions fail the task without a status event.
            Result2.Failure(e)
        }
    }
}
