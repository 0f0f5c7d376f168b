package com.briretia.commonbiz.flutter.pigeon

/**
 * The replies of the Pigeon channels: a result goes back as a one-item list, an error as
 * [code, message, details].
 */
object PigeonWrapper {

    fun wrapResult(result: Any?): List<Any?> = listOf(result)

    fun wrapError(exception: Throwable): List<Any?> =
        if (exception is FlutterError) {
            listOf(exception.code, exception.message, exception.details)
        } else {
            listOf(
                exception.javaClass.simpleName,
                exception.toString(),
                "Cause: " + exception.cause + ", Stacktrace: " + android.util.Log.getStackTraceString(exception)
            )
        }
}
