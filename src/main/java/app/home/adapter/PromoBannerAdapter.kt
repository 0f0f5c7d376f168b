/*
 * Turns promo banners into pager pages. Each page shows a background image with rounded corners,
 * an optional title and an optional button. The page is colored by a dark or a light scheme. The
 * styles map turns each banner's isDark flag into three color resources, and convert applies them
 * through getColor.
 */
package app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PromoBanner
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getColor
import com.briretia.core.utils.setVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.loadWithSizedTransforms
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PromoBannerAdapter(data: MutableList<PromoBanner>) :
    BaseQuickAdapter<PromoBanner, BaseViewHolder>(R.layout.item_payment_success_banner_item, data) {

    /**
     * Keyed by "dark" and "light", which are the only keys convert asks for, so the lookup below
     * always finds a scheme.
     */
    private val styles : Map<String, BiometricsEnableBinding> = mapOf(
        // background color dark
        "dark" to BiometricsEnableBinding(
        titleColor = R.color.white,
        buttonTextColor = R.color.dark_black,
        buttonColor = R.color.white
        ),
        // background color light
        "light" to BiometricsEnableBinding(
        titleColor = R.color.dark_black,
        buttonTextColor = R.color.dark_black,
        buttonColor = R.color.yellow
        )
    )

    override fun convert(holder: BaseViewHolder, item: PromoBanner) {
        // A null isDark and a false isDark both count as light.
        val style = if(item.isDark == true) "dark" else "light"
        val binding = styles[style] ?: return
        // A blank or null title hides the title view.
        holder.getView<TextView>(R.id.tvTitle).run {setVisible(item.title.isNullOrBlank().not())
            text = item.title
            setTextColor(getColor(binding.titleColor))
        }
        // The button card hides when buttonName is blank. The label below is still set either way.
        holder.getView<CardView>(R.id.cvBtnContainer).run {setVisible(item.buttonName.isNullOrBlank().not())
            setCardBackgroundColor(getColor(binding.buttonColor))
        }
        holder.getView<TextView>(R.id.tvGo).run {
            text = item.buttonName
            setTextColor(getColor(binding.buttonTextColor))
        }
        // The image is center-cropped, then its corners are rounded with a 10dp radius and zero
        // margin. The placeholder drawable shows until the image loads.
        holder.getView<ImageView>(R.id.ivBackground).loadWithSizedTransforms(item.imageUrl,R.drawable.shape_default_placeholder_image,
            CenterCrop(), RoundedCornersTransformation(dpToPx(10),0))
    }

}
