package com.briretia.paylater.moudle.code429

import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel

class Code429ViewModel :
    AbstractMviViewModel<Code429Event, Code429State, Code429SideEffect>(Code429SideEffect()) {

    /**
     * Every intent is cast to Code429Event; any other MviIntent type throws ClassCastException.
     */
    override fun onIntent(intent: MviIntent) {
        handleAction(intent as Code429Event)
    }

    protected open fun handleAction(action: Code429Event) {

    }
}
