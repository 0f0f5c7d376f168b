package com.briretia.commonbiz.mvi.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RealContainer(initialState: MviState, lifecycleCoroutineScope: CoroutineScope) : MviStore {

    private val lifecycleScope: CoroutineScope = lifecycleCoroutineScope
    private val _uiState: MutableStateFlow<MviState> = MutableStateFlow(initialState)
    /**
     * With no replay and no buffer, emit waits until every current collector takes the value, and
     * a value sent with no collector is dropped.
     */
    private val _actionFlow: MutableSharedFlow<MviIntent> = MutableSharedFlow()
    private val _eventFlow: MutableSharedFlow<MviSideEffect> = MutableSharedFlow()
    private val _commonEventFlow: MutableSharedFlow<ViewAction> = MutableSharedFlow()

    override val uiState: StateFlow<MviState>
        get() = _uiState

    override val actionFlow: Flow<MviIntent>
        get() = _actionFlow

    override val eventFlow: Flow<MviSideEffect>
        get() = _eventFlow

    override val commonEventFlow: Flow<ViewAction>
        get() = _commonEventFlow

    override fun sendCommonEvent(event: ViewAction) {
        // Emitting in a new coroutine keeps callers from suspending. Nothing is emitted if the
        // scope is already cancelled.
        lifecycleScope.launch {
            _commonEventFlow.emit(event)
        }
    }

    override fun sendAction(action: MviIntent) {
        lifecycleScope.launch {
            _actionFlow.emit(action)
        }
    }

    override fun bindStateObserver(state: (MviState) -> MviState) {
        // Retries until the transformed current state is stored atomically
        _uiState.update {
            // The transform may run more than once under contention, so it must have no side
            // effects.
            state(_uiState.value)
        }
    }

    override fun sendEvent(event: MviSideEffect) {
        lifecycleScope.launch {
            _eventFlow.emit(event)
        }
    }
}
