/*
 * Binds a compact product row with a thumbnail rounded on its left side, the product name, the
 * original price and a per-instalment selling price, using a fixed layout and view type 1011.
 */
package app.merchant.home

import app.image.loadWithSizedTransforms
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Sku
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.paylater.utils.CurrencyUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SkuSimpleProvider : BaseItemProvider<Any>() {

    private val layoutResId = R.layout.item_sku_simple
    private val viewType = 1011

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The unchecked cast throws ClassCastException for anything that is not a Sku.
        bindSku(helper, item as Sku)
    }

    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int
        get() = layoutResId

    /**
     * Public, so callers can fill a holder that uses this layout with a Sku directly, without
     * going through convert.
     */
    fun bindSku(helper: BaseViewHolder, item: Sku) {
        val iv = helper.getView<ImageView>(R.id.sku_icon)
        val name = helper.getView<TextView>(R.id.sku_name)
        val originalPriceView = helper.getView<TextView>(R.id.sku_ori_price)
        val sellingPriceView = helper.getView<TextView>(R.id.sku_sell_price)

        item.run {
            // only the left-hand corners are rounded
            iv.loadWithSizedTransforms(
                profileUrl,
                R.drawable.shape_rounded_sku_placeholder,
                CenterCrop(),
                GranularRoundedCorners(11.dp.toFloat(), 0f, 0f, 11.dp.toFloat())
            )
            name.text = item.name
            // Shown as the currency symbol plus the raw string, with no strike-through formatting
            // applied here.
            originalPriceView.text = "${CurrencyUtils.currencySymbol(item.currency)}${item.originalPriceString}"
            // The per-instalment amount is prefixed with the currency symbol before being inserted
            // into the sku_instalments string.
            sellingPriceView.text = ViewUtils.getString2(R.string.sku_instalments, "${CurrencyUtils.currencySymbol(item.currency)}${item.sellingPricePerInstalment}")
        }
    }
}
