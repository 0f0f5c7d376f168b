/*
 * Holds a single flag for whether biometrics is enabled, defaulting to true.
 */
package com.briretia.paylater.moudle.biometrics

import com.briretia.commonbiz.mvi.base.MviState

class BiometricsEnableState(
    val enabled: Boolean = true
) : MviState
