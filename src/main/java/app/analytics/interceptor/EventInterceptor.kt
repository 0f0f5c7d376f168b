package app.analytics.interceptor

import proto.EventOuterClass.Event

/**
 * One link of EventInterceptorChain: takes the event (Intercepted, with its log) or passes it on.
 */
interface EventInterceptor {
    fun intercept(event: Event): InterceptResult
}
