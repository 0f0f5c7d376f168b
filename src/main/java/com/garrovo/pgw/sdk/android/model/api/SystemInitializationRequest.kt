/*
 * Turns JSON text into a SystemInitializationRequest by way of JSONHelper; the class adds no
 * fields of its own beyond BaseRequest.
 */
package com.garrovo.pgw.sdk.android.model.api

import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class SystemInitializationRequest : BaseRequest() {
    companion object {
        /**
         * Lets Java callers write SystemInitializationRequest.parse(...) without going through
         * Companion.
         */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Both null and "" are replaced with "{}", so blank input yields an instance with default
         * values.
         */
        fun parse(jsonMSGRQ: String? = "{}"): SystemInitializationRequest {
            return JSONHelper.fromJson(
                if (jsonMSGRQ.isNullOrEmpty()) "{}" else jsonMSGRQ,
                SystemInitializationRequest::class.java
            )
        }
    }
}
