/*
 * A private no-argument callback object whose invoke does nothing.
 */
package com.briretia.thirdparty

private object ShowLeaveDialogAction2 : () -> Unit {
    override fun invoke() {
    }
}
