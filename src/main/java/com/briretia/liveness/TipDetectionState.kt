/*
 * Carries the detection tip's visibility and text, hidden by default with a resource-loaded hint.
 */
package com.briretia.liveness

import com.briretia.biometrics.R
import com.briretia.core.utils.getString2

data class TipDetectionState(
    val isShow: Boolean = false,
    val text: String = getString2(R.string.string_liveness_content_default_tip)
)
