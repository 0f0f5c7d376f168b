/*
 * Bottom sheet that shows three instruction lines, each with one phrase in bold, plus a link to
 * the card status screen. showSheet adds the sheet under a fixed tag. onCreateView inflates the
 * binding, and onViewCreated fills it in. Tapping the fourth text logs an urgent click event,
 * opens a Flutter route and dismisses the sheet.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.bridge.DeepLinkRequest
import app.databinding.LinkAtomeCardDialogBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.getString2
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.paylater.widget.CustomTypefaceSpan
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import proto.ActionOuterClass

class LinkAtomeCardBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so reading it before then throws because it is lateinit.
     */
    lateinit var dataBinding: LinkAtomeCardDialogBinding

    companion object {
        fun showSheet(fragmentManager: FragmentManager) {
            // Uses the same tag passed to show below, so repeated calls while a sheet is already
            // added return early instead of stacking a second copy.
            if (fragmentManager.findFragmentByTag("LinkAtomeCardBottomSheet") != null) return
            val bottomSheet = LinkAtomeCardBottomSheet()
            bottomSheet.show(fragmentManager, "LinkAtomeCardBottomSheet")

        }

        private fun onCheckMyCardClick(sheet: LinkAtomeCardBottomSheet, view: View) {
            EventHelper.trackEvent(ActionOuterClass.Action.CheckMyCardClick, urgent = true)
            FlutterRouter().openRoute(
                DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/card/card_status")
                    .build()
            )
            // The allowing-state-loss variant does not throw when the host's state has already
            // been saved, for example after navigation has started.
            sheet.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the custom bottom-sheet theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = LinkAtomeCardDialogBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding.firstText.text = highlightSpan(
            getString2(R.string.web_link_atome_card_leading1),
            getString2(R.string.web_atome_card_details)
        )
        dataBinding.secondText.text = highlightSpan(
            getString2(R.string.web_link_atome_card_leading2),
            getString2(R.string.web_payment_options)
        )
        dataBinding.thirdText.text = highlightSpan(
            getString2(R.string.web_link_atome_card_leading3),
            getString2(R.string.web_add_your_card_details)
        )
        dataBinding.fourthText.setThrottledClickListener { onCheckMyCardClick(this, it) }
    }

    /**
     * Bolds only the first occurrence of highlight. For example, "Tap Payment options now" with
     * "Payment options" spans 4 to 19. If the phrase is absent, the plain text comes back with no
     * span.
     */
    private fun highlightSpan(string: String, highlight: String): CharSequence {
        val boldTypeface = getTypeface(requireContext(), "bold")
        val spannableString = SpannableStringBuilder(string)
        val start = string.indexOf(highlight, startIndex = 0)
        if (start > -1) spannableString.setSpan(
            CustomTypefaceSpan(boldTypeface),
            start,
            start + highlight.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
