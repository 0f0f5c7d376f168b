/*
 * Binds one voucher row of a BaseQuickAdapter list and forwards taps to a listener. convert hands
 * each item to bindVoucher. bindVoucher first sets which views show for the current mode
 * (selector, my voucher, history, merchant home or rewards), then fills the content every mode
 * shares: logo, background, amount and spend lines, title, validity, applicability, tags,
 * countdown and divider. The colour and drawable helpers each pick a result through a when block
 * where order matters; history and unavailable-in-selector checks come before styling by range.
 * onChildClick reads the visibility that bindVoucher left on the row to decide whether a tap is an
 * action or a selection.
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
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getString2
import com.briretia.core.utils.gone
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.utils.DateFormatUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 优惠券列表的 ItemProvider，支持以下展示模式：
 * 1. 我的优惠券
 * 2. 商家主页
 * 3. 选择优惠券
 * 4. 奖励
 * 5. 优惠券历史记录
 */
class VoucherItemProvider2(
    // 事件回调
    private val onActionListener: OnVoucherActionListener,
) : BaseItemProvider<VoucherVO>() {

    /**
     * 优惠券操作回调接口
     */
    interface OnVoucherActionListener {
        /**
         * 操作按钮点击回调
         */
        fun onActionClick(position: Int, voucher: VoucherVO)

        /**
         * 优惠券选择回调
         */
        fun onCheckBoxClick(position: Int, voucher: VoucherVO)

        /**
         * 信息按钮点击回调
         */
        fun onInfoClick(position: Int, voucherVO: VoucherVO)
    }

    /**
     * Layout inflated for every row this provider handles; all view ids looked up below must exist
     * in it.
     */
    override val layoutId: Int
        get() = R.layout.item_voucher

    /**
     * The adapter matches an item's type against this value to route it to this provider, so no
     * other provider in the same adapter can use it.
     */
    override val itemViewType: Int
        get() = 0x01

    /**
     * Only views registered here have their taps routed to onChildClick; a view id missing from
     * this list never reaches it.
     */
    init {
        // 设置子视图点击事件
        addChildClickViewIds(
            R.id.rlInfo, // 信息按钮
            R.id.llLeftSection, // 左侧区域
            R.id.llRightTopSection, // 右侧头部区域
            R.id.actionLayout // 操作按钮区域
        )
    }

    /**
     * 处理倒计时和新标签显示
     */
    private fun bindTagsAndCountDown(
        helper: BaseViewHolder,
        vo: VoucherVO,
    ) {
        val tvNewTag = helper.getView<TextView>(R.id.tvNewTag)
        val tvFirstPurchaseTag = helper.getView<TextView>(R.id.tvFirstPurchaseTag)
        val llCountDown = helper.getView<LinearLayout>(R.id.llCountDown)
        val tvCountDown = helper.getView<TextView>(R.id.tvVoucherCountDown)
        val ivCountDownIcon = helper.getView<ImageView>(R.id.ivVoucherCountDownIcon)

        // "New" 标签
        if (vo.voucher.isNew == true) {
            tvNewTag.show()
            // In selector mode, an unavailable voucher gets the grey tag so it matches the dimmed
            // card; every other case is orange.
            tvNewTag.setBackgroundResource(
                if (vo.isSelector() && !vo.voucher.isAvailable()) {
                    R.drawable.shape_rounded_2_rect_solid_light_grey
                } else {
                    R.drawable.shape_rounded_2_rect_solid_orange
                }
            )
        } else {
            tvNewTag.hide()
        }

        // "First Purchase" 标签
        if (vo.voucher.isFirstOnly == true) {
            tvFirstPurchaseTag.show()
            tvFirstPurchaseTag.setBackgroundResource(
                when {
                    // History is checked first, so the first-purchase tag is grey on history cards
                    // whatever their availability.
                    vo.isHistory() -> R.drawable.shape_rounded_2_rect_solid_light_grey
                    vo.isSelector() && !vo.voucher.isAvailable() -> R.drawable.shape_rounded_2_rect_solid_light_grey
                    else -> R.drawable.shape_rounded_2_rect_solid_orange
                }
            )
        } else {
            tvFirstPurchaseTag.gone()
        }

        // 过期倒计时
        vo.voucher.daysExpiring?.toInt()?.let { days ->
            if (days > 0) {
                // The countdown shows only for a positive daysExpiring; zero or negative hides it
                // below, and a null value falls to the elvis after let, because let returns Unit
                // (not null) whenever days exists.
                llCountDown.show()
                ivCountDownIcon.setImageResource(
                    if (vo.isSelector() && !vo.voucher.isAvailable())
                        R.drawable.ic_day_countdown_light
                    else
                        R.drawable.ic_day_countdown_dark
                )
                // The plural string is used only above one day, e.g. days = 3 uses the multi-day
                // text and days = 1 the single-day text.
                tvCountDown.text = if (days > 1)
                    getString2(R.string.voucher_count_down_multi_days, days)
                else
                    getString2(R.string.voucher_count_down_single_day, days)
                tvCountDown.setTextColor(
                    getColor(
                        if (vo.isSelector() && !vo.voucher.isAvailable()) R.color.cloudy_blue else R.color.dark_black
                    )
                )
            } else {
                llCountDown.gone()
            }
        } ?: llCountDown.gone()
    }

    /**
     * 优惠券标题颜色
     * @param vo 优惠券数据
     */
    private fun titleColor(vo: VoucherVO): Int = getColor(
        when {
            // Order matters: history grey wins, then selector cards hidden in My Voucher get
            // white, then unavailable selector cards get cloudy blue, and the rest dark black.
            vo.isHistory() -> R.color.text_bright_light_gray
            // White text pairs with the limite backgrounds that backgroundRes picks for
            // hidden-in-my-voucher cards.
            vo.isSelector() and vo.voucher.isHiddenInMyVoucher() -> R.color.white
            (vo.isSelector() and !vo.voucher.isAvailable()) -> R.color.cloudy_blue
            else -> R.color.dark_black
        }
    )

    /**
     * 优惠券有效期文本
     * @param vo 优惠券数据
     */
    private fun validityText(vo: VoucherVO): String {
        // In selector mode the status alone decides: NOT_STARTED shows the start date and any
        // other status shows the end date.
        return if (vo.isSelector()) {
            // 从可用列表来的
            if (vo.voucher.status == "NOT_STARTED") {
                getString2(
                    R.string.available_from,
                    DateFormatUtils.formatDate(vo.voucher.validFrom, false)
                )
            } else {
                getString2(
                    R.string.valid_until,
                    DateFormatUtils.formatDate(vo.voucher.validTo, false)
                )
            }
        } else {
            // Outside the selector, history and available vouchers show the end date; anything
            // else shows the start date, e.g. a not-yet-available card in My Voucher reads
            // "available from".
            if (vo.isHistory() || vo.voucher.isAvailable()) {
                getString2(
                    R.string.valid_until,
                    DateFormatUtils.formatDate(vo.voucher.validTo, false)
                )
            } else {
                getString2(
                    R.string.available_from,
                    DateFormatUtils.formatDate(
                        vo.voucher.validFrom,
                        false
                    )
                )
            }
        }
    }

    /**
     * 优惠券有效期颜色
     * @param vo 优惠券数据
     */
    private fun validityColor(vo: VoucherVO): Int = getColor(
        when {
            // Same priority as the applicability colour, so the validity and applicability lines
            // always share one colour.
            vo.isSelector() and vo.voucher.isHiddenInMyVoucher() -> R.color.white
            (vo.isSelector() and !vo.voucher.isAvailable()) -> R.color.cloudy_blue
            else -> R.color.text_bright_light_gray
        }
    )

    /**
     * 优惠券状态图标
     * @param vo 优惠券数据
     */
    private fun statusIcon(vo: VoucherVO): Int {
        // Statuses other than the three listed, including any unknown value, fall back to the
        // expired stamp.
        val noImg = when (vo.voucher.status) {
            "FULLY_REDEEMED" -> R.drawable.ic_voucher_fully
            "USED" -> R.drawable.ic_voucher_used
            "INVALID" -> R.drawable.ic_voucher_invalid
            else -> R.drawable.ic_voucher_expired
        }
        return noImg
    }

    /**
     * 优惠券折扣颜色
     * @param vo 优惠券数据
     */
    private fun discountColor(vo: VoucherVO): Int = getColor(
        when {
            // Discount colour covers both the amount and the min-spend line; the grey, white and
            // blue states must be ruled out before range decides between orange and dark blue.
            vo.isHistory() -> R.color.text_bright_light_gray
            vo.isSelector() and vo.voucher.isHiddenInMyVoucher() -> R.color.white
            vo.isSelector() and !vo.voucher.isAvailable() -> R.color.cloudy_blue
            // Shop-range vouchers use orange and every other range dark blue, matching the shop
            // and platform backgrounds in backgroundRes.
            vo.voucher.applicableRange == "SHOP" -> R.color.orange
            else -> R.color.dark_blue
        }
    )

    /**
     * 优惠券适用范围文本
     * @param vo 优惠券数据
     */
    private fun applicableText(vo: VoucherVO): String = when (vo.voucher.applicableMerchantRange) {
        "ALL" -> getString2(R.string.applicable_to_all_shops)
        "SELECTED" -> getString2(R.string.applicable_to_selected_shops)
        "ONE" -> getString2(R.string.applicable_to_x_only, vo.voucher.applicableMerchantName)
        else -> ""
    }

    /**
     * 优惠券适用范围颜色
     * @param vo 优惠券数据
     */
    private fun applicableColor(vo: VoucherVO): Int = getColor(
        when {
            vo.isSelector() and vo.voucher.isHiddenInMyVoucher() -> R.color.white
            (vo.isSelector() and !vo.voucher.isAvailable()) -> R.color.cloudy_blue
            else -> R.color.text_bright_light_gray
        }
    )

    /**
     * 优惠券背景
     * @param vo 优惠券数据
     */
    private fun backgroundRes(vo: VoucherVO): Int = when {
        // History cards always use the platform background, even for shop-range vouchers.
        vo.isHistory() -> R.drawable.voucher_platform_bg
        vo.isSelector() and !vo.voucher.isAvailable() -> {
            // Unavailable selector cards get a disabled variant that keeps the limited look for
            // vouchers hidden in My Voucher.
            if (vo.voucher.isHiddenInMyVoucher()) R.drawable.voucher_limite_bg_disable else R.drawable.voucher_disable_bg
        }

        // Hidden-in-my-voucher is checked before range, so such a card gets the limite background
        // even when it is shop-range.
        vo.voucher.isHiddenInMyVoucher() -> R.drawable.voucher_limite_bg
        vo.voucher.applicableRange == "SHOP" -> R.drawable.voucher_shop_bg
        else -> R.drawable.voucher_platform_bg
    }

    /**
     * 绑定优惠券数据
     * @param helper ViewHolder
     * @param voucherVO 优惠券数据
     */
    fun bindVoucher(helper: BaseViewHolder, voucherVO: VoucherVO) {
        val voucherLayout = helper.getView<View>(R.id.voucherLayout)
        val ivMerchantLogo = helper.getView<ImageView>(R.id.ivMerchantLogo)
        val actionText = helper.getView<TextView>(R.id.actionText)
        val voucherAmount = helper.getView<TextView>(R.id.voucherAmount)
        val voucherMiniSpend = helper.getView<TextView>(R.id.voucherMiniSpend)
        val voucherTitle = helper.getView<TextView>(R.id.voucherTitle)
        val voucherValidity = helper.getView<TextView>(R.id.voucherValidity)
        val tvApplicableShop = helper.getView<TextView>(R.id.tvApplicableShop)
        val actionArrow = helper.getView<ImageView>(R.id.actionArrow)
        val voucherCheckBox = helper.getView<ImageView>(R.id.voucherCheckBox)
        val voucherRightFlag = helper.getView<ImageView>(R.id.voucherRightFlag)
        val availableHint = helper.getView<TextView>(R.id.available_hint)
        val ivInfo = helper.getView<ImageView>(R.id.ivInfo)
        val vDivider = helper.getView<View>(R.id.vDivider)

        // Selector mode hides navigation and shows the check box; its enabled state mirrors
        // availability and is read again by onChildClick to block picking.
        if (voucherVO.isSelector()) {
            // 选择界面
            actionText.gone()
            actionArrow.gone()
            voucherRightFlag.gone()
            ivInfo.gone()
            voucherCheckBox.isSelected = voucherVO.voucher.isSelected
            voucherCheckBox.isEnabled = voucherVO.voucher.isAvailable()
            // Views are recycled, so the hint is hidden on every bind and shown again only when
            // there is text for it.
            availableHint.gone()//默认设置不显示，下面根据条件判断是否显示
            // Priority is NOT_STARTED, then payment-method mismatch, then a non-zero
            // minSpendDifference; e.g. an in-range voucher with a difference of 5 and currency
            // symbol "$" gets the add-more text with "$5".
            val text = when {
                voucherVO.voucher.status == "NOT_STARTED" -> getString2(
                    R.string.only_available_from, DateFormatUtils.formatDate(
                        voucherVO.voucher.validFrom, false
                    )
                )

                voucherVO.voucher.status == "NOT_APPLICABLE_PAYMENT_METHOD" -> getString2(
                    R.string.payment_method_does_not_match
                )

                CommonUiUtils.isNonZeroAmount(voucherVO.voucher.minSpendDifference) -> getString2(
                    R.string.add_more_use_voucher, CurrencyUtils.currencySymbol(
                        voucherVO.voucher.currency
                    ) + voucherVO.voucher.minSpendDifference
                )

                else -> ""
            }
            if (text.isNullOrEmpty().not()) {
                availableHint.show()
                availableHint.text = text
            }
        } else {
            // In My Voucher the action views show only when the voucher has a link, and that
            // visibility is what makes a tap call onActionClick.
            if (voucherVO.isMyVoucher()) {
                // 我的优惠券界面
                voucherCheckBox.gone()
                voucherRightFlag.gone()
                // 有链接时显示跳转按钮
                if (voucherVO.voucher.link.isNullOrEmpty()) {
                    actionText.gone()
                    actionArrow.gone()
                } else {
                    actionText.show()
                    actionArrow.show()
                }
            } else if (voucherVO.isHistory()) {
                // 历史记录界面
                actionText.gone()
                actionArrow.gone()
                voucherCheckBox.gone()
                // History cards show a stamp from statusIcon in the right-hand flag.
                voucherRightFlag.show()
                voucherRightFlag.setImageResource(statusIcon(voucherVO))
            } else if (voucherVO.isMerchantHome() || voucherVO.isRewards()) {
                // 商家主页/奖励界面
                actionText.gone()
                actionArrow.gone()
                voucherRightFlag.gone()
                ivInfo.gone()
                voucherCheckBox.gone()
            }
        }

        // 设置 merchant 图
        if (listOf(
                "ONE", "SELECTED"
            ).contains(
                voucherVO.voucher.applicableMerchantRange
            )
        ) {
            // Only ONE and SELECTED ranges try a merchant logo; an empty URL, or any other range,
            // gets the default logo drawable.
            if (voucherVO.voucher.applicableMerchantLogoUrl.isNullOrEmpty()) {
                ivMerchantLogo.setImageResource(R.drawable.ic_atome_logo)
            } else {
                CommonUiUtils.loadMerchantLogo(
                    ivMerchantLogo,
                    voucherVO.voucher.applicableMerchantLogoUrl,
                    Color.parseColor("#10141c30")
                )
            }

        } else {
            ivMerchantLogo.setImageResource(R.drawable.ic_atome_logo)
        }

        // 优惠券背景和样式
        voucherLayout.setBackgroundResource(backgroundRes(voucherVO))
        // setBackgroundResource can apply the drawable's own padding to the view, so padding is
        // reset to zero after it.
        val paddingPx = 0
        voucherLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        // One colour is computed once and shared by the amount and min-spend texts.
        val discountTextColor = discountColor(voucherVO)

        // 金额或百分比折扣
        if (voucherVO.voucher.discountType == "AMOUNT") {
            // AMOUNT shows symbol plus value, e.g. "$" and 10 give "$10" inside the voucher_amount
            // string.
            voucherAmount.text = getString2(
                R.string.voucher_amount,
                CurrencyUtils.currencySymbol(voucherVO.voucher.currency) + voucherVO.voucher.discount
            )
        } else if (voucherVO.voucher.discountType == "PERCENTAGE") {
            // PERCENTAGE appends "%", e.g. a discount of 15 gives "15%".
            voucherAmount.text = getString2(
                R.string.voucher_amount,
                voucherVO.voucher.discount.toString() + "%"
            )
        }
        voucherAmount.setTextColor(discountTextColor)

        // 最低消费或上限
        if (voucherVO.voucher.discountType == "AMOUNT") {
            voucherMiniSpend.text = getString2(
                R.string.min_spend,
                CurrencyUtils.currencySymbol(voucherVO.voucher.currency) + voucherVO.voucher.minimalSpend,
            )
        } else if (voucherVO.voucher.discountType == "PERCENTAGE") {
            // For percentage vouchers the second argument is the cap, built from maxDiscountAmount
            // with the same currency symbol.
            voucherMiniSpend.text = getString2(
                R.string.min_spend_capped,
                CurrencyUtils.currencySymbol(
                    voucherVO.voucher.currency
                ) + voucherVO.voucher.minimalSpend,
                CurrencyUtils.currencySymbol(voucherVO.voucher.currency) + voucherVO.voucher.maxDiscountAmount
            )
        }
        voucherMiniSpend.setTextColor(discountTextColor)

        // 标题、有效期、适用范围
        voucherTitle.text = voucherVO.voucher.displayName
        // Title, validity and applicability colours each come from their own helper, because
        // history and hidden-voucher cases differ between them.
        voucherTitle.setTextColor(titleColor(voucherVO))
        voucherValidity.text = validityText(voucherVO)
        voucherValidity.setTextColor(validityColor(voucherVO))
        tvApplicableShop.text = applicableText(voucherVO)
        tvApplicableShop.setTextColor(applicableColor(voucherVO))
        // 新增/首购标签与倒计时显示
        bindTagsAndCountDown(helper, voucherVO)

        // Selector cards hidden in My Voucher get the translucent white divider to suit their
        // white text; all other cards use light_white.
        if (voucherVO.isSelector() && voucherVO.voucher.isHiddenInMyVoucher()) {
            vDivider.setBackgroundColor(getColor(R.color.white_20))
        } else {
            vDivider.setBackgroundColor(getColor(R.color.light_white))
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: VoucherVO,
        position: Int,
    ) {
        // The base handler runs first, before routing to the listener callbacks.
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.rlInfo -> {
                onActionListener.onInfoClick(position, data)
            }

            R.id.llLeftSection, R.id.llRightTopSection, R.id.actionLayout -> {
                // 左侧、右侧头部及操作区域的点击处理
                val actionText = helper.getView<View>(R.id.actionText)
                // The choice rests on visibility set in bindVoucher: actionText is visible only
                // for My Voucher cards with a link, and every other tap on these areas is treated
                // as a possible selection.
                if (actionText.visibility == View.VISIBLE) {
                    onActionListener.onActionClick(position, data)
                } else {
                    val voucherCheckBox = helper.getView<ImageView>(R.id.voucherCheckBox)
                    // The check box is visible only in selector mode and enabled only for
                    // available vouchers, so taps on other modes or unavailable vouchers are
                    // ignored.
                    if (voucherCheckBox.visibility == View.VISIBLE && voucherCheckBox.isEnabled) {
                        onActionListener.onCheckBoxClick(position, data)
                    }
                }
            }
        }
    }

    // 绑定数据
    override fun convert(
        helper: BaseViewHolder,
        item: VoucherVO,
    ) {
        // All binding goes through bindVoucher, which is public, so callers can bind a holder
        // directly with the same result.
        bindVoucher(helper, item)
    }
}
