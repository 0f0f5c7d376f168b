package com.briretia.commonbiz.mvi.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class AbstractMviViewModel(uiState: MviState) : ViewModel() {

    val container: MviStore by lazyStateContainer(this, uiState)

    /**
     * Reading container here creates it. Actions are handled in order, one at a time, in
     * viewModelScope until the ViewModel is cleared.
     */
    init {
        container.actionFlow
            .onEach(::handleAction)
            .launchIn(scope = viewModelScope)
    }

    protected abstract fun handleAction(action: MviIntent)

    fun sendAction(action: MviIntent) = container.sendAction(action)

    fun sendCommonEvent(event: ViewAction) = container.sendCommonEvent(event)

    protected fun sendEvent(event: MviSideEffect) = container.sendEvent(event)

    protected fun updateState(action: (MviState) -> MviState) = container.bindStateObserver(action)
}
