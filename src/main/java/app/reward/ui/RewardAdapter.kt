/*
 * Binds a mixed list of reward entries into one shared row layout and picks the icon, title,
 * description and action button by the entry's runtime type. convert looks up the row's six views
 * once, then type-checks the item to fill them. Voucher and points-redemption campaign rows build
 * their title and minimum-spend text from discountType, while points, cashback and deal rows show
 * a fixed view label. Every handled branch sets the visibility of the description and the plus
 * badge and installs its own click listener, so a recycled row does not keep state from the
 * previous item. Clicks pass the row position, the adapter and the item to the optional listener.
 */
package app.reward.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.callback.ClickProviderListener
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CashbackInfo
import com.briretia.commonbiz.network.Deals
import com.briretia.commonbiz.network.PointsCampaign
import com.briretia.commonbiz.network.RewardCenterCampaign
import com.briretia.commonbiz.network.VoucherWrapper
import com.briretia.core.utils.dp
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getString2
import com.briretia.core.utils.gone
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.visible
import com.briretia.paylater.utils.CurrencyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RewardAdapter(
    dataSet: MutableList<Any>,
    private val onItemClickListener: ClickProviderListener?
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.new_home_fragment_reward_sub_item, dataSet) {

    // Auto-sizes the text between 15dp and 16dp in 1px steps
    private fun TextView.applyTextStyle() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 15.dp, 16.dp, 1, 0)
    }

    /**
     * Runs for each bound row. An item of any type not matched below leaves all six views as the
     * previous bind left them.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val holder = helper
        // The views are looked up through the holder on each bind, and the branches below only
        // write to them.
        val ll_action = holder.getView<LinearLayout>(R.id.llAction)
        val ivAtomePlus = holder.getView<ImageView>(R.id.ivAtomePlus)
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        val tvAction = holder.getView<TextView>(R.id.tvAction)
        when (item) {
            is VoucherWrapper -> {
                ivImg.setImageResource(R.drawable.ic_reward_voucher)
                // Deal rows set two lines, so every branch resets maxLines to keep auto-sizing to
                // one line on reused views.
                tvTitle.maxLines = 1
                tvTitle.applyTextStyle()

                // Amount discounts put the currency symbol in front. For example, if
                // currencySymbol returns S and the discount is 10, the title reads S10, while a
                // percentage discount of 10 reads 10%. Any other discountType leaves the title
                // text from the last bind.
                when (item.voucher.discountType) {
                    "AMOUNT" -> tvTitle.text = getString2(
                        R.string.voucher_amount,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.discount
                    )
                    "PERCENTAGE" -> tvTitle.text =
                        getString2(R.string.voucher_amount, "${item.voucher.discount}%")
                }

                // Percentage vouchers fill min_spend_capped with two values, the minimal spend and
                // the maximum discount, each with the same symbol in front. Amount vouchers show
                // only the minimal spend, and any other type leaves the description unchanged.
                when (item.voucher.discountType) {
                    "AMOUNT" -> tvDes.text = getString2(
                        R.string.min_spend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend
                    )
                    "PERCENTAGE" -> tvDes.text = getString2(
                        R.string.min_spend_capped,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.maxDiscountAmount
                    )
                }
                tvDes.visible()
                ivAtomePlus.gone()
                // A claimed voucher gets grey text and a grey border. The empty listener replaces
                // any claim listener the reused row may still hold from an unclaimed voucher.
                if (item.isClaimed) {
                    tvAction.text = getString2(R.string.voucher_claimed)
                    tvAction.setTextColor(getColor(R.color.grey_scale))
                    ll_action.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                    // Already claimed: clicks do nothing
                    ll_action.setThrottledClickListener {
                    }
                } else {
                    tvAction.text = getString2(R.string.voucher_claim)
                    tvAction.setTextColor(getColor(R.color.dark_black))
                    ll_action.setBackgroundResource(R.drawable.shape_rounded_corner6_black_border)
                    ll_action.setThrottledClickListener {
                        // layoutPosition is read when the click happens, so it gives the row's
                        // position at that moment rather than at bind time.
                        onItemClickListener?.invoke(holder.layoutPosition, this, item)
                    }
                }
            }
            is RewardCenterCampaign -> {
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                tvTitle.maxLines = 1
                tvTitle.applyTextStyle()
                // voucher may be null here. The safe-call comparison is then false in both checks,
                // so the title and description keep their previous text.
                if (item.voucher?.discountType == "AMOUNT") {
                    tvTitle.text = getString2(
                        R.string.voucher_amount,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.discount
                    )
                } else if (item.voucher?.discountType == "PERCENTAGE") {
                    tvTitle.text = getString2(
                        R.string.voucher_amount,
                        "${item.voucher.discount}%"
                    )
                }
                if (item.voucher?.discountType == "AMOUNT") {
                    tvDes.text = getString2(
                        R.string.min_spend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend
                    )
                } else if (item.voucher?.discountType == "PERCENTAGE") {
                    tvDes.text = getString2(
                        R.string.min_spend_capped,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.minimalSpend,
                        CurrencyUtils.currencySymbol(item.voucher.currency) + item.voucher.maxDiscountAmount
                    )
                }
                tvDes.visible()
                // Only this branch shows the plus badge. Every other branch hides it again for
                // reused rows.
                ivAtomePlus.visible()
                // The action shows the number of required points as its text instead of a label.
                tvAction.text = item.requiredPoints.toString()
                tvAction.setTextColor(getColor(R.color.dark_black))
                ll_action.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                ll_action.setThrottledClickListener {
                    onItemClickListener?.invoke(holder.layoutPosition, this, item)
                }
            }
            is PointsCampaign -> {
                tvTitle.applyTextStyle()
                tvTitle.maxLines = 1
                // The points value is passed as-is into the x_points format string.
                tvTitle.text = getString2(R.string.x_points, item.points)
                tvDes.text = getString2(R.string.merchant_home_for_every_purchase)
                ivImg.setImageResource(R.drawable.ic_reward_atome_plus)
                tvDes.visible()
                ivAtomePlus.gone()
                tvAction.text = getString2(R.string.merchant_home_view)
                tvAction.setTextColor(getColor(R.color.dark_black))
                ll_action.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                ll_action.setThrottledClickListener {
                    onItemClickListener?.invoke(holder.layoutPosition, this, item)
                }
            }
            is CashbackInfo -> {
                tvTitle.applyTextStyle()
                tvTitle.maxLines = 1
                // discount and minSpend go into their format strings without a currency symbol,
                // unlike the voucher branches.
                tvTitle.text = getString2(
                    R.string.merchant_home_cash_voucher_amount,
                    item.discount
                )
                tvDes.text = getString2(
                    R.string.merchant_home_when_you_spend_more_than_x,
                    item.minSpend
                )
                tvDes.visible()
                ivAtomePlus.gone()
                ivImg.setImageResource(R.drawable.ic_reward_cash_back)
                tvAction.text = getString2(R.string.merchant_home_view)
                tvAction.setTextColor(getColor(R.color.dark_black))
                ll_action.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                ll_action.setThrottledClickListener {
                    onItemClickListener?.invoke(holder.layoutPosition, this, item)
                }
            }
            is Deals -> {
                tvTitle.applyTextStyle()
                // A deal name may wrap to two lines, and the description is hidden, so the title
                // is the only text in the row.
                tvTitle.maxLines = 2
                tvTitle.text = item.name
                ivImg.setImageResource(R.drawable.ic_reward_deal)
                tvDes.gone()
                ivAtomePlus.gone()
                tvAction.text = getString2(R.string.merchant_home_view)
                tvAction.setTextColor(getColor(R.color.dark_black))
                ll_action.setBackgroundResource(R.drawable.shape_rounded_corner6_grey_border)
                ll_action.setThrottledClickListener {
                    onItemClickListener?.invoke(holder.layoutPosition, this, item)
                }
            }
        }
    }
}
