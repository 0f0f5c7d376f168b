/*
 * Binds a Deals item. The deal image is loaded into iv_deal with center-crop and 10dp rounded
 * corners over a placeholder drawable. The whole row becomes clickable and passes the Deals item
 * to dealsClickListener.
 */
package home

import android.widget.ImageView
import app.image.loadWithSizeAndTransforms
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Deals
import com.briretia.core.utils.dp
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DealsProvider(private val dealsClickListener: (Any) -> Unit) : BaseItemProvider<Any>() {

    /**
     * This is converted to pixels once, when the provider is created, and shared by every bind.
     */
    private val cornerRadius = 10.dp

    override val itemViewType: Int get() {
        return 11
    }

    override val layoutId: Int get() {
        return R.layout.item_home_fragment_deal
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is Deals) {
            // With getViewOrNull, a layout lacking iv_deal skips the image but still gets the
            // click handler.
            helper.getViewOrNull<ImageView>(R.id.iv_deal)?.loadWithSizeAndTransforms(
                item.imageUrl,
                R.drawable.rect_home_placeholder,
                CenterCrop(),
                RoundedCorners(cornerRadius)
            )
            // The click handler is set on each bind so a recycled row reports the item it now
            // shows.
            helper.itemView.setOnClickListener {
                dealsClickListener.invoke(item)
            }
        }
    }

}
