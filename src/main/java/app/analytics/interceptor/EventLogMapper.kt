/*
 * Builds the default EventLog for events that no interceptor claimed. It copies the page names,
 * the action name, the status fields and the extra map straight from the Event, and it passes no
 * processStartTime.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog
import com.briretia.core.analytics.interceptor.EventLogCode

import proto.EventOuterClass.Event

/**
 * 基础事件映射器
 * 负责将Event转换为标准EventLog，作为责任链的兜底处理
 */
class EventLogMapper {
    
    /**
     * 将Event转换为EventLog
     */
    fun toEventLog(event: Event): EventLog {
        return EventLog(
            pageName = event.location.pageName.toString(),
            targetPageName = event.target.pageName.toString(),
            action = event.action.name,
            code = EventLogCode(
                status = event.status.status.name,
                errorCode = event.status.errorCode,
                errorMessage = event.status.errorMessage
            ),
            kv = event.extraMap
        )
    }
}
