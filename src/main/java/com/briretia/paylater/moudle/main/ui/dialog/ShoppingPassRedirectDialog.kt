/*
 * A centered modal dialog shows the redirect layout, cannot be closed by back or an outside tap,
 * and closes itself three seconds after each start. The companion show() first dismisses any
 * dialog under the same tag, then shows a new one holding the given merchant brand in
 * selectedMerchantBrand.
 */
package com.briretia.paylater.moudle.main.ui.dialog

import com.blankj.utilcode.util.ScreenUtils

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.SelectedMerchantBrand
import com.briretia.core.utils.dp2px
import databinding.DialogRedirectingToSelectionBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShoppingPassRedirectDialog : DialogFragment() {

    lateinit var dataBinding: DialogRedirectingToSelectionBinding

    var selectedMerchantBrand: SelectedMerchantBrand? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            // The listener runs on every key event, and only back is consumed.
            setOnKeyListener(this@ShoppingPassRedirectDialog::isBackKey)
        }
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_redirecting_to_selection, container, false)
        // Lets bound expressions in the layout follow this fragment's lifecycle.
        dataBinding.lifecycleOwner = this

        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layout = window.attributes
            // Leaves 20 dp on each side; at density 3 that takes 120 px off ScreenUtils.getScreenWidth().
            layout.width = ScreenUtils.getScreenWidth() - dp2px(20) * 2
            // The width is fixed by the margin rule above, and the height follows the layout's
            // content.
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.gravity = Gravity.CENTER
            window.attributes = layout
        }
        // Dismiss automatically after the redirect delay
        lifecycleScope.launch {
            delay(3000)
            // Allowing state loss avoids an exception if the host has already saved its state when
            // the timer ends.
            dismissAllowingStateLoss()
        }
    }

    private fun isBackKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        // Returning true marks back as handled, so the dialog stays open; other keys return false
        // and pass on.
        return if (i == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            false
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, merchantBrand: SelectedMerchantBrand) {
            // Looking up the same tag that show() uses means a repeated call replaces the visible
            // dialog instead of stacking a second one.
            val dialog = fragmentManager.findFragmentByTag("ShoppingPassRedirectDialog")
            (dialog as? ShoppingPassRedirectDialog)?.dismissAllowingStateLoss()

            ShoppingPassRedirectDialog().apply {
                selectedMerchantBrand = merchantBrand
            }.show(fragmentManager, "ShoppingPassRedirectDialog")
        }
    }
}
