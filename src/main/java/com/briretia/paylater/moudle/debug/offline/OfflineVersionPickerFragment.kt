/*
 * Shows a bottom sheet listing offline versions and reports the tapped one back through the
 * fragment result API. A caller builds it with newInstance, which stores the list, the currently
 * chosen version string and a title in the arguments. The caller also registers a callback with
 * register on the same FragmentManager. On view creation the arguments are copied into versions,
 * the matching entry is flagged as selected, and the list is handed to VersionPickerAdapter. A tap
 * moves the selected flag, posts the item and its position under one request key, and closes the
 * sheet shortly after.
 */
package com.briretia.paylater.moudle.debug.offline

import com.blankj.utilcode.util.ScreenUtils

import com.blankj.utilcode.util.SizeUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BottomSheetVersionBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.commonbiz.network.OfflineVersion
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OfflineVersionPickerFragment : BaseBottomSheetDialog() {

    interface OnVersionSelectedListener {
        fun onSelected(index: Int, version: OfflineVersion)
    }

    companion object {
        private const val REQUEST_KEY_SELECTED_ITEM_OFFLINE = "REQUEST_KEY_SELECTED_ITEM_OFFLINE"

        private const val PICKER_LIST = "PICKER_LIST"
        private const val PICKER_SELECTED_ITEM = "PICKER_SELECTED_ITEM"
        private const val PICKER_SELECTED_INDEX = "PICKER_SELECTED_INDEX"
        private const val PICKER_TITLE = "PICKER_TITLE"

        /**
         * selectedItem is matched against each item's version string; no index is stored here,
         * because loadArguments works it out.
         */
        fun newInstance(pickerList: ArrayList<OfflineVersion>, selectedItem: String?, title: String?): OfflineVersionPickerFragment {
            val fragment = OfflineVersionPickerFragment()
            val bundle = Bundle()
            bundle.putSerializable(PICKER_LIST, pickerList)
            bundle.putString(PICKER_SELECTED_ITEM, selectedItem)
            bundle.putString(PICKER_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }

        fun register(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            callback: OnVersionSelectedListener,
        ) {
            // The listener is tied to lifecycleOwner, so results are delivered only while the
            // owner is at least started, and the listener is removed when the owner is destroyed.
            fragmentManager.setFragmentResultListener(REQUEST_KEY_SELECTED_ITEM_OFFLINE, lifecycleOwner) { requestKey, bundle ->
                dispatchResult(callback, requestKey, bundle)
            }
        }

        private fun dispatchResult(
            callback: OnVersionSelectedListener,
            requestKey: String,
            result: Bundle,
        ) {
            when (requestKey) {
                REQUEST_KEY_SELECTED_ITEM_OFFLINE -> {
                    // If the item is missing or is not an OfflineVersion, the callback is not
                    // called; a missing index would read as 0.
                    val version = result.getSerializable(PICKER_SELECTED_ITEM) as? OfflineVersion
                    val index = result.getInt(PICKER_SELECTED_INDEX)
                    version?.let { callback.onSelected(index, it) }
                }
            }
        }
    }

    private var _binding: BottomSheetVersionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding
        get() = _binding!!

    private val versions = mutableListOf<OfflineVersion>()
    private var selectedIndex: Int? = null

    private var adapter: VersionPickerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetVersionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * loadArguments must run before setupRecyclerView, which hands versions to the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBottomSheet()
        loadArguments()
        setupRecyclerView()
    }

    // Limits the sheet height to the screen height minus 80dp
    private fun setupBottomSheet() {
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // For example, a 2340 px screen at density 3 gives 2340 - 240 = 2100 px.
                behavior.maxHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80f)
            }
        }
    }

    private fun loadArguments() {
        val title = arguments?.getString(PICKER_TITLE)
        title?.let { binding.titleView.text = it }
        val selected = arguments?.getString(PICKER_SELECTED_ITEM)
        // Cleared first so that a recreated view does not append the list a second time.
        versions.clear()
        (arguments?.getSerializable(PICKER_LIST) as? ArrayList<OfflineVersion>)?.let { versions.addAll(it) }
        if (versions.isEmpty()) {
            return
        }
        // Picks the first item whose version equals the passed string; stays null when nothing
        // matches, so no row starts highlighted.
        selectedIndex = versions.withIndex().firstOrNull { it.value.version == selected }?.index
        selectedIndex?.let { versions[it].isSelected = true }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        adapter = VersionPickerAdapter()
        binding.recyclerView.adapter = adapter
        adapter?.setList(versions)

        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * Only one item carries isSelected at a time: the previous one is cleared and its row redrawn
     * before the tapped row is marked.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = versions.firstOrNull { it.isSelected }
        if (item != null) {
            item.isSelected = false
            this.adapter?.notifyItemChanged(versions.indexOf(item))
        }
        versions[position].isSelected = true
        this.adapter?.notifyItemChanged(position)
        selectedIndex = position
        // Sent to the fragment's parent FragmentManager, where dispatchResult reads the item and
        // the index back.
        setFragmentResult(
            REQUEST_KEY_SELECTED_ITEM_OFFLINE,
            bundleOf(PICKER_SELECTED_ITEM to versions[position], PICKER_SELECTED_INDEX to position)
        )

        // The 300 ms delay lets the new highlight be drawn before the sheet is dismissed.
        binding.recyclerView.postDelayed({ dismissDelayed() }, 300L)
    }

    private fun dismissDelayed() {
        dismiss()
    }
}
