/*
 * Shows a bottom sheet that asks the user to confirm turning on biometrics. The companion show()
 * adds it under a fixed tag, and does nothing if a fragment with that tag is already present. Once
 * the layout is inflated, onViewCreated binds the two buttons. Cancel only dismisses the sheet.
 * Confirm publishes a fragment result whose request key is that same private tag string, with
 * "BiometricsEnableConfirmed" set to true, and then dismisses. A listener must therefore register
 * with the identical literal to hear the confirmation.
 */
package com.briretia.paylater.moudle.biometrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class BiometricsEnableBottomDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_biometrics_enable_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons(view)
    }

    private fun bindButtons(root: View) {
        // Safe calls mean a layout lacking either id simply leaves that button unbound instead of
        // crashing.
        root.findViewById<View>(R.id.bt_cancel)?.setThrottledClickListenerDefault { onCancelClicked(it) }
        root.findViewById<View>(R.id.bt_confirm)?.setThrottledClickListenerDefault { onConfirmClicked(it) }
    }

    private fun onCancelClicked(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(v: View) {
        // The result is set before dismissing, so it is delivered even though the sheet is
        // leaving.
        setFragmentResult(TAG, bundleOf("BiometricsEnableConfirmed" to true))
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "BiometricsEnableBottomDialog"

        fun show(fragmentManager: FragmentManager) {
            try {
                val existing = fragmentManager.findFragmentByTag(TAG)
                // This prevents stacking a second sheet when show is called repeatedly.
                if (existing != null) return
                BiometricsEnableBottomDialog().show(fragmentManager, TAG)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
