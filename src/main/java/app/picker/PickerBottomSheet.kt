/*
 * Shows a bottom-sheet list of strings, lets the user pick one and reports the choice to the
 * parent as a fragment result. showPicker or newInstance packs the list, the preset text and the
 * title into arguments. onViewCreated then caps the sheet height, turns the arguments into
 * PickerItemData rows, binds them to the adapter, and highlights row 0 or scrolls to the preset
 * row. A tap moves the highlight, records the index and closes the sheet after a delay, and every
 * dismissal posts the text, the index and an outside-dismiss flag under one request key.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BottomSheetPickerBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.kyc.picker.PickerItemData
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PickerBottomSheet : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws if called outside that
     * window.
     */
    private var binding: BottomSheetPickerBinding? = null

    private var adapter: PickerAdapter? = null

    /**
     * Rows shown by the adapter; filled from arguments in loadArguments and replaced wholesale
     * when saved state is restored.
     */
    private val items = mutableListOf<PickerItemData>()

    /**
     * Position of the chosen row, or null when no preset text matches the list or the list is
     * empty.
     */
    private var selectedIndex: Int? = null

    /**
     * Stays true unless a row is tapped, so the result tells the caller whether the sheet closed
     * without a tap.
     */
    private var dismissByOutSide: Boolean = true

    private fun getBinding() = binding!!

    private fun loadArguments() {
        val pickerTitle = arguments?.getString(PICKER_TITLE)
        if (pickerTitle != null) {
            getBinding().titleText.text = pickerTitle
        }

        val pickerSelectedItem = arguments?.getString(PICKER_SELECTED_ITEM)
        val pickerList = arrayListOf<String>().apply {
            addAll(
                arguments?.getSerializable(PICKER_LIST) as? ArrayList<String>
                    ?: arrayListOf()
            )
        }
        // An empty or missing list returns here, leaving items empty and selectedIndex null, so
        // the recycler shows no rows.
        if (pickerList.isEmpty()) {
            return
        }
        // Duplicates match their first occurrence: for [x, y, y] with preset y, selectedIndex
        // becomes 1 and only row 1 is highlighted.
        selectedIndex = pickerList.withIndex().find { it.value == pickerSelectedItem }?.index
        pickerList.forEachIndexed { index, it ->
            items.add(PickerItemData(it, isSelected = index == selectedIndex))
        }
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context)
        getBinding().recyclerView.layoutManager = layoutManager
        adapter = PickerAdapter()
        getBinding().recyclerView.adapter = adapter
        this.context?.let {
            getBinding().recyclerView.addItemDecoration(
                PickerDividerItemDecoration(
                    it, ViewUtils.getColor(
                        R.color.gray_eaeaea
                    ), 0.5f
                )
            )
        }
        adapter?.setList(items)
        // After the sheet opens, every selection change goes through onItemClick.
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }



    private fun highlightDefault() {
        if (items.isEmpty()) {
            return
        }
        val pickerSelectedItem = arguments?.getString(PICKER_SELECTED_ITEM)
        if (pickerSelectedItem.isNullOrEmpty()) {
            // Row 0 is highlighted here while selectedIndex stays null; onItemClick falls back to
            // 0 so that its first tap clears this highlight.
            items[0].isSelected = true
            adapter?.notifyItemChanged(0)
        } else {
            // A preset that is not in the list leaves selectedIndex null, so nothing scrolls and
            // no row is highlighted.
            scrollToSelected()
        }
    }

    private fun scrollToSelected() {
        // A null index is not in the range, so this one check rejects both null and out-of-range
        // values.
        if (selectedIndex in items.indices) {
            selectedIndex?.let {
                getBinding().recyclerView.layoutManager?.scrollToPosition(it)
            }
        }
    }

    private fun setupSheetHeight() {
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let { frame ->
                BottomSheetBehavior.from(frame).apply {
                    // Leaves 80dp of screen above the sheet: for example, a 2400px screen at
                    // density 3 gives 2400 - 240 = 2160px.
                    maxHeight = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80f))
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPickerBinding.inflate(inflater, container, false)
        return getBinding().root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // With no selection, the text falls back to the first row while the index stays null. For
        // example, rows [A, B] with preset C report text A and index null, and an empty list
        // reports null for both.
        val selectedItem = items.getOrNull(selectedIndex ?: 0)

        setFragmentResult(
            REQUEST_KEY_SELECTED_ITEM, bundleOf(
                PICKER_SELECTED_ITEM to selectedItem?.text,
                PICKER_SELECTED_INDEX to selectedIndex,
                PICKER_DISMISS_BY_OUTSIDE to dismissByOutSide,
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("dataList", items as ArrayList<PickerItemData>)
        selectedIndex?.let { outState.putInt("selectedIndex", it) }
        outState.putBoolean("dismissByOutSide", dismissByOutSide)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Fragment lifecycle runs this after onViewCreated, so the saved rows replace the ones
            // loadArguments built from arguments.
            items.clear()
            items.addAll(savedInstanceState.getSerializable("dataList") as? ArrayList<PickerItemData> ?: arrayListOf())
            // A missing key means the saved selection was null.
            selectedIndex = if (savedInstanceState.containsKey("selectedIndex")) {
                savedInstanceState.getInt("selectedIndex")
            } else {
                null
            }
            dismissByOutSide = savedInstanceState.getBoolean("dismissByOutSide")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupSheetHeight()
        loadArguments()
        setupRecycler()
        highlightDefault()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (selectedIndex ?: 0).takeIf { it in items.indices }?.let {
            items[it].isSelected = false
            this.adapter?.notifyItemChanged(it)
        }
        val newItem = items[position]
        newItem.isSelected = true
        this.adapter?.notifyItemChanged(position) // 刷新当前项
        selectedIndex = position // 更新当前选中项
        // A tap counts as a choice, so the result reports that this was not an outside dismissal.
        dismissByOutSide = false
        // Dismissal is posted on the RecyclerView to run 300 ms later, after the highlight change
        // has been requested.
        getBinding().recyclerView.postDelayed({
            dismissDelayed()
        }, 300L)
    }

    private fun dismissDelayed(){
        dismiss()
    }

    companion object Factory {
        private const val PICKER_TITLE = "PICKER_TITLE"
        private const val PICKER_SELECTED_ITEM = "PICKER_SELECTED_ITEM"
        private const val PICKER_LIST = "PICKER_LIST"
        private const val PICKER_SELECTED_INDEX = "PICKER_SELECTED_INDEX"
        private const val PICKER_DISMISS_BY_OUTSIDE = "PICKER_DISMISS_BY_OUTSIDE"
        /**
         * Every dismissal posts its bundle under this single key.
         */
        private const val REQUEST_KEY_SELECTED_ITEM = "REQUEST_KEY_SELECTED_ITEM"
        private const val PICKER_FRAGMENT_TAG = "NewPickerBottomSheet"

        fun showPicker(
            fragmentManager: FragmentManager,
            pickerList: ArrayList<String>,
            selectedItem: String?,
            title: String?
        ): PickerBottomSheet {
            var fragment = fragmentManager.findFragmentByTag(PICKER_FRAGMENT_TAG) as? PickerBottomSheet
            // an already displayed picker is reused as it is
            if (fragment != null && fragment.showsDialog) {
                return fragment
            }
            // A picker that is found but not showing as a dialog is shown again with its old
            // arguments. The new list, selection and title are used only when no fragment carries
            // the tag.
            if (fragment == null) {
                fragment = newInstance(pickerList, selectedItem, title)
            }
            fragment.show(fragmentManager, PICKER_FRAGMENT_TAG)
            return fragment
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun newInstance(
            pickerList: List<String>, selectedItem: String?, title: String?
        ) = PickerBottomSheet().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList for the bundle; loadArguments reads it back
                // with getSerializable.
                putStringArrayList(PICKER_LIST, ArrayList(pickerList))
                putString(PICKER_SELECTED_ITEM, selectedItem)
                putString(PICKER_TITLE, title)
            }
        }
    }
}
