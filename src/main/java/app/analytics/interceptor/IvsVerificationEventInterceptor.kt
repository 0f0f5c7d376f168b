/*
 * Measures an IVS verification run from its start debug event to a successful end.
 * ivs_verification_start stores the current time and is logged with it. ivs_verification_end with
 * rd_ivs_code SUCCESS is logged with that stored time. Neither check looks at the page, so
 * matching debug events from any page take part.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog
import com.briretia.core.analytics.interceptor.EventLogCode

import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event

/**
 * IVS 验证事件拦截器
 * 专门处理 IVS 验证的 start/end 完整事件流转
 * 为事件附带流程开始时间
 */
class IvsVerificationEventInterceptor : EventInterceptor {
    
    private var verificationStartTime: String? = null
    
    override fun intercept(event: Event): InterceptResult {
        var processStartTime: String? = null
        
        val testResult = when {
            event.action == Action.ATOME_APP_DEBUG && 
            event.extraMap["rd_action"] == "ivs_verification_start" -> {
                verificationStartTime = System.currentTimeMillis().toString()
                processStartTime = verificationStartTime
                true
            }
            // An end event with any other rd_ivs_code, or none, hits else and passes on; the
            // stored time is kept for a later successful end.
            event.action == Action.ATOME_APP_DEBUG && 
            event.extraMap["rd_action"] == "ivs_verification_end" && 
            event.extraMap["rd_ivs_code"] == "SUCCESS" -> {
                processStartTime = verificationStartTime
                true
            }
            else -> false
        }
        
        // A successful end that comes before any start has no time and passes on.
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
