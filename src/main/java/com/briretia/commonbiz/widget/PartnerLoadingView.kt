/*
 * A white loading screen that shows a partner logo above three bold text lines and an optional
 * subtitle. The init block inflates the layout into this view and caches the child views, so the
 * setters work in any order after construction. setTexts and setText fill the same three lines in
 * two ways. Only setTexts and setSubtitle hide a row when its text is null or empty.
 */
package com.briretia.commonbiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briretia.commonbiz.R
import com.briretia.core.utils.setFontStyle
import com.briretia.paylater.utils.loadMerchantLogo

class PartnerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleText: TextView
    private val descriptionText: TextView
    private val footerText: TextView
    private val subtitleText: TextView
    private val logoImage: ImageView

    init {
        setBackgroundResource(R.color.white)
        // attachToRoot is true, so the inflated children are added to this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_saving_account_management_loading, this, true)

        titleText = findViewById(R.id.textView1)
        descriptionText = findViewById(R.id.textView2)
        footerText = findViewById(R.id.textView3)
        subtitleText = findViewById(R.id.tvSubtitle)
        logoImage = findViewById(R.id.ic_netbank_logo)

        // Only the three main lines are made bold; the subtitle keeps its layout style.
        titleText.setFontStyle("bold")
        descriptionText.setFontStyle("bold")
        footerText.setFontStyle("bold")
    }

    fun setPartnerLogo(logoResId: Int) {
        logoImage.setImageResource(logoResId)
    }

    /**
     * A null or blank value leaves the current logo unchanged.
     */
    fun setPartnerLogo(logoResId: String?) {
        if (!logoResId.isNullOrBlank()) {
            logoImage.loadMerchantLogo(logoResId)
        }
    }

    fun setTexts(title: String, description: String?, footer: String) {
        titleText.text = title
        // An empty or null description hides the description row.
        descriptionText.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        descriptionText.text = description
        footerText.text = footer
    }

    fun setSubtitle(subtitle: String?) {
        subtitleText.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitleText.text = subtitle
    }
    /**
     * Splits on newlines to fill title, description and footer in order. For "Loading\nPlease
     * wait" the footer is set to "", and any text after a third line is dropped. Visibility is not
     * changed, so a description hidden by setTexts stays hidden.
     */
    fun setText(text: String) {
        val textSplit = text.split("\n")
        titleText.text = textSplit.getOrNull(0) ?: ""
        descriptionText.text = textSplit.getOrNull(1) ?: ""
        footerText.text = textSplit.getOrNull(2) ?: ""
    }
}
