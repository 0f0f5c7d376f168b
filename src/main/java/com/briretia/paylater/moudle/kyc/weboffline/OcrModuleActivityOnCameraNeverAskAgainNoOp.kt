/*
 * No-argument callback whose invoke body is empty, so calling it changes nothing.
 */
package com.briretia.paylater.moudle.kyc.weboffline

object OcrModuleActivityOnCameraNeverAskAgainNoOp : (() -> Unit) {
  override fun invoke() {
  }
}
