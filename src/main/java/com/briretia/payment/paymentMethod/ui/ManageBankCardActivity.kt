/*
 * Shows a saved card on the manage-card screen. It inflates a card layout and adds it at index 0
 * of the host item layout. When paymentMethodAsset is present, it fills the logo, expiry and last
 * four digits. It then hides the card background and validity row and colours the texts by the
 * card brand. The host binding is cast to CardPrimaryItemBinding, so the base class must bind that
 * layout first.
 */
package com.briretia.payment.paymentMethod.ui

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.paylater.utils.getBrandTextColor
import app.payment.binding.CardPrimaryItemBinding
import com.briretia.paylater.utils.CommonUiUtils
import app.databinding.BankCardBinding2
import proto.Page
import timber.log.Timber

@Route(path = "/payment/operate_card")
class ManageBankCardActivity : InjectableManageBankCardActivity() {
    private lateinit var layoutDataBinding: BankCardBinding2



    override fun eventPage(): ETLocation = ETLocation(Page.PageName.ManageCard, null)

    @SuppressLint("SetTextI18n")
    override fun setupContent() {
        // The view is inflated unattached and then added at index 0 so it sits above any children
        // the item layout already has.
        layoutDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_bank_card,
            (dataBinding as CardPrimaryItemBinding).itemLayout,
            false
        )

        (dataBinding as CardPrimaryItemBinding).itemLayout.addView(layoutDataBinding.root,0)
        paymentMethodAsset?.let { asset ->
            layoutDataBinding.maskView.setVisible(true)
            CommonUiUtils.loadBankLogo(layoutDataBinding.logoImage, asset.logoUrl)
            try {
                // Builds the text from a colon, the formatted expMonth, a dash and expYear, and
                // logs instead of crashing if formatting throws.
                layoutDataBinding.dateText.text =
                    ":" + PaymentMethodsResp.formatTwoDigits(asset.expMonth) + "-" + asset.expYear
            } catch (e: Exception) {
                Timber.e(e)
            }
            // This white colour is replaced by the brand colour that applyTextColor sets at the
            // end of this block.
            layoutDataBinding.numberText.setTextColor(ViewUtils.getColor(R.color.white))
            layoutDataBinding.numberText.text = asset.last4
            layoutDataBinding.noCardText.setVisible(true)
            layoutDataBinding.validDateLayout.setVisible(false)
            layoutDataBinding.cardBgImage.setVisible(false)
            layoutDataBinding.container.background = null
            // The brand colour is a string that Color.parseColor must accept.
            val textColor = getBrandTextColor(asset.brand)
            applyTextColor(textColor)
        }
    }
    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string, and that
     * exception is not caught here.
     */
    private fun applyTextColor(color: String) {
        layoutDataBinding.text1.setTextColor(Color.parseColor(color))
        layoutDataBinding.dateText.setTextColor(Color.parseColor(color))
        layoutDataBinding.numberText.setTextColor(Color.parseColor(color))
    }
}
