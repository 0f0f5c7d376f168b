/*
 * Builds small order-detail rows and appends them to a caller-supplied ViewGroup. Each entry point
 * is a companion function that inflates a layout, fills it and calls addView, so rows appear in
 * the order the functions are called. addOrderAttachInfo creates an OrderAttachInfoView, whose
 * constructor inflates the row and looks up its children, then sets text, colour and tip icon.
 * addShoppingSecure chooses the icon and texts from an AddOnService status string. Nothing is kept
 * between calls, and every call inflates a fresh view.
 */
package app.callback2

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.AddOnService
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.setViewVisible
import view.ext.inflateView

class OrderAttachInfoView(parentView: ViewGroup) {
    /**
     * The row's hierarchy; it reaches parentView only when addOrderAttachInfo calls addView(root).
     */
    val root: View = parentView.inflateView(R.layout.item_order_attach_info)
    val hintView: TextView = root.findViewById(R.id.hint)
    val amountView: TextView = root.findViewById(R.id.amount)
    val tipIcon: ImageView = root.findViewById(R.id.ivTip)

    /**
     * These two values are the minimum and maximum auto-size text sizes for amountView, passed
     * with COMPLEX_UNIT_PX, not margins.
     */
    val spacingSmall = 10.dp
    val spacingLarge = 15.dp

    companion object {

        /**
         * With the defaults the tip icon is shown and a tap on it does nothing. The click listener
         * is attached even when hideTip hides the icon.
         */
        fun addOrderAttachInfo(
            parentView: ViewGroup,
            hint: CharSequence,
            amount: CharSequence,
            @ColorInt amountColor: Int,
            hideTip: Boolean = false,
            onTipIconClickListener: () -> Unit = {}
        ) {
            OrderAttachInfoView(parentView).apply {
                hintView.text = hint
                amountView.setTextColor(amountColor)
                amountView.text = amount
                tipIcon.setVisible(!hideTip)
                tipIcon.setOnClickListener {
                    onTipIconClickListener()
                }
                parentView.addView(root)
                // Step granularity 1 with pixel units lets the amount text shrink one pixel at a
                // time between spacingSmall and spacingLarge until it fits.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    amountView, spacingSmall, spacingLarge, 1, TypedValue.COMPLEX_UNIT_PX
                )
            }
        }

        /**
         * The arrow rotation and the label are set once and never changed here, so any expanded or
         * collapsed state belongs to the caller's onClickListener.
         */
        fun addShowMoreOrLess(
            parentView: ViewGroup,
            onClickListener: () -> Unit
        ) {
            val view = parentView.inflateView(R.layout.layout_show_more_or_less)
            parentView.addView(view)
            val tvMoreOrLess = view.findViewById<TextView>(R.id.tv_more_or_less)
            val ivExpanded = view.findViewById<ImageView>(R.id.iv_expanded)
            val clMoreOrLessRoot = view.findViewById<View>(R.id.cl_more_or_less_root)

            tvMoreOrLess.text = getString2(R.string.order_details)

            // A fixed 270-degree clockwise rotation of the icon.
            ivExpanded.rotation = 270f

            clMoreOrLessRoot.setThrottledClickListener {
                onClickListener.invoke()
            }
        }

        /**
         * Matching on status is exact and case-sensitive. Any other value, including null, leaves
         * the layout's defaults, but the view is still added.
         */
        fun addShoppingSecure(parentView: ViewGroup, insurance: AddOnService) {
            val view = parentView.inflateView(R.layout.layout_shopping_secure)
            when (insurance.status) {
                "FAILED" -> {
                    // The nullable lookup with ?.let skips the step when the layout has no such
                    // id.
                    view.findViewById<TextView?>(R.id.tv_shopping_secure_status)?.let {
                        val failedReasonStr = insurance.extra?.failedReason
                        // Only the exact value "VALIDATION_FAILED" gets the specific text. A null
                        // extra or a null reason falls through to the generic failure message.
                        val content = if (failedReasonStr == "VALIDATION_FAILED") {
                            getString2(R.string.confirmation_shopping_secure_faild_chubb)
                        } else {
                            getString2(R.string.bnpl_confirmation_success_insurance_status_failed)
                        }
                        // Legacy HTML mode turns any markup in the string resource into styled
                        // text.
                        it.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    view.findViewById<ImageView?>(R.id.iv_status)?.let {
                        it.setImageResource(R.drawable.ic_status_error)
                    }
                    view.findViewById<TextView?>(R.id.tv_shopping_secure_tip)?.let {
                        // A failed status hides the tip, while ACTIVE and PROCESSING show or set
                        // it.
                        it.hide()
                    }
                }
                "ACTIVE" -> {
                    view.findViewById<ImageView?>(R.id.iv_status)?.let {
                        it.setImageResource(R.drawable.ic_shopping_secure_active)
                    }
                    view.findViewById<TextView?>(R.id.tv_shopping_secure_status)?.let {
                        it.text = getString2(R.string.confirmation_success_insurance_status_active)
                    }
                    view.findViewById<TextView?>(R.id.tv_shopping_secure_tip)?.let {
                        it.setViewVisible(true)
                        it.text = getString2(R.string.confirmation_success_insurance_tip_active)
                    }
                }
                "PROCESSING" -> {
                    view.findViewById<ImageView?>(R.id.iv_status)?.let {
                        it.setImageResource(R.drawable.ic_shopping_secure_processing)
                    }
                    view.findViewById<TextView?>(R.id.tv_shopping_secure_status)?.let {
                        it.text = HtmlCompat.fromHtml(getString2(R.string.bnpl_bill_details_insurance_processing), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    view.findViewById<TextView?>(R.id.tv_shopping_secure_tip)?.let {
                        // The value passed as visibility is the country's isInsuranceTipEnabled()
                        // result, so the tip shows when that returns true.
                        val isHidden = BridgeConfig.instance.country.isInsuranceTipEnabled()
                        it.setViewVisible(isHidden)
                        it.text = getString2(R.string.confirmation_success_insurance_tip_processing)
                    }
                }
            }
            // The view is added only after every status-specific change is applied.
            parentView.addView(view)
        }

        /**
         * Adds a static layout with no data bound.
         */
        fun addSecureProcessing(parentView: ViewGroup) {
            val view = parentView.inflateView(R.layout.layout_bill_secure_processing)
            parentView.addView(view)
        }
    }
}
