/*
 * Failure step of the OCR result flow that hides the loading indicator and emits nothing to the
 * collector.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import com.briretia.core.network.vo.Resource
import com.briretia.core.utils.hideLoading
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun ocrAnalysisFlowFailure(
  collector: FlowCollector<Resource<Map<String, Any?>>>,
  throwable: Throwable?,
) {
  hideLoading()
}
