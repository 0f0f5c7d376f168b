/*
 * Binds one row of a multi-type reward list, drawing five reward kinds into the shared
 * item_merchant_rewards layout: claimable vouchers, point-priced campaigns, points campaigns,
 * cashback offers and deals. convert first re-enables the row, then branches on the item's runtime
 * type. Each branch sets the icon, title, description, badge visibility, action label and colour,
 * background and click handler. Every click handler except the one for claimed vouchers passes the
 * holder's layout position and the item to the optional clickListener, which is the only state the
 * provider holds.
 */
package com.briretia.paylater.widget.webview.ui.sheet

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
import com.briretia.core.utils.DimenUtils.dp
import com.briretia.core.utils.gone
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.visible
import com.briretia.paylater.utils.CurrencyUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * clickListener is nullable, so when no listener is supplied every row click does nothing.
 */
class RewardItemProvider(private val clickListener: ((position: Int, item: Any) -> Unit)?) :
    BaseItemProvider<Any>() {
    companion object {}

    /**
     * The multi-type adapter sends items whose view type equals this value to this provider, so no
     * other provider registered with the same adapter may use it.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_merchant_rewards

    private fun setAutoSizeText(tvTitle: TextView) {
        // Title text shrinks uniformly between the sizes from dp(15) and dp(16) in steps of 1.
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so all three numbers are read as pixels.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            tvTitle,
            dp(15),
            dp(16),
            1,
            0
        )
    }

    /**
     * Views are looked up fresh on every bind and every branch resets the same group of
     * properties, because a recycled holder still carries whatever the previous item of another
     * type set on it.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val llBg = helper.getView<LinearLayout>(R.id.llAction)
        val ivAtomePlus = helper.getView<ImageView>(R.id.ivAtomePlus)
        val ivImg = helper.getView<ImageView>(R.id.ivImg)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvDes = helper.getView<TextView>(R.id.tvDes)
        val tvAction = helper.getView<TextView>(R.id.tvAction)
        // Only the voucher branch can disable the row, so both views are re-enabled first;
        // otherwise a row reused after a claimed voucher would stay disabled for a deal or
        // campaign.
        llBg.isEnabled = true
        tvAction.isEnabled = true
        when (item) {
            is VoucherWrapper -> {
                ivImg.setImageResource(R.drawable.ic_reward_voucher)
                tvTitle.maxLines = 1
                setAutoSizeText(tvTitle)
                // For AMOUNT the title argument is the currency symbol followed by the discount,
                // for example the symbol then 5. For PERCENTAGE it is the bare number with a
                // percent sign, for example 10 becomes "10%".
                if (item.voucher.discountType == "AMOUNT") {
                    tvTitle.text = ViewUtils.getString2(
                        R.string.voucher_amount,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.discount
                    )
                } else if (item.voucher.discountType == "PERCENTAGE") {
                    tvTitle.text =
                        ViewUtils.getString2(R.string.voucher_amount, item.voucher.discount.toString() + "%")
                }
                if (item.voucher.discountType == "AMOUNT") {
                    tvDes.text = ViewUtils.getString2(
                        R.string.min_spend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend
                    )
                } else if (item.voucher.discountType == "PERCENTAGE") {
                    // Percentage vouchers use the capped string with two arguments: the minimum
                    // spend and the maximum discount amount, each prefixed with the voucher's
                    // currency symbol.
                    tvDes.text = ViewUtils.getString2(
                        R.string.min_spend_capped,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.maxDiscountAmount
                    )
                }
                tvDes.visible()
                ivAtomePlus.gone()
                llBg.setBackgroundResource(R.drawable.selector_claim_voucher_bg)
                // A colour state list is used here, so the action text can follow the enabled
                // state set just below. The other branches replace it with a plain colour.
                tvAction.setTextColor(ViewUtils.getColorStateList(R.color.selector_claim_voucher_color))
                // The claimed flag drives both the enabled state and the choice of label and
                // handler, so a claimed voucher shows the claimed label and gets the empty
                // handler.
                llBg.isEnabled = !item.isClaimed
                tvAction.isEnabled = !item.isClaimed
                if (item.isClaimed) {
                    tvAction.text = ViewUtils.getString2(R.string.voucher_claimed)
                    // The listener is set on every bind, whatever the item type, so a recycled row
                    // never keeps the handler of the item it showed before.
                    llBg.setThrottledClickListenerDefault {
                        onClaimedVoucherClick(it)
                    }
                } else {
                    tvAction.text = ViewUtils.getString2(R.string.voucher_claim)
                    llBg.setThrottledClickListenerDefault {
                        onVoucherClaimClick(helper, item, it)
                    }
                }
            }
            is RewardCenterCampaign -> {
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                tvTitle.maxLines = 1
                setAutoSizeText(tvTitle)
                // voucher is nullable here. Each text is set only when the safe-call test finds a
                // voucher with a matching discountType, and the formatting matches the
                // VoucherWrapper branch.
                if (item.voucher?.discountType == "AMOUNT")
                    tvTitle.text = ViewUtils.getString2(
                        R.string.voucher_amount,
                        CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.discount
                    )
                else if (item.voucher?.discountType == "PERCENTAGE")
                    tvTitle.text =
                        ViewUtils.getString2(R.string.voucher_amount, item.voucher!!.discount.toString() + "%")
                if (item.voucher?.discountType == "AMOUNT")
                    tvDes.text = ViewUtils.getString2(R.string.min_spend, CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.minimalSpend)
                else if (item.voucher?.discountType == "PERCENTAGE")
                    tvDes.text = ViewUtils.getString2(
                        R.string.min_spend_capped,
                        CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.minimalSpend,
                        CurrencyUtils.currencySymbol(item.voucher!!.currency) + item.voucher!!.maxDiscountAmount
                    )
                tvDes.visible()
                // This is the only branch that shows the ivAtomePlus badge, and the action text is
                // the campaign's required point count rather than a label.
                ivAtomePlus.visible()
                tvAction.text = item.requiredPoints.toString()
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llBg.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llBg.setThrottledClickListenerDefault {
                    onCampaignClick(helper, item, it)
                }
            }
            is PointsCampaign -> {
                setAutoSizeText(tvTitle)
                tvTitle.maxLines = 1
                // orEmpty turns a null points value into an empty string before formatting, so the
                // title still renders with a blank in place of the number.
                tvTitle.text = ViewUtils.getString2(R.string.x_points, item.points.orEmpty())
                tvDes.text =
                    ViewUtils.getString2(R.string.merchant_home_for_every_purchase)
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                tvDes.visible()
                ivAtomePlus.gone()
                tvAction.text = ViewUtils.getString2(R.string.merchant_home_view)
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llBg.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llBg.setThrottledClickListenerDefault {
                    onPointsClick(helper, item, it)
                }
            }
            is CashbackInfo -> {
                setAutoSizeText(tvTitle)
                tvTitle.maxLines = 1
                tvTitle.text =
                    ViewUtils.getString2(R.string.merchant_home_cash_voucher_amount, item.discount.orEmpty())
                tvDes.text =
                    ViewUtils.getString2(R.string.merchant_home_when_you_spend_more_than_x, item.minSpend.orEmpty())
                tvDes.visible()
                ivAtomePlus.gone()
                ivImg.setImageResource(R.drawable.ic_reward_cash_back)
                tvAction.text = ViewUtils.getString2(R.string.merchant_home_view)
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llBg.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llBg.setThrottledClickListenerDefault {
                    onCashbackClick(helper, item, it)
                }
            }
            is Deals -> {
                setAutoSizeText(tvTitle)
                // Deals are the only type allowed two title lines. They have no description, so
                // tvDes is hidden rather than left holding the previous item's text.
                tvTitle.maxLines = 2
                tvTitle.text = item.name
                ivImg.setImageResource(R.drawable.ic_reward_deal)
                tvDes.gone()
                ivAtomePlus.gone()
                tvAction.text = ViewUtils.getString2(R.string.merchant_home_view)
                tvAction.setTextColor(ViewUtils.getColor(R.color.dark_black))
                llBg.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                llBg.setThrottledClickListenerDefault {
                    onDealClick(helper, item, it)
                }
            }
        }
    }

    private fun onDealClick(helper: BaseViewHolder, item: Deals, llBg: LinearLayout) {
        // layoutPosition is read when the click happens, not at bind time, so the position
        // reported matches the row's place in the list when it is tapped.
        clickListener?.invoke(helper.layoutPosition, item)
    }

    private fun onCashbackClick(helper: BaseViewHolder, item: CashbackInfo, llBg: LinearLayout) {
        clickListener?.invoke(helper.layoutPosition, item)
    }

    private fun onPointsClick(helper: BaseViewHolder, item: PointsCampaign, llBg: LinearLayout) {
        clickListener?.invoke(helper.layoutPosition, item)
    }

    private fun onCampaignClick(helper: BaseViewHolder, item: RewardCenterCampaign, llBg: LinearLayout) {
        clickListener?.invoke(helper.layoutPosition, item)
    }

    private fun onVoucherClaimClick(helper: BaseViewHolder, item: VoucherWrapper, llBg: LinearLayout) {
        clickListener?.invoke(helper.layoutPosition, item)
    }

    // A voucher that has already been claimed does nothing on click
    private fun onClaimedVoucherClick(llBg: LinearLayout) {
    }
}
