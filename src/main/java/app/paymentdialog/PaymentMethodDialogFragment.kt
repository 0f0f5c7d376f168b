package app.paymentdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes

/**
 * The payment-method dialog: it shows the list (PaymentMethodDialogFragment2) for [args] and tells
 * its host through [Listener] which saved method was picked, or that the dialog was closed without
 * a pick. The host is the listener given, else the activity when it is a Listener.
 */
class PaymentMethodDialogFragment : DialogFragment(), PaymentMethodDialogCallback {
    interface Listener {
        fun onAssetSelected(paymentAsset: PaymentAsset, selected: Boolean)

        /** Hosts that don't care about a close without a pick leave this as it is. */
        fun onCanceled() {}
    }

    override var args: PaymentMethodDialogBuilder? = null
        private set
    private var listener: Listener? = null
    private var isFullScreen = false
    private var isOutSideTouchable = true

    private val host: Listener?
        get() = listener ?: activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                ?: View.generateViewId()
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.let { outState.putInt(KEY_CONTAINER_ID, it.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(isOutSideTouchable)
        showList(view.id)
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun showList(containerId: Int) {
        childFragmentManager.beginTransaction()
            .replace(containerId, PaymentMethodDialogFragment2().apply {
                arguments = Bundle().apply { putString("source", args?.source) }
            })
            .commitNow()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        host?.onCanceled()
    }

    /** Only saved methods the user can use may be picked. */
    override fun canSelect(item: Any?): Boolean = item is PaymentAsset && item.isUsable

    override fun selectAsset(asset: PaymentAsset, fromAdd: Boolean) {
        host?.onAssetSelected(asset, true)
        dismissAllowingStateLoss()
    }

    /** A method entry has no saved asset to report: the pick only closes the dialog. */
    override fun selectItem(item: Any) {
        dismissAllowingStateLoss()
    }

    /** Choosing a wallet is the add flow's step; this dialog lists the methods as they are. */
    override fun selectWallet(config: PaymentMethodConfigInfo, scheme: PaymentMethodSupportedSchemes?) {
    }

    override fun refreshList() {
        view?.let { showList(it.id) }
    }

    /** The list keeps the selection itself (as ranks); the dialog holds none. */
    override fun clearSelection() {
    }

    companion object {
        private const val KEY_CONTAINER_ID = "containerId"

        fun newInstance(
            builder: PaymentMethodDialogBuilder,
            isFullScreen: Boolean = false,
            isOutSideTouchable: Boolean = true,
            listener: Listener? = null,
        ) = PaymentMethodDialogFragment().apply {
            this.args = builder
            this.isFullScreen = isFullScreen
            this.isOutSideTouchable = isOutSideTouchable
            this.listener = listener
        }
    }
}
