package listing

import android.widget.ImageView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Deals
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The deals grid of a deals tab: each deal shows its picture and its name.
 */
class DealsAdapter : BaseQuickAdapter<Deals, BaseViewHolder>(R.layout.item_deals) {

    override fun convert(holder: BaseViewHolder, item: Deals) {
        Glide.with(holder.itemView).load(item.imageUrl).into(holder.getView<ImageView>(R.id.iv_deal))
        holder.setText(R.id.tv_deal_name, item.name)
    }
}
