/*
 * Shows a bottom sheet of share channels read from a ShareConfig and either hands a choice to
 * ShareExecutorRegistry, saves the share image, or switches the sheet into an image-sharing
 * layout. The companion show puts the config and a result key into the arguments. onCreate reads
 * them back or dismisses, and onViewCreated binds views and builds the default rows. Each channel
 * click goes through onChannelSelected, which tracks it, reports it through a FragmentResult, and
 * then acts. shareMode is shared state: it picks the title and rows, the analytics shareType, and
 * whether the divider can show, while isSaving blocks overlapping saves.
 */
package com.briretia.paylater.share.ui

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.RoundedBorderTransformation
import com.briretia.core.utils.StylizedBasicBuilder
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.GlideImageView
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareChannelInfo
import com.briretia.paylater.share.model.ShareConfig
import app.share.ShareExecutorRegistry
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

/**
 * UI dialog that renders share channels and delegates sharing to [ShareExecutorRegistry].
 *
 * Communicates back to the caller via FragmentResult:
 * - RESULT_CHANNEL_CODE: the channelCode the user clicked
 * - RESULT_TARGET_TYPE: the target type name ("TEXT" or "IMAGE")
 *
 * For "SHARE_IMAGE" channel, the dialog switches to image mode internally
 * and does NOT deliver a FragmentResult/callback.
 *
 * Caller can predefine a unique result request key via [show] to avoid conflicts
 * when multiple dialog instances exist in the same FragmentManager.
 */
class ShareBottomSheetDialog : BaseBottomSheetDialog() {

    /**
     * View references are bound in onViewCreated, so touching them before that throws.
     */
    private lateinit var tvTitle: TextView
    private lateinit var glivBonusImage: GlideImageView
    private lateinit var nsvShareImageContainer: NestedScrollView
    private lateinit var ivShareImage: ImageView
    private lateinit var llChannelsContainer: LinearLayout

    /**
     * This stays uninitialized when onCreate dismisses for missing arguments, and onViewCreated
     * checks for that case.
     */
    private lateinit var config: ShareConfig
    /**
     * The same key is used to send results and to clear them in onDestroy, so the caller must
     * listen on the key it passed to show.
     */
    private var resultRequestKey: String = DEFAULT_RESULT_REQUEST_KEY

    private var shareMode: ShareMode = ShareMode.DEFAULT
    private enum class ShareMode { DEFAULT, IMAGE }

    /**
     * This caches the last divider decision so the channel container background only changes on a
     * transition.
     */
    private var isOverflowing = false
    /**
     * This is set while a save coroutine runs, so a second SAVE_IMAGE click in that window is
     * ignored.
     */
    private var isSaving = false

    /**
     * The saver is lazy, so it is only built on the first save.
     */
    private val gallerySaver: ShareImageGallerySaver by lazy { ShareImageGallerySaver() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_share_bottom_sheet, container, false)
    }

    override fun onBottomSheetLayoutReady(bottomSheet: FrameLayout) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // A non-positive height leaves the behavior's own max height untouched.
        val contentHeight = StylizedBasicBuilder.getMaxSheetHeight(activity)
        if (contentHeight > 0) {
            BottomSheetBehavior.from(bottomSheet).maxHeight = contentHeight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any recreation from saved state dismisses the sheet instead of rebuilding it, so config
        // and mode are never restored.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // API 33 and newer use the typed getParcelable, and older releases use the deprecated
        // untyped overload. Missing arguments or a missing config dismiss the sheet and leave
        // config uninitialized.
        @Suppress("DEPRECATION")
        config = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_CONFIG, ShareConfig::class.java)
            } else {
                it.getParcelable(ARG_CONFIG)
            }
        } ?: run {
            dismissAllowingStateLoss()
            return
        }
        // An absent key falls back to the default key.
        resultRequestKey = arguments?.getString(ARG_RESULT_REQUEST_KEY) ?: DEFAULT_RESULT_REQUEST_KEY
    }

    override fun onDestroy() {
        // This drops any result under this key that no listener has taken yet, so a later listener
        // on the same key does not receive a stale click.
        parentFragmentManager.clearFragmentResult(resultRequestKey)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvTitle = view.findViewById(R.id.tv_share_title)
        glivBonusImage = view.findViewById(R.id.gliv_bonus_image)
        nsvShareImageContainer = view.findViewById(R.id.nsv_share_image_container)
        ivShareImage = view.findViewById(R.id.iv_share_image)
        llChannelsContainer = view.findViewById(R.id.ll_share_channels_container)

        // This runs on every layout of the image container, including when the loaded image
        // changes its size, so the divider follows the real content height.
        nsvShareImageContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateScrollDividers()
        }

        // Views are bound either way, but with no config nothing is populated while the sheet
        // dismisses.
        if (!::config.isInitialized) return
        showDefaultMode()
    }

    // ---- Default mode ----

    private fun showDefaultMode() {
        shareMode = ShareMode.DEFAULT
        tvTitle.setText(R.string.share_to_friends)

        updateBonusImage()
        // Each entry of textChannelRows becomes its own horizontal row.
        populateChannels(config.textChannelRows, hasImage = false)

        trackPanelDisplay()
    }

    private fun updateBonusImage() {
        val imageUrl = config.content.bonusImageUrl
        // The bonus image shows only for a non-empty URL. The image-mode views are hidden here so
        // that default mode never shows them.
        val hasImage = !imageUrl.isNullOrEmpty()
        glivBonusImage.visibility = if (hasImage) View.VISIBLE else View.GONE
        nsvShareImageContainer.visibility = View.GONE
        ivShareImage.visibility = View.GONE
        if (!imageUrl.isNullOrEmpty()) {
            glivBonusImage.loadImage(imageUrl)
        }
    }

    // ---- Image mode ----

    private fun showImageMode() {
        shareMode = ShareMode.IMAGE
        tvTitle.text = ViewUtils.getString2(R.string.share_image_with_friends)

        loadShareImage()
        // Image channels form a single row, so their clicks always report lineNumber 0.
        populateChannels(listOf(config.imageChannels), hasImage = true)

        trackPanelDisplay()
    }

    private fun loadShareImage() {
        // Glide.with(this) needs an attached fragment, so loading is skipped once the fragment or
        // its activity is going away.
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        glivBonusImage.visibility = View.GONE
        nsvShareImageContainer.visibility = View.VISIBLE
        ivShareImage.visibility = View.VISIBLE

        // With no shareImage, the container is still shown but stays empty.
        val imageUri = config.content.shareImage ?: return
        val cornerRadius = resources.getDimension(R.dimen.corner_radius_normal)
        val borderWidth = resources.getDimension(R.dimen.border_width_thin)
        val borderColor = requireContext().getColor(R.color.tab_stroke)
        // FitCenter scales first, and the border is then drawn on the scaled bitmap, so its width
        // and radius are not scaled with the image.
        Glide.with(this)
            .load(imageUri)
            .transform(
                MultiTransformation(
                    FitCenter(),
                    RoundedBorderTransformation(
                        cornerRadius = cornerRadius,
                        borderWidth = borderWidth,
                        borderColor = borderColor,
                    )
                )
            )
            .into(ivShareImage)
    }

    // ---- Channel population ----

    private fun populateChannels(channelLines: List<List<ShareChannelInfo>>, hasImage: Boolean) {
        // Clearing first lets a mode switch replace the old rows instead of appending to them.
        llChannelsContainer.removeAllViews()
        for (index in channelLines.indices) {
            val line = channelLines[index]
            val recyclerView = createChannelList(line, hasImage, index)
            // With three rows, rows 0 and 1 get a spacing_large bottom margin and row 2 gets none.
            val isLastLine = index == channelLines.size - 1
            val margin = if (isLastLine) 0 else resources.getDimensionPixelSize(R.dimen.spacing_large)
            llChannelsContainer.addView(
                recyclerView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = margin }
            )
        }
    }

    private fun createChannelList(
        channels: List<ShareChannelInfo>,
        hasImage: Boolean,
        lineNumber: Int
    ): RecyclerView {
        val adapter = ShareChannelAdapter().apply {
            setList(channels)
            // hasImage and lineNumber are captured per row, so the handler knows which mode and
            // row the click came from.
            setOnItemClickListener { _, _, position ->
                onChannelSelected(getItem(position) as ShareChannelInfo, hasImage, lineNumber, position)
            }
        }

        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            addItemDecoration(SpacingItemDecoration())
            this.adapter = adapter

            // A freshly created RecyclerView is normally not laid out yet, so the listener path
            // runs. It removes itself after the first layout, so spacing is computed once from the
            // real width.
            if (isLaidOut && !isLayoutRequested) {
                applyChannelSpacing(this, adapter)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        applyChannelSpacing(this@apply, adapter)
                    }
                })
            }
        }
    }

    private fun onChannelSelected(channel: ShareChannelInfo, hasImage: Boolean, lineNumber: Int, index: Int) {
        // Clicks that arrive while the fragment is detached or the activity is finishing are
        // ignored.
        if (!isAdded || activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) return

        trackChannelClick(channel, lineNumber, index)

        val targetType = resolveTargetType(channel.channelCode, hasImage)

        // Every channel except SHARE_IMAGE reports a result before acting, and that includes
        // SAVE_IMAGE.
        if (channel.channelCode != "SHARE_IMAGE") {
            sendChannelResult(channel.channelCode, targetType)
        }

        if (channel.channelCode == "SHARE_IMAGE") {
            // Switching to image mode keeps the sheet open and rebuilds its rows.
            showImageMode()
            return
        }

        if (channel.channelCode == "SAVE_IMAGE") {
            // The save path dismisses on its own when it finishes, so the sheet stays open while
            // saving.
            handleSaveImageClick()
            return
        }

        // Other channels share as an image only when clicked from the image row.
        val preferredTarget = if (hasImage) {
            ShareTargetType.IMAGE
        } else {
            ShareTargetType.TEXT
        }

        ShareExecutorRegistry.share(requireActivity(), channel.channelCode, config.content, preferredTarget)
        // The state-loss variant is used because the share call may have moved the activity past
        // saved state.
        dismissAllowingStateLoss()
    }

    private fun sendChannelResult(channelCode: String, targetType: ShareTargetType) {
        // targetType.name sends "TEXT" or "IMAGE", matching the enum constant names.
        setFragmentResult(resultRequestKey, bundleOf(
            RESULT_CHANNEL_CODE to channelCode,
            RESULT_TARGET_TYPE to targetType.name
        ))
    }

    // ---- Save image ----

    private fun handleSaveImageClick() {
        if (isSaving) return
        val imageSource = config.content.shareImage
        // With no image to save, this shows a failure toast and closes immediately.
        if (imageSource == null) {
            ToastUtils.showToast(ViewUtils.getString2(R.string.failed_to_save), ToastType.FAIL)
            dismissAllowingStateLoss()
            return
        }
        isSaving = true
        lifecycleScope.launch {
            // The flag is cleared before the toast and dismissal, so it only covers the save call
            // itself.
            val result = gallerySaver.saveFromFragment(this@ShareBottomSheetDialog, imageSource)
            isSaving = false
            handleSaveResult(result)
            dismissAllowingStateLoss()
        }
    }

    private fun handleSaveResult(result: ShareImageGallerySaver.SaveResult) {
        // Every result other than SUCCESS is reported as a failure.
        when (result) {
            ShareImageGallerySaver.SaveResult.SUCCESS -> ToastUtils.showToast(ViewUtils.getString2(R.string.saved_successfully), ToastType.SUC)
            else -> ToastUtils.showToast(ViewUtils.getString2(R.string.failed_to_save), ToastType.FAIL)
        }
    }

    // ---- Helpers ----

    private fun applyChannelSpacing(recyclerView: RecyclerView, adapter: ShareChannelAdapter) {
        // Before layout the width is 0, and nothing is applied.
        val availableWidth = recyclerView.width
        if (availableWidth <= 0) return
        // The value returned by calculateItemCount is used directly as the adapter's item width.
        val itemWidth = ShareLayoutCalculator.INSTANCE.calculateItemCount(
            availableWidth,
            resources.getDimensionPixelSize(R.dimen.spacing_normal),
            resources.getDimensionPixelSize(R.dimen.spacing_small)
        )
        if (itemWidth > 0 && adapter.getItemWidth() != itemWidth) {
            // The update is posted so the adapter changes after the current layout callback rather
            // than during it, and only when the width is positive and differs from the current
            // one.
            recyclerView.post { adapter.setItemWidth(itemWidth) }
        }
    }

    private fun updateScrollDividers() {
        val childView = nsvShareImageContainer.getChildAt(0)
        val containerHeight = nsvShareImageContainer.measuredHeight
        // The divider shows only in image mode when the content is taller than the visible
        // container. For example, a 1200px child in an 800px container shows it.
        val shouldShowDivider = shareMode == ShareMode.IMAGE
                && childView != null
                && containerHeight > 0
                && childView.measuredHeight > containerHeight
        if (shouldShowDivider == isOverflowing) return
        isOverflowing = shouldShowDivider
        if (shouldShowDivider) {
            llChannelsContainer.setBackgroundResource(R.drawable.layer_white_top_line)
        } else {
            llChannelsContainer.background = null
        }
    }

    private fun buildSharePanelParams(): MutableMap<String, Any?> {
        // toMutableMap copies eventData, so the added keys do not change the config's map.
        return config.eventData.toMutableMap<String, Any?>().apply {
            this["shareType"] = shareModeName(shareMode)
            this["url"] = config.content.url
        }
    }

    private fun buildChannelClickParams(
        channel: ShareChannelInfo,
        lineNumber: Int,
        index: Int
    ): MutableMap<String, Any?> {
        return config.eventData.toMutableMap<String, Any?>().apply {
            this["channel"] = channel.channelCode
            this["url"] = config.content.url
            this["shareType"] = shareModeName(shareMode)
            // Row and position are sent as strings.
            this["lineNumber"] = lineNumber.toString()
            this["index"] = index.toString()
        }
    }

    private fun trackPanelDisplay() {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.SharePanelDisplay,
            params = buildSharePanelParams(),
        )
    }

    private fun trackChannelClick(channel: ShareChannelInfo, lineNumber: Int, index: Int) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ShareChannelClick,
            params = buildChannelClickParams(channel, lineNumber, index),
        )
    }

    private fun shareModeName(mode: ShareMode): String {
        return when (mode) {
            // Default mode is reported to analytics as "TEXT_LINK".
            ShareMode.DEFAULT -> "TEXT_LINK"
            ShareMode.IMAGE -> "IMAGE"
        }
    }

    private fun resolveTargetType(channelCode: String, hasImage: Boolean): ShareTargetType {
        return when {
            // Image-only channels always resolve to IMAGE whatever row they sit in, and other
            // channels follow the row's hasImage.
            channelCode == "SHARE_IMAGE" -> ShareTargetType.IMAGE
            channelCode == "SAVE_IMAGE" -> ShareTargetType.IMAGE
            hasImage -> ShareTargetType.IMAGE
            else -> ShareTargetType.TEXT
        }
    }

    /**
     * This is an inner class so it can read the fragment's resources. The spacings are read once,
     * when each decoration is created.
     */
    private inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        private val normalSpacing = resources.getDimensionPixelSize(R.dimen.spacing_normal)
        private val smallSpacing = resources.getDimensionPixelSize(R.dimen.spacing_small)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With three items, item 0 gets normal left spacing, item 1 gets small left spacing,
            // and item 2 gets small left and normal right spacing.
            val position = parent.getChildAdapterPosition(view)
            val isFirst = position == 0
            // A view with no adapter position (-1) counts as neither first nor last unless the
            // adapter is empty.
            val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
            outRect.left = if (isFirst) normalSpacing else smallSpacing
            outRect.right = if (isLast) normalSpacing else 0
        }
    }

    companion object {
        private const val DEFAULT_RESULT_REQUEST_KEY = "SHARE_CHANNEL_CLICK_REQUEST_KEY"
        private const val ARG_CONFIG = "ARG_CONFIG"
        private const val ARG_RESULT_REQUEST_KEY = "ARG_RESULT_REQUEST_KEY"

        const val RESULT_CHANNEL_CODE = "RESULT_CHANNEL_CODE"
        const val RESULT_TARGET_TYPE = "RESULT_TARGET_TYPE"

        /**
         * Shows the share dialog with a custom result request key.
         * Use a unique key when multiple dialog instances may exist to avoid listener conflicts.
         */
        fun show(
            fragmentManager: FragmentManager,
            config: ShareConfig,
            resultRequestKey: String = DEFAULT_RESULT_REQUEST_KEY
        ) {
            // A dialog show commits a fragment transaction, which cannot run after state is saved
            // or on a destroyed manager, so this only logs and returns.
            if (fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
                Timber.w("ShareBottomSheetDialog show skipped: fragmentManager is state saved or destroyed")
                return
            }
            try {
                // Config and key travel in the arguments Bundle so that onCreate can read them
                // back.
                ShareBottomSheetDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_CONFIG, config)
                        putString(ARG_RESULT_REQUEST_KEY, resultRequestKey)
                    }
                }.show(fragmentManager, "ShareBottomSheetDialog")
            } catch (e: IllegalStateException) {
                // Failures to show are logged and swallowed, so the caller gets no signal that
                // nothing appeared.
                Timber.e(e, "ShareBottomSheetDialog show failed")
            }
        }
    }
}
