package com.briretia.paylater.utils

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.briretia.paylater.widget.webview.TextLink
import web.ActivityFinisher

/**
 * Shows [text] with the first place of each link's words made a link: a tap tells [action] which
 * link it was and opens its page in the app's web view over [activity]. Links whose words are not
 * in the text are left out.
 */
fun TextView.setTextWithLinks(activity: Activity, text: String, links: Array<TextLink>, action: (TextLink) -> Unit) {
    val spannable = SpannableString(text)
    for (link in links) {
        val start = text.indexOf(link.text)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action(link)
                ActivityFinisher.openUrl(activity, link.url, link.text)
            }
        }, start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
