/*
 * Turns a BaseConfig's description into text for a TextView and, as a side effect, sets that
 * view's click handling. When the description is non-empty and withFAQIcon is true, a warning icon
 * is appended and taps open the FAQ page in WebViewActivity. Otherwise any click listener is
 * removed, so a view reused for another config keeps no stale FAQ link.
 */
package com.briretia.paylater.utils.paymentMethod

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.text.toSpannable
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.BaseConfig
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.getDrawable
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils

fun BaseConfig.toSpan(target: TextView): CharSequence {
    val description = SpannableStringBuilder()
    this.description?.toSpannable()?.let { description.append(it) }
    if (description.isNotEmpty() && withFAQIcon == true) {
        // A single space is the placeholder the ImageSpan draws over; if the drawable is null it
        // stays a plain space.
        val spannableString = SpannableString(" ")
        val drawable = getDrawable(R.drawable.ic_price_warning)
        // Bounds follow target.textSize in pixels, so 14sp at density 3 gives a 42 by 42 icon.
        drawable?.setBounds(0, 0, target.textSize.toInt(), target.textSize.toInt())
        drawable?.let {
            val image = ImageSpan(it, ImageSpan.ALIGN_BOTTOM)
            spannableString.setSpan(image, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        description.append(" ")
        description.append(spannableString)
        // Tapping the text opens the FAQ page
        target.setThrottledClickListener {
            val url = BridgeConfig.instance.country.faqUrl()
            if (ActivityUtils.getTopActivity()?.isFinishing != true) {
                WebViewActivity.start(
                    ActivityUtils.getTopActivity(),
                    WebViewActivity.Navigator.Arguments(url, getString2(R.string.me_faq))
                )
            }
        }
    } else {
        target.setOnClickListener(null)
    }

    return description
}
