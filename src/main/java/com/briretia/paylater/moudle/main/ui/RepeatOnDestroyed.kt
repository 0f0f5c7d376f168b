package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.awaitCancellation

/**
 * Suspending wrapper that runs moEngageRecycle when the activity is destroyed: the CREATED-state
 * block waits until the lifecycle drops below CREATED, which cancels it.
 */
internal suspend fun MainActivity.repeatOnDestroyed() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        try { awaitCancellation() } finally { moEngageRecycle() }
    }
}
