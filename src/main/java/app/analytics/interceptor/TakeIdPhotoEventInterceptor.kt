/*
 * Times taking an ID photo on the TakeIdPhoto page. beginTakePhoto stores the current time, and
 * the cameraTookPhoto debug event and a successful ScanPhotoResult are logged with that time. Each
 * beginTakePhoto overwrites the time, so a retake is measured from the latest begin, and no branch
 * clears it.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog
import com.briretia.core.analytics.interceptor.EventLogCode

import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event
import proto.Page

/**
 * TakeIdPhoto 事件拦截器
 * 专门处理 TakeIdPhoto 的 beginTakePhoto/cameraTookPhoto 完整事件流转
 * 为事件附带流程开始时间
 */
class TakeIdPhotoEventInterceptor : EventInterceptor {
    
    private var takePhotoStartTime: String? = null
    
    override fun intercept(event: Event): InterceptResult {
        var processStartTime: String? = null
        
        val testResult = when {
            event.action == Action.ATOME_APP_DEBUG && 
            event.location.pageName == Page.PageName.TakeIdPhoto && 
            event.extraMap["rd_action"] == "beginTakePhoto" -> {
                takePhotoStartTime = System.currentTimeMillis().toString()
                processStartTime = takePhotoStartTime
                true
            }
            event.action == Action.ATOME_APP_DEBUG && 
            event.location.pageName == Page.PageName.TakeIdPhoto && 
            event.extraMap["rd_action"] == "cameraTookPhoto" -> {
                processStartTime = takePhotoStartTime
                true
            }
            // Only a status named Success matches; failed scans fall to else and pass on to the
            // chain.
            event.action == Action.ScanPhotoResult && 
            event.location.pageName == Page.PageName.TakeIdPhoto && 
            event.status.status.name == "Success" -> {
                processStartTime = takePhotoStartTime
                true
            }
            else -> false
        }
        
        // Photo or scan events seen before any beginTakePhoto have no time and pass on to the next
        // interceptor.
        if (testResult && processStartTime != null) {
            return InterceptResult.Intercepted(
                EventLog(
                    pageName = event.location.pageName.toString(),
                    targetPageName = event.target.pageName.toString(),
                    action = event.action.name,
                    code = EventLogCode(
                        status = event.status.status.name,
                        errorCode = event.status.errorCode,
                        errorMessage = event.status.errorMessage
                    ),
                    kv = event.extraMap,
                    processStartTime = processStartTime
                )
            )
        }
        
        return InterceptResult.Pass
    }
}
