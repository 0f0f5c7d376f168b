/*
 * Shows the supported schemes of one payment method config as a selectable list and reports the
 * user's choice, or a back tap, to the parent through fragment results. initData reads the config
 * and the currently chosen scheme from the arguments, narrows the list area, and binds a
 * SubChannelAdapter over the config's schemes. The adapter marks as selected the row whose brand
 * matches the chosen scheme. A row tap emits "call.sub.channel.select" with the scheme and config,
 * and the back icon emits "call.sub.channel.back". Only a listener registered for these keys on
 * the parent fragment manager receives them.
 */
package com.briretia.paylater.utils.paymentMethod

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.screenWidth
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding.RecyclerBindingBase
import proto.ActionOuterClass

class PaymentMethodSubChannelFragment :
    BaseDataBindingFragment<RecyclerBindingBase>() {

    override fun initViewBinding(binding: RecyclerBindingBase) {
        // no-op
    }

    override fun initData() {
        val info = arguments?.getSerializable("paymentMethodConfigInfo") as? PaymentMethodConfigInfo
        val channel = arguments?.getSerializable("paymentMethodSchemes") as? PaymentMethodSupportedSchemes
        // A missing or wrongly typed config stops setup here: no adapter is attached and the back
        // icon gets no click listener. A null channel is allowed and only affects which row is
        // marked.
        if (info == null) return

        // Cloning first keeps every existing constraint, so only the rcy_cards width changes when
        // applyTo writes the set back. For example, a 1080 px wide screen gives 0.74 × 1080 =
        // 799.2, truncated to 799 px.
        dataBinding.rootLayout.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(dataBinding.rootLayout)
            constraintSet.constrainWidth(com.briretia.commonbiz.R.id.rcy_cards, (0.74f * screenWidth()).toInt())
            constraintSet.applyTo(dataBinding.rootLayout)
        }

        // The adapter gets its own mutable copy of supportedSchemes. When that list is null it
        // gets an empty list, so the screen shows no rows instead of failing.
        val adapter = SubChannelAdapter(
            channel,
            com.briretia.commonbiz.R.layout.item_payment_method_sub_channel,
            info.supportedSchemes?.toMutableList() ?: mutableListOf()
        )
        // The lambda captures the typed adapter and the config, so onItemClick can read
        // SubChannelAdapter data and return the config without casting quickAdapter.
        adapter.setOnItemClickListener { quickAdapter, view, i -> this.onItemClick(adapter, info, quickAdapter, view, i) }
        dataBinding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration())
            this.adapter = adapter
        }

        dataBinding.iconView.setThrottledClickListenerDefault {
            sendBack()
        }
    }

    override fun getLayoutId(): Int = com.briretia.commonbiz.R.layout.fragment_payment_method_dialog_sub_channel

    private fun sendBack() {
        setFragmentResult("call.sub.channel.back", bundleOf())
    }

    private fun onItemClick(
        adapter: SubChannelAdapter,
        info: PaymentMethodConfigInfo,
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ) {
        // getOrNull ignores a position outside the current data, such as a stale index, instead of
        // throwing.
        val item = adapter.data.getOrNull(pos) ?: return
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.EwalletTypeClick,
            params = mapOf("eWalletType" to item.supportedBrand)
        )
        // Receivers must read the scheme under "PaymentMethodAsset" and the config under
        // "paymentMethodConfigInfo".
        setFragmentResult(
            "call.sub.channel.select",
            bundleOf(
                "PaymentMethodAsset" to item,
                "paymentMethodConfigInfo" to info
            )
        )
    }

    class SubChannelAdapter(
        private val selectedSchemes: PaymentMethodSupportedSchemes?,
        @LayoutRes layoutResId: Int,
        data: MutableList<PaymentMethodSupportedSchemes>
    ) : BaseQuickAdapter<PaymentMethodSupportedSchemes, BaseViewHolder>(layoutResId, data) {

        /**
         * The comparison uses supportedBrand only. When selectedSchemes is null the right side is
         * null, so only items whose own brand is null count as selected.
         */
        private fun isSelected(item: PaymentMethodSupportedSchemes): Boolean {
            return item.supportedBrand == selectedSchemes?.supportedBrand
        }

        override fun convert(helper: BaseViewHolder, item: PaymentMethodSupportedSchemes) {
            // ic_atome_payment_2 is shown both while the logo loads and when loading fails.
            Glide.with(helper.getView<ImageView>(com.briretia.commonbiz.R.id.iv_icon)).load(item.logo())
                .placeholder(com.briretia.commonbiz.R.drawable.ic_atome_payment_2)
                .error(com.briretia.commonbiz.R.drawable.ic_atome_payment_2)
                .into(helper.getView<ImageView>(com.briretia.commonbiz.R.id.iv_icon))

            helper.setText(com.briretia.commonbiz.R.id.tv_name, item.displayName)
            helper.setImageResource(
                com.briretia.commonbiz.R.id.iv_check_status,
                if (isSelected(item))
                    com.briretia.commonbiz.R.mipmap.ic_cards_list_selected
                else
                    com.briretia.commonbiz.R.mipmap.ic_cards_list_unselected
            )

            val bankAmountId = com.briretia.commonbiz.R.id.bank_amount
            val minAmount = item.minAmount
            val maxAmount = item.maxAmount

            // The range is hidden when either bound is null or blank; for example, min "100" with
            // max null hides it. The text is still set, with empty strings in place of nulls.
            helper.setGone(bankAmountId, minAmount.isNullOrBlank() || maxAmount.isNullOrBlank())
            helper.setText(
                bankAmountId,
                getString2(
                    com.briretia.commonbiz.R.string.otc_amount_range,
                    minAmount ?: "",
                    maxAmount ?: "",
                )
            )
        }
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every row gets 16dp above it, and only the row at itemCount - 1 also gets 16dp
            // below. With three items, only position 2 gets the bottom gap.
            outRect.top = 16.dp
            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0
            outRect.bottom = if (position == itemCount - 1) 16.dp else 0
        }
    }
}
