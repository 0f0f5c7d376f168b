/*
 * Binds one shared reward row layout for a mixed list of vouchers, points-priced campaigns, points
 * campaigns, cashback offers and deals, dispatching on each item's runtime type inside convert.
 * Each branch fills the same six views: the icon, title, description, the badge beside the title,
 * the action label and the action container. Since holders are recycled, each branch sets the
 * badge and description visibility, the action colour, the background and the click handler again.
 * Taps on the action container go to the optional callback with the row's current position, the
 * adapter and the bound item.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter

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
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getResColor
import com.briretia.core.utils.getResString
import com.briretia.core.utils.gone
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.visible
import com.briretia.paylater.utils.CurrencyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list is typed as Any so several unrelated model classes can share one adapter. The callback
 * receives (position, adapter, item); when it is null, every click handler below does nothing.
 */
class RewardsListAdapter(
    dataSet: MutableList<Any>,
    private val clickListener: ((Int, RewardsListAdapter, Any) -> Unit)?,

    ) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.new_home_fragment_reward_sub_item, dataSet) {

    override fun convert(holder: BaseViewHolder, item: Any) {

        // Views are looked up by id on every bind, so each branch can reset them in place.
        val llAction = holder.getView<LinearLayout>(R.id.llAction)
        val ivAtomePlus = holder.getView<ImageView>(R.id.ivAtomePlus)
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        val tvAction = holder.getView<TextView>(R.id.tvAction)

        // Only the five listed types are handled, and there is no else branch.
        when (item) {
            is VoucherWrapper -> {
                ivImg.setImageResource(R.drawable.ic_reward_voucher)
                tvTitle.maxLines = 1
                applyTitleStyle(tvTitle)

                // Only AMOUNT and PERCENTAGE set the title. AMOUNT puts the currency symbol before
                // the discount, while PERCENTAGE appends a percent sign. For example, discount 10
                // with PERCENTAGE passes "10%" into voucher_amount.
                if (item.voucher.discountType == "AMOUNT") {
                    tvTitle.text = getResString(
                        R.string.voucher_amount,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.discount
                    )
                } else if (item.voucher.discountType == "PERCENTAGE") {
                    tvTitle.text = getResString(
                        R.string.voucher_amount,
                        item.voucher.discount.toString() + "%"
                    )
                }

                // AMOUNT shows only the minimum spend. PERCENTAGE also shows the cap from
                // maxDiscountAmount, and both amounts are prefixed with the currency symbol.
                if (item.voucher.discountType == "AMOUNT") {
                    tvDes.text = getResString(
                        R.string.min_spend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend
                    )
                } else if (item.voucher.discountType == "PERCENTAGE") {
                    tvDes.text = getResString(
                        R.string.min_spend_capped,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.maxDiscountAmount
                    )
                }

                tvDes.visible()
                ivAtomePlus.gone()
                // A claimed voucher gets grey text and a grey border. It also gets an empty click
                // handler, which replaces any claim handler the recycled row held for an earlier
                // item.
                if (item.isClaimed) {
                    tvAction.text = getResString(R.string.voucher_claimed)
                    tvAction.setTextColor(getResColor(R.color.grey_scale))
                    llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                    // Already claimed: clicks do nothing
                    llAction.setThrottledClickListenerDefault {
                    }
                } else {
                    tvAction.text = getResString(R.string.voucher_claim)
                    tvAction.setTextColor(getResColor(R.color.dark_black))
                    llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_black_border)

                    // holder.layoutPosition is read when the click happens, not at bind time, so
                    // it reflects the row's current position after inserts or removals.
                    llAction.setThrottledClickListenerDefault {
                        clickListener?.invoke(holder.layoutPosition, this, item)
                    }
                }
            }
            is RewardCenterCampaign -> {
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                tvTitle.maxLines = 1
                applyTitleStyle(tvTitle)

                // The voucher is nullable here. The non-null assertions only run after the
                // safe-call comparison has matched a non-null string, which means the voucher is
                // present. If the voucher is null, neither title nor description text is set.
                if (item.voucher?.discountType == "AMOUNT") {
                    tvTitle.text = getResString(
                        R.string.voucher_amount,
                        CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.discount
                    )
                } else {
                    if (item.voucher?.discountType == "PERCENTAGE") {
                        tvTitle.text = getResString(
                            R.string.voucher_amount,
                            item.voucher!!.discount.toString() + "%"
                        )
                    }
                }
                // This uses the same AMOUNT and PERCENTAGE split as the voucher branch, so an
                // AMOUNT voucher shows only the minimum spend and a PERCENTAGE one adds the cap.
                if (item.voucher?.discountType == "AMOUNT") {
                    tvDes.text = getResString(
                        R.string.min_spend,
                        CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.minimalSpend
                    )
                }else{
                    if (item.voucher?.discountType == "PERCENTAGE") {
                        tvDes.text = getResString(
                            R.string.min_spend_capped,
                            CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.minimalSpend,
                            CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.maxDiscountAmount

                        )
                    }
                }


                tvDes.visible()
                // Only this branch shows the badge next to the title. Its action label is the
                // required point count as plain text, so 500 points shows "500".
                ivAtomePlus.visible()
                tvAction.text = item.requiredPoints.toString()
                tvAction.setTextColor(getResColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.setThrottledClickListenerDefault {
                    clickListener?.invoke(holder.layoutPosition, this, item)
                }
            }
            is PointsCampaign -> {

                // The title inserts the point count into x_points, and the description is a fixed
                // string.
                applyTitleStyle(tvTitle)
                tvTitle.maxLines = 1
                tvTitle.text = getResString(R.string.x_points, item.points.toString())
                tvDes.text = getResString(R.string.merchant_home_for_every_purchase)
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                tvDes.visible()
                ivAtomePlus.gone()

                tvAction.text = getResString(R.string.merchant_home_view)
                tvAction.setTextColor(getResColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.setThrottledClickListenerDefault {
                    clickListener?.invoke(holder.layoutPosition, this, item)
                }
            }

            is CashbackInfo -> {

                applyTitleStyle(tvTitle)
                tvTitle.maxLines = 1
                // The discount and minimum spend go into their strings as plain numbers, with no
                // currency symbol, unlike the voucher branches.
                tvTitle.text =
                    getResString(R.string.merchant_home_cash_voucher_amount, item.discount.toString())
                tvDes.text = getResString(
                    R.string.merchant_home_when_you_spend_more_than_x,
                    item.minSpend.toString()
                )
                tvDes.visible()
                ivAtomePlus.gone()
                ivImg.setImageResource(R.drawable.ic_reward_cash_back)
                tvAction.text = getResString(R.string.merchant_home_view)
                tvAction.setTextColor(getResColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.setThrottledClickListenerDefault {
                    clickListener?.invoke(holder.layoutPosition, this, item)
                }
            }

            is Deals -> {
                applyTitleStyle(tvTitle)
                // Deals get up to two title lines for the free-text name. The description is
                // hidden here and made visible again by every other branch.
                tvTitle.maxLines = 2
                tvTitle.text = item.name
                ivImg.setImageResource(R.drawable.ic_reward_deal)
                tvDes.gone()
                ivAtomePlus.gone()

                tvAction.text = getResString(R.string.merchant_home_view)
                tvAction.setTextColor(getResColor(R.color.dark_black))
                llAction.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llAction.setThrottledClickListenerDefault {
                    clickListener?.invoke(holder.layoutPosition, this, item)
                }
            }

        }
    }

    // Auto-sizes the title text between the two sizes in 1px steps
    private fun applyTitleStyle(tvTitle: TextView) =
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            tvTitle,
            dpToPx(15),
            dpToPx(16),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
}
