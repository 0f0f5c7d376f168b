/*
 * Builds the rows of an order summary by appending views to a ViewGroup that the caller supplies,
 * in the order the companion functions are called. Each appendItem call creates a fresh
 * OrderItemHolder, whose constructor inflates one attach-info row and finds its hint, amount and
 * tip views; appendItem then fills that row and adds it to the parent. The other functions add a
 * secure-processing banner, an order-details link, a thin inset divider or a shopping-secure
 * status block. No state is kept between calls, so the parent's child order is exactly the call
 * order.
 */
package com.briretia.paylater.moudle.payment.widget

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.AddOnService
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.dp
import com.briretia.core.utils.hide
import view.ext.inflateView
import com.briretia.core.utils.getResColor
import com.briretia.core.utils.resString

import com.briretia.core.utils.visibleIf

class OrderItemHolder(parentView: ViewGroup) {
    /**
     * Built from the parent's context; appendItem adds it to the parent only after its texts are
     * set.
     */
    val itemView = parentView.inflateView(R.layout.item_order_attach_info)
    val hintView = itemView.findViewById<TextView>(R.id.hint)
    val amountView = itemView.findViewById<TextView>(R.id.amount)
    val tipIcon = itemView.findViewById<ImageView>(R.id.ivTip)
    /**
     * Only appendItem reads these two values, passing them as the minimum and maximum auto-size
     * text sizes.
     */
    val smallSpacing = 10.dp
    val largeSpacing = 15.dp

    companion object {
        /**
         * Inflates the secure-processing layout and adds it unchanged as the parent's last child.
         */
        fun appendSecureProcessing(parentView: ViewGroup) {
            parentView.inflateView(R.layout.layout_bill_secure_processing).let {
                parentView.addView(it)
            }
        }

        /**
         * Reuses the show-more-or-less row, relabelled as order details; the listener runs on each
         * throttled tap anywhere in the row's root container.
         */
        fun appendGotoOrderDetail(parentView: ViewGroup, onClickListener: (() -> Unit)) {
            parentView.inflateView(R.layout.layout_show_more_or_less).let {
                parentView.addView(it)
                val moreOrLessText = it.findViewById<TextView>(R.id.tv_more_or_less)
                val expandIcon = it.findViewById<ImageView>(R.id.iv_expanded)
                val moreOrLessRoot = it.findViewById<View>(R.id.cl_more_or_less_root)

                moreOrLessText.text = R.string.order_details.resString()
                // A fixed 270-degree rotation; nothing changes it later, because the click only
                // calls the listener and never toggles the row.
                expandIcon.rotation = 270f
                moreOrLessRoot.throttleClick {
                    onClickListener.invoke()
                }
            }
        }

        /**
         * hideTip only hides the tip icon. The icon's click listener is set either way and
         * defaults to doing nothing.
         */
        fun appendItem(
            parentView: ViewGroup,
            hint: CharSequence,
            amount: CharSequence,
            textColor: Int,
            hideTip: Boolean = false,
            onTipIconClickListener: (() -> Unit) = {
            }
        ) {
            val holder = OrderItemHolder(parentView)
            holder.hintView.text = hint
            // The colour applies to the amount only; the hint keeps the colour from the layout.
            holder.amountView.setTextColor(textColor)
            holder.amountView.text = amount
            holder.tipIcon.apply {
                visibleIf(!hideTip)
                setOnClickListener { onTipIconClickListener.invoke() }
            }
            // The row is attached before auto-sizing is set up, and the call below moves between
            // the two sizes in steps of 1px.
            parentView.addView(holder.itemView)
            // Auto-size the amount text between 10dp and 15dp (values in pixels)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                holder.amountView,
                holder.smallSpacing,
                holder.largeSpacing,
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }

        /**
         * Width -1 is MATCH_PARENT, so the 0.5dp line spans the parent less the 16dp start and end
         * margins.
         */
        fun appendDivider(parentView: ViewGroup) {
            val margin = 16.dp
            val params = ViewGroup.MarginLayoutParams(-1, 0.5.dp)
            params.marginStart = margin
            params.marginEnd = margin
            val view = View(parentView.context)
            view.layoutParams = params
            view.setBackgroundColor(getResColor(R.color.divider_color))
            parentView.addView(view)
        }

        /**
         * Fills the shopping-secure layout from the service status, then adds it. A status that
         * matches no branch still adds the layout with its default contents.
         */
        fun appendShoppingSecure(parentView: ViewGroup, onService: AddOnService) {
            val v = parentView.inflateView(R.layout.layout_shopping_secure)

            // Matching uses exact, case-sensitive strings, and a null status falls through like
            // any unknown value.
            when (onService.status) {
                "ACTIVE" -> {
                    v.findViewById<ImageView>(R.id.iv_status)
                        ?.setImageResource(R.drawable.ic_shopping_secure_active)
                    v.findViewById<TextView>(R.id.tv_shopping_secure_status)
                        ?.setText(R.string.confirmation_success_insurance_status_active.resString())
                    // Only the ACTIVE case shows the tip line; PROCESSING and FAILED hide it.
                    v.findViewById<TextView>(R.id.tv_shopping_secure_tip)?.apply {
                        visibleIf(true)
                        text = R.string.confirmation_success_insurance_tip_active.resString()
                    }
                }
                "PROCESSING" -> {
                    v.findViewById<ImageView>(R.id.iv_status)
                        ?.setImageResource(R.drawable.ic_shopping_secure_processing)
                    // The processing string is parsed as HTML, so markup in the resource is
                    // rendered rather than shown as text.
                    v.findViewById<TextView>(R.id.tv_shopping_secure_status)
                        ?.setText(
                            HtmlCompat.fromHtml(
                                R.string.bill_details_insurance_processing.resString(),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                    v.findViewById<TextView>(R.id.tv_shopping_secure_tip)?.hide()
                }
                "FAILED" -> {
                    v.findViewById<TextView>(R.id.tv_shopping_secure_status)
                        ?.setText(
                            HtmlCompat.fromHtml(
                                if (onService.extra?.failedReason == "VALIDATION_FAILED") {
                                    R.string.confirmation_shopping_secure_faild_chubb.resString()
                                } else {
                                    R.string.confirmation_success_insurance_status_failed.resString()
                                },
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                    v.findViewById<ImageView>(R.id.iv_status)
                        ?.setImageResource(R.drawable.ic_status_error)
                    v.findViewById<TextView>(R.id.tv_shopping_secure_tip)?.hide()
                }
            }
            parentView.addView(v)
        }
    }
}
