package com.briretia.paylater.moudle.kyc.weboffline

object OcrModuleActivityOnCameraNeverAskAgain1 : (() -> Unit) {
  /**
   * Invoking this does nothing; no state or UI changes.
   */
  override fun invoke() {
  }
}
