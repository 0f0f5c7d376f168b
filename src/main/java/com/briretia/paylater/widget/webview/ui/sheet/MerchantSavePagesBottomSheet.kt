/*
 * Shows the saved merchant pages in a bottom sheet whose list height is capped, or an empty-state
 * view when there are none. Tapping a page publishes its URL as a fragment result and closes the
 * sheet. Tapping remove records the row position and asks the activity-scoped WebMerchantViewModel
 * to remove the URL. The row is deleted only when merchantUiModel later reports isRemoved, so the
 * recorded position links the tap to that later emission.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.adapters.BindingAdapters
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FavoritePage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.getResString
import com.briretia.core.utils.gone
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.visible
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel
import app.databinding.SaveDialogBinding
import javax.inject.Inject
import proto.ActionOuterClass

class MerchantSavePagesBottomSheet : MerchantSavePagesSheetBase() {

    companion object {
        /**
         * This is 79% of the full display height in pixels, computed once from system metrics; for
         * example, 2000 px gives 1580 px.
         */
        val maxSheetHeight: Float =
            Resources.getSystem().displayMetrics.heightPixels * 0.79f

        fun show8(fragmentManager: FragmentManager) {
            MerchantSavePagesBottomSheet().show(fragmentManager, MerchantSavePagesBottomSheet::class.java.simpleName)
        }
    }

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private lateinit var binding: SaveDialogBinding
    private val viewModel by activityViewModels<WebMerchantViewModel>()

    /**
     * Holds the row index of the pending removal, or -1 when none was requested, and is shared
     * between the remove callback and the merchantUiModel observer.
     */
    private var removePosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the bottom sheet theme
        // to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SaveDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey_line2)?.let {
            dividerItemDecoration.setDrawable(it)
        }

        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        val myAdapter = FavoritePageAdapter(
            { position: Int, page: FavoritePage ->
                page.url?.let { activionUrl ->
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.PagesClick,
                        params = mapOf(
                            "pageId" to page.id,
                            "pageIndex" to position.toString()
                        ),
                    )
                    // The URL is delivered under this request key to whoever listens for it; a
                    // page whose url is null does nothing and the sheet stays open.
                    setFragmentResult(
                        "MERCHANT_SAVE_PAGES_REQUEST_KEY",
                        bundleOf(
                            "ACTION_URL_KEY" to activionUrl
                        )
                    )
                    dismiss()
                }
            },
            { position: Int, page: FavoritePage ->
                removePosition = position
                // The position is stored before the request so that it is already in place when
                // the view model's result arrives.
                viewModel.saveOrRemoveUrl(page.url)
                EventHelper.trackEvent(
                    ActionOuterClass.Action.PagesRemoveClick,
                    params = mapOf(
                        "pageId" to page.id,
                        "pageIndex" to position.toString()
                    ),
                )
            }
        )
        binding.recyclerView.adapter = myAdapter
        // This is a snapshot taken once at view creation, and it is null when the merchant info or
        // its favoritePages is absent.
        val data = viewModel.onlineMerchantInfo.value?.favoritePages?.toMutableList()
        BindingAdapters.setItems(binding.recyclerView, data)
        binding.recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            // Caps the list height at maxSheetHeight
            override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
                if (childrenBounds != null) {
                    // Keeps the measured bottom at most maxSheetHeight below the top; with top 0
                    // and a 1580 px cap, a bottom of 2400 becomes 1580, while a 900 px list stays
                    // 900.
                    childrenBounds.bottom = kotlin.math.min(childrenBounds.top + maxSheetHeight.toInt(), childrenBounds.bottom)
                }
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
            }
        }
        // The empty-state decision comes after the list is handed over, so it reflects what the
        // adapter holds at creation.
        if (myAdapter.data.size == 0) {
            binding.recyclerView.gone()
            binding.titleView.gone()
            binding.container.visible()
        } else {
            binding.recyclerView.visible()
            binding.titleView.visible()
            binding.container.gone()
        }

        // The observer uses the fragment as lifecycle owner, and each emission toggles the loading
        // popup and may apply a pending removal.
        viewModel.merchantUiModel.observe(this) { uiModel ->

            if (uiModel.showLoading) {
                showMessagePopup(requireActivity(), getResString(R.string.loading))
            } else {
                dismissPopup()
            }

            if (uiModel.isRemoved) {

                // The bounds check skips a stale or out-of-range position instead of throwing.
                if (removePosition != -1 && removePosition < myAdapter.data.size) {
                    myAdapter.data.removeAt(removePosition)
                    myAdapter.notifyItemRemoved(removePosition)
                    // Rebinds the rows after the removed one so that their positions update; for
                    // example, removing index 1 from 5 rows leaves 4 and rebinds 3 rows starting
                    // at 1.
                    myAdapter.notifyItemRangeChanged(
                        removePosition,
                        myAdapter.data.size - removePosition
                    )
                    if (myAdapter.data.size == 0) {
                        binding.recyclerView.gone()
                        binding.titleView.gone()
                        binding.container.visible()
                    }
                }
            }
        }
    }
}
