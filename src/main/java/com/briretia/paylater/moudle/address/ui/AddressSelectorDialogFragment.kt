/*
 * Shows a bottom sheet where the user picks an address one level at a time and hands back the
 * joined path when it closes. A slash-separated string from the arguments seeds selectedLevels, an
 * ordered map from level index to chosen name, where an empty entry marks the level still to pick.
 * Each tap on a list item stores the name, advances currentLevel and asks the activity-scoped
 * AddressLevelViewModel for the next level's options. That view model's LiveData feeds the
 * adapter, the load state and the scroll position. The header rows are rebuilt from the map after
 * every change, and on dismiss the non-blank names are joined with "/" and sent to the host
 * listener and as a fragment result.
 */
package com.briretia.paylater.moudle.address.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AddressSelectorDialogBinding
import com.briretia.commonbiz.R
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.setFontWeight
import com.briretia.core.utils.setMinHeight
import com.briretia.core.utils.setRotated
import com.briretia.paylater.utils.CommonUiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class AddressSelectorDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Packs the preselected path and the deepest pickable level into the arguments; when
         * maxLevel is null, the country's maxLevel from BridgeConfig is used. Any exception thrown
         * while showing is logged rather than rethrown.
         */
        fun show(fragmentManager: FragmentManager, selectedContent: String, maxLevel: Int? = null) {
            try {
                val fragment = AddressSelectorDialogFragment()
                val bundle = Bundle()
                bundle.putString("selected_level_content", selectedContent)
                bundle.putInt("max_level", maxLevel ?: BridgeConfig.getInstance().country.maxLevel)
                fragment.arguments = bundle
                fragment.show(fragmentManager, "AddressSelectorDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private lateinit var binding: AddressSelectorDialogBinding
    private lateinit var adapter: AreaAdapter
    /**
     * Scoped to the host activity, so its state outlives this dialog; onDismiss clears levelAreas
     * for that reason.
     */
    private val viewModel: AddressLevelViewModel by activityViewModels()

    private var listener: AddressSelectionListener? = null

    /**
     * Index of the level whose options are listed; onStart resets it to the last key of
     * selectedLevels, and it moves up on each pick or jumps to a tapped header row.
     */
    private var currentLevel = 1
    /**
     * Maps each level index to its chosen name in insertion order, with keys contiguous from 0; a
     * blank value marks a level shown as a prompt still to choose. renderLevelViews relies on this
     * order to find the last row, and onDismiss relies on it to build the path.
     */
    private val selectedLevels = LinkedHashMap<Int, String>()
    /**
     * Overwritten in onStart from the arguments; a pick at this level completes the selection and
     * dismisses the dialog.
     */
    private var maxLevel = BridgeConfig.getInstance().country.maxLevel

    private fun fetchAddressLevels() {
        // Skips the request when the view model reports that it can already show this level.
        if (viewModel.showLevel(currentLevel)) return

        // The name already chosen at the level being loaded; it is blank when the level was just
        // opened.
        val lastLevelContent = selectedLevels[currentLevel]

        val level1 = getLevelContent(1)
        val level2 = getLevelContent(2)
        val level3 = getLevelContent(3)

        // The flow is collected only to run it, since results arrive through the LiveData observed
        // in onStart; the coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            viewModel.fetchAddressLevels(
                level1,
                level2,
                level3,
                lastLevelContent,
                currentLevel,
            ).collect()
        }
    }

    /**
     * Returns null for every level while currentLevel is 1; otherwise returns the stored name,
     * with blank or missing entries turned into null.
     */
    private fun getLevelContent(level: Int): String? =
        when {
            currentLevel == 1 -> null
            else -> {
                val item = selectedLevels[level]
                if (item.isNullOrBlank()) null else item
            }
        }

    private fun setupAdapter() {
        adapter = AreaAdapter().apply {
            // Clicks pass only the position, and the item is read back from adapter.data.
            setOnItemClickListener { _, _, position ->
                onLevelItemSelected(position)
            }
        }
        binding.levelOptionsList.adapter = adapter
    }

    /**
     * True when the current level already held a non-blank name, so the new pick replaces an
     * earlier choice.
     */
    private fun hasLevelContent(): Boolean {
        val levelContent = selectedLevels[currentLevel]
        return levelContent != null && !levelContent.isBlank()
    }

    private fun onLevelItemSelected(position: Int) {
        val area = adapter.data[position]

        // At the deepest level the pick finishes the path: the dialog is dismissed without
        // advancing or fetching, and onDismiss then reports the result.
        if (currentLevel == maxLevel) {
            selectedLevels[currentLevel] = area.name
            viewModel.selectItem(currentLevel, position)
            dismiss()
            renderLevelViews()
            return
        }

        if (hasLevelContent()) {
            // level already had a selection: reset the levels below it
            selectedLevels[currentLevel] = area.name
            // The next level becomes an empty placeholder and deeper stale choices are dropped.
            // For example, keys 0..3 with currentLevel 1 give the range 3..4, so key 3 is removed
            // and the map ends as 0, 1 and an empty 2.
            selectedLevels[currentLevel + 1] = ""

            // remove sub levels
            for (i in currentLevel + 2..selectedLevels.size) {
                selectedLevels.remove(i)
            }

            // The true flag is passed only on this re-selection branch.
            viewModel.selectItem(currentLevel, position, true)
        } else {
            selectedLevels[currentLevel] = area.name
            selectedLevels[currentLevel + 1] = ""

            viewModel.selectItem(currentLevel, position)
        }
        // Advance before fetching, because fetchAddressLevels reads currentLevel and the map to
        // build the request.
        currentLevel++
        fetchAddressLevels()
        renderLevelViews()
    }

    private fun selectLevel(level: Int) {
        // Tapping the row already being edited does nothing; otherwise the rows are redrawn to
        // move the highlight and that level's options are loaded.
        if (level == currentLevel) return

        currentLevel = level
        renderLevelViews()
        fetchAddressLevels()
    }

    private fun scrollToLevel(position: Int) {
        // Puts the given item at the top of the list; does nothing if the list uses another layout
        // manager.
        val layoutManager = binding.levelOptionsList.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    private fun renderLevelViews() {
        // Rebuilt from scratch each time, with one row per map entry in key order.
        binding.selectedLevelsLayout.removeAllViews()
        selectedLevels.forEach { (level, levelContent) ->
            selectedLevels[level] = levelContent
            val levelView = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_selected_address_level,
                    binding.selectedLevelsLayout,
                    false
                )
            val tvLevelName = levelView.findViewById<TextView>(R.id.tvLevelName)
            val vTopLine = levelView.findViewById<View>(R.id.vTopLine)
            val vCircleMark = levelView.findViewById<View>(R.id.vCircleMark)
            val vBottomLine = levelView.findViewById<View>(R.id.vBottomLine)
            val ivArrow = levelView.findViewById<ImageView>(R.id.ivArrow)
            // The level 0 row has no top connector, a rotated arrow and no click handler, so it
            // cannot be reopened; every other row jumps to its level when tapped.
            if (level == 0) {
                vTopLine.hide()
                ivArrow.setRotated(true)
            } else {
                ivArrow.setRotated(false)
                levelView.setMinHeight(48)
                levelView.setOnClickListener {
                    selectLevel(level)
                }
            }

            // Hides the connector below the last row; this matches the last key only because keys
            // run from 0 without gaps.
            if (level == selectedLevels.size - 1) {
                vBottomLine.hide()
            }

            // Chosen levels show their name in bold with a dark mark, and the level being edited
            // is shown in red. A blank entry shows a grey prompt for levels 1 to 4 and no text
            // beyond that.
            if (levelContent.isNotBlank()) {
                // has selected a level
                tvLevelName.text = levelContent
                tvLevelName.setFontWeight("bold")
                vCircleMark.background = ViewUtils.getDrawable(R.drawable.shape_rounded_dark_black)
                if (currentLevel == level) {
                    tvLevelName.setTextColor(ViewUtils.getColor(R.color.red))
                } else {
                    tvLevelName.setTextColor(ViewUtils.getColor(R.color.text_dark_black))
                }
            } else {
                tvLevelName.text = when (level) {
                    1 -> ViewUtils.getString2(R.string.choose_address_level1)
                    2 -> ViewUtils.getString2(R.string.choose_address_level2)
                    3 -> ViewUtils.getString2(R.string.choose_address_level3)
                    4 -> ViewUtils.getString2(R.string.choose_address_level4)
                    else -> ""
                }

                tvLevelName.setFontWeight("regular")
                tvLevelName.setTextColor(ViewUtils.getColor(R.color.text_light_gray))
                vCircleMark.background = ViewUtils.getDrawable(R.drawable.shape_circle_light_grey_r4)
            }
            binding.selectedLevelsLayout.addView(levelView)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is used as a listener only when it implements AddressSelectionListener; the
        // fragment result is sent either way.
        if (context is AddressSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so it is expanded and locked open
        // from the show listener.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Prevent the dialog from being collapsed
            bottomSheetBehavior.addBottomSheetCallback(
                NoCollapseBottomSheetCallback(
                    bottomSheetBehavior,
                )
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddressSelectorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Drops blank placeholders before joining; for example, 0="A", 1="B", 2="" leaves A and B.
        for (i in 0..selectedLevels.size) {
            if (selectedLevels[i]?.isBlank() == true) {
                selectedLevels.remove(i)
            }
        }

        // A path with a single level is not reported. With the map above, the result is "A/B",
        // sent to the listener and under the "address" key.
        if (selectedLevels.size > 1) {
            val address = selectedLevels.values.joinToString(separator = "/")
            listener?.onAddressSelected(address)
            setFragmentResult("address", bundleOf("address" to address))
        }

        // clear
        viewModel.levelAreas.clear()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again whenever the dialog returns to the foreground; a filled map means
        // setup already ran, so state and observers are not set up again.
        if (selectedLevels.isNotEmpty()) return

        val defaultString = arguments?.getString("selected_level_content")
        // getInt yields 0 when the key is absent; show always stores it.
        maxLevel = arguments?.getInt("max_level") ?: 0

        // Without a preset string the map stays empty and currentLevel stays at 1.
        if (defaultString != null) {
            // 初始化所有选中level
            val split = defaultString.split("/")
            split.forEachIndexed { index, s ->
                selectedLevels[index] = s
            }

            // 手动添加一层
            if (split.size - 1 < maxLevel) {
                // For example, "A/B" with maxLevel 3 gives 0=A, 1=B and an empty 2, so editing
                // starts at level 2. When the path already reaches maxLevel, no placeholder is
                // added and the last given level is edited.
                selectedLevels[split.size] = ""
            }

            currentLevel = selectedLevels.size - 1
        }

        // The adapter is created before the areas observer below uses it, and the rows are drawn
        // before the first fetch.
        setupAdapter()
        renderLevelViews()
        fetchAddressLevels()

        // 监听页面状态
        viewModel.viewState.observe(this) { state ->
            CommonUiUtils.showState(
                state,
                binding.levelOptionsList,
                binding.failedLayout.root,
                loadingView = binding.runningLayout.root,
            )
        }

        // The retry button on the failure view repeats the request for the current level.
        binding.failedLayout.btHeaderClose.setOnClickListener {
            fetchAddressLevels()
        }

        viewModel.areas.observe(this) { items ->
            adapter.setList(items)
        }

        // Scrolls to the view model's selected item index whenever one is set.
        viewModel.selectedIndex.observe(this) { selectedIndex ->
            if (selectedIndex != null) {
                scrollToLevel(selectedIndex)
            }
        }
    }

    // Custom BottomSheetCallback to prevent collapsing
    class NoCollapseBottomSheetCallback(private val behavior: BottomSheetBehavior<*>) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Any move to the collapsed state is turned straight back into expanded, so the sheet
         * never rests collapsed.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // No action required here
        }
    }
}
