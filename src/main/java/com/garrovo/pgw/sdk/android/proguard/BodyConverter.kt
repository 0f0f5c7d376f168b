package com.garrovo.pgw.sdk.android.proguard

import java.lang.reflect.Type

/** Turns objects into request bodies and response bodies into objects of a given type. */
interface BodyConverter {
    fun setLogger(log: LogConfig.LogMessage)

    fun setLogLevel(logLevel: LogConfig.LogLevel)

    fun fromBody(resp: ResponseBody2?, type: Type?): Any

    fun toBody(value: Any?): RequestBody2
}
