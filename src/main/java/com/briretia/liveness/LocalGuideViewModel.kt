/*
 * Starts the local guide screen at its initial state and ignores every incoming action.
 */
package com.briretia.liveness

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel

class LocalGuideViewModel : AbstractMviViewModel<LocalGuideState, LocalGuideAction, LocalGuideEvent>(LocalGuideState.Initial) {
    override fun handleAction(action: LocalGuideAction) {
    }

}
