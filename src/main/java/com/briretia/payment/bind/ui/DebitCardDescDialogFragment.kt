/*
 * Shows a fixed debit-card explanation layout in a bottom sheet whose only action is a close
 * button that dismisses it. The companion show method creates a new instance each time and logs,
 * rather than throws, any failure to show it.
 */
package com.briretia.payment.bind.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import timber.log.Timber

class DebitCardDescDialogFragment : BaseBottomSheetDialog() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_debit_card_desc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view just inflated, so btnClose must exist in that layout or
        // this call throws.
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            try {
                val dialog = DebitCardDescDialogFragment()
                dialog.show(fragmentManager, "DebitCardDescDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
