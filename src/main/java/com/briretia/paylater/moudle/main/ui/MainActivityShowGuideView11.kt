/*
 * Suspend step that calls fireChecking(10) on the activity's home popup helper and leaves the
 * passed scope unused.
 */
package com.briretia.paylater.moudle.main.ui

import kotlinx.coroutines.CoroutineScope

class MainActivityShowGuideView11(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.homePopupHelper.fireChecking(10)
    }
}
