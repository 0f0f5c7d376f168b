package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Suspending wrapper that hands moEngageRecycle to repeatOnLifecycle for the DESTROYED state.
 */
internal suspend fun MainActivity.repeatOnDestroyed() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
        moEngageRecycle()
    }
}
