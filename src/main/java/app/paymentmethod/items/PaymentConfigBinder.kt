/*
 * Fills the shared text views of a payment row from server config: a description with an optional
 * FAQ icon that opens a help page, a promotion tag and a suspension note. Each binder sets
 * visibility itself, so callers pass only the config and target view.
 */
package app.paymentmethod.items

import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.show
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils

fun bindDescription(config: BaseConfig?, usable: Boolean, target: TextView) {
    if (usable && config != null) {
        target.show()
        setDescriptionWithIcon(config, target)
    } else {
        target.hide()
    }
}

fun bindPromotion(config: PromoConfig?, target: TextView) {
    if (config == null || config.tag.isNullOrEmpty()) {
        target.hide()
    } else {
        target.show()
        target.setText(config.tag)
    }
}

/**
 * Only ever shows the view; with no description it returns without hiding, so the caller hides it
 * first.
 */
fun bindSuspendDescription(config: SuspendConfig?, target: TextView) {
    if (config?.description.isNullOrEmpty()) return

    target.show()
    target.setText(config!!.description)
}

private fun setDescriptionWithIcon(config: BaseConfig, view: TextView) {
    val builder = SpannableStringBuilder()

    val description = config.description
    description?.let {
        SpannableString.valueOf(it)?.let { it1 -> builder.append(it1) }
    }

    // Icon and FAQ click are added only when description text exists and withFAQIcon is true; else
    // the listener is cleared so a recycled view keeps none.
    if ((builder.length > 0) && (config.withFAQIcon == true)) {
        val iconSpan = SpannableString(" ")
        getDrawable(R.drawable.ic_price_warning)?.apply {
            // The icon is square at the text size: a 42px font gives a 42 by 42 icon.
            setBounds(0, 0, view.textSize.toInt(), view.textSize.toInt())
        }?.let { iconSpan.setSpan(ImageSpan(it, 0), 0, iconSpan.length, 33) }
        builder.append(" ")
            .append(iconSpan)

        view.setThrottledClickListenerDefault {
            openFaqPage(it as TextView)
        }
    } else {
        view.setOnClickListener(null)
    }

    view.setText(builder)
}

private fun openFaqPage(it: TextView) {
    val url = BridgeConfig.instance.country.faqUrl()

    // Skips opening the FAQ web view when the top activity is finishing.
    if (ActivityUtils.getTopActivity()?.isFinishing != true) {
        WebViewActivity.start(
            ActivityUtils.getTopActivity(),
            WebViewActivity.Navigator.Arguments(
                url = url,
                title = getString2(R.string.me_faq),
            )
        )
    }
}
