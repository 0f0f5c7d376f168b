/*
 * Wraps three ApiService calls in flows that each emit one response, using a service from the
 * injected ApiFactory; errors from the reminder and reCAPTCHA calls reach the collector.
 */
package com.briretia.paylater.moudle.main.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ReCaptchaReq
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class MainRepo(private val apiFactory: ApiFactory) {

    fun fetchReminders() = flow {
        ApiService::class.java.let {
            apiFactory.getService(it)
        }.let {
            it.getReminders()
        }.also {
            emit(it)
        }
    }

    /**
     * Here the service is fetched when this method is called and the script request runs on
     * collection; any failure is logged and ends the flow with no value.
     */
    fun fetchWebJs() = ApiService::class.java.let {
        apiFactory.getService(it)
    }.let {
        (it::getPluginScript).asFlow()
    }.catch {
        Timber.e(it)
    }

    fun postReCaptchaToken(token: String) = flow {
        ApiService::class.java.let {
            apiFactory.getService(it)
        }.let {
            it.verifyReCaptcha(ReCaptchaReq(token))
        }.also {
            emit(it)
        }
    }
}
