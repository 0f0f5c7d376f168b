/*
 * Router injector for OcrWithIqaActivity: on inject it fetches the router's serialization service
 * and copies the serializable "arguments" extra into the activity's arguments field.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.alibaba.android.arouter.launcher.ARouter

// The router looks this class up by name.
class `OcrWithIqaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Any target other than an OcrWithIqaActivity makes the cast throw; a missing extra leaves
     * arguments null.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OcrWithIqaActivity
        substitute.arguments =
            substitute.getIntent().getSerializableExtra("arguments") as AbstractWebFragment.Companion.Arguments?
    }
}
