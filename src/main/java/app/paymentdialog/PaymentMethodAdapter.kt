/*
 * Renders a mixed list of payment items with one of three layouts chosen by item class.
 * PaymentAsset rows use itemCardLayout, PaymentMethodAdd rows use itemEmptyView, and every other
 * class uses headerView. getDefItemViewType gives each position a private type code, and
 * onCreateDefViewHolder inflates the layout for that code. convert fills in only asset rows: their
 * text, logo, default tag, check mark, arrow and dimming. Other rows show their layout as
 * inflated.
 */
package app.paymentdialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The payment-method rows of the list page and the choose dialog: saved assets in [itemCardLayout],
 * "add a method" rows in [itemEmptyView], any other method (OTC, FPX, e-wallet...) in [headerView].
 * With [selectable] the chosen asset ([itemSelectedId], else the default one) shows its check mark.
 */
class PaymentMethodAdapter(
    private val source: String? = null,
    private val selectable: Boolean = true,
    private val title: String? = null,
    @LayoutRes private val itemCardLayout: Int = R.layout.layout_item_payment_method_assets_style1,
    @LayoutRes private val itemEmptyView: Int = R.layout.layout_empty_payment_method_style2,
    @LayoutRes private val headerView: Int = R.layout.layout_item_payment_method_assets_style1,
    private val itemSelectedId: String? = null
) : BaseQuickAdapter<Any, BaseViewHolder>(itemCardLayout) {

    /**
     * Any class that is neither an asset nor an add entry falls to TYPE_METHOD, so a new kind of
     * entry gets headerView without any change here.
     */
    override fun getDefItemViewType(position: Int): Int = when (getItem(position)) {
        is PaymentAsset -> TYPE_ASSET
        is PaymentMethodAdd -> TYPE_ADD
        else -> TYPE_METHOD
    }

    override fun onCreateDefViewHolder(parent: android.view.ViewGroup, viewType: Int): BaseViewHolder {
        // The layout comes from the type code rather than from the single layout given to the base
        // constructor, so each kind of row can have its own layout.
        val layout = when (viewType) {
            TYPE_ASSET -> itemCardLayout
            TYPE_ADD -> itemEmptyView
            else -> headerView
        }
        return createBaseViewHolder(android.view.LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Add rows and method rows keep their layout's static content, because nothing below binds
        // them.
        if (item !is PaymentAsset) return
        // The first non-null of display name, masked account number and last four digits is shown,
        // so an asset with only last4 "1234" shows "1234".
        holder.itemView.findViewById<TextView>(R.id.tv_number)?.text =
            item.displayName ?: item.maskedAccountNo ?: item.last4
        holder.itemView.findViewById<TextView>(R.id.tv_description)?.text = item.bankName ?: item.brand
        holder.itemView.findViewById<ImageView>(R.id.iv_icon)?.let { icon ->
            Glide.with(icon).load(item.logoUrl ?: item.bankLogoUrl).into(icon)
        }
        holder.itemView.findViewById<View>(R.id.tv_tag_primary)?.visibility =
            if (item.isDefault()) View.VISIBLE else View.GONE
        // With itemSelectedId "A1", only the asset whose id is "A1" is checked, even if it is not
        // the default. With no id given, the default asset is checked.
        val checked = if (itemSelectedId != null) item.aaclubPaymentInstrumentId == itemSelectedId else item.isDefault()
        holder.itemView.findViewById<View>(R.id.iv_check_status)?.visibility =
            if (selectable && checked) View.VISIBLE else View.GONE
        // Outside select mode a row opens its details, hence the arrow.
        holder.itemView.findViewById<View>(R.id.iv_arrow)?.visibility =
            if (selectable) View.GONE else View.VISIBLE
        // Unusable assets stay in the list but are drawn at half opacity.
        holder.itemView.alpha = if (item.isUsable) 1f else 0.5f
    }

    companion object {
        /**
         * These codes are used only inside this adapter to match each item class to its layout.
         */
        private const val TYPE_ASSET = 0
        private const val TYPE_ADD = 1
        private const val TYPE_METHOD = 2
    }
}
