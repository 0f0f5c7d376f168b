/*
 * Enumerates payment channels, with NONE standing for no channel.
 */
package com.briretia.core.bridge

enum class PaymentChannel {
    STRIPE, PAYOO, GBPAY ,EDDA,PC,CCPP,SINOPAC,NONE
}
