package com.briretia.core.network.vo

/**
 * Request states. Only SUCCESS triggers the onSuccess callbacks below.
 */
enum class Status {
    // http request running
    RUNNING,

    // http request success
    SUCCESS,

    // http request fail
    FAILED,

    // unknown error
    UNKNOWN,

    //http request has been intercept
    INTERCEPT,

    //http request has been canceled
    CANCEL,
}
