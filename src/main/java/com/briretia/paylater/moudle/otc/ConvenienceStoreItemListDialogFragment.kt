/*
 * Shows a bottom sheet listing the convenience-store payment schemes passed in through the
 * fragment arguments, lets the user pick one, and reports the pick through the fragment result
 * API. newInstance packs the list, an analytics location and a preselected brand into the
 * arguments, and onViewCreated reads them back. The selectedSchemes LiveData is the shared state:
 * row clicks and the initial preselection write it, the item provider reads it to pick the checked
 * icon, and its observer enables the confirm button. Confirm publishes the choice, and a listener
 * registered through setSelectionListener unpacks it, passes it to the callback and dismisses the
 * sheet.
 */
package com.briretia.paylater.moudle.otc

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.dp
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.view.ItemSpacingDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding.StoreListDialogBinding
import proto.ActionOuterClass

class ConvenienceStoreItemListDialogFragment : BaseBottomSheetDialog() {

    /**
     * Current choice; null means nothing is selected, which keeps the confirm button disabled.
     */
    private val selectedSchemes = MutableLiveData<PaymentMethodSupportedSchemes?>()

    fun interface OnSchemesSelectedListener {
        fun onSchemesSelected(schemes: PaymentMethodSupportedSchemes)
    }


    companion object {

        /**
         * Computed once, from the whole display height, when the companion object is first used.
         * For example, on a 2000 px tall screen where dpToPx(80) gives 240, the cap is (2000 −
         * 240) × 0.79 ≈ 1390 px.
         */
        val sheetHeight: Float =
            (Resources.getSystem().displayMetrics.heightPixels - dpToPx(80)) * 0.79f

        fun newInstance(
            otcStores: ArrayList<PaymentMethodSupportedSchemes>,
            location: ETLocation?,
            selected: String?
        ): ConvenienceStoreItemListDialogFragment {
            val fragment = ConvenienceStoreItemListDialogFragment()
            val args = Bundle()
            args.putSerializable("DATA_OTC_STORES", otcStores)
            args.putParcelable("LOCATION", location)
            // The key is stored only when a brand is given, so a missing key reads back as null in
            // onViewCreated and no row starts selected.
            selected?.let { args.putString("DATA_OTC_SELECT", it) }
            fragment.arguments = args
            return fragment
        }

    }

    private var _binding: StoreListDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; applySelectedSchemes goes through it, so
     * calling that method outside this window throws.
     */
    private val binding get() = _binding!!

    /**
     * Setting the LiveData value must happen on the main thread and also runs the confirm-button
     * observer. Redrawing every row lets each row compare itself against the new value.
     */
    fun applySelectedSchemes(schemes: PaymentMethodSupportedSchemes?, updateAdapter: Boolean = false) {
        selectedSchemes.value = schemes
        binding.storesRecycler.adapter?.notifyDataSetChanged()
    }

    fun setSelectionListener(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        callback: OnSchemesSelectedListener
    ) {
        // The result from the confirm button goes to this fragment's parent FragmentManager, so
        // the manager passed here must be that same one or the callback never fires.
        fragmentManager.setFragmentResultListener(
            "REQUEST_KEY_SELECTED_ITEM",
            lifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                "REQUEST_KEY_SELECTED_ITEM" -> {
                    // The cast yields null when the key is missing or holds another type, and the
                    // sheet then stays open.
                    val schemes = bundle.getSerializable("DATA_OTC_STORE_SELECTED_ITEM") as? PaymentMethodSupportedSchemes
                    if (schemes != null) {
                        callback.onSchemesSelected(schemes)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the base class is ignored; the binding root becomes the dialog
        // content.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = StoreListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it no longer holds the destroyed view hierarchy.
        _binding = null
    }

    private inner class SchemesItemProvider : BaseItemProvider<PaymentMethodSupportedSchemes>() {

        /**
         * Type 0 matches the value returned by SchemesAdapter.getItemType.
         */
        override val itemViewType: Int get() = 0
        override val layoutId: Int get() = R.layout.fragment_convenience_store_list_dialog_item

        private fun formatAmountRange(minAmount: String, maxAmount: String): String {
            return getString2(R.string.otc_amount_range, minAmount, maxAmount)
        }

        override fun convert(helper: BaseViewHolder, item: PaymentMethodSupportedSchemes) {
            val logoImageView = helper.getView<ImageView>(R.id.aciv_logo)
            Glide.with(logoImageView)
                .load(item.logo())
                .placeholder(R.color.new_home_fragment_default_image_bg_color)
                .error(R.color.new_home_fragment_default_image_bg_color)
                .into(logoImageView)

            helper.getView<TextView>(R.id.tv_name).text = item.name()

            // Rows are recycled, so visibility is set in both branches. The range is shown only
            // when both bounds are present.
            if (item.minAmount() != null && item.maxAmount() != null) {
                helper.getView<TextView>(R.id.tv_amount).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_amount).text = formatAmountRange(
                    item.minAmount()!!,
                    item.maxAmount()!!
                )
            } else {
                helper.getView<View>(R.id.tv_amount).hide()
            }

            // Rows are matched by supportedBrand rather than by object identity, so the matching
            // row shows as selected even when it is a different instance.
            val arrowRightIcon = if (selectedSchemes.value?.supportedBrand == item.supportedBrand) {
                R.mipmap.ic_cards_list_selected
            } else {
                R.mipmap.ic_cards_list_unselected
            }
            helper.getView<ImageView>(R.id.iv_arrow_right).setImageResource(arrowRightIcon)
        }
    }

    private inner class SchemesAdapter : BaseProviderMultiAdapter<PaymentMethodSupportedSchemes>() {

        init {
            addItemProvider(SchemesItemProvider())

        }

        /**
         * Every position maps to the single provider registered above.
         */
        override fun getItemType(data: List<PaymentMethodSupportedSchemes>, position: Int): Int {
            return 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SchemesAdapter()

        // A missing or wrongly typed argument gives an empty list instead of a crash.
        adapter
            .data
            .addAll(
                arguments?.getSerializable("DATA_OTC_STORES") as? ArrayList<PaymentMethodSupportedSchemes> ?: arrayListOf()
            )
        binding.storesRecycler.layoutManager =
            object : LinearLayoutManager(requireContext()) {

                // Caps the list height at sheetHeight
                override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
                    // Clamps the measured content height. For example, content 3000 px tall
                    // starting at top 0 is cut to 1390 px, while content only 800 px tall keeps
                    // its own bottom.
                    if (childrenBounds != null) {
                        childrenBounds.bottom =
                            (childrenBounds.top + sheetHeight.toInt()).coerceAtMost(childrenBounds.bottom)
                    }
                    super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
                }
            }


        binding.storesRecycler.addItemDecoration(
            ItemSpacingDecoration(0.dp, 16.dp)
        )


        // Keeps the confirm button enabled only while a selection exists.
        selectedSchemes.observe(this) {
            binding.confirmButton.isEnabled = it != null
        }


        binding.storesRecycler.adapter = adapter
        // A click records the selection, then logs an analytics event with the store name and the
        // location from the arguments.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            applySelectedSchemes(item)
            selectedSchemes.value?.let { schemes ->
                AnalyticsTracker.trackEvent(
                    ActionOuterClass.Action.ConvenienceStoreClick,
                    actionLocation = arguments?.getParcelable("LOCATION"),
                    params = mapOf("convenienceStoreName" to schemes.name())
                )
            }
        }

        binding.confirmButton.setThrottledClickListenerDefault {
            selectedSchemes.value?.let {
                // Nothing is sent while the selection is null. The sheet does not close here;
                // dismissal happens in the listener set up by setSelectionListener.
                setFragmentResult("REQUEST_KEY_SELECTED_ITEM", bundleOf("DATA_OTC_STORE_SELECTED_ITEM" to it))
            }
        }

        // Runs after the adapter and observer are attached, so the checked icon and button state
        // reflect the preselection. If no brand was passed or none matches, the selection stays
        // null and the button stays disabled.
        val initialSchemes = adapter.data.find { it.supportedBrand == arguments?.getString("DATA_OTC_SELECT")}
        applySelectedSchemes(initialSchemes)

    }
}
