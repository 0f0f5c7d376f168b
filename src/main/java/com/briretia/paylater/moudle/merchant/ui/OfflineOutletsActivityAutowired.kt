package com.briretia.paylater.moudle.merchant.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OfflineOutletsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than OfflineOutletsActivity throws ClassCastException here.
        val substitute = target as OfflineOutletsActivity
        // Keeps the current merchantId when there are no extras or no non-null "id" string (the key its callers pass).
        substitute.merchantId =
            if (substitute.intent.extras == null) substitute.merchantId else substitute.intent.extras!!.getString(
                "id",
                substitute.merchantId
            )
    }
}
