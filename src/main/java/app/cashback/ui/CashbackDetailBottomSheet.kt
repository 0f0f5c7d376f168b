/*
 * Shows a bottom sheet with the details of one cashback task. The companion `show` puts the task
 * and an optional fallback headline into the fragment arguments. The sheet reads them lazily the
 * first time `bindData` touches them. After the view is created, the sheet opens expanded and
 * capped in height. It then fills its texts, highlight chip and timeline list. A click on
 * `titleText` posts a fragment result under `REQ_CASHBACK_DETAIL` and closes the sheet, so callers
 * listen for that key instead of holding a reference to the sheet.
 */
package app.cashback.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CashbackDetailSheetBinding
import app.reward.ui.CashbackTimelineAdapter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.core.utils.getScreenHeight
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.CashbackTaskVo
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.CashbackTimeline
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.CashbackTimelineItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CashbackDetailBottomSheet : BaseBottomSheetDialog() {
    companion object {
        private const val ARG_TASK_VO = "KEY_TASK_VO"
        private const val ARG_HEADLINE_FALLBACK = "KEY_HEADLINE_FALLBACK"
        private const val TAG = "CashbackDetailBottomSheet"
        const val REQ_CASHBACK_DETAIL = "cashback_detail_request"
        const val RESULT_ACTION = "result_action"
        const val RESULT_PRIMARY_ACTION = "primary_button"

        fun show(fragmentManager: FragmentManager, taskVo: CashbackTaskVo, headlineFallback: String?) {
            // A manager that has saved its state or is destroyed would throw when the show
            // transaction is committed, so the call is dropped instead.
            if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
            // If a fragment is already registered under `TAG`, a sheet is already showing and this
            // call does nothing, which stops repeated taps from stacking sheets.
            if (fragmentManager.findFragmentByTag(TAG) != null) return

            val sheet = CashbackDetailBottomSheet().apply {
                // `loadTaskVo` reads the task back with `getSerializable`, so it travels in the
                // bundle as a Serializable.
                arguments = bundleOf(
                    ARG_TASK_VO to taskVo,
                    ARG_HEADLINE_FALLBACK to headlineFallback
                )
            }
            // Any exception thrown while showing is swallowed, so a failed show leaves no sheet
            // and gives no error to the caller.
            runCatching { sheet.show(fragmentManager, TAG) }
        }
    }

    private var _binding: CashbackDetailSheetBinding? = null
    /**
     * Only valid between `onCreateView` and `onDestroyView`; outside that window the `!!` throws.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on first access; if the argument is missing or has the wrong type, `requireNotNull`
     * throws IllegalArgumentException.
     */
    private val taskVo: CashbackTaskVo by lazy { loadTaskVo() }
    private val headlineFallback: String? by lazy { loadHeadlineFallback() }
    /**
     * Created with the fragment, so it outlives each view and has to be detached in
     * `onDestroyView`.
     */
    private val adapter = CashbackTimelineAdapter()

    private var onPrimaryAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CashbackDetailSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the RecyclerView's hold on it, since the adapter lives on
        // while the view does not.
        binding.itemList.adapter = null
        onPrimaryAction = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // Caps the sheet at 70% of the screen, e.g. a 2000 px screen gives a maximum of 1400
            // px, so a long timeline scrolls inside it.
            maxHeight = (getScreenHeight() * 0.7f).toInt()
        }

        setupRecycler()
        bindData()
        // `titleText` serves as the primary button, with its label set in `bindData`. The click
        // runs the callback, then posts the result, then dismisses; the state-loss variant does
        // not throw if state was already saved.
        binding.titleText.setOnClickListener {
            onPrimaryAction?.invoke()
            setFragmentResult(
                REQ_CASHBACK_DETAIL,
                bundleOf(RESULT_ACTION to RESULT_PRIMARY_ACTION)
            )
            dismissAllowingStateLoss()
        }
    }

    private fun setupRecycler() {
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
    }

    private fun bindData() {
        binding.roadTaxTitle.text = getString(R.string.merchant_cashback_sheet_title)
        // Uses the task title, then the fallback passed to `show`, then an empty string.
        binding.totalAmountText.text = taskVo.title ?: headlineFallback.orEmpty()
        binding.footerText.text = getString(R.string.merchant_cashback_timeline_title)

        // Prefers `detail` and falls back to `footerText`. If the chosen text is blank, both the
        // detail heading and its body are hidden.
        val detailText = taskVo.detail ?: taskVo.footerText.orEmpty()
        val hasDetail = detailText.isNotBlank()

        binding.grossAmountText.visibility = if (hasDetail) View.VISIBLE else View.GONE
        binding.remarkerText.visibility = if (hasDetail) View.VISIBLE else View.GONE

        if (hasDetail) {
            binding.grossAmountText.text = getString(R.string.merchant_cashback_detail_title)
            binding.remarkerText.text = detailText
        }

        bindHighlight(taskVo.cashbackHighlight)
        binding.titleText.text = getString(R.string.merchant_home_shop_online)

        adapter.setItems(filterTimelineItems(taskVo.timeline))
    }

    private fun filterTimelineItems(timeline: CashbackTimeline?): List<CashbackTimelineItem> {
        // Keeps start, middle and end in that order. A null slot has a null label and description,
        // so both checks fail and the filter drops it. `mapNotNull` then only narrows the type.
        // For example, start labelled "A", middle null and end with both fields blank gives just
        // [start].
        return listOf(timeline?.start, timeline?.middle, timeline?.end)
            .filter { !it?.label.isNullOrBlank() || !it?.description.isNullOrBlank() }
            .mapNotNull { it }
    }

    private fun bindHighlight(highlightText: String?) {
        // A null or blank highlight hides the chip and skips the styling below.
        val isEmpty = highlightText.isNullOrBlank()
        binding.roadTaxText.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) return

        binding.roadTaxText.text = highlightText
        binding.roadTaxText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_cashback_transport,
            0, 0, 0
        )
        binding.roadTaxText.setBackgroundResource(R.drawable.bg_cashback_highlight)
        binding.roadTaxText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_fc882d))
    }

    private fun loadTaskVo(): CashbackTaskVo {
        // API 33 and later use the typed lookup. Older versions use the untyped call with a safe
        // cast, so in both cases a wrong type ends up as null and fails `requireNotNull`.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(arguments?.getSerializable(ARG_TASK_VO, CashbackTaskVo::class.java))
        } else {
            requireNotNull(arguments?.getSerializable(ARG_TASK_VO) as? CashbackTaskVo)
        }
    }

    /**
     * Null when `show` was given no fallback.
     */
    private fun loadHeadlineFallback(): String? = arguments?.getString(ARG_HEADLINE_FALLBACK)
}
