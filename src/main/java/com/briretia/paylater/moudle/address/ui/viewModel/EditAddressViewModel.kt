/*
 * Keeps the state of an address form and decides when it may be submitted. Each field has a live
 * validator, which stores the text and marks it valid when it is non-blank, and a focus validator,
 * which runs a stricter check and returns an error message. The validators call
 * updateSubmitEnabled, which combines the per-field flags into submitEnabled. saveAddress reads
 * the stored values to build an AddressReq, and userAddress loads the saved address, both as
 * LiveData of Resource.
 */
package com.briretia.paylater.moudle.address.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.AddressReq
import com.briretia.commonbiz.user.Address
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.JsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.address.data.EditAddressRepo

class EditAddressViewModel(
    private val editAddressRepo: EditAddressRepo,
    private val userRepo: UserRepo
) : BaseViewModel() {
    /**
     * Flags start false, so submission stays disabled until each required field has passed a
     * validator at least once.
     */
    private var firstNameValid = false
    private var lastNameValid = false
    private var phoneValid = false
    private var emailValid = false
    private var addressValid = false
    /**
     * Where the region has no address levels, this flag starts true, so it never blocks submission
     * there.
     */
    private var addressLevelValid = !AppBridge.instance().regionConfig().isAddressLevelEnabled()
    private var zipValid = false

    /**
     * This has no value until the first validator runs. postValue lets it be set from any thread,
     * and observers receive the update later on the main thread.
     */
    val submitEnabled = MutableLiveData<Boolean>()

    private var firstName: String = ""
    private var lastName: String = ""
    private var phoneNumber: String = ""
    private var email: String = ""
    private var address: String = ""
    private var apartment: String = ""
    private var zip: String = ""
    private var addressLevel: String = ""

    fun updateSubmitEnabled() {
        // The apartment is left out of this check, so it may stay empty.
        val enabled = phoneValid && emailValid && firstNameValid && lastNameValid && addressValid && addressLevelValid
        // The zip code only counts where the region requires one
        submitEnabled.postValue(if (AppBridge.instance().regionConfig().isZipRequired()) enabled && zipValid else enabled)
    }

    /**
     * Focus validators return "" when the input passes and a message when it fails. A null input
     * skips the check, which leaves the flag as it was.
     */
    val phoneFocusValidator: (String?) -> String? = { input ->
        var msg: String? = ""
        input?.let {
            if (it.isBlank()) {
                phoneValid = false
                msg = ViewUtils.getString(R.string.personal_info_contact_mobile_error_tip)
            } else {
                phoneValid = true
            }
        }
        phoneNumber = input.toString()
        updateSubmitEnabled()
        msg
    }

    /**
     * Live validators return null, so no message is shown while typing. Both validators of a field
     * write the same flag, and whichever ran last decides it.
     */
    val phoneValidator: (String?) -> String? = { input ->
        phoneNumber = input.toString()
        phoneValid = phoneNumber.isNotBlank()
        updateSubmitEnabled()
        null
    }

    val emailFocusValidator: (String?) -> String? = { input ->
        var msg: String? = ""
        input?.let {
            // The whole input must match the pattern, because matches() is used rather than
            // find(). A non-blank text that fails here is valid for emailValidator but not for
            // this check.
            if (!JsonUtils.emailPattern().matcher(it).matches()) {
                emailValid = false
                msg = ViewUtils.getString(R.string.email_error)
            } else {
                emailValid = true
            }
        }
        email = input.toString()
        updateSubmitEnabled()
        msg
    }

    val emailValidator: (String?) -> (String?) = { input: String? ->
        email = input.toString()
        emailValid = email.isNotBlank()
        updateSubmitEnabled()
        null
    }

    val zipFocusValidator: (String?) -> (String?) = { input: String? ->
        var msg: String? = ""
        input?.let {
            // With a minimum zip length of 5, for example, "1234" fails and "12345" passes.
            if (it.isBlank() || it.length < AppBridge.instance().regionConfig().minZipLength()) {
                zipValid = false
                msg = ViewUtils.getString(R.string.zip_postcode_error)
            } else {
                zipValid = true
            }
        }
        zip = input.toString()
        updateSubmitEnabled()
        msg
    }

    val zipValidator: (String?) -> (String?) = { input ->
        zip = input.toString()
        zipValid = zip.isNotBlank()
        updateSubmitEnabled()
        null
    }

    val firstNameValidator: (String?) -> (String?) = { input: String? ->
        firstName = input.toString()
        firstNameValid = firstName.isNotBlank()
        updateSubmitEnabled()
        null
    }

    val firstNameFocusValidator: (String?) -> (String?) = { input: String? ->
        var msg: String? = ""
        input?.let {
            if (it.isBlank()) {
                firstNameValid = false
                msg = ViewUtils.getString(R.string.first_name_error)
            } else {
                firstNameValid = true
            }
        }
        firstName = input.toString()
        updateSubmitEnabled()
        msg
    }

    val lastNameValidator: (String?) -> (String?) = { input: String? ->
        lastName = input.toString()
        lastNameValid = lastName.isNotBlank()
        updateSubmitEnabled()
        null
    }

    val lastNameFocusValidator: (String?) -> (String?) = { input: String? ->
        var msg: String? = ""
        input?.let {
            if (it.isBlank()) {
                lastNameValid = false
                msg = ViewUtils.getString(R.string.last_name_error)
            } else {
                lastNameValid = true
            }
        }
        lastName = input.toString()
        updateSubmitEnabled()
        msg
    }

    val addressValidator: (String?) -> (String?) = { input: String? ->
        address = input.toString()
        addressValid = address.isNotBlank()
        updateSubmitEnabled()
        null
    }

    val addressFocusValidator: (String?) -> (String?) = { input: String? ->
        var msg: String? = ""
        input?.let {
            if (it.isBlank()) {
                addressValid = false
                msg = ViewUtils.getString(R.string.address_error)
            } else {
                addressValid = true
            }
        }
        address = input.toString()
        updateSubmitEnabled()
        msg
    }

    /**
     * This sets the flag even where address levels are disabled. In that case the flag already
     * starts true.
     */
    val addressLevelValidator: (String?) -> (String?) = { input: String? ->
        addressLevel = input.toString()
        addressLevelValid = addressLevel.isNotBlank()
        updateSubmitEnabled()
        null
    }

    // Address levels are only checked where they can be chosen
    val addressLevelFocusValidator: (String?) -> (String?) = { input: String? ->
        var msg: String? = ""
        if (AppBridge.instance().regionConfig().isAddressLevelEnabled()) {
            addressLevel = input.toString()
            // Null input gives a null split, which falls to the invalid branch.
            val addressSplit = input?.split("/")
            // The input needs exactly addressLevelLastIndex + 1 parts with a non-blank last part.
            // With an index of 2, "A/B/C" passes, while "A/B" and "A/B/" fail.
            if (addressSplit != null && addressSplit.lastIndex == AppBridge.instance().regionConfig().addressLevelLastIndex() && !addressSplit.last()
                .isBlank()
            ) {
                addressLevelValid = true
            } else {
                addressLevelValid = false
                msg = ViewUtils.getString(R.string.enter_valid_country_region_city)
            }
            // When address levels are disabled, nothing is stored or re-evaluated, and "" is
            // returned.
            updateSubmitEnabled()
        }
        msg
    }

    /**
     * The apartment has no validity flag, but the call keeps submitEnabled current.
     */
    val apartmentValidator: (String?) -> (String?) = { input ->
        apartment = input.toString()
        updateSubmitEnabled()
        null
    }

    /**
     * Each read of this property calls fetchAddress again and builds a new LiveData, so it should
     * be read once per load.
     */
    val userAddress: LiveData<Resource<Address>>
        get() = userRepo.fetchAddress().asFlowResource().asLiveData()

    fun saveAddress(): LiveData<Resource<Any>> {
        // Address levels are joined with "/"; the second and third parts are sent
        val addressSplit = if (AppBridge.instance().regionConfig().isAddressLevelEnabled()) addressLevel.split("/") else
            ViewUtils.getString(R.string.default_address_level_content).split("/")
        val postData = AddressReq(
            this.firstName,
            this.lastName,
            this.phoneNumber,
            this.email,
            this.address,
            this.apartment,
            addressSplit.getOrElse(1) { "" },
            addressSplit.getOrElse(2) { "" },
            AppBridge.instance().regionConfig().countryCode(),
            this.zip
        )
        // The fields are read when this is called, and each call starts a separate update request
        // with its own LiveData.
        return editAddressRepo.updateAddress(postData).asFlowResource().asLiveData()
    }
}
