package com.briretia.paylater.challenge.captch

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel

/**
 * Starts from a default ChallengeCaptchaState; handleAction ignores every action it receives.
 */
class ChallengeCaptchaViewModel : AbstractMviViewModel<ChallengeCaptchaState, ChallengeCaptchaAction, ChallengeCaptchaEvent>(
    ChallengeCaptchaState()
) {
    override fun handleAction(action: ChallengeCaptchaAction) {
    }
}
