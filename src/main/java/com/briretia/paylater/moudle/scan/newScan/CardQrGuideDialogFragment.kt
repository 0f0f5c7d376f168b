/*
 * Shows a guide popup for QR cards whose tips text, when tapped, logs a LearnMoreClick event,
 * opens the current country's FAQ page in a web view and then dismisses the dialog. Every
 * dismissal posts an empty fragment result under the key "CardQrGuideDialogFragment", so the host
 * only learns that the guide was closed.
 */
package com.briretia.paylater.moudle.scan.newScan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDialogFragment
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.throttleClick
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import app.databinding.CardQrGuideBinding
import proto.ActionOuterClass
import timber.log.Timber

class CardQrGuideDialogFragment : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_card_qr_guide, container, false)
    }

    companion object {
        fun newInstance() = CardQrGuideDialogFragment()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the one triggered by the tips tap below, so
        // listeners cannot tell how the dialog was closed.
        setFragmentResult("CardQrGuideDialogFragment", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CardQrGuideBinding.bind(view).tvQrCardTips.throttleClick {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.LearnMoreClick)
            val url = BridgeConfig.getInstance().country.faqUrl()
            // The throttled click can run after the fragment is detached; in that case
            // requireActivity would throw, so the page is simply not opened.
            if (activity != null) {
                WebViewActivity.start(
                    requireActivity(),
                    WebViewActivity.Navigator.Arguments(url, getString(R.string.me_faq))
                )
            }
            // dismissAllowingStateLoss avoids the state-loss exception when this runs after
            // onSaveInstanceState; any other exception is logged instead of crashing.
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
