/*
 * Binds each Category to a card whose width is fixed by the creator, loads the category image and
 * shows the category name.
 */
package home

import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.image.loadWithSizedTransforms
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Category
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CategoryAdapter(
    private val cardWidth: Int
) : BaseQuickAdapter<Category, BaseViewHolder>(
    R.layout.new_home_fragment_category_item
) {
    protected override fun convert(holder: BaseViewHolder, item: Category) {
        val categoryImage: ImageView =
            holder.getView<CardView>(R.id.cv_category_item).apply {
                // The width is reset on every bind because holders are recycled, and requestLayout
                // makes the new width take effect.
                layoutParams.width = cardWidth
                requestLayout()
            }.let {
                // let discards the card and returns the inner ImageView, so categoryImage is the
                // image and not the CardView.
                holder.getView(R.id.iv_category_item)
            }
        categoryImage.loadWithSizedTransforms(
            item.imageUrl,
            R.color.new_home_fragment_default_image_bg_color
        )
        holder.setText(R.id.tv_category_item, item.categoryName)
    }

}
