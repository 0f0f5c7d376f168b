/*
 * Attaches a shared start timestamp to events of the FacialVerification page flow, so later steps
 * can be measured from the start. The first init_sdk debug event or sub-page entry stores the
 * current time in facialSessionTime. Detection success, try-again and submit success reuse that
 * time, and submit success also clears it. State lives in the instance, so one object must see
 * every event of a flow.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog
import com.briretia.core.analytics.interceptor.EventLogCode

import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event
import proto.Page

/**
 * Facial Verification 事件拦截器
 * 专门处理 Facial Verification 的 init_sdk/sdkDetection 和 TryAgainClick 事件流转
 * 为事件附带流程开始时间
 */
class FacialVerificationEventInterceptor : EventInterceptor {
    
    /**
     * Set once by whichever comes first, init_sdk or entering the sub-page, and cleared when the
     * submit succeeds. Later entries in the same flow reuse it.
     */
    private var facialSessionTime: String? = null
    
    override fun intercept(event: Event): InterceptResult {
        var processStartTime: String? = null
        val testResult = when {
            event.action == Action.ATOME_APP_DEBUG && 
            event.location.pageName == Page.PageName.FacialVerification && 
            event.extraMap["rd_action"] == "init_sdk" -> {
                // The Elvis operator keeps any stored session time. Only when none is stored is
                // the current millisecond time turned into a string, saved via also and used, so
                // an init_sdk that comes after the sub-page entry keeps the earlier stamp.
                processStartTime = facialSessionTime ?: System.currentTimeMillis().toString().also { facialSessionTime = it }
                true
            }
            //进入子页面
            event.action == Action.EnterSubPage &&
            event.location.pageName == Page.PageName.FacialVerification &&
            event.extraMap["subPage"] == Page.PageName.FacialVerification.name -> {
                processStartTime = facialSessionTime ?: System.currentTimeMillis().toString().also { facialSessionTime = it }
                true
            }
            event.action == Action.FaceVerifyResult && 
            event.location.pageName == Page.PageName.FacialVerification && 
            event.extraMap["rd_action"] == "sdkDetection" && 
            event.status.status.name == "Success" -> {
                processStartTime = facialSessionTime 
                true
            }
            event.action == Action.SubmitResult && 
            event.location.pageName == Page.PageName.FacialVerification && 
            event.status.status.name == "Success" -> {
                // also runs after the value is read, so this event still carries the start time
                // while the field becomes null; the next init_sdk or entry then starts a new
                // session.
                processStartTime = facialSessionTime.also { facialSessionTime = null }
                true
            }
            event.action == Action.TryAgainClick && 
            event.location.pageName == Page.PageName.FacialVerification -> {
                processStartTime = facialSessionTime
                true
            }
            else -> false
        }
        
        // A matching event with no stored time, such as a try-again before any start, becomes Pass
        // and gets the mapper's log.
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
