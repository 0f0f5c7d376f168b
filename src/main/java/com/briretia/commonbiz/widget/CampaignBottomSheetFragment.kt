/*
 * Shows a campaign popup as a Material bottom sheet that stays open. The companion's show puts a
 * CampaignPopup into the arguments, and getCampaignPopup reads it back each time for the image,
 * the two text buttons and every tracking call. Once the dialog is shown, setupBottomSheet caps
 * the sheet's height and expands it, and BottomSheetStateCallback expands it again whenever it
 * collapses. actionTriggered records a confirming click so that the cancel event sent on dismiss
 * can report it.
 */
package com.briretia.commonbiz.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.SummaryBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.network.CampaignPopupButton
import com.briretia.core.utils.MaxHeightTransformation
import com.briretia.core.utils.dp
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.setVisible
import com.bumptech.glide.Glide
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CampaignBottomSheetFragment : BottomSheetDialogFragment(), CampaignPopupHost {
    /**
     * Set to true once a clicked button has a non-null buttonAction and never reset, so
     * trackCancel can tell a confirm-driven dismiss from a plain one.
     */
    private var actionTriggered = false
    lateinit var dataBinding: SummaryBinding

    /**
     * Returns null when there are no arguments. Before API 33 a value of the wrong type also gives
     * null through the safe cast.
     */
    override fun getCampaignPopup(): CampaignPopup? = with(arguments) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.getSerializable(
                KEY_INITIAL_DATA,
                CampaignPopup::class.java,
            )
        } else this?.getSerializable(KEY_INITIAL_DATA) as? CampaignPopup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the system recreated the fragment, so it closes itself instead of
        // rebuilding. Returning early also skips setStyle.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet view and its behavior exist only after the dialog is shown, so its height
            // and state are set from this listener.
            setOnShowListener { setupBottomSheet(this, it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_campaign_bottom_sheet,
            container,
            false,
        )
        Glide.with(dataBinding.tipIcon)
            .asBitmap()
            .load(getCampaignPopup()?.imageUrl)
            .transform(MaxHeightTransformation(1.36f))
            .into(dataBinding.tipIcon)
        bindButtons()
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        CampaignDialogTracker.trackDisplay(getCampaignPopup())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends whether a button action ran, for example false when the user swipes the sheet away
        // without tapping anything.
        CampaignDialogTracker.trackCancel(actionTriggered, getCampaignPopup())
    }

    fun dismissPopup() {
        dismissAllowingStateLoss()
    }

    override fun getHostFragment(): Fragment = this

    /**
     * The first button goes to titleText and the second to subtitleText, and any further buttons
     * are ignored. With a null or empty list, both views are hidden.
     */
    fun bindButtons() {
        val popup = getCampaignPopup()
        bindButton(dataBinding.titleText, popup?.buttons?.firstOrNull())
        bindButton(dataBinding.subtitleText, popup?.buttons?.getOrNull(1))
    }

    private fun bindButton(view: TextView, button: CampaignPopupButton?) {
        view.setVisible(button != null)
        button ?: return
        view.text = button.buttonImage?.name
        view.setOnClickListener { performButtonAction(button) }
    }

    private fun performButtonAction(button: CampaignPopupButton) {
        // Clicking a button with no buttonAction does nothing and leaves actionTriggered false.
        button.buttonAction?.let {
            actionTriggered = true
            CampaignDialogTracker.trackConfirm(it, this)
        }
    }

    class BottomSheetStateCallback(
        private val behavior: BottomSheetBehavior<*>,
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Keep the sheet fully expanded instead of letting it collapse
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object CampaignPopupLauncher {
        private const val KEY_INITIAL_DATA = "KEY_INITIAL_DATA"

        /**
         * Returns null without showing anything once the manager has saved its state or is
         * destroyed, since a transaction then could throw.
         */
        fun show(fm: FragmentManager, campaignPopup: CampaignPopup): Fragment? = when {
            fm.isStateSaved() || fm.isDestroyed() -> null
            else -> {
                val tag = "CampaignBottomSheetFragment"
                // A fragment already added under this tag is returned as it is, with no new
                // arguments and no new show call. Only a new instance gets the popup and is shown,
                // and runCatching swallows any exception from show.
                fm.findFragmentByTag(tag) ?: CampaignBottomSheetFragment()
                    .apply {
                        arguments = bundleOf(KEY_INITIAL_DATA to campaignPopup)
                        runCatching { show(fm, tag) }
                    }
            }
        }

        private fun setupBottomSheet(dialog: Dialog, di: DialogInterface) {
            val view = dialog
                .findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(view)
            // Leaves an 88.dp gap below the top of the screen. For example, if screenHeight() is
            // 2000 and 88.dp gives 264, maxHeight is 1736.
            val height = screenHeight() - 88.dp
            behavior.maxHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior))
        }
    }
}
