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

    override fun getSharedState(): StateFlow<MviState> = _uiState

    /**
     * The side effects for the view (MviStore's names: the UI-state flow carries the effects posted
     * with postSideEffect).
     */
    override fun getUiStateFlow(): Flow<MviSideEffect> = _eventFlow

    /**
     * The intents sent with sendIntent, in the order sent.
     */
    override fun getEventFlow(): Flow<MviIntent> = _actionFlow

    /**
     * The view actions (loading, toasts, tracking) sent with sendAction.
     */
    override fun getEffectFlow(): Flow<ViewAction> = _commonEventFlow

    override fun sendAction(action: ViewAction) {
        // Emitting in a new coroutine keeps callers from suspending. Nothing is emitted if the
        // scope is already cancelled.
        lifecycleScope.launch {
            _commonEventFlow.emit(action)
        }
    }

    override fun sendIntent(intent: MviIntent) {
        lifecycleScope.launch {
            _actionFlow.emit(intent)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindStateObserver(block: Function1<*, *>) {
        val reducer = block as (MviState) -> MviState
        // Retries until the transformed current state is stored atomically
        _uiState.update {
            // The transform may run more than once under contention, so it must have no side
            // effects.
            reducer(it)
        }
    }

    override fun postSideEffect(effect: MviSideEffect) {
        lifecycleScope.launch {
            _eventFlow.emit(effect)
        }
    }
}
