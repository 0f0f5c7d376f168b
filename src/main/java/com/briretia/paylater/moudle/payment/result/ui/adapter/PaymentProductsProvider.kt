/*
 * Binds one merchant division row in a multi-type recycler list: convert fills a header (round
 * logo, name, optional promotion, follow label) and then either three pick images or three product
 * cards. All image slots and cards take their width from baseSize, computed once from the screen
 * width when the provider is built, and their height from a ratio. Taps on the follow label and on
 * the whole row are reported through the optional followListener with the item's id and a boolean.
 * The follow tap also writes to item.followed, so that flag outlives this bind.
 */
package com.briretia.paylater.moudle.payment.result.ui.adapter

import com.blankj.utilcode.util.ScreenUtils

import com.blankj.utilcode.util.SizeUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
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
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setHidden
import com.briretia.core.utils.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.loadWithTransforms
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

/**
 * Provider for a BaseRecyclerViewAdapterHelper multi-type adapter; items arrive as Any and are
 * checked at bind time.
 */
class PaymentProductsProvider(
    private val followListener: ((String, Boolean) -> Unit)?
) : BaseItemProvider<Any>() {

    /**
     * Multiplying before dividing keeps integer precision: if ScreenUtils.getScreenWidth() returns 750, baseSize is 750
     * * 100 / 375 = 200.
     */
    private val baseSize = ScreenUtils.getScreenWidth() * 100 / 375

    /**
     * The adapter picks this provider by this number, so no other provider on the same adapter may
     * return 11.
     */
    override val itemViewType: Int
        get() = 11

    override val layoutId: Int
        get() = R.layout.item_payment_success_products

    override fun convert(helper: BaseViewHolder, item: Any) {
        // An item of another type still gets this layout, but the row is hidden instead of bound,
        // and nothing below runs.
        if (item !is MerchantHomePageDivision) {
            helper.itemView.hide()
            return
        }
        helper.itemView.show()
        val productIcon = helper.getView<ImageFilterView>(R.id.ifv_product_icon)
        val productName = helper.getView<TextView>(R.id.tv_product_name)
        val productPromotion = helper.getView<TextView>(R.id.tv_product_promotion)
        val productFollow = helper.getView<TextView>(R.id.tv_product_follow)
        val productPicks = helper.getView<FrameLayout>(R.id.fl_product_picks)
        val productSKUs = helper.getView<FrameLayout>(R.id.fl_product_skus)

        // fill data
        ImageLoaderGlide(item, productIcon)
        productName.text = item.displayName
        productPromotion.text = item.promoString
        // A null, empty or whitespace-only promotion hides the text view instead of showing a
        // blank line.
        productPromotion.setHidden(item.promoString.isNullOrBlank())
        setFollowText(productFollow, item.followed)

        // Picks win over products: when detail has both lists, only the picks frame is shown and
        // filled.
        when {
            item.detail?.picks != null -> {
                productPicks.show()
                productSKUs.hide()
                bindPicks(productPicks, item.detail!!.picks)
            }
            item.detail?.products != null -> {
                productPicks.hide()
                productSKUs.show()
                bindSkus(productSKUs, item.detail!!.products)
            }
        }

        // click event
        productFollow.setThrottledClickListener {
            // The listener gets the inverted current flag; the item is then marked followed and
            // the label redrawn at once, without waiting for the listener.
            followListener?.invoke(item.id, !item.followed)
            item.followed = true
            setFollowText(productFollow, item.followed)
        }
        helper.itemView.setThrottledClickListener {
            // A tap anywhere else on the row reports the same id with false.
            followListener?.invoke(item.id, false)
        }
    }

    private fun ImageLoaderGlide(
        item: MerchantHomePageDivision,
        productIcon: ImageFilterView
    ) {
        // The two transformations run in order: first the circle crop with a 0.5dp grey border,
        // then CircleCrop on that result.
        Glide.with(context)
            .load(item.logoUrl)
            .transform(
                MultiTransformation(
                    CropCircleWithBorderTransformation(SizeUtils.dp2px(0.5f), Color.parseColor("#e6e6e6")),
                    CircleCrop()
                )
            )
            .placeholder(R.drawable.ic_default_avatar)
            .into(productIcon)
    }

    private fun setFollowText(followView: TextView, followed: Boolean) {
        // Only the label text changes with the flag; the view's look and click handling stay the
        // same.
        if (followed) {
            followView.text = getString2(R.string.explore)
        } else {
            followView.text = getString2(R.string.general_follow)
        }
    }

    private fun bindPicks(picksView: ViewGroup, picks: List<MerchantHomePageDivisionPicks>?) {
        val pick1 = picksView.findViewById<ImageView>(R.id.iv_product_pick1)
        val pick2 = picksView.findViewById<ImageView>(R.id.iv_product_pick2)
        val pick3 = picksView.findViewById<ImageView>(R.id.iv_product_pick3)
        // Null entries are dropped before indexing, so later picks move up: [a, null, b] puts a in
        // slot one and b in slot two. Anything past the third non-null pick is ignored.
        picks?.filterNotNull()?.forEachIndexed { index, products ->
            val dstView = when (index) {
                0 -> pick1
                1 -> pick2
                2 -> pick3
                else -> null
            }
            // The same light grey drawable covers both loading and a failed load, so a broken
            // image shows as an empty grey square.
            dstView?.run {
                Glide.with(dstView.context)
                    .load(products.imageUrl)
                    .placeholder(ColorDrawable(Color.parseColor("#f6f6f6")))
                    .error(ColorDrawable(Color.parseColor("#f6f6f6")))
                    .transform(
                        BorderTransformation(SizeUtils.dp2px(0.5f), Color.parseColor("#e6e6e6")),
                        CenterCrop()
                    )
                    .into(this)
            }
        }
        // All three slots become squares of baseSize, whether or not a pick filled them.
        setHeightByRatio(pick1.layoutParams)
        setHeightByRatio(pick2.layoutParams)
        setHeightByRatio(pick3.layoutParams)
    }

    private fun bindSkus(skuView: ViewGroup, products: List<MerchantHomePageDivisionProducts>?) {
        val sku1 = skuView.findViewById<View>(R.id.ic_product_sku1)
        val sku2 = skuView.findViewById<View>(R.id.ic_product_sku2)
        val sku3 = skuView.findViewById<View>(R.id.ic_product_sku3)

        // Same slot mapping as bindPicks: nulls removed first, then only indexes 0 to 2 get a
        // card.
        products?.filterNotNull()?.forEachIndexed { index, products ->
            val dstView = when (index) {
                0 -> sku1
                1 -> sku2
                2 -> sku3
                else -> null
            }
            dstView?.run {
                bindSku(dstView, products)
            }
        }
        // Cards are 1.38 times as tall as wide: with baseSize 200 the card is 200 by 276, while
        // its sku_icon below stays 200 by 200.
        setHeightByRatio(sku1.layoutParams, 1.38f)
        setHeightByRatio(sku2.layoutParams, 1.38f)
        setHeightByRatio(sku3.layoutParams, 1.38f)
        setHeightByRatio(sku1.findViewById<View>(R.id.sku_icon).layoutParams)
        setHeightByRatio(sku2.findViewById<View>(R.id.sku_icon).layoutParams)
        setHeightByRatio(sku3.findViewById<View>(R.id.sku_icon).layoutParams)
    }

    private fun bindSku(skuView: View, products: MerchantHomePageDivisionProducts) {
        val skuIcon = skuView.findViewById<ImageView>(R.id.sku_icon)
        val skuName = skuView.findViewById<TextView>(R.id.sku_name)
        val skuPrice = skuView.findViewById<TextView>(R.id.sku_price)
        val skuPayments = skuView.findViewById<TextView>(R.id.sku_payments)

        // Only the icon, price and instalment text are written on the card; no click handling is
        // attached here.
        skuIcon.loadWithTransforms(
            products.imageUrl,
            CenterCrop()
        )

        skuPrice.text = products.price
        skuPayments.text = products.instalmentInfo
    }

    // Width follows the screen width, height is derived from the ratio
    private fun setHeightByRatio(layoutParams: ViewGroup.LayoutParams, ratio: Float = 1f) {
        layoutParams.width = baseSize
        // The product is truncated by toInt, so a ratio giving 275.9 yields 275.
        layoutParams.height = (layoutParams.width * ratio).toInt()
    }

    // Draws a thin grey frame around the loaded bitmap
    private class BorderTransformation(width: Int, color: Int) :
        CropCircleWithBorderTransformation(width, color) {

        /**
         * Replaces the superclass drawing entirely: the width and color given to the constructor
         * only reach the superclass, and this code draws with its own fixed stroke and colour.
         */
        override fun transform(
            context: Context,
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            // Cropping to the target size first puts the frame on the edges of the bitmap that is
            // actually shown.
            val result = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            // Keeps the result's density equal to the source so it is scaled the same way when
            // drawn.
            result.density = toTransform.density
            val paint = Paint()
            paint.color = Color.parseColor("#e6e6e6")
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 1f
            paint.isAntiAlias = true
            val canvas = Canvas(result)
            // With STROKE style the 1-pixel line is centred on the rectangle's edges, so it traces
            // the border rather than filling the bitmap.
            canvas.drawRect(Rect(0, 0, outWidth, outHeight), paint)
            return result
        }
    }
}
