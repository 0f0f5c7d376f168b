/*
 * Forwards to moengageManager.recycle; repeatOnDestroyed calls it when the lifecycle drops below
 * CREATED.
 */
package com.briretia.paylater.moudle.main.ui

internal fun MainActivity.moEngageRecycle() {
    moengageManager.recycle()
}
