/*
 * Wraps a result of type T with a status, message, extra payload, error and code; companion
 * factories fix the status.
 */
package com.briretia.core.network.vo

import java.io.Serializable

data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val extra: Any?,
    val throwable: Throwable? = null,
    val code: String? = "Unknow"
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 8699764196676828564

        fun <T> success(
            data: T?,
            extra: Any?,
            message: String? = null,
            code: String? = null
        ): Resource<T> {
            // Passes code explicitly, so it defaults to null here rather than to the constructor's
            // "Unknow".
            return Resource(Status.SUCCESS, data, message, extra, code = code)
        }

        fun <T> failed(
            e: Throwable,
            message: String?,
            data: T?,
            extra: Any?,
            code: String? = "Unknow"
        ): Resource<T> {
            // Unlike the other factories, this one sets the throwable.
            return Resource(Status.FAILED, data, message, extra, e, code = code)
        }

        fun <T> loading(data: T?, extra: Any?): Resource<T> {
            // With no code passed, the constructor default "Unknow" applies.
            return Resource(Status.RUNNING, data, null, extra)
        }

    }

}
