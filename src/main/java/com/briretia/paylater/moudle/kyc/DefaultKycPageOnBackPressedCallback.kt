/*
 * On back press, cancels the KYC flow unless the optional interceptor returns true.
 */
package com.briretia.paylater.moudle.kyc

class DefaultKycPageOnBackPressedCallback(args: KycPageOnBackPressedCallbackArgs) :
    KycPageOnBackPressedCallback(args = args) {
    override fun handleOnBackPressed() {
        if (interceptor?.invoke() == true) return
        cancel()
    }
}
