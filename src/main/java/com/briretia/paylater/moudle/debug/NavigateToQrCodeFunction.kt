/*
 * Zero-argument function that, when invoked, calls navigationToQRCode on the given DebugActivity.
 */
package com.briretia.paylater.moudle.debug

class NavigateToQrCodeFunction(private val receiver: DebugActivity) : Function0<Unit> {
    override fun invoke() {
        receiver.navigationToQRCode()
    }
}
