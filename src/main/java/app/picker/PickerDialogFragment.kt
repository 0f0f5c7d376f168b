/*
 * Shows a list of strings in a bottom sheet, marks one as selected and reports the choice through
 * the Fragment Result API under one request key. newInstance packs the list, preselected text and
 * title into arguments. onViewCreated then sizes the sheet, reads the arguments into items and
 * selectedIndex, binds them to a PickerAdapter and applies the initial selection, in that order
 * since each step needs the state left by the one before. A row tap marks it, waits 300 ms and
 * dismisses, and onDismiss sends the text and index, which setResultListener hands to a
 * SelectionCallback.
 */
package app.picker

import android.content.DialogInterface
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
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.kyc.picker.PickerItemData
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.BottomSheetPickerBinding

class PickerDialogFragment : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws if used outside that
     * span.
     */
    private var binding: BottomSheetPickerBinding? = null

    private fun getBinding(): BottomSheetPickerBinding {
        return binding!!
    }

    /**
     * Position of the marked row in items, or null when nothing is marked; onDismiss sends it as
     * the result index.
     */
    private var selectedIndex: Int? = null
    private var adapter: PickerAdapter? = null
    private val items = mutableListOf<PickerItemData>()
    /**
     * Stays true unless a row was tapped, so a result after a back press or outside tap carries
     * true.
     */
    private var dismissByOutside: Boolean = true

    companion object {
        private const val PICKER_LIST = "PICKER_LIST"
        private const val PICKER_SELECTED_ITEM = "PICKER_SELECTED_ITEM"
        private const val PICKER_TITLE = "PICKER_TITLE"
        private const val PICKER_SELECTED_INDEX = "PICKER_SELECTED_INDEX"
        private const val PICKER_DISMISS_BY_OUTSIDE = "PICKER_DISMISS_BY_OUTSIDE"
        private const val REQUEST_KEY_SELECTED_ITEM = "REQUEST_KEY_SELECTED_ITEM"

        fun newInstance(
            pickerList: ArrayList<String>,
            selectedItem: String?,
            title: String?
        ): PickerDialogFragment {
            return PickerDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(PICKER_LIST, pickerList)
                bundle.putString(PICKER_SELECTED_ITEM, selectedItem)
                bundle.putString(PICKER_TITLE, title)
                arguments = bundle
            }
        }

        /**
         * Clearing any stored result and any earlier listener first keeps a result left by an
         * earlier picker from reaching this callback, and calling this twice leaves only one
         * listener.
         */
        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            callback: SelectionCallback
        ) {
            fragmentManager.clearFragmentResult(REQUEST_KEY_SELECTED_ITEM)
            fragmentManager.clearFragmentResultListener(REQUEST_KEY_SELECTED_ITEM)
            fragmentManager.setFragmentResultListener(REQUEST_KEY_SELECTED_ITEM, lifecycleOwner) { requestKey, bundle ->
                when (requestKey) {
                    REQUEST_KEY_SELECTED_ITEM -> {
                        // A result without an index, such as the one from selectInitialItem, reads
                        // as 0. A result with a null index carries no selection and is not passed
                        // on. A missing or null item reads as "".
                        val selectedItem = bundle.getString(PICKER_SELECTED_ITEM) ?: ""
                        val selectedIndex = bundle.getInt(PICKER_SELECTED_INDEX)
                        // bundleOf stores a null selectedIndex as a null entry, so containsKey is
                        // true and get returns null, while the result from selectInitialItem has
                        // no index key at all.
                        if (!bundle.containsKey(PICKER_SELECTED_INDEX) || bundle.get(PICKER_SELECTED_INDEX) != null) {
                            callback.onSelected(selectedIndex, selectedItem)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetPickerBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setBottomSheetHeight()
        loadArguments()
        setupRecyclerView()
        selectInitialItem()
    }

    /**
     * Limit the bottom sheet height to the screen height minus 80dp
     */
    private fun setBottomSheetHeight() {
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            // Example: a 2400 px screen at density 3 gives 2400 - 240 = 2160 px. Nothing happens
            // if the dialog is not a BottomSheetDialog or has no such view.
            BottomSheetBehavior.from(it).maxHeight =
                ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * load arguments
     */
    private fun loadArguments() {
        val pickerTitle = arguments?.getString(PICKER_TITLE)
        pickerTitle?.let {
            getBinding().titleText.text = it
        }
        val selectedItem = arguments?.getString(PICKER_SELECTED_ITEM)
        // The serialized list is copied into a new list; a missing argument, or one that is not an
        // ArrayList, gives an empty one.
        val pickerList = arrayListOf<String>().also { list ->
            list.addAll(arguments?.getSerializable(PICKER_LIST) as? ArrayList<String> ?: arrayListOf())
        }
        // An empty list leaves items empty and selectedIndex null, so selectInitialItem returns
        // early and onDismiss finds no row text.
        if (pickerList.isEmpty()) return  // List is empty, no items to display or select

        // Find the index of the selected item
        selectedIndex = pickerList.indexOfFirst { it == selectedItem }.takeIf { it >= 0 }

        // Populate items for the RecyclerView
        pickerList.forEachIndexed { index, name ->
            items.add(PickerItemData(name, isSelected = selectedIndex == index))
        }
    }

    /**
     * setup recycler view
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        getBinding().recyclerView.layoutManager = layoutManager
        adapter = PickerAdapter()
        getBinding().recyclerView.adapter = adapter
        if (context != null) {
            getBinding().recyclerView.addItemDecoration(
                    PickerDividerItemDecoration(
                            requireContext(),
                            ViewUtils.getColor(R.color.gray_eaeaea),
                            0.5f
                    )
            )
        }
        // Flag changes made later on these items show only after notifyItemChanged rebinds the
        // row.
        adapter?.setList(items)
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * on item click
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Deselect the previously selected item
        selectedIndex?.let {
            // The range test skips a stale index; the old row is cleared before the new one is
            // set, so only one row stays marked.
            if (it in items.indices) {
                items[it].isSelected = false
                this.adapter?.notifyItemChanged(it)
            }
        }
        // Select the new item
        items[position].isSelected = true
        this.adapter?.notifyItemChanged(position)
        selectedIndex = position
        dismissByOutside = false
        // The 300 ms delay lets the new check mark show before the sheet closes, and marks this
        // dismissal as not from outside.
        getBinding().recyclerView.postDelayed({ dismissDelayed() }, 300)
    }

    /**
     * dismiss delayed
     */
    private fun dismissDelayed() {
        dismiss()
    }

    /**
     * Scroll to the last selected item
     */
    private fun scrollToSelected() {
        selectedIndex?.let {
            if (it in items.indices) {
                val layoutManager = getBinding().recyclerView.layoutManager
                layoutManager?.scrollToPosition(it)
            }
        }
    }

    /**
     * Select the initial item based on the passed arguments
     */
    private fun selectInitialItem() {
        if (items.isEmpty()) return  // List is empty, no default item to select
        val selectedItem = arguments?.getString(PICKER_SELECTED_ITEM)
        // With no preselected item, row 0 is marked and its text is sent at once, without an
        // index. selectedIndex becomes 0.
        if (selectedItem.isNullOrEmpty()) {
            // Example: list [A, B] with no preselected text marks A and sends A at once; a later
            // dismissal sends A again with index 0 unless another row is tapped.
            selectedIndex = 0
            items[0].isSelected = true
            adapter?.notifyItemChanged(0)
            setFragmentResult(
                REQUEST_KEY_SELECTED_ITEM,
                bundleOf(PICKER_SELECTED_ITEM to items[0].text)
            )
        } else {
            // A preselected text that is not in the list leaves selectedIndex null, so nothing
            // scrolls and no row is marked.
            scrollToSelected()
        }
    }

    /**
     * on dismiss
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With a null selectedIndex the text falls back to row 0, or null on an empty list, but
        // the index stays null, so setResultListener drops the result.
        val result = bundleOf(
            PICKER_SELECTED_ITEM to items.getOrNull(selectedIndex ?: 0)?.text,
            PICKER_SELECTED_INDEX to selectedIndex,
            PICKER_DISMISS_BY_OUTSIDE to dismissByOutside
        )
        // This runs on every dismissal, including back presses and outside taps, so a result is
        // sent even when no row was tapped; a stored result not yet delivered is replaced by this
        // one.
        setFragmentResult(REQUEST_KEY_SELECTED_ITEM, result)
    }

    interface SelectionCallback {
        fun onSelected(index: Int, item: String)
    }
}
