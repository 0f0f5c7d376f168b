/*
 * Wraps credit application API calls in cold flows: each public method returns a flow that, when
 * collected, gets ApiService from the ApiFactory and emits one call's response. Nothing runs until
 * collection starts, and a failing call reaches the collector as an exception. submitByMethod
 * picks a submit flow by payment method type.
 */
package com.briretia.commonbiz.user

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ApplicationInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Submits credit applications and fetches the credit application flow. */
class ProcessCreditApplicationRepo(
    private val apiFactory: ApiFactory,
) {

    // Get the api service
    private fun getApiService(): ApiService {
        return apiFactory.getService(ApiService::class.java)
    }

    fun newKycSubmit(applicationInfo: ApplicationInfo) = flow {
        emit(getApiService().submitKyc(applicationInfo))
    }

    fun bnplSubmit(applicationInfo: ApplicationInfo) = flow {
        emit(getApiService().submitPayLaterApplication(applicationInfo))
    }

    fun cashSubmit(applicationInfo: ApplicationInfo) = flow {
        emit(getApiService().submitCashKyc(applicationInfo))
    }

    fun cardSubmit(applicationInfo: ApplicationInfo) = flow {
        emit(getApiService().submitCardCreditApplication(applicationInfo))
    }

    /**
     * Calls the same endpoint as bnplSubmit.
     */
    suspend fun processCreditApplication(applicationInfo: ApplicationInfo) = flow {
        emit(getApiService().submitPayLaterApplication(applicationInfo))
    }

    /**
     * Matching is exact and case-sensitive, so "cash" or null falls to the else branch and
     * newKycSubmit handles it.
     */
    fun submitByMethod(applicationInfo: ApplicationInfo, paymentMethodType: String?): Flow<*> {
        return when (paymentMethodType) {
            "CASH" -> cashSubmit(applicationInfo)
            "CARD" -> cardSubmit(applicationInfo)
            else -> newKycSubmit(applicationInfo)
        }
    }

    suspend fun fetchCreditApplicationFlow(
        paymentId: String?,
        entryPoint: String?,
        paymentMethodType: String?,
        referenceId: String?
    ) = flow {
        // A null entryPoint is sent as an empty string, while the other three arguments are passed
        // unchanged, null included.
        val response = apiFactory.getService(ApiService::class.java).getCreditApplicationFlowV3(
            entryPoint.orEmpty(),
            paymentId,
            paymentMethodType,
            referenceId
        )
        emit(response)
    }
}
