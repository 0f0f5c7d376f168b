/*
 * Binds MVI view-model and flow-source streams to an Android lifecycle so UI code can react to
 * state and one-off events. Each helper launches in the owner's lifecycleScope and collects inside
 * repeatOnLifecycle(STARTED), so collection stops below STARTED and restarts when the owner
 * returns. The view-model helpers reach the flows through container, either directly or by
 * delegating to the MviFlowSource overloads. collectLatest cancels a still-running handler when a
 * newer value arrives, and cancelling the returned Job ends the whole subscription.
 */
package com.briretia.commonbiz.mvi.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

@Suppress("UNCHECKED_CAST")
fun AbstractMviViewModel<*, *, *>.collectCommonEvent(
    lifecycleOwner: LifecycleOwner,
    event: suspend (value: ViewAction) -> Unit
): Job {
    // The effect flow is cast unchecked, so every emitted value is handed to event as a
    // ViewAction.
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (container.effectFlow as Flow<ViewAction>).collectLatest(event)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <EVENT : MviSideEffect> AbstractMviViewModel<*, *, EVENT>.collectEvent(
    lifecycleOwner: LifecycleOwner,
    event: suspend (value: EVENT) -> Unit
): Job {
    // Reads container.uiStateFlow, cast unchecked to EVENT, not the effect flow used by
    // collectCommonEvent.
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (container.uiStateFlow as Flow<EVENT>).collectLatest(event)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <STATE : MviState> AbstractMviViewModel<STATE, *, *>.collectModelState(
    lifecycleOwner: LifecycleOwner,
    action: suspend (state: STATE) -> Unit
): Job {
    // Each emitted MviState is cast back to STATE before it reaches the caller's action.
    return container.collectState(lifecycleOwner) { action(it as STATE) }
}

@Suppress("UNCHECKED_CAST")
fun <STATE : MviState, T> AbstractMviViewModel<STATE, *, *>.collectModelStateProperty(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<STATE, T>,
    action: suspend (state: T) -> Unit
): Job {
    // The property is widened so the MviFlowSource overload accepts it, and each extracted value
    // is cast back to T.
    return container.collectState(lifecycleOwner, prop1 as KProperty1<MviState, Any?>) { action(it as T) }
}

@Suppress("UNCHECKED_CAST")
fun MviFlowSource.collectState(
    lifecycleOwner: LifecycleOwner,
    action: suspend (state: MviState) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (sharedState as StateFlow<MviState>).collectLatest(action)
        }
    }
}

// Collects only changes of the given state property
@Suppress("UNCHECKED_CAST")
fun MviFlowSource.collectState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<MviState, Any?>,
    action: suspend (state: Any?) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (sharedState as StateFlow<MviState>).map { prop1.get(it) }.distinctUntilChanged().collectLatest(action)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun MviFlowSource.collectEvent(
    lifecycleOwner: LifecycleOwner,
    event: suspend (value: MviSideEffect) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (uiStateFlow as Flow<MviSideEffect>).collectLatest(event)
        }
    }
}
