/*
 * Builds the APIServices client for a chosen environment and adds a header interceptor to every
 * request. createApiServices writes the app package name into the shared clientId first.
 * addHeaders reads clientId when each request is made, so every service built here sends the id
 * from the latest createApiServices call.
 */
package com.garrovo.pgw.sdk.android.proguard

import android.content.Context
import android.os.Build
import com.garrovo.pgw.sdk.android.core.api.APIServices
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.helper.UtilHelper

internal object PgwClientConfig {
    private const val xPCVersion = "4.7.1"
    var clientId: String = ""

    object ApiServicesFactory {
        private fun createHeaderInterceptor(): RequestInterceptor {
            return RequestInterceptor { request -> addHeaders(request) }
        }

        fun createApiServices(
            context: Context,
            apiEnvironment: APIEnvironment,
            logLevel: LogConfig.LogLevel,
        ): APIServices {
            // Overwrites the shared id for all services already built.
            clientId = UtilHelper.getAppPackageName(context)

            val apiURL = apiEnvironment.url()
            // The built object is cast to APIServices; a different type throws ClassCastException.
            return LogConfig.Builder()
                .url(apiURL)
                .logLevel(logLevel)
                .interceptor(createHeaderInterceptor())
                .build().create() as APIServices
        }

        private fun addHeaders(request: RequestInterceptor.RequestFacade) {
            request.addHeader("X-PGW-Client-Type", "ANDROID")
            request.addHeader("X-PGW-Client-Version", xPCVersion)
            request.addHeader("X-PGW-Client-ID", "$clientId")
            // Sends the device API level as text, for example "34".
            request.addHeader("X-PGW-Client-OS", "${Build.VERSION.SDK_INT}")
            request.addHeader("Content-Type", "application/json")
            request.addHeader("Accept", "application/json")
        }
    }
}
