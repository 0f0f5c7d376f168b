/*
 * Calls homePopupHelper.fireChecking with 100, the same value showCreditPopups uses.
 */
package com.briretia.paylater.moudle.main.ui

internal suspend fun MainActivity.fireCreditChecking() {
    homePopupHelper.fireChecking(100)
}
