package com.briretia.paylater.challenge.captch

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel

/**
 * Starts from a default CaptchaIntentMarker; handleAction ignores every action it receives.
 */
class ChallengeCaptchaViewModel : AbstractMviViewModel<CaptchaIntentMarker, CaptchaBaseViewState, CaptchaBaseEvent>(
    CaptchaIntentMarker()
) {
    override fun handleAction(action: CaptchaBaseViewState) {
    }
}
