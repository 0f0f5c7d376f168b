/*
 * Wraps two network calls as cold flows. Collecting either one gets the ApiService from the
 * factory and emits the single response from checkPayment or consultQrPayout. Nothing is sent
 * until collection, and any exception from the call reaches the collector.
 */
package com.briretia.paylater.moudle.scan.newScan

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.CardQrReq
import com.briretia.commonbiz.network.CheckPaymentReq
import kotlinx.coroutines.flow.flow

class QrRepo(private val apiFactory: ApiFactory) {

    fun checkQrPayment(
        fullUrl: String,
        source: String?
    ) =
        flow {
            // The service is looked up again on every collection, not once per repository.
            val apiService = apiFactory.getService(ApiService::class.java)
            emit(
                apiService.checkPayment(
                    CheckPaymentReq(
                        fullUrl,
                        source
                    )
                )
            )
        }

    fun postQrResult(result: String, scanFrom: String) =
        flow {
            val apiService = apiFactory.getService(ApiService::class.java)
            val cardQr = CardQrReq(result, scanFrom)
            emit(apiService.consultQrPayout(cardQr))
        }
}
