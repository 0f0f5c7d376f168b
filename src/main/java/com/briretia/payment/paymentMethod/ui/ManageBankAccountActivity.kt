/*
 * Shows a saved bank account on the manage-account screen. It inflates an account card layout,
 * inserts it as the first child of the host item layout, and fills it from paymentMethodAsset when
 * one is present. The host binding is cast to CardPrimaryItemBinding, so setupContent needs the
 * base class to have bound that layout before it runs.
 */
package com.briretia.payment.paymentMethod.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.DateFormatUtils
import com.blankj.utilcode.util.SizeUtils
import app.payment.binding.CardPrimaryItemBinding
import app.databinding.BankCardBaseBinding
import proto.Page
import timber.log.Timber

@Route(path = "/payment/operate_bank_account")
class ManageBankAccountActivity : InjectableManageBankAccountActivity() {
    private lateinit var layoutDataBinding: BankCardBaseBinding


    override fun eventPage(): ETLocation = ETLocation(Page.PageName.ManageAccount, null)

    @SuppressLint("SetTextI18n")
    override fun setupContent() {
        // Passing the parent with attachToRoot false gives the root layout params of the parent's
        // type without attaching it, which the MarginLayoutParams cast below relies on.
        layoutDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_bank_account,
            (dataBinding as CardPrimaryItemBinding).itemLayout,
            false
        )

        val marginPx = SizeUtils.dp2px(15.0f)

        val lp = layoutDataBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // 15dp on the left, top and right, and no bottom margin.
        lp.setMargins(marginPx, marginPx, marginPx, 0)
        layoutDataBinding.root.layoutParams = lp
        (dataBinding as CardPrimaryItemBinding).itemLayout.addView(layoutDataBinding.root,0)

        paymentMethodAsset?.let { asset ->
            layoutDataBinding.tvBankName.text = asset.displayName
            CommonUiUtils.loadBankLogo(layoutDataBinding.ivLogo, asset.logoUrl)
            // Only the last four digits are shown after a fixed mask, such as "**** 1234".
            layoutDataBinding.tvNumber.text = "**** ${asset.last4}"
            try {
                // The end date is hidden when expDate is null, and any formatting failure is
                // logged instead of crashing the screen.
                layoutDataBinding.endDate.setVisible(asset.expDate != null)
                layoutDataBinding.endDate.text = ViewUtils.getString2(
                    R.string.end_date,
                    asset.expDate?.let { DateFormatUtils.formatDate(it) }
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
