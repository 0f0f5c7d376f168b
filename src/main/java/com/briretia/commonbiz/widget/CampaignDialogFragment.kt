/*
 * Shows a campaign popup as a DialogFragment. The CampaignPopup travels serialized in the
 * arguments under KEY_INITIAL_DATA and is read back through getCampaignPopup for binding and
 * tracking. onCreateView binds the main image, up to two button images and a close image. Action
 * clicks go to CampaignDialogTracker.trackConfirm, which tracks, dismisses and posts the action
 * result. actionTaken, set before that call, stops onDismiss from also tracking a cancel.
 */
package com.briretia.commonbiz.widget

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.network.CampaignPopupButton
import com.briretia.core.utils.setVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.databinding.FourImageBinding
import app.image.loadWithTransforms

class CampaignDialogFragment : DialogFragment(), CampaignPopupHost {

    lateinit var dataBinding: FourImageBinding

    override fun getCampaignPopup(): CampaignPopup? {
            // API 33 and later use the typed getSerializable, older versions a safe cast. Missing
            // arguments or a value of another type give null.
            return arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("KEY_INITIAL_DATA", CampaignPopup::class.java)
                } else {
                    it.getSerializable("KEY_INITIAL_DATA") as? CampaignPopup
                }
            }
    }

    override fun getHostFragment(): Fragment = this

    /**
     * onDismiss hands this flag to trackCancel, so a dismissal caused by a confirmed action is not
     * also counted as a cancel.
     */
    private var actionTaken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated from saved state is closed at once instead of being shown again, and
        // the style setup is skipped.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        isCancelable = true
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
        }
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_campaign_popup, container, false)
        // imageFourth is the close control. Closing this way leaves actionTaken false, so
        // onDismiss tracks a cancel.
        dataBinding.imageFourth.setOnClickListener {
            handleCloseClick(this@CampaignDialogFragment, it)
        }
        dataBinding.imageFirst.loadWithTransforms(campaignPopup?.imageUrl, CenterCrop())
        bindViews()

        return dataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CampaignDialogTracker.trackCancel(actionTaken, campaignPopup)
    }

    override fun onStart() {
        super.onStart()
        CampaignDialogTracker.trackDisplay(campaignPopup)
    }

    /**
     * Every dismiss() goes through dismissAllowingStateLoss, including the one trackConfirm makes
     * through CampaignPopupHost, so it can run after the host state is saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * 一、单按钮（或无按钮）：图片和按钮都可点
     * 二、多按钮：只有按钮可点
     */
    fun bindViews() {
        val popup = campaignPopup
        val buttonSize = popup?.buttons?.size ?: 0
        // With zero or one button the main image also confirms, using the first button's action.
        // With two or more, only the button images react. Buttons past the second are never shown.
        if (buttonSize <= 1) {
            dataBinding.imageFirst.setOnClickListener {
                handlePopupClick(popup, this@CampaignDialogFragment, it)
            }
        }
        dataBinding.imageSecond.bindButton(popup?.buttons?.firstOrNull())
        dataBinding.imageThird.bindButton(popup?.buttons?.getOrNull(1))
    }

    private fun ImageView.bindButton(button: CampaignPopupButton?) {
        setVisible(button != null)
        if (button == null) return
        this@bindButton.setOnClickListener {
            handleButtonClick(button, this@CampaignDialogFragment, it)
        }
        this@bindButton.loadWithTransforms(button.buttonImage?.unclickUrl, CenterCrop())
        val rect = Rect()
        val buttonImage = button.buttonImage
        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    rect.set(view.left, view.top, view.right, view.bottom)
                    (view as ImageView).loadWithTransforms(buttonImage?.unclickUrl, CenterCrop())
                }
                MotionEvent.ACTION_UP -> {
                    // rect is in parent coordinates and the event is relative to the view, so
                    // view.left and view.top are added. For example, with left 100 and width 200,
                    // a touch at x 50 gives 150, which lies inside 100..300, so clickUrl is
                    // loaded.
                    if (rect.contains(view.left + motionEvent.x.toInt(), view.top + motionEvent.y.toInt())) {
                        (view as ImageView).loadWithTransforms(buttonImage?.clickUrl, CenterCrop())
                    } else {
                        (view as ImageView).loadWithTransforms(buttonImage?.unclickUrl, CenterCrop())
                    }
                }
                else -> {
                } // nothing
            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            false
        }
    }

    private fun handlePopupClick(popup: CampaignPopup?, fragment: CampaignDialogFragment, view: View) {
        // With no first button or no action, nothing happens, so a tap on the image with zero
        // buttons neither tracks nor dismisses.
        popup?.buttons?.firstOrNull()?.buttonAction?.let {
            fragment.actionTaken = true
            CampaignDialogTracker.trackConfirm(action = it, view = fragment)
        }
    }

    private fun handleButtonClick(button: CampaignPopupButton, fragment: CampaignDialogFragment, view: View) {
        button.buttonAction?.let {
            fragment.actionTaken = true
            CampaignDialogTracker.trackConfirm(action = it, view = fragment)
        }
    }

    private fun handleCloseClick(view: CampaignDialogFragment, v: View) {
        view.dismissAllowingStateLoss()
    }

    companion object {
        fun showDialog(fragmentManager: FragmentManager, campaignPopup: CampaignPopup): Fragment? {
            var dialogFragment: Fragment? = null
            // An existing fragment under the same tag is returned instead of adding a second one.
            // Any exception from show is swallowed, and the new fragment is returned anyway.
            if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
                val tag = "CampaignDialogFragment"
                dialogFragment = fragmentManager.findFragmentByTag(tag)
                if (dialogFragment == null) {
                    val newFragment = CampaignDialogFragment().apply {
                        arguments = bundleOf(
                            "KEY_INITIAL_DATA" to campaignPopup
                        )
                    }
                    dialogFragment = newFragment
                    runCatching { newFragment.show(fragmentManager, tag) }
                }
            }
            return dialogFragment
        }
    }
}
