/*
 * MVI view model for this screen, seeded with a default Code429SideEffect; handleAction ignores
 * every event.
 */
package com.briretia.paylater.moudle.code429

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel

class Code429ViewModel :
    AbstractMviViewModel<Code429SideEffect, Code429Event, Code429State>(Code429SideEffect()) {

    override fun handleAction(action: Code429Event) {

    }
}
