package com.briretia.paylater.utils.paymentMethod

/**
 * The host of PaymentMethodSelectorDialogFragment: told which kind of method the user chose.
 */
interface PaymentMethodSelectorListener {
    fun onUserCardSelected()

    fun onEddaSelected()
}
