/*
 * Three visibility states of the payment code entry, which the capture screen turns into
 * action-group states.
 */
package com.briretia.paylater.moudle.scan.newScan

enum class PaymentCodeStatus {
    Active,
    InActive,
    Hidden
}
