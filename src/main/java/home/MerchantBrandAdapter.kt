/*
 * Shows each SelectedMerchantBrand as a logo and display name, in a cell whose width is fixed by
 * the caller and overrides the layout's own width on every bind.
 */
package home

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.SelectedMerchantBrand
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.loadWithPlaceholder

class MerchantBrandAdapter(
    private val itemWidth: Int
) : BaseQuickAdapter<SelectedMerchantBrand, BaseViewHolder>(
    R.layout.item_home_shopping_pass_brand
) {

    override fun convert(holder: BaseViewHolder, item: SelectedMerchantBrand) {
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            this.width = itemWidth
        }
        holder.getView<ImageView>(R.id.ivIcon).loadWithPlaceholder(
            Uri.parse(item.logoUrl.orEmpty()),
            R.drawable.ic_default_avatar
        )
        holder.getView<TextView>(R.id.tvName).text = item.displayName
    }
}
