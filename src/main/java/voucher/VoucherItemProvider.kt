/*
 * Renders one voucher card in a list whose items arrive as Any and are cast to VoucherVO. convert
 * passes the item to bindVoucher, which first sets the views that depend on the screen mode
 * (selector, my vouchers, history, merchant home or rewards), then fills logo, background, amount,
 * minimum spend, title, validity and applicability, and finally calls bindBadges for the
 * first-purchase tag and the expiry countdown. Colours and texts come from small private helpers
 * that test mode, availability and status in a fixed order, where the first matching branch wins.
 * Since view holders are reused, many branches explicitly show or hide a view.
 */
package voucher

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.isAvailable
import com.briretia.commonbiz.network.isHiddenInMyVoucher
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.utils.DateFormatUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VoucherItemProvider : BaseItemProvider<Any>() {

    /**
     * Sets the first-purchase tag and the days-left countdown; each is hidden when it does not
     * apply, so a reused holder drops the previous card's badges.
     */
    private fun bindBadges(holder: BaseViewHolder, item: VoucherVO) {
        val firstPurchaseTagView = holder.getView<TextView>(R.id.tvFirstPurchaseTag)
        val countDownLayout = holder.getView<LinearLayout>(R.id.llCountDown)
        val countDownIcon = holder.getView<ImageView>(R.id.ivVoucherCountDownIcon)
        val countDownText = holder.getView<TextView>(R.id.tvVoucherCountDown)
        // isFirstOnly is compared with true, so a null flag hides the tag just like false.
        if (item.voucher.isFirstOnly == true) {
            firstPurchaseTagView.show()
            // History cards and unavailable vouchers in selector mode get the grey tag background;
            // every other first-purchase voucher gets orange.
            firstPurchaseTagView.setBackgroundResource(
                if (item.isHistory()) R.drawable.shape_rounded_2_rect_solid_light_grey
                else if (item.isSelector() && !item.voucher.isAvailable()) R.drawable.shape_rounded_2_rect_solid_light_grey
                else R.drawable.shape_rounded_2_rect_solid_orange
            )
        } else {
            firstPurchaseTagView.hide()
        }

        // A missing daysExpiring counts as 0. For example 3 shows the multi-day string with 3, 1
        // shows the single-day string, and 0 or a negative value hides the countdown.
        val daysExpiring = item.voucher.daysExpiring?.toInt() ?: 0
        if (daysExpiring > 0) {
            countDownLayout.show()
            // The light icon and the cloudy blue text below mark an unavailable voucher in
            // selector mode; other cards use the dark icon and dark text.
            countDownIcon.setImageResource(
                if (item.isSelector() && !item.voucher.isAvailable()) R.drawable.ic_day_countdown_light
                else R.drawable.ic_day_countdown_dark
            )
            countDownText.text = if (daysExpiring > 1) {
                ViewUtils.getString(R.string.voucher_count_down_multi_days, daysExpiring)
            } else {
                ViewUtils.getString(R.string.voucher_count_down_single_day, daysExpiring)
            }
            countDownText.setTextColor(
                ViewUtils.getColor(
                    if (item.isSelector() && !item.voucher.isAvailable()) R.color.cloudy_blue else R.color.dark_black
                )
            )
        } else {
            countDownLayout.hide()
        }
    }

    /**
     * Title colour, checked in order: grey for history, white for a selector voucher hidden in my
     * vouchers, cloudy blue for an unavailable selector voucher, otherwise dark black. The infix
     * and evaluates both operands, unlike &&.
     */
    private fun titleColor(vo: VoucherVO): Int {
        return ViewUtils.getColor(
            if (vo.isHistory()) {
                R.color.text_bright_light_gray
            } else if (vo.isSelector() and vo.voucher.isHiddenInMyVoucher()) {
                R.color.white
            } else if (vo.isSelector() and !vo.voucher.isAvailable()) {
                R.color.cloudy_blue
            } else {
                R.color.dark_black
            }
        )
    }

    /**
     * In selector mode a NOT_STARTED voucher shows its start date and any other status its end
     * date; outside selector mode, history and available vouchers show the end date and the rest
     * show the start date.
     */
    private fun validityText(vo: VoucherVO): String {
        return if (vo.isSelector()) {
            if (vo.voucher.status == "NOT_STARTED") ViewUtils.getString(
                R.string.available_from,
                DateFormatUtils.formatDate(vo.voucher.validFrom, false)
            )
            else ViewUtils.getString(R.string.valid_until, DateFormatUtils.formatDate(vo.voucher.validTo, false))
        } else if (vo.isHistory() || vo.voucher.isAvailable()) {
            ViewUtils.getString(R.string.valid_until, DateFormatUtils.formatDate(vo.voucher.validTo, false))
        } else {
            ViewUtils.getString(
                R.string.available_from,
                DateFormatUtils.formatDate(vo.voucher.validFrom, false)
            )
        }
    }

    /**
     * Colour for the validity line: white for a selector voucher hidden in my vouchers, cloudy
     * blue for an unavailable selector voucher, light grey otherwise; unlike titleColor there is
     * no separate history check.
     */
    private fun validityColor(vo: VoucherVO): Int {
        return ViewUtils.getColor(
            if (vo.isSelector() and vo.voucher.isHiddenInMyVoucher()) {
                R.color.white
            } else if (vo.isSelector() and !vo.voucher.isAvailable()) {
                R.color.cloudy_blue
            } else {
                R.color.text_bright_light_gray
            }
        )
    }

    /**
     * Picks the history corner flag; any status other than the three listed, including null, falls
     * back to the expired icon.
     */
    private fun statusIcon(vo: VoucherVO): Int {
        return when (vo.voucher.status) {
            "FULLY_REDEEMED" -> R.drawable.ic_voucher_fully
            "INVALID" -> R.drawable.ic_voucher_invalid
            "USED" -> R.drawable.ic_voucher_used
            else -> R.drawable.ic_voucher_expired
        }
    }

    /**
     * One colour for both the amount and the minimum-spend line. History grey is checked first;
     * after the two selector checks, a voucher whose applicableRange is SHOP is orange and all
     * others are dark blue.
     */
    private fun amountColor(vo: VoucherVO): Int {
        return ViewUtils.getColor(
            if (vo.isHistory()) R.color.text_bright_light_gray
            else if (vo.isSelector() and vo.voucher.isHiddenInMyVoucher()) R.color.white
            else if (vo.isSelector() and !vo.voucher.isAvailable()) R.color.cloudy_blue
            else if (vo.voucher.applicableRange == "SHOP") R.color.orange
            else R.color.dark_blue
        )
    }

    /**
     * ONE inserts the merchant name, or an empty string if it is null, and an unrecognised or null
     * range yields empty text.
     */
    private fun applicableText(vo: VoucherVO): String {
        return when (vo.voucher.applicableMerchantRange) {
            "ONE" -> ViewUtils.getString(
                R.string.applicable_to_x_only,
                vo.voucher.applicableMerchantName.orEmpty()
            )
            "SELECTED" -> ViewUtils.getString(R.string.applicable_to_selected_shops)
            "ALL" -> ViewUtils.getString(R.string.applicable_to_all_shops)
            else -> ""
        }
    }

    /**
     * Uses the same three branches and colours as validityColor.
     */
    private fun applicableColor(vo: VoucherVO): Int {
        return ViewUtils.getColor(
            if (vo.isSelector() and vo.voucher.isHiddenInMyVoucher()) {
                R.color.white
            } else if (vo.isSelector() and !vo.voucher.isAvailable()) {
                R.color.cloudy_blue
            } else {
                R.color.text_bright_light_gray
            }
        )
    }

    /**
     * SHOP vouchers use the shop background; every other applicableRange, including null, uses the
     * merchant background.
     */
    private fun backgroundDrawable(vo: VoucherVO): Int {
        return if (vo.voucher.applicableRange == "SHOP") R.drawable.ic_shop_voucher_bg
        else R.drawable.ic_merchant_voucher_bg
    }

    /**
     * The mode block decides which of the action text, arrow, check box, right flag and hint are
     * visible; the rest of the method runs the same way for every mode.
     */
    fun bindVoucher(
        helper: BaseViewHolder,
        vo: VoucherVO
    ) {
        val layout = helper.getView<View>(R.id.voucherLayout)
        val logo = helper.getView<ImageView>(R.id.ivMerchantLogo)
        val actionText = helper.getView<TextView>(R.id.actionText)
        val amount = helper.getView<TextView>(R.id.voucherAmount)
        val miniSpend = helper.getView<TextView>(R.id.voucherMiniSpend)
        val title = helper.getView<TextView>(R.id.voucherTitle)
        val validity = helper.getView<TextView>(R.id.voucherValidity)
        val applicable = helper.getView<TextView>(R.id.tvApplicableShop)
        val actionArrow = helper.getView<ImageView>(R.id.actionArrow)
        val checkBox = helper.getView<ImageView>(R.id.voucherCheckBox)
        val rightFlag = helper.getView<ImageView>(R.id.voucherRightFlag)
        val availableHint = helper.getView<TextView>(R.id.available_hint)
        // Status
        when {
            // Selector mode: the check box mirrors the voucher's selection and is disabled when
            // the voucher is unavailable; the hint is hidden first and shown again only if a
            // reason text is found below.
            vo.isSelector() -> {
                actionText.hide()
                actionArrow.hide()
                rightFlag.hide()
                checkBox.apply {
                    isSelected = vo.voucher.isSelected
                    isEnabled = vo.voucher.isAvailable()
                }
                availableHint.hide()
                // Hint priority: a NOT_STARTED voucher names its start date, then a payment-method
                // mismatch, then a nonzero minSpendDifference asks for more spend (a symbol of "$"
                // and a difference of "5" give the argument "$5"); otherwise there is no hint.
                val sHint = if (vo.voucher.status == "NOT_STARTED") {
                    ViewUtils.getString(
                        R.string.only_available_from,
                        DateFormatUtils.formatDate(vo.voucher.validFrom, false)
                    )
                } else if (vo.voucher.status == "NOT_APPLICABLE_PAYMENT_METHOD") {
                    ViewUtils.getString(R.string.payment_method_does_not_match)
                } else if (CommonUiUtils.isNonZeroAmount(vo.voucher.minSpendDifference)) {
                    ViewUtils.getString(
                        R.string.add_more_use_voucher,
                        CurrencyUtils.currencySymbol(vo.voucher.currency) + vo.voucher.minSpendDifference
                    )
                } else {
                    null
                }
                // A null or empty hint leaves availableHint hidden by the hide call above.
                sHint?.let {
                    if (it.isNotEmpty()) {
                        availableHint.show()
                        availableHint.text = it
                    }
                }
            }
            // My-vouchers mode shows the action text and arrow only when the voucher has a
            // non-empty link.
            vo.isMyVoucher() -> {
                checkBox.hide()
                rightFlag.hide()
                if (vo.voucher.link.isNullOrEmpty()) {
                    actionText.hide()
                    actionArrow.hide()
                } else {
                    actionText.show()
                    actionArrow.show()
                }
            }
            // History mode swaps the action controls for the status flag chosen by statusIcon.
            vo.isHistory() -> {
                actionText.hide()
                actionArrow.hide()
                checkBox.hide()
                rightFlag.apply {
                    show()
                    setImageResource(statusIcon(vo))
                }
            }
            // Merchant home and rewards cards hide all four mode views; when no mode matches, the
            // when changes none of them.
            vo.isMerchantHome() || vo.isRewards() -> {
                actionText.hide()
                actionArrow.hide()
                rightFlag.hide()
                checkBox.hide()
            }
        }

        // Logo
        if (vo.voucher.applicableMerchantRange in listOf(
                "ONE",
                "SELECTED"
            )
        ) {
            // Only the ONE and SELECTED ranges load a merchant logo, and only when a URL is
            // present; every other case sets the default logo drawable.
            if (vo.voucher.applicableMerchantLogoUrl.isNullOrEmpty()) {
                logo.setImageResource(R.drawable.ic_atome_logo)
            } else {
                CommonUiUtils.loadMerchantLogo(
                    logo,
                    vo.voucher.applicableMerchantLogoUrl,
                    Color.parseColor("#10141c30")
                )
            }
        } else {
            logo.setImageResource(R.drawable.ic_atome_logo)
        }
        // Background
        layout.apply {
            setBackgroundResource(backgroundDrawable(vo))
            // setBackgroundResource can apply the drawable's own padding to the view; resetting
            // all four sides to zero removes it.
            setPadding(0, 0, 0, 0)
        }
        // The colour is computed once and applied to both the amount and the minimum-spend text.
        // For a discountType other than AMOUNT or PERCENTAGE, neither text is set here.
        amountColor(vo).let { color ->
            // Amount
            if (vo.voucher.discountType == "AMOUNT") {
                amount.text = ViewUtils.getString(
                    R.string.voucher_amount,
                    CurrencyUtils.currencySymbol(vo.voucher.currency) + vo.voucher.discount
                )
            } else if (vo.voucher.discountType == "PERCENTAGE") {
                // A percentage discount of 10 becomes "10%" before it is placed in the amount
                // string.
                amount.text =
                    ViewUtils.getString(R.string.voucher_amount, vo.voucher.discount.toString() + "%")
            }
            amount.setTextColor(color)
            // Min spend
            if (vo.voucher.discountType == "AMOUNT") {
                miniSpend.text = ViewUtils.getString(
                    R.string.min_spend,
                    CurrencyUtils.currencySymbol(vo.voucher.currency) + vo.voucher.minimalSpend
                )
            } else if (vo.voucher.discountType == "PERCENTAGE") {
                // Percentage vouchers show the minimum spend and the cap from maxDiscountAmount,
                // each prefixed with the currency symbol.
                miniSpend.text = ViewUtils.getString(
                    R.string.min_spend_capped,
                    CurrencyUtils.currencySymbol(vo.voucher.currency) + vo.voucher.minimalSpend,
                    CurrencyUtils.currencySymbol(vo.voucher.currency) + vo.voucher.maxDiscountAmount
                )
            }
            miniSpend.setTextColor(color)
        }
        // Title
        title.text = vo.voucher.displayName
        title.setTextColor(titleColor(vo))
        // ValidityText
        validity.text = validityText(vo)
        validity.setTextColor(validityColor(vo))
        // Applicable
        applicable.text = applicableText(vo)
        applicable.setTextColor(applicableColor(vo))
        // Tags
        bindBadges(helper, vo)
    }


    /**
     * Items that the adapter maps to view type 1 are bound by this provider using the layout
     * below.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_merchant_voucher

    /**
     * The cast requires every item routed to this provider to be a VoucherVO; any other type
     * throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        bindVoucher(helper, item as VoucherVO)
    }

    companion object
}
