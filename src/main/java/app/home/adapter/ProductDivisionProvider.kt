/*
 * Binds a merchant row with a circular logo, a name, an optional promotion line, a follow button,
 * and either up to three pick images or up to three product tiles. convert shows the row only for
 * a MerchantHomePageDivision and hides it for any other item. It then chooses the picks panel or
 * the products panel from the item's detail. Every image and tile size derives from imageHeight,
 * so tiles scale with screen width. Follow taps and row taps both report the merchant id through
 * onFollowClick.
 */
package app.home.adapter

import android.graphics.Color
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MerchantHomePageDivision
import com.briretia.commonbiz.network.MerchantHomePageDivisionPicks
import com.briretia.commonbiz.network.MerchantHomePageDivisionProducts
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setGone
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.show
import app.image.loadWithTransforms
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

class ProductDivisionProvider(private val onFollowClick: ((String, Boolean) -> Unit)?) :
    BaseItemProvider<Any>() {

    /**
     * Scales a 100-unit size from a 375-unit-wide design to the screen using integer math. For
     * example, a 1080 px screen gives 1080*100/375 = 288 px.
     */
    private val imageHeight = (ScreenUtils.getScreenWidth() * 100) / 375

    /**
     * Makes a view imageHeight wide and imageHeight*ratio tall, truncated to an int. For example,
     * 288 px with ratio 1.38 gives 397 px. The params object is changed in place.
     */
    private fun setViewSize(params: ViewGroup.LayoutParams, ratio: Float = 1.0f) {
        params.apply {
            width = imageHeight
            height = (imageHeight * ratio).toInt()
        }
    }

    /**
     * Followed merchants show the explore label; all others show the follow label.
     */
    private fun bindFollowButton(view: TextView, followed: Boolean) {
        if (followed) {
            view.text = getString2(R.string.explore)
        } else {
            view.text = getString2(R.string.general_follow)
        }
    }

    private fun bindPicks(group: ViewGroup, picks: List<MerchantHomePageDivisionPicks?>?) {
        val pick1 = group.findViewById<ImageView>(R.id.iv_product_pick1)
        val pick2 = group.findViewById<ImageView>(R.id.iv_product_pick2)
        val pick3 = group.findViewById<ImageView>(R.id.iv_product_pick3)

        // Null entries are dropped before indexing, so the first three non-null picks fill the
        // three slots in order and any further picks are ignored. Slots past the end of the list
        // are not touched here.
        picks?.filterNotNull()?.forEachIndexed { index, item ->
            val pick: ImageView? = when (index) {
                0 -> pick1
                1 -> pick2
                2 -> pick3
                else -> null
            }
            pick?.run {
                // The placeholder and the error image use the same flat color. Each pick gets a
                // thin border transformation and then a center crop.
                val backgroundColor = ColorDrawable(Color.parseColor("#f6f6f6"))
                Glide.with(context)
                    .load(item.imageUrl)
                    .placeholder(backgroundColor)
                    .error(ColorDrawable(Color.parseColor("#f6f6f6")))
                    .transform(BorderTransformation(SizeUtils.dp2px(0.5f),Color.parseColor("#e6e6e6")), CenterCrop())
                    .into(this)
            }
        }

        // All three slots are sized as squares even when fewer picks exist.
        val layoutParams1 = pick1.layoutParams
        setViewSize(layoutParams1)

        val layoutParams2 = pick2.layoutParams
        setViewSize(layoutParams2)

        val layoutParams3 = pick3.layoutParams
        setViewSize(layoutParams3)
    }

    private fun bindSkus(group: ViewGroup, skus: List<MerchantHomePageDivisionProducts?>?) {
        val sku1 = group.findViewById<View>(R.id.ic_product_sku1)
        val sku2 = group.findViewById<View>(R.id.ic_product_sku2)
        val sku3 = group.findViewById<View>(R.id.ic_product_sku3)

        // Follows the same slot rule as bindPicks: the first three non-null products fill the
        // slots and the rest are skipped.
        skus?.filterNotNull()?.forEachIndexed { index, item ->
            val sku: View? = when (index) {
                0 -> sku1
                1 -> sku2
                2 -> sku3
                else -> null
            }
            sku?.run { bindSkuItem(this, item) }
        }

        // Each tile is 1.38 times taller than it is wide. The tile's icon stays a square of
        // imageHeight, which leaves the remaining height for the tile's other views.
        val layoutParams1 = sku1.layoutParams
        setViewSize(layoutParams1, 1.38f)

        val layoutParams2 = sku2.layoutParams
        setViewSize(layoutParams2, 1.38f)

        val layoutParams3 = sku3.layoutParams
        setViewSize(layoutParams3, 1.38f)

        val layoutParamsIcon1 = sku1.findViewById<View>(R.id.sku_icon).layoutParams
        setViewSize(layoutParamsIcon1, 1f)

        val layoutParamsIcon2 = sku2.findViewById<View>(R.id.sku_icon).layoutParams
        setViewSize(layoutParamsIcon2, 1f)

        val layoutParamsIcon3 = sku3.findViewById<View>(R.id.sku_icon).layoutParams
        setViewSize(layoutParamsIcon3, 1f)
    }

    private fun bindSkuItem(view: View, sku: MerchantHomePageDivisionProducts) {
        val icon = view.findViewById<ImageView>(R.id.sku_icon)
        val name = view.findViewById<TextView>(R.id.sku_name)
        val price = view.findViewById<TextView>(R.id.sku_price)
        val payments = view.findViewById<TextView>(R.id.sku_payments)

        // Only the icon, the price and the instalment text are set from the product.
        icon.loadWithTransforms(sku.imageUrl,CenterCrop())
        price.text = sku.price
        payments.text = sku.instalmentInfo
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is MerchantHomePageDivision -> {
                helper.itemView.show()
                val icon = helper.getView<ImageFilterView>(R.id.ifv_product_icon)
                val name = helper.getView<TextView>(R.id.tv_product_name)
                val promo = helper.getView<TextView>(R.id.tv_product_promotion)
                val follow = helper.getView<TextView>(R.id.tv_product_follow)
                val picks = helper.getView<FrameLayout>(R.id.fl_product_picks)
                val skus = helper.getView<FrameLayout>(R.id.fl_product_skus)

                // The logo gets a bordered circle transformation and then a circle crop. The
                // default avatar shows until the image loads.
                Glide.with(context)
                    .load(item.logoUrl)
                    .transform(MultiTransformation(CropCircleWithBorderTransformation(SizeUtils.dp2px(0.5f),Color.parseColor("#e6e6e6")),CircleCrop()))
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(icon)

                name.text = item.displayName
                promo.text = item.promoString
                // The promotion line is hidden when its text is null or blank.
                promo.setGone(item.promoString.isNullOrBlank())
                bindFollowButton(follow, item.followed)

                // Picks take precedence when both lists exist. When neither exists, no branch runs
                // and both panels keep the visibility left by the row's previous bind.
                when {
                    item.detail?.picks != null -> {
                        picks.show()
                        skus.hide()
                        bindPicks(picks, item.detail?.picks)
                    }
                    item.detail?.products != null -> {
                        picks.hide()
                        skus.show()
                        bindSkus(skus, item.detail?.products)
                    }
                }

                // A follow tap sends the id with the opposite of the current flag. It then sets
                // followed to true on the item itself and relabels the button, so the label holds
                // if this item is rebound.
                follow.setThrottledClickListener {
                    onFollowClick?.invoke(item.id, !item.followed)
                    item.followed = true
                    bindFollowButton(follow, item.followed)
                }

                // A tap anywhere else on the row also goes through onFollowClick, always with
                // false as the flag.
                helper.itemView.setThrottledClickListener {
                    onFollowClick?.invoke(item.id, false)
                }

            }
            else -> {
                helper.itemView.hide()
            }
        }
    }

    override val layoutId: Int = R.layout.item_payment_success_products

    /**
     * View type key 11, distinct from the keys of the banner, bottom and divider providers.
     */
    override val itemViewType: Int = 11

    /**
     * Glide transformation used for the pick images. It center-crops the bitmap to the target size
     * and then strokes a rectangle of fixed width and color along the bitmap's edges.
     */
    class BorderTransformation(width: Int, color: Int) : CropCircleWithBorderTransformation(width, color) {

        override fun transform(
            context: Context,
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {

            val bitmap =
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            // Copying the density keeps the result scaled like the source bitmap.
            bitmap.density = toTransform.density

            val paint =  Paint().apply {
                color = Color.parseColor("#e6e6e6")
                style = Paint.Style.STROKE
                strokeWidth = 1f
                isAntiAlias = true
            }
            // The canvas draws straight onto the cropped bitmap, and that same bitmap is returned.
            val canvas = Canvas(bitmap)
            val shape = Rect(0, 0, outWidth, outHeight)
            canvas.drawRect(shape,paint)

            return bitmap
        }
    }

}
