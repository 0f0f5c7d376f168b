/*
 * Shows a dialog listing a merchant's in-store outlets, which arrive as a serialized list in the
 * fragment arguments. show() builds the arguments, and onCreate copies them into outlets.
 * onViewCreated fills the header count and the list once onCreateView has created the binding. The
 * list's height is capped by OutletsLayoutManager, which reads the sheet height from this
 * companion.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.adapters.BindingAdapters
import com.briretia.commonbiz.R
import com.briretia.core.utils.ResourceUtils
import app.databinding.DialogOutletsBinding2

class MerchantOutletsBottomSheet : MerchantOutletsSheetBase() {
    private val outlets = ArrayList<Any>()
    private lateinit var binding: DialogOutletsBinding2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // If the arguments are missing or the stored value is not a List, outlets stays empty and
        // the header shows a count of 0.
        outlets.addAll(arguments?.getSerializable(KEY_OUTLETS_LIST) as? List<Any> ?: ArrayList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOutletsBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // With three outlets the text becomes "3 " followed by the localized string.
        binding.message.text =
            "${outlets.size} ${ResourceUtils.getString(R.string.web_merchant_in_store_outlet)}"
        binding.list.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                // The divider drawable is applied only if it resolves; otherwise the decoration
                // keeps its default divider.
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_empty_view_16)
                    ?.let {
                        setDrawable(
                            it
                        )
                    }
            })
        binding.list.adapter = OfflineOutletAdapter()
        BindingAdapters.setItems(binding.list, outlets)
        binding.list.layoutManager = OutletsLayoutManager(requireContext())
    }

    companion object {
        fun getSheetHeight(): Float = sheetHeight
        /**
         * Computed once from the full display height when the class loads, so 2000 px gives 1580f;
         * the value does not change after that.
         */
        private val sheetHeight = Resources.getSystem().displayMetrics.heightPixels * 0.79f
        private const val KEY_OUTLETS_LIST = "outletsList"
        fun show(fragmentManager: FragmentManager, outletsList: List<Any>) {
            val dialog = MerchantOutletsBottomSheet()
            dialog.arguments = bundleOf(KEY_OUTLETS_LIST to outletsList)
            // Committing after state is saved would throw, so in that case the dialog is silently
            // not shown.
            if (!fragmentManager.isStateSaved) {
                dialog.show(fragmentManager, MerchantOutletsBottomSheet::class.java.simpleName)
            }
        }
    }
}
