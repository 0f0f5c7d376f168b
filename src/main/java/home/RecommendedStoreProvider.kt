/*
 * Binds one store card in a BaseItemProvider-driven list, for items that are either a
 * MerchantBrand or a Recommendation wrapping one. Both branches of convert fill the same views in
 * the same order: cover image, in-store distance row, web icon, circular logo, name, promo tag, up
 * to two category labels, then a root click listener. The second category label is first made
 * invisible and is revealed or removed only after a layout pass, through a posted call to
 * hideIfEllipsized. For any other item type, or a Recommendation without a merchant brand, convert
 * sets nothing.
 */
package home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.commonbiz.network.Recommendation
import com.briretia.core.utils.gone
import com.briretia.core.utils.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendedStoreProvider(
    private val viewType: Int,
    private val onActionListener: OnStoreClickListener,
    private val globalConfig: GlobalConfig?
) : BaseItemProvider<Any>() {

    /**
     * The view type comes from the constructor, so the adapter decides which type id this provider
     * answers to.
     */
    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int = R.layout.new_home_fragment_recommended_stores_item_b

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The MerchantBrand and Recommendation branches mirror each other; a change to one card
        // field usually has to be made in both.
        if (item is MerchantBrand) {
            with(helper) {
                val ivItem = getView<ImageView>(R.id.iv_recommended_stores_item)
                val logo = getView<ImageFilterView>(R.id.ifv_store_logo)
                Glide.with(ivItem).load(item.imageUrl)
                    .placeholder(R.color.new_home_fragment_default_image_bg_color)
                    .error(R.color.new_home_fragment_default_image_bg_color)
                    .into(ivItem)

                // The in-store row is hidden when there is no offline merchant. Inside it,
                // distance and divider show only for a non-empty distance: "1.2 km" shows both,
                // while "" or null hides both.
                setGone(R.id.ll_in_store, item.hasOfflineMerchant.not())
                if (item.hasOfflineMerchant) {
                    val storeDistance = getView<TextView>(R.id.tv_in_store_distance)
                    val storeDivider = getView<View>(R.id.v_in_store_divider)
                    item.distance?.let {
                        if (it.isNotEmpty()) {
                            storeDistance.visible()
                            storeDivider.visible()
                            storeDistance.text = item.distance
                        } else {
                            storeDistance.gone()
                            storeDivider.gone()
                        }
                    } ?: kotlin.run {
                        storeDistance.gone()
                        storeDivider.gone()
                    }
                }
                // show webview logo
                setGone(R.id.ivOpenWeb, !item.isToWebShow())
                // CenterCrop fills the square first, then CircleCrop rounds it, so the logo is
                // always a filled circle.
                Glide.with(logo).load(item.logoUrl)
                    .placeholder(R.drawable.ic_default_avatar)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(logo)

                setText(R.id.tv_name, item.displayName)
                if (item.promoString.isNullOrEmpty()) {
                    setGone(R.id.tv_promotion_tag, true)
                } else {
                    setGone(R.id.tv_promotion_tag, false)
                    setText(R.id.tv_promotion_tag, item.promoString)
                }
                if (item.opsCategories.isNullOrEmpty()) {
                    setGone(R.id.tv_ops_category1, true)
                } else {
                    setGone(R.id.tv_ops_category1, false)
                    setText(R.id.tv_ops_category1, item.opsCategories?.get(0))
                }
                val tvChannel2 = getView<TextView>(R.id.tv_ops_category2)
                // A second category needs at least two entries; with exactly one, only
                // tv_ops_category1 shows. INVISIBLE, not VISIBLE, keeps the label out of sight
                // while still letting it be laid out and measured.
                if ((item.opsCategories?.size ?: 0) >= 2) {
                    tvChannel2.visibility = View.INVISIBLE
                    setText(R.id.tv_ops_category2, item.opsCategories?.get(1))
                } else {
                    setGone(R.id.tv_ops_category2, true)
                }
                // This is true only when the branch above made the label INVISIBLE. The posted
                // block runs after layout, when the TextView's Layout and ellipsis counts exist.
                if (tvChannel2.visibility == View.INVISIBLE) {
                    tvChannel2.post {
                        hideIfEllipsized(tvChannel2)
                    }
                }

                val colRecommendStoreItem: ConstraintLayout =
                    getView(R.id.col_recommended_stores_item_root)
                // Both views go out tagged with transition names, so the listener can pass them on
                // as shared elements.
                colRecommendStoreItem.setOnClickListener { view: View? ->
                    onActionListener.onStoreClick(
                        item, Pair.create(ivItem, "recommended_stores_image"), Pair.create(
                            logo, "recommended_stores_logo"
                        )
                    )
                }
            }
        } else if (item is Recommendation) {
            item.run {
                // A Recommendation with no merchantBrand leaves the whole card unbound.
                if (this.merchantBrand != null) {
                    with(helper) {
                        val ivItem = getView<ImageView>(R.id.iv_recommended_stores_item)
                        val logo = getView<ImageFilterView>(R.id.ifv_store_logo)
                        Glide.with(ivItem).load(merchantBrand?.imageUrl)
                            .placeholder(R.color.new_home_fragment_default_image_bg_color)
                            .error(R.color.new_home_fragment_default_image_bg_color)
                            .into(ivItem)

                        // Only an explicit false hides the in-store row. The distance views are
                        // touched only when hasOfflineMerchant is exactly true.
                        setGone(R.id.ll_in_store, merchantBrand?.hasOfflineMerchant?.not() ?: false)
                        if (merchantBrand?.hasOfflineMerchant == true) {
                            val storeDistance = getView<TextView>(R.id.tv_in_store_distance)
                            val storeDivider = getView<View>(R.id.v_in_store_divider)
                            if (merchantBrand?.distance.isNullOrEmpty()) {
                                storeDistance.gone()
                                storeDivider.gone()
                            } else {
                                storeDistance.visible()
                                storeDivider.visible()
                                storeDistance.text = merchantBrand?.distance
                            }
                        }
                        // The non-null assertion relies on the merchantBrand check on entry to
                        // this branch.
                        setGone(R.id.ivOpenWeb, !merchantBrand!!.isToWebShow())// if is to webview ,display icon
                        Glide.with(logo).load(merchantBrand?.logoUrl)
                            .placeholder(R.drawable.ic_default_avatar)
                            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                            .into(logo)

                        setText(R.id.tv_name, merchantBrand?.displayName)
                        if (merchantBrand?.promoString.isNullOrEmpty()) {
                            setGone(R.id.tv_promotion_tag, true)
                        } else {
                            setGone(R.id.tv_promotion_tag, false)
                            setText(R.id.tv_promotion_tag, merchantBrand?.promoString)
                        }
                        if (merchantBrand?.opsCategories.isNullOrEmpty()) {
                            setGone(R.id.tv_ops_category1, true)
                        } else {
                            setGone(R.id.tv_ops_category1, false)
                            setText(R.id.tv_ops_category1, merchantBrand?.opsCategories?.get(0))
                        }
                        val tvChannel2 = getView<TextView>(R.id.tv_ops_category2)
                        if ((merchantBrand?.opsCategories?.size ?: 0) >= 2) {
                            tvChannel2.visibility = View.INVISIBLE
                            setText(R.id.tv_ops_category2, merchantBrand?.opsCategories?.get(1))
                        } else {
                            setGone(R.id.tv_ops_category2, true)
                        }
                        if (tvChannel2.visibility == View.INVISIBLE) {
                            tvChannel2.post {
                                hideIfEllipsized(tvChannel2)
                            }
                        }

                        val colRecommendStoreItem: ConstraintLayout =
                            getView(R.id.col_recommended_stores_item_root)
                        // Like the MerchantBrand branch, the click reports the wrapped
                        // merchantBrand, not the Recommendation.
                        colRecommendStoreItem.setOnClickListener { view: View? ->
                            onActionListener?.onStoreClick(
                                merchantBrand!!,
                                Pair.create(ivItem, "recommended_stores_image"),
                                Pair.create(logo, "recommended_stores_logo")
                            )
                        }
                    }
                }
            }
        }
    }

    // Hides the view when its last line is ellipsized, shows it otherwise.
    private fun hideIfEllipsized(view: TextView) {
        // Before the first layout pass the Layout is null, and with zero lines there is nothing to
        // test; in both cases the visibility stays INVISIBLE. Only the last line is checked. If a
        // long category like "Home & Kitchen Appliances" is cut with an ellipsis, the label is
        // removed with GONE; otherwise it becomes VISIBLE.
        view.layout?.let {
            if (it.lineCount > 0) {
                if (it.getEllipsisCount(it.lineCount - 1) > 0) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The vararg carries each shared view paired with its transition name; both callers here pass
     * the cover image first and the logo second.
     */
    interface OnStoreClickListener {
        fun onStoreClick(merchantBrand: MerchantBrand, vararg pairs: Pair<View, String>)
    }
}
