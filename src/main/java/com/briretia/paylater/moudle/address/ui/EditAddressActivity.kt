/*
 * Runs the screen for editing the user's address, backed by AddressEditViewModel. On start it
 * observes the stored address, fills the form fields from it and runs validation once. The region
 * field works one of two ways, set by the country config: either the user picks a region through
 * AddressSelectorDialogFragment, which calls back onAddressSelected, or the field shows a fixed
 * text. On save, the click is tracked, all fields are validated, and only then is the save result
 * observed. While a request runs, a loading popup is shown. On the result the popup is closed, a
 * toast is shown, and on success the screen closes.
 */
package com.briretia.paylater.moudle.address.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.address.AddressEditViewModel
import app.databinding.CreditFormBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.user.Address
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.utils.LowerCaseInputFilter
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.utils.isValidField
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/me/edit_address")
class EditAddressActivity : EditAddressActivityBase(), AddressSelectionListener {
    private val viewModel by viewModels<AddressEditViewModel>()

    /**
     * Casts the base class's binding on each access, so it is only usable once that binding has
     * been inflated as CreditFormBaseBinding.
     */
    private val formBinding get() = dataBinding as CreditFormBaseBinding

    override fun eventPage() = ETLocation(Page.PageName.AddressEditPage, null)

    override fun initData() {
        viewModel.getUserInfoLiveData().observe(this) {
            handleAddressLoad(this, it)
        }
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        //是否禁用截屏
        setSecureEnabled(true)
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        //设置透明状态栏
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_address

    override fun initViewBinding(binding: ViewDataBinding) {
        bindViews(binding = binding as CreditFormBaseBinding)
    }

    fun bindViews(binding: CreditFormBaseBinding) {
        binding.viewModel = viewModel

        binding.etEmail.addInputFilter(LowerCaseInputFilter())

        // With address levels enabled, the region field starts at the country name and opens the
        // level picker on click. Otherwise it holds a fixed, greyed default text and has no click
        // handler.
        if (BridgeConfig.instance.country.isAddressLevelEnabled()) {
            binding.etCountry.setText(ViewUtils.getString(R.string.login_country_name))
            binding.etCountry.setEditTextClickListener {
                onCountryClick(binding, this, it)
            }
        } else {
            // Collapses doubled slashes in the default text, so for example "A//B" is shown as
            // "A/B".
            val text = ViewUtils.getString(R.string.default_address_level_content)
                .replace("//", "/")
            binding.etCountry.setDisableTextColor(ViewUtils.getColor(R.color.text_gray))
            binding.etCountry.setText(text)
        }
        binding.etZip.isEnabled = true
        // The zip length cap is added only for countries that require a zip. Otherwise the field
        // takes input of any length.
        if (BridgeConfig.instance.country.isZipCodeRequired()) {
            binding.etZip.addInputFilter(InputFilter.LengthFilter(BridgeConfig.instance.country.zipCodeMaxLength()))
        }
        binding.btnSubmit.setOnClickListener {
            onSaveClick(this, it)
        }
    }

    /**
     * Builds the region text by appending non-blank levels to whatever the field already shows.
     * For example, a current text "C" with level1 "L1" and a blank level2 gives "C/L1". It relies
     * on the field holding only the country name at this point, because a second call would append
     * the levels again.
     */
    private fun appendAddressLevels(address: Address) {
        if (BridgeConfig.instance.country.isAddressLevelEnabled()) {
            // 如果国家支持，同时服务端返回多级地址，则进行拼接
            var content = formBinding.etCountry.getText()
            address.addressLevel1?.let {
                if (it.isNotBlank()) {
                    content += "/" + address.addressLevel1
                }
            }
            address.addressLevel2?.let {
                if (it.isNotBlank()) {
                    content += "/" + address.addressLevel2
                }
            }
            formBinding.etCountry.setText(content)
        }
    }

    /**
     * On success with data, fills every field and then revalidates, which also updates the
     * submit-enabled flag. Success with null data, or a failure with no message, only closes the
     * popup. Any other status is ignored.
     */
    private fun handleAddressLoad(activity: EditAddressActivity, it: Resource<Address>) {
        when (it.status) {
            Status.SUCCESS -> {
                unregisterPopup(activity)
                it.data?.let { address ->
                    activity.appendAddressLevels(address)
                    activity.formBinding.etFirstName.setText(address.givenName)
                    activity.formBinding.etLastName.setText(address.familyName)
                    activity.formBinding.etPhoneNumber.setText(address.tel)
                    activity.formBinding.etEmail.setText(address.email)
                    activity.formBinding.etAddress.setText(address.addressLine1)
                    activity.formBinding.secondField.setText(address.addressLine2)
                    activity.formBinding.etZip.setText(address.postalCode)
                    activity.validateInputs()
                }
            }

            Status.FAILED -> {
                unregisterPopup(activity)
                it.message?.let { message ->
                    ToastUtils.showToast(message, ToastType.FAIL)
                }
            }
            Status.RUNNING -> {
                showMessagePopup(activity)
            }
            else -> {}
        }
    }

    private fun onCountryClick(
        dataBinding: CreditFormBaseBinding,
        activity: EditAddressActivity,
        it: View
    ) {
        // Focus is cleared from every text field before the picker opens, so that no field keeps
        // focus while the dialog is shown.
        dataBinding.etFirstName.clearEditFocus()
        dataBinding.etLastName.clearEditFocus()
        dataBinding.etPhoneNumber.clearEditFocus()
        dataBinding.etEmail.clearEditFocus()
        dataBinding.etAddress.clearEditFocus()
        dataBinding.secondField.clearEditFocus()
        dataBinding.etZip.clearEditFocus()
        AddressSelectorDialogFragment.show(
            activity.supportFragmentManager,
            selectedContent = ViewUtils.getString(R.string.login_country_name)
        )
    }

    private fun onSaveClick(activity: EditAddressActivity, it: View) {
        EventHelper.trackEvent(action = ActionOuterClass.Action.SaveClick)
        // Invalid input stops here: no save request is made, and the field checks have already
        // run.
        if (activity.validateInputs()) {
            activity.observeSaveResult()
        }
    }

    /**
     * Observes whatever LiveData saveAddress() returns, tied to this activity's lifecycle. Each
     * valid tap registers another observer.
     */
    private fun observeSaveResult() {
        viewModel.saveAddress().observe(this) {
            @Suppress("UNCHECKED_CAST")
            handleSaveResult(this, it as Resource<Any>)
        }
    }

    /**
     * Success and failure both close the popup and log a SaveResult event with a "success" or
     * "failed" result. Only success closes the screen, and a failure with no message shows no
     * toast.
     */
    private fun handleSaveResult(activity: EditAddressActivity, it: Resource<Any>) {
        when (it.status) {
            Status.SUCCESS -> {
                unregisterPopup(activity)
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.SaveResult,
                    params = mapOf("result" to "success")
                )
                ToastUtils.showToast(activity.getString(R.string.edit_success), ToastType.SUC)
                activity.finish()
            }
            Status.FAILED -> {
                unregisterPopup(activity)
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.SaveResult,
                    params = mapOf("result" to "failed")
                )
                it.message?.let { message ->
                    ToastUtils.showToast(message, ToastType.FAIL)
                }
            }
            Status.RUNNING -> {
                showMessagePopup(activity)
            }
            else -> {}
        }
    }

    private fun validateInputs(): Boolean {
        // The && chain stops at the first failing check, so validators after it are not run on
        // this pass. The order is: first name, last name, phone, email, address, region.
        var isValid = (
            isValidField(formBinding.etFirstName, viewModel.getFirstNameValidator()) &&
                isValidField(formBinding.etLastName, viewModel.getLastNameValidator()) &&
                isValidField(formBinding.etPhoneNumber, viewModel.getMobileValidator()) &&
                isValidField(formBinding.etEmail, viewModel.getEmailValidator()) &&
                isValidField(formBinding.etAddress, viewModel.getAddressValidator()) &&
                isValidField(formBinding.etCountry, viewModel.getRegionValidator())
            )
        // Zip is checked only when the country requires it, and only if every earlier field
        // passed.
        if (BridgeConfig.instance.country.isZipCodeRequired()) {
            isValid = isValid && isValidField(formBinding.etZip, viewModel.getZipValidator())
        }
        // Writes the result into the view model's submit-enabled LiveData as well as returning it.
        viewModel.getSubmitEnabled().value = isValid
        return isValid
    }

    /**
     * Called by the address picker with the joined level text. Only the region field is rechecked
     * here, so the submit-enabled flag keeps its old value until validateInputs runs again.
     */
    override fun onAddressSelected(levelContent: String) {
        formBinding.etCountry.setText(levelContent)
        isValidField(formBinding.etCountry, viewModel.getRegionValidator())
    }
}
