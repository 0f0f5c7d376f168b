/*
 * Lists payment channels; channel returns the given override, such as RAZER for FPX, otherwise the
 * constant name.
 */
package com.briretia.thirdparty

enum class PaymentChannel(private val channelName: String? = null) {
    STRIPE,
    PAYOO,
    GBPAY,
    EDDA,
    CCPP,
    FPX("RAZER"),
    E_WALLET("XENDIT");

    val channel: String
        get() = if (channelName == null) name else channelName
}
