/*
 * Intercepted carries a finished EventLog and ends the chain; Pass moves the event to the next
 * interceptor.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog

/**
 * 拦截结果类型
 */
sealed class InterceptResult {
    data class Intercepted(val eventLog: EventLog) : InterceptResult()
    object Pass : InterceptResult()
}
