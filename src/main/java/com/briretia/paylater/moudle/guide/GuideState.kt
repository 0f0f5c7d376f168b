/*
 * Sealed guide state with one idle case, typed as an MVI intent.
 */
package com.briretia.paylater.moudle.guide

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class GuideState : MviIntent {
    object IdleGuideState : GuideState()
}
