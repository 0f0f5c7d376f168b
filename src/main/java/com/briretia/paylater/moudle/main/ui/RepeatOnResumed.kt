/*
 * Calls moEngageOnResume each time the activity enters RESUMED, and suspends until the lifecycle
 * is destroyed.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainActivity.repeatOnResumed() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        moEngageOnResume()
    }
}
