/*
 * Shows the loading indicator from the core utilities and does nothing else.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import com.briretia.core.utils.showLoading

internal suspend inline fun resetOcrAnalysisState() {
  showLoading()
}
