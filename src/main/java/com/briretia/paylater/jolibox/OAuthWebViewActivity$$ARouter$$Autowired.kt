/*
 * Copies the three route extras from the activity's intent into its fields when ARouter injects
 * it. The target must be an OAuthWebViewActivity, or the cast throws.
 */
package com.briretia.paylater.jolibox

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OAuthWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OAuthWebViewActivity
        // lateinit properties cannot be read before assignment, so they are only overwritten when the extra is present
        substitute.intent.extras?.getString("arg_auth_request_id")?.let { substitute.requestId = it }
        substitute.intent.extras?.getString("arg_auth_url")?.let { substitute.authUrl = it }
        // The getString default keeps the current interceptorUrl when the key is absent, and the
        // elvis keeps it when there are no extras. A missing extra therefore never clears the
        // field.
        substitute.interceptorUrl = substitute.intent.extras?.getString("arg_auth_interceptor_url", substitute.interceptorUrl) ?: substitute.interceptorUrl
    }
}
