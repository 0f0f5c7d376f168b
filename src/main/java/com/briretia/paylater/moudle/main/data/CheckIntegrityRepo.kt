/*
 * Sends an integrity check with a token and emits the single response as a flow.
 */
package com.briretia.paylater.moudle.main.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow

class CheckIntegrityRepo(private val apiFactory: ApiFactory) {
    suspend fun checkIntegrity(rep : Map<String, String?>, payIntegrityToken: String)= flow {
        // The service is fetched per collection, so each collector sends its own request.
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.checkIntegrity(rep, payIntegrityToken))
    }
}
