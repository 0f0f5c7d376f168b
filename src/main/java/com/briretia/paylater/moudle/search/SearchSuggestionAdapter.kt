/*
 * Shows search suggestions as HTML-formatted text and draws the styled parts with the app's bold
 * typeface. Each suggestion's hypertext, or its plain text if that is absent, is parsed with
 * HtmlCompat. A typeface span is then laid over each of its style spans before the text is set on
 * the row view.
 */
package com.briretia.paylater.moudle.search

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.SearchSuggestion
import com.briretia.core.utils.getTypeface
import com.briretia.paylater.widget.CustomTypefaceSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchSuggestionAdapter(context: Context) :
    BaseQuickAdapter<SearchSuggestion, BaseViewHolder>(R.layout.item_search_suggestion) {

    /**
     * Loaded once per adapter and shared by every span it creates.
     */
    private val boldTypeface = getTypeface(context, "bold")

    override fun convert(holder: BaseViewHolder, item: SearchSuggestion) {
        holder.setSuggestion(item)
    }

    private fun BaseViewHolder.setSuggestion(item: SearchSuggestion) {
        // When both fields are null the row shows empty text.
        val content = item.hypertext ?: item.text ?: ""
        // The row's root view must itself be a TextView. If it is not, binding leaves the row
        // unchanged.
        val view = itemView as? TextView
        if (view != null) {
            val spanned =
                HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Replace the bold style spans from the HTML with the app's bold typeface
            if (spanned.isNotEmpty() && spanned is SpannableStringBuilder) {
                val spans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
                spans.forEach {
                    // The original StyleSpan stays in place, and the typeface span covers the same
                    // range. The inclusive flags make it grow when text is inserted at either
                    // edge.
                    spanned.setSpan(
                        CustomTypefaceSpan(boldTypeface),
                        spanned.getSpanStart(it),
                        spanned.getSpanEnd(it),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            view.text = spanned
        }
    }
}
