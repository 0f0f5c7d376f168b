/*
 * Attaches the KYC flow start time to its debug events. kyc_flow_start stores the current time,
 * and kyc_flow_success or kyc_flow_leave_click reuse it. Any event left with a null time passes on
 * down the chain, including a success or leave that comes before any start.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog
import com.briretia.core.analytics.interceptor.EventLogCode

import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event

/**
 * KYC 事件拦截器
 * 专门处理 KYC 验证流程的 start/success/leave_click 完整事件流转
 * 为事件附带流程开始时间
 */
class KycEventInterceptor : EventInterceptor {
    
    private var kycStartTime: String? = null
    
    override fun intercept(event: Event): InterceptResult {
        var processStartTime: String? = null
        
        if (event.action == Action.ATOME_APP_DEBUG && 
                event.extraMap["rd_action"] == "kyc_flow_start") {
                kycStartTime = System.currentTimeMillis().toString()
                processStartTime = kycStartTime
            }else if (event.action == Action.ATOME_APP_DEBUG &&
            event.extraMap["rd_action"] == "kyc_flow_success") {
                // Neither success nor leave clears kycStartTime, so repeated success or leave
                // events all report the same start until the next kyc_flow_start.
                processStartTime = kycStartTime
            }else if (event.action == Action.ATOME_APP_DEBUG &&
        event.extraMap["rd_action"] == "kyc_flow_leave_click") {
                processStartTime = kycStartTime
        }


        processStartTime?.let {
            // Prints the attached time to standard output for every intercepted KYC event.
            println("KycEventInterceptor: processStartTime = $it")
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
                    processStartTime = it
                )
            )
        }
        
        return InterceptResult.Pass
    }
}
