/*
 * When invoked, records a debug action that marks the OCR process as blocked, then navigates to
 * the "/path/main" route.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.core.analytics.logAction
import proto.ActionOuterClass
import timber.log.Timber

object OcrModuleActivityInitData2 : (() -> Unit) {
  override fun invoke() {

    logAction(
      ActionOuterClass.Action.ATOME_APP_DEBUG,
      data = mapOf("isBlockedOCRProcess" to "true")
    )

    Timber.a.b("navigator /path/main")
    // This runs after logAction, so the event is logged before the screen changes.
    ARouter.getInstance().build("/path/main").navigation()
  }
}
