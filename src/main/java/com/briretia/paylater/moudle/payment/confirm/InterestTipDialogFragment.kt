/*
 * Bottom-sheet dialog that shows the interest tip layout with a custom bottom-sheet theme. The
 * companion show method creates a fresh instance and shows it under a fixed tag.
 */
package com.briretia.paylater.moudle.payment.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.briretia.commonbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.TopBarBaseBinding
import timber.log.Timber

class InterestTipDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * A failure from show is logged and the dialog is skipped instead of crashing the caller.
         * One example is the IllegalStateException thrown when the manager has already saved its
         * state.
         */
        fun show(fragmentManager: FragmentManager) {
            try {
                val instance = InterestTipDialogFragment()
                instance.show(fragmentManager, "InterestTipDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TopBarBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_interest_tip_dialog,
            container,
            false
        )
        return binding.root
    }
}
