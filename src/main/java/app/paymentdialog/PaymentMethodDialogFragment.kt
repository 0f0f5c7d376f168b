package app.paymentdialog

import com.briretia.commonbiz.network.PaymentAsset

/**
 * The payment-method dialog (its list is PaymentMethodDialogFragment2). Its host hears through
 * [Listener] which saved method was picked, or that the dialog was closed without a pick.
 */
class PaymentMethodDialogFragment {
    interface Listener {
        fun onAssetSelected(paymentAsset: PaymentAsset, selected: Boolean)

        fun onCanceled()
    }
}
