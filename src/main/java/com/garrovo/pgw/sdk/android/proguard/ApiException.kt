package com.garrovo.pgw.sdk.android.proguard

/** A request failed: it could not be sent, its answer was an HTTP error, or the answer could not be read. */
class ApiException(message: String?, cause: Throwable?) : Exception(message, cause)
