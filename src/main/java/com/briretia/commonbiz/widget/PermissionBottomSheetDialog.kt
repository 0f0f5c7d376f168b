package com.briretia.commonbiz.widget

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.databinding.RequestLocationPermissionBinding
import com.briretia.commonbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that asks before a permission request, with a [UIConfig]'s title, text, logo and two
 * buttons. The answer goes to the fragment manager it was shown in, as the "KEY_REQUIRE_RESULT"
 * result: "isAllowRequestLocationPermission" is true for the positive button, false for the
 * negative one or when the sheet is cancelled.
 */
class PermissionBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, uiConfig: UIConfig) {
            PermissionBottomSheetDialog().apply { arguments = bundleOf("uiConfig" to uiConfig) }
                .show(fragmentManager, "PermissionBottomSheetDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RequestLocationPermissionBinding.inflate(inflater, container, false)
        val uiConfig = requireArguments().getSerializable("uiConfig") as UIConfig
        binding.titleText.text = uiConfig.title
        binding.Illustrations.text = uiConfig.desc
        binding.Dia1.text = uiConfig.positiveButton
        binding.Dia2.text = uiConfig.negativeButton
        uiConfig.logo?.let { binding.iconView.setImageURI(Uri.parse(it)) }
        binding.Dia1.setOnClickListener { answer(true) }
        binding.Dia2.setOnClickListener { answer(false) }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(false)
    }

    private fun answer(allow: Boolean) {
        setFragmentResult("KEY_REQUIRE_RESULT", bundleOf("isAllowRequestLocationPermission" to allow))
        dismissAllowingStateLoss()
    }
}
