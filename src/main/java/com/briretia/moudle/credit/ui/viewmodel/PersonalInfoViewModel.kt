/*
 * Holds the state of a personal-information form. Each input lambda stores its text, sets a
 * validity flag and returns an error tip, which is empty when the input is accepted. It then calls
 * validateForm, which updates submitEnabled. onNextClick logs an analytics event and submits only
 * when submitGuard returns true. Some fields have several input lambdas that write the same field
 * and flag, so the one the view calls last decides.
 */
package com.briretia.moudle.credit.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.getString2
import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.R
import com.briretia.paylater.moudle.credit.data.PersonalInfoRepository
import java.util.Calendar
import proto.ActionOuterClass

/**
 * personalInfoRepo receives the assembled ApplicationInfo in submitInfo.
 */
class PersonalInfoViewModel(private val personalInfoRepo: PersonalInfoRepository) {
    /**
     * The input lambdas set these flags and updateSubmitEnabled reads them. They start false, so
     * submit stays disabled until every field has been accepted.
     */
    private var nameValid = false
    private var identityValid = false
    private var dateValid = false
    private var genderValid = false
    private var nationalityValid = false
    private var emailValid = false

    /**
     * These hold the latest raw inputs. validateForm checks them for presence separately from the
     * validity flags.
     */
    private var name: String? = null
    private var identityNumber: String? = null
    private var birthDate: String? = null
    private var gender: GENDER? = null
    private var nationality: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var submitted = false

    // Never switched on here, so the contact validators only record their input
    private var validationEnabled = false

    /**
     * birthDateInput fills these. On a parse failure birthYear is reset to 0, so the computed age
     * becomes the current year number.
     */
    private var birthYear = 0
    private var birthMonth = 0
    private var birthDay = 0
    /**
     * These callbacks start as no-ops, and submitGuard starts by returning false, so onNextClick
     * skips submission until they are replaced.
     */
    private var submitStart: () -> Unit = {}
    private var submitGuard: () -> Boolean = { false }
    private var onDateDialogDismiss: () -> Unit = {}
    private var countryPickerEnabled: () -> Boolean = { false }
    private var onGenderDialogDismiss: () -> Unit = {}
    val submitEnabled = MutableLiveData(false)

    /**
     * A null or blank name gives the name-missing tip. Any other text is accepted as it is.
     */
    val nameInput: (String?) -> String = { text ->
        name = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                errorTip = PaylaterApp.instance.getString(R.string.personal_info_name_null_tip)
                nameValid = false
            }

            else -> {
                nameValid = true
                errorTip = ""
            }
        }
        validateForm()
        errorTip
    }

    /**
     * Checks only that the identity number is present, with no format check.
     */
    val identityNumberInput: (String?) -> String = { text ->
        identityNumber = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                errorTip = PaylaterApp.instance.getString(R.string.identity_number_error)
                identityValid = false
            }

            else -> {
                identityValid = true
                errorTip = ""
            }
        }
        validateForm()
        errorTip
    }

    /**
     * Requires exactly 12 characters, all digits. For example, "123456789012" passes,
     * "12345678901A" fails the regex and "12345" fails the length check.
     */
    val identityNumberFormatInput: (String?) -> String = { text ->
        identityNumber = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                errorTip = PaylaterApp.instance.getString(R.string.identity_number_error)
                identityValid = false
            }

            text.length == 12 && !("[^0-9]".toRegex().containsMatchIn(text)) -> {
                identityValid = true
                errorTip = ""
            }

            else -> {
                errorTip = PaylaterApp.instance.getString(R.string.identity_number_error)
                identityValid = false
            }
        }
        validateForm()
        errorTip
    }

    /**
     * Accepts any non-blank date, with no parsing or age check.
     */
    val dateInput: (String?) -> String = { text ->
        birthDate = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                errorTip = PaylaterApp.instance.getString(R.string.personal_info_date_null_tip)
                dateValid = false
            }

            else -> {
                dateValid = true
                errorTip = ""
            }
        }
        validateForm()
        errorTip
    }

    /**
     * Parses the date and checks the age against the country's limits.
     */
    val birthDateInput: (String?) -> String = { text ->
        birthDate = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                errorTip = PaylaterApp.instance.getString(R.string.personal_info_date_null_tip)
                dateValid = false
            }

            else -> {
                // Date is expected as day/month/year
                runCatching {
                    // "05/03/2000" gives day 5, month 3 and year 2000. Extra parts are ignored.
                    // Fewer than three parts, or text that isn't a number, throws and lands in
                    // onFailure.
                    val parts = text.split("/")
                    birthDay = parts[0].toInt()
                    birthMonth = parts[1].toInt()
                    birthYear = parts[2].toInt()
                }.onFailure { birthYear = 0 }
                // age.first is used as the lower bound and age.second as the upper bound.
                val age = BridgeConfig.instance.country.ageLimits()
                when {
                    // Age is counted in whole years only: current year minus birth year, ignoring
                    // month and day. Someone born one year before the current year counts as 1 in
                    // every month.
                    Calendar.getInstance()[Calendar.YEAR] - birthYear < age.first.toInt() -> {
                        errorTip = getString2(R.string.personal_info_date_above_age, age.first)
                        dateValid = false
                    }

                    Calendar.getInstance()[Calendar.YEAR] - birthYear > age.second.toInt() -> {
                        errorTip = getString2(R.string.personal_info_date_under_age, age.second)
                        dateValid = false
                    }

                    else -> {
                        dateValid = true
                        errorTip = ""
                    }
                }
            }
        }
        validateForm()
        errorTip
    }

    /**
     * Unrecognized non-blank text still sets genderValid to true, but gender becomes null, so
     * validateForm keeps submit disabled.
     */
    val genderInput: (String?) -> String = { text ->
        gender = GENDER.parse(text)
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                genderValid = false
                errorTip = "Gender should not be empty"
            }

            else -> {
                genderValid = true
                errorTip = ""
            }
        }
        validateForm()
        errorTip
    }

    val nationalityInput: (String?) -> String = { text ->
        nationality = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                nationalityValid = false
                errorTip = "Nationality should not be empty"
            }

            else -> {
                nationalityValid = true
                errorTip = ""
            }
        }
        validateForm()
        errorTip
    }

    val emailInput: (String?) -> String = { text ->
        email = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                errorTip = PaylaterApp.instance.getString(R.string.email_empty_error)
                emailValid = false
            }

            else -> {
                emailValid = true
                errorTip = ""
            }
        }
        validateForm()
        errorTip
    }

    /**
     * Unlike emailInput, this also requires the whole text to match GsonUtils.emailPattern.
     */
    val emailFormatInput: (String?) -> String = { text ->
        email = text
        val errorTip: String
        when {
            text.isNullOrBlank() -> {
                errorTip = PaylaterApp.instance.getString(R.string.email_empty_error)
                emailValid = false
            }

            !GsonUtils.emailPattern.matcher(text).matches() -> {
                errorTip = PaylaterApp.instance.getString(R.string.email_invalid)
                emailValid = false
            }

            else -> {
                emailValid = true
                errorTip = ""
            }
        }
        validateForm()
        errorTip
    }

    /**
     * If any value is missing, submit is disabled without reading the flags. Name and nationality
     * reject whitespace-only text here, while the identity number, date and email only reject
     * empty text. The lambdas' blank checks then clear the flags for whitespace-only input.
     */
    private fun validateForm() {
        if (name.isNullOrBlank() ||
            identityNumber.isNullOrEmpty() ||
            birthDate.isNullOrEmpty() ||
            email.isNullOrEmpty() ||
            gender == null ||
            nationality.isNullOrBlank()
        ) {
            submitEnabled.setValue(false)
        } else {
            updateSubmitEnabled()
        }
    }

    /**
     * This is public and reads only the flags, not the raw values, so calling it directly skips
     * the presence check in validateForm.
     */
    fun updateSubmitEnabled() {
        if (nameValid &&
            identityValid &&
            dateValid &&
            genderValid &&
            nationalityValid &&
            emailValid
        ) {
            submitEnabled.setValue(true)
        } else {
            submitEnabled.setValue(false)
        }
    }

    /**
     * The view argument is not used. The analytics event fires on every click, even when the guard
     * blocks submission. submitStart runs before the save.
     */
    fun onNextClick(view: View) {
        submitted = true
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.NextClick)
        if (submitGuard()) {
            submitStart()
            submitInfo()
        }
    }

    /**
     * The name is trimmed. Gender is sent as the enum name, "MALE" or "FEMALE", not the localized
     * text. Phone is taken from phoneData, not from the phone field.
     */
    private fun submitInfo() {
        personalInfoRepo.save(
            ApplicationInfo(
                fullName = name?.trim(),
                icNumber = identityNumber,
                dateOfBirth = birthDate,
                gender = gender?.toString(),
                nationality = nationality,
                email = email,
                phone = phoneData.value
            )
        )
    }

    private val sectionKey = "personalInfo"
    /**
     * Its current value becomes the phone in the submitted ApplicationInfo.
     */
    private var phoneData: MutableLiveData<String?> = MutableLiveData()
    private val statusData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * This is true only when both phone and email are non-blank. It is recomputed on every call to
     * the contact input lambdas.
     */
    private val contactValid: MutableLiveData<Boolean?> = MutableLiveData()

    private fun updateContactValid() {
        val pValid = phone
        val eValid = email
        // `or` evaluates both sides, but neither side has side effects, so the result matches
        // `||`.
        if (pValid.isNullOrBlank() or eValid.isNullOrBlank()) {
            contactValid.setValue(false)
        } else {
            contactValid.setValue(true)
        }
    }

    /**
     * This writes the same email field that emailInput uses, but it leaves emailValid and
     * submitEnabled unchanged. It returns an empty tip while validationEnabled is false.
     */
    private val emailValidatedInput: (String?) -> String = { text ->
        email = text
        updateContactValid()
        if (validationEnabled) {
            when {
                text.isNullOrBlank() -> PaylaterApp.instance.getString(R.string.email_empty_error)
                !GsonUtils.emailPattern.matcher(text).matches() -> PaylaterApp.instance.getString(R.string.email_invalid)
                else -> ""
            }
        } else {
            ""
        }
    }

    /**
     * Stores the phone text, recomputes contactValid and returns a tip only when validationEnabled
     * is true.
     */
    private val phoneValidatedInput: (String?) -> String = { text ->
        phone = text
        updateContactValid()
        if (validationEnabled) {
            when {
                text.isNullOrBlank() -> "Phone number should not be empty"
                // The number must be eight characters: one from the class [8,9] followed by seven
                // digits. For example, "91234567" passes, while "71234567" or "9123456" fails.
                !Regex("^[8,9]\\d{7}$").matches(text) -> "Phone number format is invalid"
                else -> ""
            }
        } else {
            ""
        }
    }
}
