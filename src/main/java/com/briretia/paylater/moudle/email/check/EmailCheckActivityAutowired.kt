/*
 * Fills EmailCheckActivity.from from the "From" intent extra during router injection. It keeps the
 * current value when the intent has no extras or lacks that key.
 */
package com.briretia.paylater.moudle.email.check

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
class `EmailCheckActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as EmailCheckActivity
        substitute.from = if (null == substitute.intent.extras) substitute.from else substitute.intent.extras!!.getString(
            "From",
            substitute.from
        )
    }
}
