/*
 * Times the login flow from the user's Next or quick-login click on the Login page. Either click
 * stores a fresh timestamp. The start_login_task debug event, any LoginResult and the
 * PoWCalculation debug event on the OTPVerification page are logged with that stored time. The
 * time is never cleared, so a later result reuses the stamp of the last click.
 */
package app.analytics.interceptor

import com.briretia.core.analytics.interceptor.EventLog
import com.briretia.core.analytics.interceptor.EventLogCode

import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event
import proto.Page

/**
 * 登录事件拦截器
 * 专门处理登录流程的 start/success 完整事件流转
 * 为事件附带流程开始时间
 */
class LoginEventInterceptor : EventInterceptor {
    
    private var loginStartTime: String? = null
    
    override fun intercept(event: Event): InterceptResult {
        var processStartTime: String? = null
        
        val testResult = when {
            event.action == Action.NextClick && 
            event.location.pageName == Page.PageName.Login -> {
                loginStartTime = System.currentTimeMillis().toString()
                processStartTime = loginStartTime
                true
            }
            event.action == Action.QuickLoginClick &&
                    event.location.pageName == Page.PageName.Login -> {
                loginStartTime = System.currentTimeMillis().toString()
                processStartTime = loginStartTime
                true
            }
            event.action == Action.ATOME_APP_DEBUG &&
            event.location.pageName == Page.PageName.Login &&
            event.extraMap["rd_action"] == "start_login_task" -> {
                processStartTime = loginStartTime
                true
            }
            // LoginResult matches on action alone, whatever its page or status, so failed results
            // also carry the start time.
            event.action == Action.LoginResult -> {
                processStartTime = loginStartTime
                true
            }
            // This step is on the OTPVerification page but still reads the login start time, which
            // ties the PoWCalculation step to the same login flow.
            event.action == Action.ATOME_APP_DEBUG &&
            event.location.pageName == Page.PageName.OTPVerification &&
            event.extraMap["rd_action"] == "PoWCalculation" -> {
                processStartTime = loginStartTime
                true
            }
            else -> false
        }
        
        // A result or later step seen before either click has no stored time and passes to the
        // next interceptor.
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
