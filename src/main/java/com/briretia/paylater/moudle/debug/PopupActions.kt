/*
 * Wrappers forwarding, without arguments, to the core popup show and unregister helpers.
 */
package com.briretia.paylater.moudle.debug

import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup

fun showDefaultMessagePopup() {
    showMessagePopup()
}

fun unregisterDefaultPopup() {
    unregisterPopup()
}
