/*
 * Base ViewModel that routes intents from the view to handleAction and exposes state, side effects
 * and shared view actions through its container.
 */
package com.briretia.commonbiz.mvi.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("UNCHECKED_CAST")
abstract class AbstractMviViewModel<STATE : MviState, ACTION : MviIntent, EVENT : MviSideEffect>(
    initialState: STATE
) : ViewModel() {

    val container: MviStore by lazyStateContainer(initialState)

    /**
     * Reading container here forces its lazy creation at construction. Intents are then handled
     * one at a time, in order, on viewModelScope.
     */
    init {
        (container.eventFlow as Flow<ACTION>)
            .onEach(::handleAction)
            .launchIn(scope = viewModelScope)
    }

    protected abstract fun handleAction(action: ACTION)

    val currentState: STATE
        get() = container.sharedState.value as STATE

    fun sendAction(action: ACTION) = container.sendIntent(action)

    fun sendCommonEvent(event: ViewAction) = container.sendAction(event)

    protected fun sendEvent(event: EVENT) = container.postSideEffect(event)

    /**
     * The reducer maps the current state to the next one. RealContainer stores the result
     * atomically, so concurrent updates are not lost.
     */
    protected fun updateState(reducer: STATE.() -> STATE) =
        container.bindStateObserver { state: MviState -> (state as STATE).reducer() }

    protected fun setState(reducer: STATE.() -> STATE) = updateState(reducer)
}
