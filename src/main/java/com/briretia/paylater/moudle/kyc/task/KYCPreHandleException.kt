/*
 * Sealed error family for KYC pre-handling; its single subtype puts the unsupported module type in
 * its message.
 */
package com.briretia.paylater.moudle.kyc.task

sealed class KYCPreHandleException(message: String) : RuntimeException(message) {
    class CreditModuleNotSupportException(val moduleType: String) :
        KYCPreHandleException("CreditApplicationModule(module=$moduleType) not supported!")
}
