/*
 * Shows a full-screen, step-by-step guide over the host screen: a tinted overlay with a cut-out
 * around each step's highlight region, and a popup anchored beside it. The companion `show`
 * attaches a single instance under a fixed tag and passes the step list as a Parcelable argument,
 * which onCreate reads back. onViewCreated sets up the window and renders the first step. Taps on
 * the overlay, the popup's next button or its close button all move `currentIndex` forward. Each
 * move reports start, next or finished to the parent through the fragment result API, alongside
 * analytics events that read the same index.
 */
package com.briretia.paylater.widget.guide

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.dpToPx
import com.briretia.paylater.widget.GuideOverlayDrawable
import proto.ActionOuterClass

class GuideDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_GUIDE_STEPS_DATA = "guide_steps_data"
        private const val TAG = "GuideDialogFragment"
        private const val GUIDE_TYPE_NEW_FEATURE = "new_feature"
        const val REQUEST_KEY = "guide_result"
        const val KEY_ACTION = "action"
        const val ACTION_START = "start"
        const val ACTION_NEXT = "next"
        const val ACTION_FINISHED = "finished"
        const val KEY_GUIDE_TYPE = "guide_type"
        const val KEY_FEATURE_TYPE = "feature_type"

        /**
         * Returns null when the manager can no longer commit transactions. If a guide is already
         * attached it returns that one, so repeated calls never stack two guides. If `show`
         * throws, `runCatching` swallows the error and the new, unattached fragment is still
         * returned.
         */
        fun show(fragmentManager: FragmentManager, guideStepsData: GuideStepsData): Fragment? {
            if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
                return null
            }
            val existing = fragmentManager.findFragmentByTag(TAG)
            if (existing != null) return existing

            val dialogFragment = GuideDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_GUIDE_STEPS_DATA, guideStepsData)
                }
            }
            runCatching {
                dialogFragment.show(fragmentManager, TAG)
            }
            return dialogFragment
        }
    }

    private var currentIndex = 0
    private lateinit var overlayLayout: OverlayLayout
    private lateinit var popupView: GuidePopupView

    private lateinit var guideStepsData: GuideStepsData
    /**
     * `getOrNull` makes the trackers log "null" strings instead of throwing. `showStep` and
     * `sendResult` index `steps` directly instead.
     */
    private val currentStep get() = steps.getOrNull(currentIndex)
    private val steps get() = guideStepsData.steps

    /**
     * Root view of the dialog. The overlay and its cut-out are painted entirely by the background
     * drawable, so changing the highlight only updates the drawable.
     */
    private class OverlayLayout(context: Context) : FrameLayout(context) {

        private val overlayDrawable = GuideOverlayDrawable()

        init {
            background = overlayDrawable
            fitsSystemWindows = false
        }

        fun highlight(
            l: Float,
            t: Float,
            r: Float,
            b: Float,
            shape: GuideOverlayDrawable.CutoutShape,
            cornerRadius: Float,
        ) {
            overlayDrawable.setCutout(l, t, r, b, shape, cornerRadius)
        }

        fun setOverlayColor(color: Int) {
            overlayDrawable.setOverlayColor(color)
        }

        // Insets are passed through untouched so the overlay covers the whole screen.
        override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets = insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNoStatusBarTransparentDialogTheme)
        arguments?.let {
            // The class-typed overload is used from API 33 on. The untyped form is deprecated
            // there but is the only one available below it.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_GUIDE_STEPS_DATA, GuideStepsData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_GUIDE_STEPS_DATA)
            }
            // When the argument is absent, `return` leaves onCreate without assigning
            // `guideStepsData`, so it stays uninitialized.
            guideStepsData = data ?: return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        overlayLayout = OverlayLayout(requireContext())
        popupView = GuidePopupView(requireContext())

        overlayLayout.addView(popupView)
        return overlayLayout
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning the host to the foreground sends ACTION_START
        // again.
        sendResult(ACTION_START)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()
        showStep()
        trackDisplay()
        bindListeners()
    }

    private fun bindListeners() {
        overlayLayout.setOnClickListener { advanceStep(true) }
        popupView.onNextClickListener = { advanceStep(true) }
        popupView.onCloseClickListener = { advanceStep(false) }
    }

    private fun setupDialogWindow() {
        val window = dialog?.window ?: return

        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )

        // These flags let the window lay out over the full screen, including behind the system
        // bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        window.apply {
            attributes = attributes?.apply {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                width = -1
                height = -1
            }
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    private fun showStep() {
        val step = steps[currentIndex]

        overlayLayout.setOverlayColor(step.overlayColor)

        // The work is posted until after layout, so that `getLocationOnScreen` reports the
        // overlay's real position rather than zeros.
        overlayLayout.post { positionPopup(step) }
    }

    private fun positionPopup(step: GuideStep) {
        val location = IntArray(2)
        overlayLayout.getLocationOnScreen(location)

        val target = step.highlightRegion
        // Converts the screen-space target into overlay-local coordinates. For example, a target
        // at screen top 300 with the overlay at screen y 24 is drawn at top 276. Width and height
        // carry over unchanged.
        val left = target.left - location[0]
        val top = target.top - location[1]
        val right = left + target.width()
        val bottom = top + target.height()

        overlayLayout.highlight(
            left,
            top,
            right,
            bottom,
            step.highlightShape,
            step.cornerRadius,
        )
        popupView.bindStep(step, currentIndex, steps.size)

        // The popup is placed using the original screen-space rectangle, not the converted one.
        popupView.showAtTarget(
            targetRect = target,
            position = step.popupPosition,
            margin = 0,
            arrowMargin = 12.dpToPx(),
        )
    }

    /**
     * Tracking happens before the index changes, so confirm and cancel are logged against the step
     * the user just acted on.
     */
    private fun advanceStep(isConfirm: Boolean) {
        if (isConfirm) {
            trackConfirm()
        } else {
            trackCancel()
        }

        // With 3 steps, indices 0 and 1 send ACTION_NEXT and advance, while index 2 sends
        // ACTION_FINISHED and dismisses. Closing also advances rather than ending the guide early.
        // The result is sent before the increment, so it carries the outgoing step's feature type.
        if (currentIndex < steps.size - 1) {
            sendResult(ACTION_NEXT)
            currentIndex++
            showStep()

            // Logged after `showStep`, so it reports the step that is now displayed.
            trackDisplay()
        } else {
            sendResult(ACTION_FINISHED)
            // `dismissAllowingStateLoss` lets the dismissal go through even if the host's state
            // has already been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun trackCancel() {
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.UserGuideDialogCancel,
            params =
                mapOf(
                    "title" to currentStep?.title.toString(),
                    "content" to currentStep?.content.toString(),
                ),
        )
    }

    private fun trackConfirm() {
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.UserGuideDialogConfirm,
            params =
                mapOf(
                    "title" to currentStep?.title.toString(),
                    "content" to currentStep?.content.toString(),
                ),
        )
    }

    private fun trackDisplay() {
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.UserGuideDialogDisplay,
            params =
                mapOf(
                    "title" to currentStep?.title.toString(),
                    "content" to currentStep?.content.toString(),
                ),
        )
    }

    private fun sendResult(action: String) {
        val result =
            bundleOf(
                KEY_ACTION to action,
                KEY_GUIDE_TYPE to guideStepsData.type,
            )
        // `feature_type` is added only for new_feature guides, and only when the current step has
        // a non-null type.
        if (guideStepsData.type == GUIDE_TYPE_NEW_FEATURE) {
            steps[currentIndex].type?.let {
                result.putString(KEY_FEATURE_TYPE, it)
            }
        }
        // Delivered under `REQUEST_KEY` to whichever listener is registered on this fragment's
        // parent manager.
        setFragmentResult(REQUEST_KEY, result)
    }
}
