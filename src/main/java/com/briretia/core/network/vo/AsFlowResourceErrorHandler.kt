/*
 * Turns a throwable caught in a Resource flow into exactly one emitted Resource.
 * AtomeHttpException errors whose code is not bypassed are posted as a user exception status. They
 * may then become an INTERCEPT resource plus an EventBus event, either when the meta needs
 * security verification with scenario ANTI_FRAUD_LOGIN or when it needs the KYC flow. Every other
 * path ends in a failed resource.
 */
package com.briretia.core.network.vo

import app.image.AttemptResult
import com.briretia.core.analytics.events.UserExceptionStatusEvent
import com.briretia.core.network.data.SecurityVerification
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.toJson3
import com.briretia.resources.R
import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.lang.reflect.Type

/**
 * 统一错误处理
 */
public suspend fun FlowCollector<Resource<Any>>.handleAsFlowError(e: Throwable, byPassedErrorCodes: Array<String>) {
    Timber.e(e)
    when (e) {
        is AtomeHttpException -> {
            // Codes listed in byPassedErrorCodes skip the posting and interception and go straight
            // to the failed resource below.
            if (e.meta.code !in byPassedErrorCodes) {
                postUserExceptionStatus(null, e.meta.code, e.meta.msg, toJson3(e.meta.extra))

                if (e.meta.needSecurityVerification()) {
                    val type: Type = SecurityVerificationType().type
                    var parsed: SecurityVerification?
                    var error: Throwable?
                    // Round-trip the extra payload through JSON to read it as a SecurityVerification
                    try {
                        parsed = GsonUtils.fromJson<SecurityVerification>(GsonUtils.toJson(e.meta.extra), type)
                        error = null
                    } catch (t: Throwable) {
                        // A parse failure is captured here rather than thrown, so the handler
                        // still reaches an emit.
                        error = t
                        parsed = null
                    }
                    val securityVerification = AttemptResult(parsed, error).value
                    val sceneName = securityVerification?.scenario
                    if (sceneName == "ANTI_FRAUD_LOGIN") {
                        EventBus.getDefault().post(UserExceptionStatusEvent("NEED_SECURITY_VERIFICATION", extra = e.meta.extra))
                        // Security verification is checked before KYC, so a meta needing both ends
                        // here with a single INTERCEPT emission.
                        return emit(Resource(Status.INTERCEPT, null, e.meta.msg, e.meta.extra))
                    }
                }
                if (e.meta.needStartKYCFlow()) {
                    EventBus.getDefault().post(UserExceptionStatusEvent("KYC_ENTRANCE", extra = e.meta.extra))
                    return emit(Resource(Status.INTERCEPT, null, e.meta.msg, e.meta.extra))
                }
            }
            emit(Resource.failed(e, e.meta.msg, null, e.meta.extra, e.meta?.code))
        }
        else -> {
            postRateLimitEvent(e)
            // Non-HTTP failures get the generic no-internet string, with no extra and no code.
            emit(Resource.failed(e, Utils.getApp().getString(R.string.no_internet_toast), null, null))
        }
    }
}
