/*
 * Shows an OCR analysis failure through the activity's error display, passing the throwable and
 * message.
 */
package com.briretia.paylater.moudle.kyc.weboffline

internal suspend inline fun showOcrAnalysisError(
  activity: OcrModuleActivity,
  throwable: Throwable,
  addNewState: String,
  msg: String,
) {
  activity.showOcrError(throwable = throwable, msg = msg)
}
