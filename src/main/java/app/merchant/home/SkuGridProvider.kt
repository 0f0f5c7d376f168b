/*
 * Binds a product card in a two-column grid, deriving the image box height from the picture's
 * aspect ratio and clamping it between fixed bounds. The image and its background are sized to
 * that box, then the name, current price, optional struck-through original price and
 * per-instalment text are filled in. The caller supplies the layout resource, while the column
 * width and height bounds are computed once when the provider is created.
 */
package app.merchant.home

import app.image.loadWithTransforms
import androidx.core.math.MathUtils
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Sku
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.CurrencyUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SkuGridProvider(private val layoutResId: Int) : BaseItemProvider<Any>() {

    private val maxHeight = SizeUtils.dp2px(270f)
    private val minHeight = SizeUtils.dp2px(80f)
    /**
     * Screen width minus three 16dp gaps, halved: on a 1080px screen at density 3 that is (1080 -
     * 144) / 2 = 468px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16f) * 3) / 2

    override val itemViewType: Int
        get() = 101

    override val layoutId: Int
        get() = this.layoutResId

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items that are not a Sku leave the card untouched.
        val sku = item as? Sku ?: return

        // image height follows the picture's aspect ratio, kept between minHeight and maxHeight
        val adHeight = if (sku.profileHeight == null || sku.profileWidth == null || sku.profileHeight == 0) {
            itemWidth
        } else {
            // The height is the width divided by the picture's width/height ratio. With 468px
            // columns at density 3, a 1000×500 picture gives 234, clamped up to 240 (80dp), and
            // 500×1000 gives 936, clamped down to 810 (270dp). A zero width turns the division
            // into Infinity, which toInt maps to Int.MAX_VALUE, so it clamps to maxHeight.
            val calHeight = itemWidth / (sku.profileWidth!!.toFloat() / sku.profileHeight!!.toFloat())
            MathUtils.clamp(calHeight.toInt(), minHeight, maxHeight)
        }

        val ivSkuPlaceholder = helper.getView<ImageView>(R.id.ivSkuPlaceholder)
        // For boxes shorter than 222dp the placeholder is sized to a square one third of the box
        // height, for example 468 / 3 = 156px. For taller boxes it keeps whatever size it already
        // has.
        if (adHeight < SizeUtils.dp2px(74f) * 3) {
            setViewSize(ivSkuPlaceholder, (adHeight / 3.0).toInt(), (adHeight / 3.0).toInt())
        }

        val ivSku = helper.getView<ImageView>(R.id.ivSku)
        val ivSkuPlaceholderBg = helper.getView<ImageView>(R.id.ivSkuPlaceholderBg)
        setViewSize(ivSkuPlaceholderBg, itemWidth, adHeight)
        setViewSize(ivSku, itemWidth, adHeight)

        // The background is white when the computed height sits exactly on the minimum or maximum
        // bound, and grey otherwise.
        if ((adHeight < itemWidth && itemWidth < itemWidth) || adHeight == maxHeight || adHeight == minHeight) {
            ivSkuPlaceholderBg.setImageResource(R.drawable.shape_bg_sku_white)
            ivSku.loadWithTransforms(
                sku.profileUrl,
                CenterInside(),
                RoundedCorners(SizeUtils.dp2px(5f))
            )
        } else {
            ivSkuPlaceholderBg.setImageResource(R.drawable.shape_bg_sku_grey)
            ivSku.loadWithTransforms(
                sku.profileUrl,
                CenterInside(),
                RoundedCorners(SizeUtils.dp2px(5f))
            )
        }

        helper.setText(R.id.tvSkuName, sku.name)
        helper.setText(R.id.tvCurrentPrice, CurrencyUtils.currencySymbol(sku.currency) + sku.sellingPriceString)

        // This compares the formatted price strings, not numeric values.
        if (sku.originalPriceString == sku.sellingPriceString) {
            helper.setGone(R.id.tvOriginalPrice, true)
        } else {
            helper.setGone(R.id.tvOriginalPrice, false)
            helper.setText(R.id.tvOriginalPrice, CurrencyUtils.currencySymbol(sku.currency) + sku.originalPriceString)
            // Assigning the flags replaces any flags already on the paint, which is why
            // anti-aliasing is set again together with the strike-through.
            helper.getView<TextView>(R.id.tvOriginalPrice).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        helper.setText(
            R.id.tvInstalments,
            ViewUtils.getString2(R.string.sku_instalments, CurrencyUtils.currencySymbol(sku.currency) + sku.sellingPricePerInstalment)
        )
    }

    private fun setViewSize(view: ImageView, width: Int, height: Int) {
        // The cast requires each target view to sit in a ConstraintLayout and throws
        // ClassCastException otherwise.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}
