/*
 * Shows a payment method's supported sub-channel schemes in a list and reports the user's choice
 * or a back tap to the parent through fragment results. initData reads the config and the
 * currently selected scheme from the arguments, sizes the list, then builds the adapter and click
 * handling. The adapter marks the row whose brand matches the selected scheme. A tap emits
 * "call.sub.channel.select" with the tapped scheme and the config, and the back icon emits
 * "call.sub.channel.back".
 */
package app.paymentdialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.screenWidth
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding.RecyclerBindingBase
import proto.ActionOuterClass

class SubChannelDialog : BaseDataBindingFragment<RecyclerBindingBase>() {

    override fun initViewBinding(binding: RecyclerBindingBase) {
    }

    override fun getLayoutId() = R.layout.fragment_payment_method_dialog_sub_channel

    private fun sendBackEvent() {
        setFragmentResult("call.sub.channel.back", Bundle())
    }

    override fun initData() {
        val paymentMethodConfigInfo = arguments?.getSerializable("paymentMethodConfigInfo") as? PaymentMethodConfigInfo
        val paymentMethodAsset = arguments?.getSerializable("paymentMethodSchemes") as? PaymentMethodSupportedSchemes
        // Without a config nothing below runs, so no list is built and no click listeners are
        // attached.
        if (paymentMethodConfigInfo == null) return

        // Size the list to 74% of the screen
        dataBinding.rootLayout.let {
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(it)
                // The width is 74% of the screen width, truncated to whole pixels. For example, a
                // 1080 px screen gives 1080 × 0.74 = 799.2, which becomes 799.
                constraintSet.constrainWidth(R.id.rcy_cards, (screenWidth() * 0.74f).toInt())
                constraintSet.applyTo(it)
            }
        }

        dataBinding.listView.apply {
            val subChannelAdapter = SubChannelAdapter(
                paymentMethodAsset,
                R.layout.item_payment_method_sub_channel,
                paymentMethodConfigInfo.supportedSchemes?.toMutableList() ?: arrayListOf(),
            )

            subChannelAdapter.setOnItemClickListener { _, _, position ->
                val item = subChannelAdapter.data.getOrNull(position)
                if (item != null) {
                    // The analytics event is sent before the fragment result, and only for a valid
                    // item.
                    trackEvent(ActionOuterClass.Action.EwalletTypeClick, params = mapOf("eWalletType" to item.supportedBrand))
                    setFragmentResult(
                        "call.sub.channel.select",
                        bundleOf(
                            "PaymentMethodAsset" to item,
                            "paymentMethodConfigInfo" to paymentMethodConfigInfo,
                        ),
                    )
                }
            }

            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SubChannelItemDecoration())
            adapter = subChannelAdapter
        }

        dataBinding.iconView.setThrottledClickListenerDefault {
            sendBackEvent()
        }
    }

    class SubChannelItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = 16.dpToPx()
            // Every row gets 16 dp above it, and only the last row also gets 16 dp below it. For
            // example, with 5 items only position 4 gets the bottom gap.
            outRect.bottom = if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                16.dpToPx()
            } else {
                0
            }
        }
    }

    class SubChannelAdapter(
        private val selectedScheme: PaymentMethodSupportedSchemes?,
        layoutResId: Int,
        data: MutableList<PaymentMethodSupportedSchemes>,
    ) : BaseQuickAdapter<PaymentMethodSupportedSchemes, BaseViewHolder>(layoutResId, data) {

        /**
         * A match is decided by supportedBrand alone, so every row that shares the selected brand
         * is shown as checked.
         */
        private fun isSelected(scheme: PaymentMethodSupportedSchemes): Boolean = scheme.supportedBrand == selectedScheme?.supportedBrand

        override fun convert(holder: BaseViewHolder, item: PaymentMethodSupportedSchemes) {
            holder.getView<ImageView>(R.id.iv_icon)
                .let { imageView ->
                    Glide.with(imageView)
                        .load(item.logo())
                        .placeholder(R.drawable.ic_atome_payment_2)
                        .error(R.drawable.ic_atome_payment_2)
                        .into(imageView)
                }

            holder.setText(R.id.tv_name, item.displayName)
            holder.setImageResource(
                R.id.iv_check_status,
                if (isSelected(item)) R.mipmap.ic_cards_list_selected else R.mipmap.ic_cards_list_unselected,
            )

            val minAmount = item.minAmount
            val maxAmount = item.maxAmount
            // The amount row is hidden if either bound is null or blank. It is shown only when
            // both are present.
            val isGone = minAmount.isNullOrBlank() || maxAmount.isNullOrBlank()
            holder.setGone(R.id.bank_amount, isGone)
            // The text is set even when the row is hidden. Null bounds are replaced by empty
            // strings before formatting.
            holder.setText(R.id.bank_amount, getString2(R.string.otc_amount_range, minAmount ?: "", maxAmount ?: ""))
        }
    }
}
