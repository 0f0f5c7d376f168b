/*
 * Shows a bottom-sheet dialog listing banks held in a view model scoped to the host activity, so
 * the list and each bank's isSelected flag outlive the dialog. The adapter, the observers and the
 * retry button are set up in onStart. Tapping a bank that is not yet selected does four things: it
 * logs an event, notifies the host activity if that activity implements OnBankSelectedListener,
 * marks only that bank as selected and closes the dialog. If banks are already loaded, opening the
 * dialog scrolls to the selected one. Otherwise it starts a fetch whose results reach the adapter
 * through the bankList observer.
 */
package com.briretia.payment.bind.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Bank
import com.briretia.core.analytics.EventHelper
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BankSelectorDialogBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

@AndroidEntryPoint
class BankSelectorDialogFragment : HiltBankSelectorDialogFragment() {
    private lateinit var binding: BankSelectorDialogBinding

    /**
     * Because the activity owns this view model, a fetched list and its selection flags survive
     * between openings of the dialog.
     */
    private val viewModel: BindBankAccountViewModel by activityViewModels()

    private lateinit var adapter: BankAdapter

    private var listener: OnBankSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements the interface. Otherwise a
        // selection only updates the shared list and dismisses.
        if (context is OnBankSelectedListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet container can only be found once the dialog is shown, so expansion
        // happens here. The cast throws if that id is missing from the dialog.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Keep the sheet fully expanded whenever it collapses
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BankSelectorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        adapter = BankAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val bank = adapter.data[position]
            // Tapping the bank that is already selected does nothing and leaves the dialog open.
            if (!bank.isSelected) {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.SelectorDropdownClick,
                    params = mapOf("field" to "bank", "value" to bank.bankName)
                )
                listener?.onBankSelected(adapter.data[position])
                // Changes the shared items in place and posts no new list. For example, tapping
                // position 2 of 4 leaves only item 2 flagged.
                viewModel.bankList.value?.forEachIndexed { index, it ->
                    it.isSelected = index == position
                }
                dismiss()
            }
        }
        binding.recyclerView.adapter = adapter
        // When the list is empty, fetched banks arrive later through the bankList observer
        // attached below.
        fetchBankList()
        viewModel.loadingState.observe(this@BankSelectorDialogFragment) {
            CommonUiUtils.showState(
                type = it,
                successView = binding.recyclerView,
                errorView = binding.emptyState.root,
                loadingView = binding.listState.root
            )
        }
        // In the error view, this button retries the fetch instead of closing the dialog.
        binding.emptyState.btHeaderClose.setOnClickListener {
            fetchBankList()
        }
        viewModel.bankList.observe(this@BankSelectorDialogFragment) {
            adapter.setList(it)
        }
    }

    // Scrolls to the selected bank, or loads the list when there is none yet
    private fun fetchBankList() {
        val list = viewModel.bankList.value
        // A null list and an empty list both take the fetch branch. If several items are flagged,
        // the scroll ends at the last one.
        if (list.orEmpty().isNotEmpty()) {
            list?.forEachIndexed { index, data ->
                if (data.isSelected) {
                    (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
                }
            }
        } else {
            lifecycleScope.launch {
                // The empty collect only drives the flow inside the fragment's lifecycle scope,
                // which cancels it when the fragment is destroyed.
                viewModel.fetchBankList().collect()
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // If show throws, for example after the fragment manager has saved its state, the
            // error is logged and no dialog appears.
            try {
                val dialog = BankSelectorDialogFragment()
                dialog.show(fragmentManager, "BankSelectorDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
