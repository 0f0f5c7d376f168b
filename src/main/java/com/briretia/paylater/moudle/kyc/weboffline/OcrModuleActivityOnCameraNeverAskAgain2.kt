/*
 * No-argument callback whose invoke has no effect when called.
 */
package com.briretia.paylater.moudle.kyc.weboffline

object OcrModuleActivityOnCameraNeverAskAgain2 : (() -> Unit) {
  override fun invoke() {
  }
}
