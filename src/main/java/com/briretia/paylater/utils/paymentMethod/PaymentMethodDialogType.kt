/*
 * Names the two kinds of payment method dialog: Select and Confirm.
 */
package com.briretia.paylater.utils.paymentMethod

enum class PaymentMethodDialogType {
    Select,
    Confirm
}
