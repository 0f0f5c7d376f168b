/*
 * Routes each Event to the first interceptor, in list order, that returns Intercepted; if none
 * does, EventLogMapper builds the EventLog, so every event yields exactly one log. List order
 * decides priority when two interceptors match the same event.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog

import proto.EventOuterClass.Event

/**
 * 事件拦截器责任链
 * 负责按顺序尝试拦截事件，实现灵活的事件处理机制
 */
class EventInterceptorChain(
    private val interceptors: List<EventInterceptor>,
    private val fallbackEventInterceptor: EventLogMapper
) {
    
    /**
     * 处理事件
     * 按顺序尝试各个拦截器，找到第一个能处理的答案
     * 如果没有拦截器能处理，使用基础映射器兜底
     */
    fun dispatchEvent(event: Event): EventLog {
        // 依次传递给每个拦截器
        for (interceptor in interceptors) {
            val result = interceptor.intercept(event)
            
            when (result) {
                is InterceptResult.Intercepted -> {
                    // Interceptors later in the list are not called for this event, so their
                    // stored start times are not updated by it.
                    return result.eventLog
                }
                is InterceptResult.Pass -> {
                    // 继续下一个拦截器
                    continue
                }
            }
        }
        
        // 如果没有拦截器能处理，使用基础映射器兜底
        return fallbackEventInterceptor.toEventLog(event)
    }
}
