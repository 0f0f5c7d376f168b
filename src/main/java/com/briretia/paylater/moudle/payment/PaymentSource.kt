/*
 * Lists the three sources a payment can come from: QR code, in-app browser or others.
 */
package com.briretia.paylater.moudle.payment

enum class PaymentSource {
    QRCODE,
    IN_APP_BROWSER,
    OTHERS
}
