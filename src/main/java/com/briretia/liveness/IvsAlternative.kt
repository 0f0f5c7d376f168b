/*
 * Holds whether an alternative verification option is shown, and its label text.
 */
package com.briretia.liveness

import com.briretia.biometrics.R
import com.briretia.core.utils.ViewUtils

data class IvsAlternative(
    val isShow: Boolean = false,
    val text: String = ViewUtils.getString2(R.string.other_verification_method)
)
