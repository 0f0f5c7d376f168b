/*
 * Keeps the text of an address edit form and decides whether its submit button is enabled. Each
 * field has two callbacks: a validator that returns an error message, or an empty string when the
 * value passes, and a listener that only checks for non-blank text and returns null. Both kinds
 * store the text, set the field's valid flag and call updateSubmitEnabled, which posts the
 * combined result to submitEnabled. saveAddress then builds a request from the stored text and
 * returns the repository's result as LiveData.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.AddressReq
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.address.data.EditAddressRepo

class AddressEditViewModel(
    private val editAddressRepo: EditAddressRepo,
    private val userRepo: UserRepo
) : BaseViewModel() {

    /**
     * Gets a new value from every validator and listener call; postValue lets these calls come
     * from any thread.
     */
    private val submitEnabled = MutableLiveData<Boolean>()
    private var firstName = ""
    private var firstNameValid = false
    private var lastName = ""
    private var lastNameValid = false
    private var mobile = ""
    private var mobileValid = false
    private var email = ""
    private var emailValid = false
    private var address = ""
    private var addressValid = false
    private var regionText = ""
    /**
     * Starts valid when the country has no address levels, because validateRegion then returns at
     * once and leaves this flag untouched.
     */
    private var regionValid = !BridgeConfig.getInstance().country.isAddressLevelEnabled()
    private var addressDetail = ""
    private var zipCode = ""
    private var zipValid = false

    /**
     * Each call calls fetchAddress again and wraps the result in a new LiveData.
     */
    fun getUserInfoLiveData() = userRepo.fetchAddress().asFlowResource().asLiveData()

    /**
     * Returns an empty string without touching any state when address levels are disabled;
     * otherwise it stores the text, sets regionValid, refreshes the submit state and returns the
     * error message or an empty string.
     */
    private fun validateRegion(content: String?): String {
        return when {
            BridgeConfig.getInstance().country.isAddressLevelEnabled() -> {
                var error = ""
                regionText = content.toString()
                // Example with a depth of 2: "A/B/C" has lastIndex 2 and a non-blank last part, so
                // it passes; "A/B" fails on lastIndex 1 and "A/B/ " fails on the blank last part.
                val regions = content?.split("/")
                // the region needs the configured number of levels and a non-blank last level
                if (regions == null || regions.lastIndex != BridgeConfig.getInstance().country.getAddressLevelDepth() || regions.last()
                        .isBlank()
                ) {
                    regionValid = false
                    error = ViewUtils.getString(R.string.enter_valid_country_region_city)
                } else {
                    regionValid = true
                }
                updateSubmitEnabled()
                error
            }
            else -> ""
        }
    }

    /**
     * A null input produces no error and leaves mobileValid unchanged, but the stored text and
     * submit state are still refreshed; the other lambda validators follow the same pattern.
     */
    private val mobileValidator: (String?) -> String = { s: String? ->
        var error = ""
        if (s != null) {
            if (s.isBlank()) {
                mobileValid = false
                error = ViewUtils.getString(R.string.personal_info_contact_mobile_error_tip)
            } else {
                mobileValid = true
            }
        }
        mobile = s.toString()
        updateSubmitEnabled()
        error
    }
    private val emailValidator: (String?) -> String = { s: String? ->
        var error = ""
        if (s != null) {
            // matches() requires the whole string to fit the pattern, not just a part of it.
            if (!GsonUtils.emailPattern.matcher(s).matches()) {
                error = ViewUtils.getString(R.string.email_error)
                emailValid = false
            } else {
                emailValid = true
            }
        }
        email = s.toString()
        updateSubmitEnabled()
        error
    }
    private val zipValidator: (String?) -> String = { s: String? ->
        var error = ""
        if (s != null) {
            // Example with a minimum length of 5: "1234" fails and "12345" passes; the blank check
            // also rejects whitespace-only input that reaches the minimum.
            if (s.isBlank() || s.length < BridgeConfig.getInstance().country.getZipCodeMinLength()) {
                error = ViewUtils.getString(R.string.zip_postcode_error)
                zipValid = false
            } else
                zipValid = true
        }
        zipCode = s.toString()
        updateSubmitEnabled()
        error
    }
    /**
     * A function reference, so region validation has the same (String?) -> String shape as the
     * lambda validators.
     */
    private val regionValidator = ::validateRegion

    private val firstNameValidator: (String?) -> String = { s: String? ->
        var error = ""
        if (s != null) {
            if (s.isBlank()) {
                firstNameValid = false
                error = ViewUtils.getString(R.string.first_name_error)
            } else {
                firstNameValid = true
            }
        }
        firstName = s.toString()
        updateSubmitEnabled()
        error
    }
    private val lastNameValidator: (String?) -> String = { s: String? ->
        var error = ""
        if (s != null) {
            if (s.isBlank()) {
                lastNameValid = false
                error = ViewUtils.getString(R.string.last_name_error)
            } else {
                lastNameValid = true
            }
        }
        lastName = s.toString()
        updateSubmitEnabled()
        error
    }
    private val addressValidator: (String?) -> String = { s: String? ->
        var error = ""
        if (s != null) {
            if (s.isBlank()) {
                addressValid = false
                error = ViewUtils.getString(R.string.address_error)
            } else {
                addressValid = true
            }
        }
        address = s.toString()
        updateSubmitEnabled()
        error
    }

    /**
     * These getters return the stored lambda instances, so every call hands out the same object.
     */
    fun getMobileValidator() = mobileValidator
    fun getEmailValidator() = emailValidator
    fun getZipValidator() = zipValidator
    fun getRegionValidator() = regionValidator

    fun getFirstNameValidator() = firstNameValidator
    fun getLastNameValidator() = lastNameValidator
    fun getAddressValidator() = addressValidator

    /**
     * Listeners check less than validators: only non-blank text, with no email pattern or zip
     * length, and they return null instead of an error message.
     */
    private val mobileListener: (String?) -> Nothing? = { s: String? ->
        mobile = s.toString()
        mobileValid = mobile.isNotBlank()
        updateSubmitEnabled()
        null
    }
    private val emailListener: (String?) -> Nothing? = { s: String? ->
        email = s.toString()
        emailValid = email.isNotBlank()
        updateSubmitEnabled()
        null
    }
    private val zipListener: (String?) -> Nothing? = { s: String? ->
        zipCode = s.toString()
        zipValid = zipCode.isNotBlank()
        updateSubmitEnabled()
        null
    }
    /**
     * Unlike validateRegion, this ignores the level count and runs whether or not address levels
     * are enabled.
     */
    private val regionListener: (String?) -> Nothing? = { s: String? ->
        regionText = s.toString()
        regionValid = regionText.isNotBlank()
        updateSubmitEnabled()
        null
    }
    /**
     * The detail line has no valid flag and never affects submitEnabled; it only stores the text.
     */
    val detailListener: (String?) -> Nothing? = { s: String? ->
        addressDetail = s.toString()
        updateSubmitEnabled()
        null
    }
    private val firstNameListener: (String?) -> Nothing? = { s: String? ->
        firstName = s.toString()
        firstNameValid = firstName.isNotBlank()
        updateSubmitEnabled()
        null
    }
    private val lastNameListener: (String?) -> Nothing? = { s: String? ->
        lastName = s.toString()
        lastNameValid = lastName.isNotBlank()
        updateSubmitEnabled()
        null
    }
    private val addressListener: (String?) -> Nothing? = { s: String? ->
        address = s.toString()
        addressValid = address.isNotBlank()
        updateSubmitEnabled()
        null
    }

    fun getFirstNameListener() = firstNameListener
    fun getLastNameListener() = lastNameListener
    fun getAddressListener() = addressListener
    fun getMobileListener() = mobileListener
    fun getEmailListener() = emailListener
    fun getZipListener() = zipListener
    fun getRegionListener() = regionListener

    fun getSubmitEnabled() = submitEnabled

    fun updateSubmitEnabled() {
        // Every field except zip and detail must be valid for submission.
        var result = mobileValid && emailValid && firstNameValid && lastNameValid && addressValid && regionValid
        // Example: all six flags true but zipValid false gives false when zip is required and true
        // when it isn't.
        if (BridgeConfig.getInstance().country.isZipCodeRequired()) {
            result = result && zipValid
        }
        submitEnabled.postValue(result)
    }

    /**
     * The stored values are sent as they are; the valid flags are not checked here.
     */
    fun saveAddress(): LiveData<*> {
        // With address levels disabled, a default region string from resources is split instead of
        // the user's text.
        val region = if (BridgeConfig.getInstance().country.isAddressLevelEnabled()) {
            regionText
        } else {
            ViewUtils.getString(R.string.default_address_level_content)
        }.split("/")
        // addressLevel1 and addressLevel2 take the second and third "/" segments, or an empty
        // string when a segment is missing; for example, "X/Y/Z" gives Y and Z.
        return editAddressRepo.saveAddress(
            AddressReq(
                givenName = firstName,
                familyName = lastName,
                tel = mobile,
                email = email,
                addressLine1 = address,
                addressLine2 = addressDetail,
                addressLevel1 = region.getOrNull(1) ?: "",
                addressLevel2 = region.getOrNull(2) ?: "",
                country = BridgeConfig.getInstance().country.getAddressLevel4(),
                postalCode = zipCode
            )
        ).asFlowResource().asLiveData()
    }
}
