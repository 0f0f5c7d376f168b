/*
 * Fills a three-step card shopping guide. Each step's text is a localized sentence in which other
 * localized phrases are set in a bold typeface. convert passes the full sentence first and the
 * phrases to embolden after it to highlightBold; the bound item is never read.
 */
package app.merchant.home

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.getString2
import com.briretia.core.utils.getTypeface
import com.briretia.paylater.widget.CustomTypefaceSpan
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CardShoppingIntroProvider : BaseItemProvider<Any>() {

    companion object {}

    override val itemViewType: Int
        get() = 9

    override val layoutId: Int
        get() = R.layout.item_atome_card_shopping_intro

    override fun convert(helper: BaseViewHolder, item: Any) {

        helper.getView<TextView>(R.id.tv_step1_desc).text = highlightBold(
            getString2(R.string.mhp_shopping_with_card_intro_text1),
            getString2(R.string.atome_card_manager_title),
            getString2(R.string.webview_activate)
        )

        helper.getView<TextView>(R.id.tv_step2_dess).text = highlightBold(
            getString2(R.string.mhp_shopping_with_card_intro_text2),
            getString2(R.string.webview_6digit_pin)
        )

        helper.getView<TextView>(R.id.tv_step3_dess).text = highlightBold(
            getString2(R.string.mhp_shopping_with_card_intro_text3),
            getString2(R.string.webview_bca_pos_machine)
        )
    }

    /**
     * Marks only the first occurrence of each token, found by exact, case-sensitive search of str;
     * a token that does not occur is left plain. E.g. str "Tap Activate now" with token "Activate"
     * gives start 4 and a span over 4..12.
     */
    private fun highlightBold(str: String, vararg tokenArray: String): CharSequence {
        // Looked up once per call and shared by every span in the result.
        val typeface = getTypeface(context, "bold")
        val ssBuilder = SpannableStringBuilder(str)
        tokenArray.forEach { token ->
            val start = str.indexOf(token)
            if (start > -1) {
                // Inclusive-exclusive means text inserted right before the span would turn bold
                // too, while text inserted at its end would not.
                ssBuilder.setSpan(
                    CustomTypefaceSpan(typeface), start, start + token.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return ssBuilder
    }
}
