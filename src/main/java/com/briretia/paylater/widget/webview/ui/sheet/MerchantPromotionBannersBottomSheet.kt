/*
 * Displays the current merchant's promotion banners in a bottom sheet and opens a banner's action
 * URL when it is tapped. The banners come from the activity-scoped WebMerchantViewModel and are
 * read once when the view is created, so later changes to onlineMerchantInfo do not refresh the
 * list. Taps go to onItemClick, which hands the URL to DeepLinkHandler on a background coroutine
 * and logs a click event. BannerObserveHelper is built on the same list and adapter. show() adds
 * at most one instance per fragment manager by checking the tag first.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Banner
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getScreenHeight
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogMerchantPromotionBannersBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

class MerchantPromotionBannersBottomSheet : MerchantPromotionBannersSheetBase() {

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler
    /**
     * Shared with the host activity, so it holds merchant info that was loaded outside this sheet.
     */
    private val viewModel: WebMerchantViewModel by activityViewModels()

    private lateinit var binding: DialogMerchantPromotionBannersBinding
    private lateinit var adapter: BannerAdapter2
    private lateinit var eventHelper: BannerObserveHelper
    /**
     * 16 dp is converted to pixels once and used as the left, right and bottom inset of every
     * banner; there is no top inset.
     */
    private val padding = dpToPx(16)

    private fun initViews() {
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // The sheet opens fully expanded, limited to maxHeight, and the root's minimum height
            // keeps it at least minHeight tall even with few banners.
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.maxHeight = maxHeight.toInt()
        }
        binding.root.minimumHeight = minHeight.toInt()

        adapter = BannerAdapter2()
            .apply {
                this.setOnItemClickListener { adapter, view, position ->
                    onItemClick(adapter, view, position)
                }
            }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.left = padding
                        outRect.right = padding
                        outRect.bottom = padding
                    }
                }
            )
            adapter = this@MerchantPromotionBannersBottomSheet.adapter
        }

        eventHelper = BannerObserveHelper(binding.recyclerView, adapter, lifecycleScope)

        // A null value or a null banner list leaves the adapter empty and skips the initial
        // observe tracking.
        val info = viewModel.onlineMerchantInfo.value

        info?.banners?.let { banners ->
            adapter.setList(banners)
            eventHelper.trackInitialObserve()
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Items that are not a Banner are ignored.
        when (val data = adapter.getItem(position)) {
            is Banner -> {
                handleActionUrl(data.actionUrl)
                // The event is sent right after the URL handling is launched, without waiting for
                // it; a null actionUrl is reported as the text "null".
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.BannerClick,
                    params = mapOf(
                        "bannerIndex" to position.toString(),
                        "bannerId" to data.id.toString(),
                        "url" to data.actionUrl.toString()
                    )
                )
            }
        }
    }

    private fun handleActionUrl(actionUrl: String?) {
        // Runs on the IO dispatcher in the fragment's lifecycle scope, so the handling is
        // cancelled if the sheet is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            deepLinkHandler.handleUrl(actionUrl)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMerchantPromotionBannersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {
        /**
         * Both are fractions of screen height, so 2000 px gives a maximum of 1400 and a minimum of
         * 600.
         */
        private val maxHeight = getScreenHeight() * 0.7f
        private val minHeight = getScreenHeight() * 0.3f
        fun show(fragmentManager: FragmentManager) {
            try {
                // The tag check keeps a second call from stacking another sheet. Any exception
                // from showing, such as a commit after state is saved, is logged instead of
                // thrown.
                if (fragmentManager.findFragmentByTag(MerchantPromotionBannersBottomSheet::class.java.simpleName) == null) {
                    MerchantPromotionBannersBottomSheet().show(fragmentManager, MerchantPromotionBannersBottomSheet::class.java.simpleName)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
