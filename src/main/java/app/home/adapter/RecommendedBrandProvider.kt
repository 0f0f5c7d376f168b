/*
 * Binds one recommended-merchant card: it pads the card by its column and row, loads the cover
 * image, and shows or hides the in-store marker, web icon, promotion tag and up to two category
 * tags from the brand data. Each optional view is given an explicit state on every bind because
 * recycled holders keep the previous item's settings. The second category is first laid out
 * invisibly and checked after layout, so it appears only when it fits without an ellipsis.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.RecommendedMerchantBrand
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.setGone
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendedBrandProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_rec

    /**
     * Outer edges get the 16 dp edgePadding and the edge between the two columns gets 5 dp, so two
     * adjacent cards sit 10 dp apart.
     */
    private val edgePadding = dpToPx(16)
    private val innerPadding = dpToPx(5)

    override fun convert(helper: BaseViewHolder, data: Any) {
        if (data is RecommendedMerchantBrand) {
            helper.setVisible(R.id.cvContainer, true)
            // Indices 0 and 1 form the top row and get no top padding; later rows are separated by
            // edgePadding.
            val topPadding = if (data.dataIndex < 2) 0 else edgePadding
            // Even dataIndex is the left column. For dataIndex 3, which is odd and past the top
            // row, the padding is (innerPadding, edgePadding, edgePadding, 0).
            if (data.dataIndex % 2 == 0) {
                helper.itemView.setPadding(edgePadding, topPadding, innerPadding, 0)
            } else {
                helper.itemView.setPadding(innerPadding, topPadding, edgePadding, 0)
            }
            val ivCover = helper.getView<ImageView>(R.id.ivCover)
            Glide.with(context).load(data.imageUrl)
                .placeholder(R.color.new_home_fragment_default_image_bg_color)
                .error(R.color.new_home_fragment_default_image_bg_color)
                .into(ivCover)
            val tvMerchantBrandName = helper.getView<TextView>(R.id.tvMerchantBrandName)
            tvMerchantBrandName.text = data.displayName
            val layoutInStore = helper.getView<View>(R.id.layoutInStore)
            layoutInStore.setGone(data.hasOfflineMerchant != true)
            val ivOpenWeb = helper.getView<View>(R.id.ivOpenWeb)
            ivOpenWeb.setGone(data.hasEmptyOnlineOutlet().not())
            val tvPromotionTag = helper.getView<TextView>(R.id.tvPromotionTag)
            if (data.promoString.isNullOrBlank()) {
                tvPromotionTag.setGone(true)
            } else {
                tvPromotionTag.setGone(false)
                tvPromotionTag.text = data.promoString
            }
            val tvCategory1 = helper.getView<TextView>(R.id.tvCategory1)
            val firstTag = data.opsCategories?.getOrNull(0)
            if (firstTag != null) {
                tvCategory1.setGone(false)
                tvCategory1.text = firstTag
            } else {
                tvCategory1.setGone(true)
            }
            val tvCategory2 = helper.getView<TextView>(R.id.tvCategory2)
            val secondTag = data.opsCategories?.getOrNull(1)
            if (secondTag != null) {
                // INVISIBLE keeps the view measured and laid out without showing it, so the posted
                // check can read its line layout before deciding.
                tvCategory2.visibility = View.INVISIBLE
                tvCategory2.text = secondTag
            } else {
                tvCategory2.setGone(true)
            }
            // Queued on the view so the check runs once the new text has been laid out.
            tvCategory2.post {
                if (tvCategory2.visibility != View.GONE) {
                    updateEllipsisVisibility(tvCategory2)
                }
            }

        } else {
            // Reached for data that getItemType mapped to type 1 by fallback; the card is hidden,
            // but the cell keeps right-column padding.
            helper.itemView.setPadding(innerPadding, 0, edgePadding, 0)
            helper.setVisible(R.id.cvContainer, false)
        }
    }

    /**
     * Check the last line for truncation.
     * Update TextView visibility if the text is truncated.
     */
    private fun updateEllipsisVisibility(textView: TextView) {
        // With no Layout yet or zero lines, the current visibility is kept.
        textView.layout?.let { layout ->
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    // If more than 0 characters are omitted, the text is truncated.
                    textView.visibility = View.GONE
                } else {
                    // If not, display the text normally.
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }
}
