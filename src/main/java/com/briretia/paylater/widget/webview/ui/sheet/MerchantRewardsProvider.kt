/*
 * Fills one row of a mixed rewards list. It checks the item's runtime class against five reward
 * kinds and writes that item's fields into a shared set of row views: icon, title, description,
 * badge and action button. The provider reports view type 3 and one layout, so the multi-type
 * adapter that owns it sends items of that type here. Every branch except a claimed voucher sends
 * taps on the action container to the optional listener, with the row position and the item. The
 * caller decides what the tap does.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CashbackInfo
import com.briretia.commonbiz.network.Deals
import com.briretia.commonbiz.network.PointsCampaign
import com.briretia.commonbiz.network.RewardCenterCampaign
import com.briretia.commonbiz.network.VoucherWrapper
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.ViewUtils.clickWithDebounce
import com.briretia.core.utils.dp
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.utils.CurrencyUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The listener receives the row position and the bound item. When it is null, taps on the action
 * reach nothing.
 */
class MerchantRewardsProvider(private val listener: ((Int, Any) -> Unit)?) : BaseItemProvider<Any>() {
    companion object

    override val layoutId: Int
        get() = R.layout.item_merchant_rewards

    /**
     * The owning multi-type adapter routes an item here when the item's type resolves to this
     * value. It must therefore stay distinct from every other provider registered on that adapter.
     */
    override val itemViewType: Int
        get() = 3

    /**
     * Rows are recycled, so any property a branch leaves unset keeps its value from the last
     * binding. An item matching no branch leaves the row as it was, apart from the action being
     * enabled.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        // All six views are fetched for every item because each branch writes a different subset
        // of them.
        val llAction = holder.getView<LinearLayout>(R.id.llAction)
        val ivAtomePlus = holder.getView<ImageView>(R.id.ivAtomePlus)
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        val tvAction = holder.getView<TextView>(R.id.tvAction)
        // A recycled row may come from a claimed voucher: the action starts enabled for every item.
        llAction.isEnabled = true
        tvAction.isEnabled = true
        when (item) {
            is VoucherWrapper -> {
                ivImg.setImageResource(R.drawable.ic_reward_voucher)
                // The title is reset to one line because the Deals branch raises it to two on a
                // row that may be recycled.
                tvTitle.maxLines = 1
                applyTitleStyle(tvTitle)
                // For AMOUNT, the currency symbol is joined to the discount: a symbol "$" with
                // discount 5 gives "$5" inside the voucher_amount template. For PERCENTAGE, a
                // discount of 10 gives "10%". Any other type leaves the title from the row's
                // previous binding.
                when (item.voucher.discountType) {
                    "AMOUNT" -> {
                        tvTitle.text = ViewUtils.getString(
                            R.string.voucher_amount,
                            CurrencyUtils.symbolOf(item.voucher.currency) + item.voucher.discount
                        )
                    }
                    "PERCENTAGE" -> {
                        tvTitle.text = ViewUtils.getString(
                            R.string.voucher_amount,
                            "${item.voucher.discount}%"
                        )
                    }
                    else -> {
                    }
                }
                // AMOUNT shows only the minimum spend. PERCENTAGE uses the capped string, which
                // takes two arguments: the minimum spend and the maximum discount, each prefixed
                // with the currency symbol. Other types keep the previous description.
                when (item.voucher.discountType) {
                    "AMOUNT" -> {
                        tvDes.text = ViewUtils.getString(
                            R.string.min_spend,
                            CurrencyUtils.symbolOf(item.voucher.currency) + item.voucher.minimalSpend
                        )
                    }
                    "PERCENTAGE" -> {
                        tvDes.text = ViewUtils.getString(
                            R.string.min_spend_capped,
                            CurrencyUtils.symbolOf(item.voucher.currency) + item.voucher.minimalSpend,
                            CurrencyUtils.symbolOf(item.voucher.currency) + item.voucher.maxDiscountAmount
                        )
                    }
                    else -> {
                    }
                }
                // The description is shown again because the Deals branch hides it.
                show(tvDes)
                hide(ivAtomePlus)
                // The selector drawable and colour state list react to the enabled flag, so
                // claimed and unclaimed vouchers look different without any further styling code.
                llAction.setBackgroundResource(R.drawable.selector_claim_voucher_bg)
                tvAction.setTextColor(ViewUtils.getColorStateList(R.color.selector_claim_voucher_color))
                llAction.isEnabled = !item.isClaimed()
                tvAction.isEnabled = !item.isClaimed()
                if (item.isClaimed()) {
                    tvAction.text = ViewUtils.getString(R.string.voucher_claimed)
                    // A no-op handler is set in place of the claim callback, so tapping a claimed
                    // voucher reports nothing.
                    llAction.clickWithDebounce {}
                } else {
                    tvAction.text = ViewUtils.getString(R.string.voucher_claim)
                    llAction.clickWithDebounce {
                        // layoutPosition is read when the tap happens, not at bind time. The
                        // position passed on therefore reflects any rows inserted or removed after
                        // this one was bound.
                        listener?.invoke(holder.layoutPosition, item)
                    }
                }
            }
            is RewardCenterCampaign -> {
                // Here the voucher is nullable. A null voucher gives a null discountType, which
                // matches neither case below, so the title and description keep the values from
                // the row's previous binding.
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                tvTitle.maxLines = 1
                applyTitleStyle(tvTitle)
                when (item.voucher?.discountType) {
                    "AMOUNT" -> {
                        tvTitle.text = ViewUtils.getString(
                            R.string.voucher_amount,
                            CurrencyUtils.symbolOf(item.voucher?.currency) + item.voucher?.discount
                        )
                    }
                    "PERCENTAGE" -> {
                        tvTitle.text = ViewUtils.getString(
                            R.string.voucher_amount,
                            "${item.voucher?.discount}%"
                        )
                    }
                    else -> {
                    }
                }
                when (item.voucher?.discountType) {
                    "AMOUNT" -> {
                        tvDes.text = ViewUtils.getString(
                            R.string.min_spend,
                            CurrencyUtils.symbolOf(item.voucher?.currency) + item.voucher?.minimalSpend
                        )
                    }
                    "PERCENTAGE" -> {
                        tvDes.text = ViewUtils.getString(
                            R.string.min_spend_capped,
                            CurrencyUtils.symbolOf(item.voucher?.currency) + item.voucher?.minimalSpend,
                            CurrencyUtils.symbolOf(item.voucher?.currency) + item.voucher?.maxDiscountAmount
                        )
                    }
                    else -> {
                    }
                }
                show(tvDes)
                show(ivAtomePlus)
                // The action shows the points cost as a bare number, next to the badge made
                // visible above.
                tvAction.text = "${item.requiredPoints}"
                // The text colour and background are reset because a voucher row, if recycled,
                // would leave its selector colours in place.
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.clickWithDebounce {
                    listener?.invoke(holder.layoutPosition, item)
                }
            }
            is PointsCampaign -> {
                applyTitleStyle(tvTitle)
                tvTitle.maxLines = 1
                // The title is the x_points template filled with the campaign's points. This
                // branch uses the same icon as reward-center rows but hides the badge.
                tvTitle.text = ViewUtils.getString(R.string.x_points, item.points)
                tvDes.text = ViewUtils.getString(R.string.merchant_home_for_every_purchase)
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                show(tvDes)
                hide(ivAtomePlus)
                tvAction.text = ViewUtils.getString(R.string.merchant_home_view)
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.clickWithDebounce {
                    listener?.invoke(holder.layoutPosition, item)
                }
            }
            is CashbackInfo -> {
                applyTitleStyle(tvTitle)
                tvTitle.maxLines = 1
                // The discount goes into the template as it is, with no currency symbol added
                // here, unlike the voucher branches.
                tvTitle.text = ViewUtils.getString(
                    R.string.merchant_home_cash_voucher_amount,
                    item.discount
                )
                tvDes.text = ViewUtils.getString(
                    R.string.merchant_home_when_you_spend_more_than_x,
                    item.minSpend
                )
                show(tvDes)
                hide(ivAtomePlus)
                ivImg.setImageResource(R.drawable.ic_reward_cash_back)
                tvAction.text = ViewUtils.getString(R.string.merchant_home_view)
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.clickWithDebounce {
                    listener?.invoke(holder.layoutPosition, item)
                }
            }
            is Deals -> {
                applyTitleStyle(tvTitle)
                // Deals are the only rows allowed a two-line title, and they show no description.
                tvTitle.maxLines = 2
                tvTitle.text = item.name
                ivImg.setImageResource(R.drawable.ic_reward_deal)
                hide(tvDes)
                hide(ivAtomePlus)
                tvAction.text = ViewUtils.getString(R.string.merchant_home_view)
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.clickWithDebounce {
                    listener?.invoke(holder.layoutPosition, item)
                }
            }
        }
    }

    /**
     * Applies uniform autosizing between 15.dp and 16.dp with a granularity of 1. Because the unit
     * is PX, the values from .dp are read as pixel sizes, and the text shrinks in one-pixel steps
     * from the upper bound toward the lower one to fit.
     */
    private fun applyTitleStyle(view: TextView) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            view,
            15.dp,
            16.dp,
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
    }
}
