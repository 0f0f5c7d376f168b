package app.paymentdialog

import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes

/**
 * The host of the payment-method list (PaymentMethodDialogFragment2): the parent fragment or the
 * activity. It gives the list what to show ([args]) and hears what was picked.
 */
interface PaymentMethodDialogCallback {
    val args: PaymentMethodDialogBuilder?

    /** Whether the tapped row (an asset or a method entry, null for a stale position) may be picked. */
    fun canSelect(item: Any?): Boolean

    /** A saved asset was picked; [fromAdd] when it comes back from the add-method flow. */
    fun selectAsset(asset: PaymentAsset, fromAdd: Boolean = false)

    /** A method entry (OTC, InstarPay, FPX or e-wallet with its scheme) was picked. */
    fun selectItem(item: Any)

    /** An e-wallet entry with no scheme yet was tapped: the host lets the user choose the wallet. */
    fun selectWallet(config: PaymentMethodConfigInfo, scheme: PaymentMethodSupportedSchemes?)

    fun refreshList()

    fun clearSelection()
}
