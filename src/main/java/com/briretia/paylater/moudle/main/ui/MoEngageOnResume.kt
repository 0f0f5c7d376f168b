/*
 * Has moengageManager show an in-app message, passing this activity.
 */
package com.briretia.paylater.moudle.main.ui

internal fun MainActivity.moEngageOnResume() {
    moengageManager.showInAppMessage(this)
}
