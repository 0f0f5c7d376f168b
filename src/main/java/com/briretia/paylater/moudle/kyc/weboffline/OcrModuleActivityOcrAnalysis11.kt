/*
 * Stores an OCR result in the view model's user info, then shows the web fragment.
 */
package com.briretia.paylater.moudle.kyc.weboffline

internal suspend inline fun applyOcrAnalysisResult(
  activity: OcrModuleActivity,
  result: Map<String, Any?>?,
) {
  // Null values are dropped and key order is kept by the LinkedHashMap. A null result, user info
  // or holder skips the update, but the fragment still shows.
  @Suppress("NAME_SHADOWING")
  val result: MutableMap<String, Any>? = result?.
    mapNotNull { (k, v) ->
      if (v != null) {
        k to v
      } else {
        null
      }
    }
    ?.
    toMap(LinkedHashMap())
  if (result != null) {
    activity.viewModel().
      userInfoForBuryPoint()
      ?.
      userInfo
      ?.
      updateFields(result)
  }

  activity.showWebFragmentOf()
}
