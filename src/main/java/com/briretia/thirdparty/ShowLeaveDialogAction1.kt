/*
 * A private no-argument callback object whose invoke does nothing.
 */
package com.briretia.thirdparty

private object ShowLeaveDialogAction1 : () -> Unit {
    override fun invoke() {
    }
}
