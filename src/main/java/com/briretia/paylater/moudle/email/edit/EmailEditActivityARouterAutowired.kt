/*
 * ARouter calls `inject` to fill `EmailEditActivity.scenario` from the "SCENARIO" intent extra.
 * When the extras or the key are missing, the current value is kept, so the activity's default
 * stays in place.
 */
package com.briretia.paylater.moudle.email.edit

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
class `EmailEditActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as EmailEditActivity
        t.scenario = t.intent.extras?.getString("SCENARIO", t.scenario) ?: t.scenario
    }
}
