/*
 * Adds creditInfoNewFlow from userInfo as popup 100, fires checking for it, then sets
 * showCreditPopup.
 */
package com.briretia.paylater.moudle.main.ui

internal suspend fun MainActivity.showCreditPopups() {
    homePopupHelper.addPopup(100, userInfo?.creditInfoNewFlow)
    homePopupHelper.fireChecking(100)
    showCreditPopup = true
}
