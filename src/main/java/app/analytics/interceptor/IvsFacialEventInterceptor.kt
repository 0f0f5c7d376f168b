/*
 * Attaches the SDK initialisation time to IVSFacialVerification page events. init_sdk stores the
 * current time, and detection success, IVS verify success and try-again events report that stored
 * time. Each init_sdk overwrites the time and no branch clears it, so later events in the same
 * instance keep the last stamp until the next init_sdk.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog
import com.briretia.core.analytics.interceptor.EventLogCode

import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event
import proto.Page

/**
 * IVS Facial Verification 事件拦截器
 * 专门处理 IVS 人脸验证的 init_sdk/sdkDetection 和 TryAgainClick 事件流转
 * 为事件附带流程开始时间
 */
class IvsFacialEventInterceptor : EventInterceptor {
    
    private var facialStartTime: String? = null
    
    override fun intercept(event: Event): InterceptResult {
        var processStartTime: String? = null
        
        val testResult = when {
            event.action == Action.ATOME_APP_DEBUG && 
            event.location.pageName == Page.PageName.IVSFacialVerification && 
            event.extraMap["rd_action"] == "init_sdk" -> {
                // Every init_sdk replaces the stored time, so a retried initialisation restarts
                // the measurement from now.
                facialStartTime = System.currentTimeMillis().toString()
                processStartTime = facialStartTime
                true
            }
            event.action == Action.FaceVerifyResult && 
            event.location.pageName == Page.PageName.IVSFacialVerification && 
            event.extraMap["rd_action"] == "sdkDetection" && 
            event.status.status.name == "Success" -> {
                processStartTime = facialStartTime
                true
            }
            event.action == Action.IVSVerifyResult && 
            event.location.pageName == Page.PageName.IVSFacialVerification && 
            event.status.status.name == "Success" -> {
                // Success is matched by the name string of the status enum, so any other status,
                // failures included, falls to else and is passed on.
                processStartTime = facialStartTime
                true
            }
            event.action == Action.TryAgainClick && 
            event.location.pageName == Page.PageName.IVSFacialVerification -> {
                processStartTime = facialStartTime
                true
            }
            else -> false
        }
        
        // Events other than init_sdk only read the time; before any init_sdk that time is null and
        // the event passes to the next interceptor.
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
