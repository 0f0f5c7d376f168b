/*
 * Injects ARouter's routing extras into an OcrModuleActivity. inject casts the given object to
 * that activity, then copies the "arguments" intent extra into its arguments field, which stays
 * null when the extra is absent.
 */
package com.briretia.paylater.moudle.kyc.ocr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.widget.webview.common.AbstractWebFragment

open class `OcrModuleActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: OcrModuleActivity = `object` as OcrModuleActivity
    target.arguments = target.intent.getSerializableExtra("arguments") as AbstractWebFragment.Companion.Arguments?
  }
}
