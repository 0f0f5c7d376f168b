/*
 * Fills an OcrModuleActivity's arguments field from the Intent that launched it when ARouter
 * injects it. Because inject casts the target to OcrModuleActivity, passing any other object
 * throws ClassCastException.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.widget.webview.common.AbstractWebFragment

class `OcrModuleActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OcrModuleActivity
    // A missing "arguments" extra leaves the field null, while an extra of another Serializable
    // type makes the cast throw.
    substitute.arguments = substitute.intent.
      getSerializableExtra("arguments")
      as AbstractWebFragment.Companion.Arguments?
  }
}
