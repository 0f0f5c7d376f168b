/*
 * Fills or hides the description, suspend and promotion TextViews of a payment method row from
 * optional config objects. showBaseConfig shows its target only for a usable method with a
 * non-null config. It then hands off to buildSpannable, which writes the description, may append
 * an inline warning icon, and either attaches an FAQ click or clears the click listener.
 */
package com.briretia.paylater.utils.paymentMethod.provider

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.BaseConfig
import com.briretia.commonbiz.network.PromoConfig
import com.briretia.commonbiz.network.SuspendConfig
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.getDrawable
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.show
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils

fun showBaseConfig(config: BaseConfig?, usable: Boolean, target: TextView) {
    if (usable) {
        config?.let {
            target.show()
            buildSpannable(it, target)
        } ?: target.hide()
    } else {
        target.hide()
    }
}

/**
 * On a null or empty description the view is left untouched, neither hidden nor cleared.
 */
fun showSuspendDescription(config: SuspendConfig?, target: TextView) {
    if (config?.description.isNullOrEmpty()) {
        return
    }
    target.show()
    target.text = config?.description
}

/**
 * Unlike showSuspendDescription, a null or empty tag hides the view.
 */
fun showPromoTag(config: PromoConfig?, target: TextView) {
    if (config?.tag.isNullOrEmpty()) {
        target.hide()
    } else {
        target.show()
        target.text = config?.tag
    }
}

private fun buildSpannable(config: BaseConfig, view: TextView) {
    val builder = SpannableStringBuilder()
    config.description?.apply {
        val descriptionSpan = SpannableString.valueOf(this)
        builder.append(descriptionSpan)
    }
    // The icon needs non-empty description text and a withFAQIcon that is exactly true; null
    // counts as false. The drawable is a square the size of the text, so a 42 px textSize gives
    // 42×42 bounds. If the drawable is null, a plain space is appended instead.
    if (builder.isNotEmpty() && config.withFAQIcon == true) {
        val imageSpan = SpannableString(" ")
        val drawable = getDrawable(R.drawable.ic_price_warning)?.apply {
            setBounds(0, 0, view.textSize.toInt(), view.textSize.toInt())
        }
        if (drawable != null) {
            val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            imageSpan.setSpan(span, 0, imageSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(" ")
        builder.append(imageSpan)
        // The whole TextView opens the country's FAQ URL in WebViewActivity over the top activity.
        // The tap is skipped when that activity is finishing.
        view.setThrottledClickListener {
            val url = BridgeConfig.instance.country.faqUrl()
            val rawActivity = ActivityUtils.getTopActivity()
            if (rawActivity?.isFinishing == true) return@setThrottledClickListener
            WebViewActivity.start(
                ActivityUtils.getTopActivity(),
                WebViewActivity.Navigator.Arguments(
                    url = url,
                    title = getString2(R.string.me_faq)
                )
            )
        }
    } else {
        // Clearing the listener matters for recycled rows: a view that once had the FAQ click
        // would otherwise keep it.
        view.setOnClickListener(null)
    }
    view.text = builder
}
