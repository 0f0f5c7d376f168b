/*
 * Shows a bottom sheet that explains how to make a card QR, built from a CardQrGuideConfig, and
 * reports display, confirm, cancel and learn-more events to analytics. onCreate reads the config
 * from the "config" argument. Failing that, it builds a default config from the country's card FAQ
 * link and the isShowQrGallery flag. onViewCreated then binds that config, or dismisses the sheet
 * if it is still absent. The title and button texts used in events come lazily from the same
 * config. Each dismissal posts an empty QrScanGuideResult fragment result for the host.
 */
package com.briretia.paylater.moudle.scan.guide.old

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setGone
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.setVisible
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import app.databinding.CardQrGuideBinding
import proto.ActionOuterClass
import timber.log.Timber

class CardQrGuideDialogFragment : BaseBottomSheetDialog() {

    /**
     * First read in onStart, after onCreate has filled config; a null config falls back to the
     * default title, and the value is cached from then on.
     */
    private val titleText: String by lazy {
        config?.let { getString(it.titleRes) }
            ?: getString2(R.string.string_how_make_qr)
    }
    /**
     * Cached the same way as titleText and used only as an analytics parameter on confirm.
     */
    private val buttonText: String by lazy {
        config?.let { getString(it.confirmButtonRes) }
            ?: getString2(R.string.got_it)
    }

    companion object {
        /**
         * The "config" key here must match the key onCreate reads.
         */
        fun newInstance(config: CardQrGuideConfig): CardQrGuideDialogFragment {
            return CardQrGuideDialogFragment().apply {
                arguments = bundleOf("config" to config)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_card_qr_guide, container, false)
    }

    /**
     * Set in onCreate and read by onViewCreated and onLearnMoreClick; it stays null when the
     * fragment is recreated from saved state.
     */
    private var config: CardQrGuideConfig? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CardQrGuideBinding.bind(view)
        // A null here means onCreate returned early, so the sheet closes instead of showing
        // unbound views.
        val config = this.config ?: run {
            Timber.d("CardQrGuideDialogFragment config is null, dismissing")
            dismissAllowingStateLoss()
            return
        }

        bindConfig(binding, config)
        binding.tvQrCardTips.setThrottledClickListenerDefault { onLearnMoreClick(it) }
        binding.tvQrCardGuide.setThrottledClickListenerDefault { onConfirmClick(it) }
    }

    private fun bindConfig(binding: CardQrGuideBinding, config: CardQrGuideConfig) {
        // A null logoRes hides the logo view; otherwise that view shows the given drawable.
        config.logoRes?.let {
            binding.guideItemIconTwo.setGone(false)
            binding.guideItemIconTwo.setImageResource(it)
        } ?: binding.guideItemIconTwo.setGone(true)

        binding.tvQrCardTitle.setText(config.titleRes)
        // First section
        config.firstSection.let { section ->
            binding.guideItemIconOne.setImageResource(section.iconRes)
            binding.tvGuideTextSeven.setText(section.titleRes)
            binding.tvGuideOne.setText(section.descRes)
        }

        // The second section's icon and both texts are hidden together when secondSection is null,
        // as with createDefault, and shown for createWithGallerySection.
        val showSecondSection = config.secondSection != null
        binding.guideItemIconThree.setGone(!showSecondSection)
        binding.tvGuideTwo.setGone(!showSecondSection)
        binding.tvGuideThree.setGone(!showSecondSection)

        config.secondSection?.let { section ->
            binding.guideItemIconThree.setImageResource(section.iconRes)
            binding.tvGuideTwo.setText(section.titleRes)
            binding.tvGuideThree.setText(section.descRes)
        }

        val bottomDescRes = config.bottomDescRes
        val showBottomDesc = bottomDescRes != null
        // group toggles the bottom description block as a whole; its text is set only when a
        // resource id is given.
        binding.group.setVisible(showBottomDesc)
        bottomDescRes?.let {
            binding.tvGuideTwoDetail.setText(it)
        }

        binding.tvQrCardGuide.setText(config.confirmButtonRes)
        val learnMoreText = config.learnMoreUrl
        // The learn-more view is hidden when the URL is null or empty.
        val learnMoreEmpty = learnMoreText.isNullOrEmpty()
        binding.tvQrCardTips.setGone(learnMoreEmpty)
    }

    private fun onConfirmClick(view: View) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.HalfScreenDialogConfirm,
            params = mapOf("message" to titleText, "buttonName" to buttonText)
        )
        // Dismissal errors are logged instead of propagating out of the click handler.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun onLearnMoreClick(view: View) {
        EventHelper.trackEvent(ActionOuterClass.Action.LearnMoreClick)
        val url = config?.learnMoreUrl
        // Opens the FAQ page only when there is a URL and the fragment is attached to an activity;
        // the sheet is dismissed in either case.
        if (url != null && activity != null) {
            val activity = requireActivity()
            val args = WebViewActivity.Navigator.Arguments(
                url = url,
                title = getString(R.string.me_faq)
            )
            WebViewActivity.Navigator.start(activity, args)
        }
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Runs when the user cancels the dialog, for example with back or an outside tap; onDismiss is
     * called as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventHelper.trackEvent(
            ActionOuterClass.Action.HalfScreenDialogCancel,
            params = mapOf("message" to titleText)
        )
    }

    /**
     * Runs on every start, so returning to the screen with the sheet still open logs another
     * display.
     */
    override fun onStart() {
        super.onStart()
        EventHelper.trackEvent(
            ActionOuterClass.Action.HalfScreenDialogDisplay,
            params = mapOf("message" to titleText)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts an empty bundle, so the listener only learns that the sheet closed, not how.
        setFragmentResult("QrScanGuideResult", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance closes itself instead of rebuilding; config stays null, so
        // onViewCreated also dismisses if it is reached.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // The typed getParcelable exists from API 33; older versions use the deprecated untyped
        // call, with the type inferred from config.
        this.config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("config", CardQrGuideConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("config")
        }
        // With no config argument, a config is built from the country's card FAQ link, adding the
        // gallery section only when isShowQrGallery is true; a missing flag counts as false.
        if (this.config == null) {
            val learnMoreUrl = BridgeConfig.getInstance().country.getCardFaqLink()
            this.config = if (arguments?.getBoolean("isShowQrGallery", false) == true) {
                CardQrGuideConfig.createWithGallerySection(learnMoreUrl)
            } else {
                CardQrGuideConfig.createDefault(learnMoreUrl)
            }
        }
    }
}
