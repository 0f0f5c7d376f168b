package app.paymentdialog

import com.briretia.commonbiz.network.PaymentAsset

/**
 * The payment-method dialog (its list is PaymentMethodDialogFragment2). Its host hears through
 * [Listener] which saved method was picked, or that the dialog was closed without a pick.
 */
class PaymentMethodDialogFragment {
    interface Listener {
        fun onAssetSelected(paymentAsset: PaymentAsset, selected: Boolean)

        /** Hosts that don't care about a close without a pick leave this as it is. */
        fun onCanceled() {}
    }
}
