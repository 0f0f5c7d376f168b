/*
 * Shows a centered XPopup dialog that discloses a permission request and reports whether the user
 * allows or denies it. Build it with newInstance, which sets the activity field that both
 * showDisclosure and initPopupContent read. showDisclosure stores the two callbacks and shows the
 * popup. The buttons wired in initPopupContent run the matching callback and then dismiss the
 * dialog. The policy line turns the privacy policy text into a link to the country's policy URL
 * and logs an analytics event when a link is tapped.
 */
package com.briretia.commonbiz.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.AppBridge
import com.briretia.paylater.utils.setTextWithLinks
import com.briretia.paylater.widget.webview.TextLink
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import proto.ActionOuterClass

@SuppressLint("ViewConstructor")
class PermissionDisclosureDialog protected constructor(context: Activity) : CenterPopupView(context) {
    /**
     * Both callbacks are set only by showDisclosure; if the popup is shown some other way they
     * stay null and the buttons just dismiss it.
     */
    private var onAllowClick: (() -> Unit)? = null
    private var onDenyClick: (() -> Unit)? = null
    companion object {
        /**
         * The constructor cannot take the lateinit activity, so it is assigned here, and reading
         * it before that throws UninitializedPropertyAccessException.
         */
        fun newInstance(activity: Activity): PermissionDisclosureDialog =
            PermissionDisclosureDialog(activity).also { it.activity = activity }
    }

    /**
     * Shows the disclosure over the activity until the user allows or denies; the back key and
     * touches outside leave it open, so one of the two callbacks always runs.
     */
    fun showDisclosure(onAllow: () -> Unit, onDeny: () -> Unit) {
        onAllowClick = onAllow
        onDenyClick = onDeny
        XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }
    private lateinit var activity: Activity

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_disclosure
    }

    // Falls back to 90% of the screen width when no maximum width is configured.
    override fun getMaxWidth(): Int {
        // For example, on a display 1080 pixels wide with maxWidth 0 this gives 972, taken from
        // the system display metrics rather than the window.
        return if (popupInfo.maxWidth == 0) {
            (Resources.getSystem().displayMetrics.widthPixels * 0.9f).toInt()
        } else {
            popupInfo.maxWidth
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_deny).setOnClickListener {
            handleDenyClick(it)
        }

        findViewById<TextView>(R.id.tv_allow).setOnClickListener {
            handleAllowClick(it)
        }

        val clickHere = activity.getString(R.string.permission_click_here)
        val privacyPolicy = activity.getString(R.string.permission_privacy_policy)

        // The space-joined text holds privacyPolicy verbatim, which the TextLink below gives as
        // its link text.
        val totalDescription = "$clickHere $privacyPolicy"

        // Tapping a link logs TermsOfServiceClick when its URL equals the terms URL, and
        // PrivacyPolicyClick for any other URL.
        findViewById<TextView>(R.id.tv_policy).setTextWithLinks(
            activity,
            totalDescription,
            listOf(
                TextLink(AppBridge.getInstance().country.privacyPolicyUrl(), privacyPolicy),
            ).toTypedArray(),
            action = { textLink ->
                if (textLink.url == AppBridge.getInstance().country.termsOfServiceUrl()) {
                    AnalyticsTracker.trackEvent(ActionOuterClass.Action.TermsOfServiceClick)
                } else {
                    AnalyticsTracker.trackEvent(ActionOuterClass.Action.PrivacyPolicyClick)
                }
            }
        )
    }

    private fun handleDenyClick(view: View) {
        // The callback is optional, but dismiss() runs either way after it.
        onDenyClick?.invoke()
        this.dismiss()
    }

    private fun handleAllowClick(view: View) {
        // The callback runs before dismiss, so the popup is still showing while it executes.
        onAllowClick?.invoke()
        this.dismiss()
    }
}
