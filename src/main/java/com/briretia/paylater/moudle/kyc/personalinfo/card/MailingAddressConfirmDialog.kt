/*
 * Shows the mailing address passed in the arguments and reports which of two buttons the user
 * tapped. Each tap goes through sendClickResult. It posts a fragment result under
 * "request_key_mailing_address", with "click_type" set to "click_type_modify" or
 * "click_type_confirm", and records the matching analytics action. The host listens on that key to
 * choose the next step. The view binding is only usable between onCreateView and onDestroyView.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.mvvm.base.BaseDialogFragment
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.throttleClick
import androidx.databinding.DataBindingUtil
import app.databinding.AddressLayoutBinding
import com.briretia.commonbiz.R
import proto.ActionOuterClass.Action

class MailingAddressConfirmDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog keeps no reference to a
     * destroyed view.
     */
    private var binding: AddressLayoutBinding? = null

    /**
     * Non-null shortcut that throws if it is read outside the view lifecycle, such as from a click
     * that fires after onDestroyView.
     */
    private val _binding: AddressLayoutBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_mailing_address_confirm, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the "mailing_address" key are missing, the address field is shown
        // empty instead of failing.
        val mailingAddress = arguments?.getString("mailing_address") ?: ""
        // 设置值
        _binding.tvAddress.text = mailingAddress

        // 设置点击事件
        // 修改
        _binding.flModify.throttleClick {
            sendClickResult("click_type_modify", Action.EditAddressClick)
        }
        // 确认
        _binding.btnConfirm.throttleClick { sendClickResult("click_type_confirm", Action.MailAddressConfirmClick) }
    }

    /**
     * Both buttons share this helper, so the result key and the "click_type" bundle shape are
     * defined in one place. A second result set on the same key before the host receives it
     * replaces the first.
     */
    private fun sendClickResult(type: String, action: Action) {
        setFragmentResult("request_key_mailing_address", bundleOf("click_type" to type))
        trackEvent(action)
    }

    companion object
}
