/*
 * Shows the user's saved bank card on the card-management page. bindCard inflates the card layout
 * and puts it first in the activity binding's container. When getPaymentAsset returns a card, it
 * fills in the logo, expiry and last four digits. It also swaps the empty-card look for the
 * card-background look. The final text colour comes from the card brand through applyTextColor.
 */
package com.briretia.payment.v1.paymentMethod.ui

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setGone
import com.briretia.paylater.utils.CardUtils
import com.briretia.paylater.utils.loadBankIcon
import n3.BankCardLayoutBinding
import o6.PaymentActivityBinding
import proto.Page
import timber.log.Timber

@Route(path = "/paymentV1/operate_card")
class ManageBankCardActivity : PaymentBaseActivity() {
    private lateinit var binding: BankCardLayoutBinding

    override fun getPageInfo(): AnalyticsContext {
        return AnalyticsContext(Page.PageName.ManageCard, null)
    }

    override fun bindCard() {
        // The layout is inflated without attaching it, so the next line can insert it at index 0
        // in front of the container's existing children.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_bank_card, (getDataBinding() as PaymentActivityBinding).container, false)
        // 调整位置
        (getDataBinding() as PaymentActivityBinding).container.addView(binding.root, 0)
        // When getPaymentAsset() returns null, the layout keeps its inflated default state,
        // showing the no-card view and mask.
        getPaymentAsset()?.let { bankCard ->
            binding.mask.setGone(true)
            // A null or blank logoUrl falls back to a bundled drawable picked by the card brand.
            if (bankCard.logoUrl.isNullOrBlank()) {
                binding.ivLogo.setImageResource(CardUtils.getCardLogoRes(bankCard.brand))
            } else {
                binding.ivLogo.loadBankIcon(bankCard.logoUrl)
            }
            // The text is ":" + formatted month + "-" + year. A failure here is only logged, so
            // the rest of the card still binds and the expiry text keeps its old value.
            try {
                binding.tvValidDate.text = ":" + PaymentMethodsResp.formatTwoDigits(bankCard.expMonth) + "-" + bankCard.expYear
            } catch (e: Exception) {
                Timber.e(e)
            }
            // This white is overridden by applyTextColor at the end of the block; it only matters
            // if that call throws.
            binding.tvCardNumber.setTextColor(ViewUtils.getColor(R.color.white))
            binding.tvCardNumber.text = bankCard.last4

            binding.tvNoCard.setGone(true)
            binding.llValidDate.setGone(false)
            binding.ivCardBg.setGone(false)

            // The container background is cleared so that the now-visible ivCardBg shows as the
            // card face.
            binding.cardContainer.background = null
            applyTextColor(CardUtils.getCardTextColor(bankCard.brand))
        }
    }

    /**
     * The color must be a string that Color.parseColor accepts, such as "#FFFFFF". Otherwise it
     * throws IllegalArgumentException, which nothing here catches.
     */
    private fun applyTextColor(color: String) {
        binding.tvCardTitle.setTextColor(Color.parseColor(color))
        binding.tvValidDate.setTextColor(Color.parseColor(color))
        binding.tvCardNumber.setTextColor(Color.parseColor(color))
    }
}
