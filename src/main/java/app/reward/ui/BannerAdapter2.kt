/*
 * Shows banners in a carousel. onCreateHolder inflates one item layout per page, and onBindView
 * loads each banner's image URL into that page's ImageView with center crop, rounded corners and a
 * placeholder drawable. The list given to the constructor goes straight to the base banner
 * adapter, which drives positions and paging.
 */
package app.reward.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Banner
import com.briretia.core.utils.dp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.youth.banner.adapter.BannerAdapter

import app.image.loadWithSizedTransforms

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class BannerAdapter2 (dataSet: List<Banner>) : BannerAdapter<Banner, BannerAdapter2.BannerViewHolder>(dataSet) {

    /**
     * Looks up the image view once, when the holder is created, so each bind reuses it instead of
     * searching the layout again.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_banner)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: Banner?,
        position: Int,
        size: Int
    ) {
        // A null holder skips binding entirely. A null banner still calls the loader, passing a
        // null URL.
        holder?.let {
            it.imageView?.let { imageView ->
                imageView.loadWithSizedTransforms(
                    data?.imageUrl,
                    R.drawable.shape_default_placeholder_image,
                    CenterCrop(),
                    RoundedCornersTransformation(10.dp, 0)
                )
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.merchant_homepage_banners_item, parent, false)
        return BannerViewHolder(view)
    }
}
