package com.briretia.commonbiz.mvi.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

fun AbstractMviViewModel.collectCommonEvent(
    lifecycleOwner: LifecycleOwner,
    event: suspend (value: ViewAction) -> Unit
): Job {
    // Cancelling the returned Job stops collection early. Otherwise it ends when lifecycleScope is
    // cancelled on destroy.
    return lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and restarts each time it
        // reaches STARTED again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a still-running handler when the next value arrives, so
            // handlers must tolerate being cut short.
            container.effectFlow.collectLatest(event)
        }
    }
}

fun AbstractMviViewModel.collectEvent(
    lifecycleOwner: LifecycleOwner,
    event: suspend (value: MviSideEffect) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            container.uiStateFlow.collectLatest(event)
        }
    }
}

fun AbstractMviViewModel.collectModelState(
    lifecycleOwner: LifecycleOwner,
    action: suspend (state: MviState) -> Unit
): Job {
    return container.collectState(lifecycleOwner, action)
}

fun AbstractMviViewModel.collectModelStateProperty(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<MviState, Any?>,
    action: suspend (state: Any?) -> Unit
): Job {
    return container.collectState(lifecycleOwner, prop1, action)
}

fun MviFlowSource.collectState(
    lifecycleOwner: LifecycleOwner,
    action: suspend (state: MviState) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sharedState.collectLatest(action)
        }
    }
}

// Collects only changes of the given state property
fun MviFlowSource.collectState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<MviState, Any?>,
    action: suspend (state: Any?) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Properties are compared with equals, so action runs only when the value changes.
            // Each restart after returning to STARTED begins a new comparison and delivers the
            // current value again.
            sharedState.map { prop1.get(it) }.distinctUntilChanged().collectLatest(action)
        }
    }
}

fun MviFlowSource.collectEvent(
    lifecycleOwner: LifecycleOwner,
    event: suspend (value: MviSideEffect) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            uiStateFlow.collectLatest(event)
        }
    }
}
