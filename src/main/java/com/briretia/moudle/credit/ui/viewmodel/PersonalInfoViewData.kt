/*
 * Holds the state of a personal-information form and decides when its Next button may be enabled.
 * Each rule lambda stores the value it receives, sets a private validity flag, and returns an
 * error message or an empty string. It then calls validateBasicInfo, which posts the result to
 * nextEnabled. loadPersonalInfo fills the fields from the repository. onNextClick calls goNext and
 * saves the fields through the repository only if the assignable verifyAllPersonalInfo check
 * returns true.
 */
package com.briretia.moudle.credit.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.JsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.moudle.credit.data.PersonalInfoRepo
import java.util.Calendar
import my.atome.paylater.R
import proto.ActionOuterClass

class PersonalInfoViewData(private val repo: PersonalInfoRepo) {

    var fullName: String? = null
    var icNumber: String? = null
    var dateOfBirth: String? = null
    var nationality: String? = null
    var email: String? = null
    var phone: String? = null
    var gender: GENDER? = null
    var myInfoMode = false

    /**
     * Only the rule lambdas set these flags; loadPersonalInfo does not. So after a load, Next
     * stays disabled until every field's rule has run and passed.
     */
    private var nameValid = false
    private var nricValid = false
    private var dateValid = false
    private var genderValid = false
    private var nationalityValid = false
    private var emailValid = false

    /**
     * Both callbacks must be assigned by the owner. Until then, verifyAllPersonalInfo returns
     * false and onNextClick never proceeds.
     */
    var goNext = {}
    var verifyAllPersonalInfo = { false }

    /**
     * Updated with postValue, so the rules may run on any thread, and observers see the value
     * later on the main thread.
     */
    val nextEnabled = MutableLiveData(false)

    /**
     * The branch value becomes the returned message. The trailing apply runs validateBasicInfo
     * after the flag is set, without changing that message.
     */
    val nameValidRule: (value: String?) -> String = {
        fullName = it
        if (it.isNullOrBlank()) {
            nameValid = false
            PaylaterApp.instance.getString(R.string.personal_info_name_null_tip)
        } else {
            nameValid = true
            ""
        }.apply {
            validateBasicInfo()
        }
    }

    /**
     * The day, month and year parsed from dateOfBirth. They stay 0 until a parse succeeds.
     */
    var birthYear = 0
    var birthMonth = 0
    var birthDay = 0

    private val personalInfoKey = "personalInfo"

    /**
     * Unlike nircValidRule, this rule accepts any non-blank value.
     */
    val nircEmptyValidRule: (value: String?) -> String = {
        icNumber = it
        if (it.isNullOrBlank()) {
            nricValid = false
            PaylaterApp.instance.getString(R.string.identity_number_error)
        } else {
            nricValid = true
            ""
        }.apply {
            validateBasicInfo()
        }
    }
    val nircValidRule: (value: String?) -> String = {
        icNumber = it
        if (it.isNullOrBlank()) {
            nricValid = false
            PaylaterApp.instance.getString(R.string.identity_number_error)
        } else {
            // The pattern finds any non-digit, so only exactly 12 digits pass. For example,
            // "900101145678" is accepted, but "900101-14-5678" fails on its hyphens.
            val reg = "[^0-9]".toRegex()
            if (!reg.containsMatchIn(it) && it.length == 12) {
                nricValid = true
                ""
            } else {
                nricValid = false
                PaylaterApp.instance.getString(R.string.identity_number_error)
            }
        }.apply {
            validateBasicInfo()
        }
    }
    val dateEmptyValidRule: (value: String?) -> String = {
        dateOfBirth = it
        if (it.isNullOrBlank()) {
            dateValid = false
            PaylaterApp.instance.getString(R.string.personal_info_date_null_tip)
        } else {
            dateValid = true
            ""
        }.apply {
            validateBasicInfo()
        }
    }
    val dateValidRule: (value: String?) -> String = {
        dateOfBirth = it
        if (it.isNullOrBlank()) {
            dateValid = false
            PaylaterApp.instance.getString(R.string.personal_info_date_null_tip)
        } else {
            // The date is read as day/month/year. A parse failure is swallowed and resets the
            // birth year to 0, so the age check below rejects it.
            try {
                // For example, "15/08/1990" gives birthDay 15, birthMonth 8 and birthYear 1990.
                // Fewer than three parts throws, and the throw is caught below.
                it.split("/").run {
                    birthDay = get(0).toInt()
                    birthMonth = get(1).toInt()
                    birthYear = get(2).toInt()
                }
            } catch (e: Throwable) {
                birthYear = 0
            }

            // The age must lie between the configured minimum (first) and maximum (second)
            AppBridge.instance.config().ageRange().run {
                // The age uses the year alone, ignoring month and day. With a range of 21 to 60 in
                // 2024, a birth year of 2005 gives 19, which yields the above-age message naming
                // 21.
                if (Calendar.getInstance().get(Calendar.YEAR) - birthYear < first.toInt()) {
                    dateValid = false
                    ViewUtils.getString(R.string.personal_info_date_above_age, first)
                } else if (Calendar.getInstance().get(Calendar.YEAR) - birthYear > second.toInt()) {
                    dateValid = false
                    ViewUtils.getString(R.string.personal_info_date_under_age, second)
                } else {
                    dateValid = true
                    ""
                }
            }
        }.apply {
            validateBasicInfo()
        }
    }
    val genderValidRule: (value: String?) -> String = {
        gender = GENDER.fromValue(it)
        if (it.isNullOrBlank()) {
            genderValid = false
            "Gender should not be empty"
        } else {
            genderValid = true
            ""
        }.apply {
            validateBasicInfo()
        }
    }
    val nationalityValidRule: (value: String?) -> String = {
        nationality = it
        if (it.isNullOrBlank()) {
            nationalityValid = false
            "Nationality should not be empty"
        } else {
            nationalityValid = true
            ""
        }.apply {
            validateBasicInfo()
        }
    }

    val emailEmptyValidRule: (value: String?) -> String = {
        email = it
        if (it.isNullOrBlank()) {
            emailValid = false
            PaylaterApp.instance.getString(R.string.email_empty_error)
        } else {
            emailValid = true
            ""
        }.apply {
            validateBasicInfo()
        }
    }

    val emailValidRule: (value: String?) -> String = {
        email = it
        if (it.isNullOrBlank()) {
            emailValid = false
            PaylaterApp.instance.getString(R.string.email_empty_error)
        } else {
            val ptn = JsonUtils.emailPattern()
            val matcher = ptn.matcher(it)
            // matches() requires the whole address to fit the pattern, not just part of it.
            if (!matcher.matches()) {
                emailValid = false
                PaylaterApp.instance.getString(R.string.email_invalid)
            } else {
                emailValid = true
                ""
            }
        }.apply {
            validateBasicInfo()
        }
    }

    /**
     * This requires all six flags. The phone state and the MyInfo rules play no part in it.
     */
    fun updateNextEnabled() {
        if (nameValid && nricValid && dateValid && genderValid &&
            nationalityValid && emailValid
        ) {
            nextEnabled.postValue(true)
        } else {
            nextEnabled.postValue(false)
        }
    }

    fun loadPersonalInfo() {
        val info = repo.loadApplicationInfo()
        info?.let {
            fullName = it.fullName
            icNumber = it.icNumber
            dateOfBirth = it.dateOfBirth
            // The stored gender text is converted through GENDER.fromValue, the same way
            // genderValidRule does it.
            gender = GENDER.fromValue(it.gender)
            nationality = it.nationality
            // Parsing is attempted only for values containing a slash. A failure is ignored, so
            // the birth fields keep whatever they held before.
            if (dateOfBirth.isNullOrEmpty().not() && dateOfBirth?.contains("/") == true) {
                try {
                    dateOfBirth!!.split("/").run {
                        birthDay = get(0).toInt()
                        birthMonth = get(1).toInt()
                        birthYear = get(2).toInt()
                    }
                } catch (e: Throwable) { }
            }
            email = it.email
            validateBasicInfo()
        }

        // With no saved info, every form field is cleared, so validateBasicInfo posts false.
        info ?: kotlin.run {
            fullName = null
            icNumber = null
            dateOfBirth = null
            gender = null
            nationality = null
            email = null
            validateBasicInfo()
        }
    }

    // Next stays disabled until every required field is filled; then the validity flags decide
    private fun validateBasicInfo() {
        // Name and nationality reject whitespace-only values, but the IC number, date and email
        // only reject empty ones.
        if (fullName.isNullOrBlank() || icNumber.isNullOrEmpty() || dateOfBirth.isNullOrEmpty() ||
            email.isNullOrEmpty() || gender == null || nationality.isNullOrBlank()
        ) {
            nextEnabled.postValue(false)
        } else {
            updateNextEnabled()
        }
    }

    private var referralCode = MutableLiveData<String>()

    private fun submitInfo() {
        // The name is trimmed before saving; the other fields are saved as they stand.
        // referralCode.value is null until something sets it.
        repo.saveApplicationInfo(
            ApplicationInfo(
                fullName?.trim(),
                icNumber,
                dateOfBirth,
                gender?.toString(),
                nationality,
                email,
                referralCode.value
            )
        )
    }

    private val myInfoShown = MutableLiveData<Boolean>()

    private var verifyNext = {}

    /**
     * The MyInfo rules store the value and recompute phoneValid. They return an empty string
     * whenever myInfoMode is off, and never touch the six flags or nextEnabled.
     */
    private val myInfoEmailValidRule: (value: String?) -> String = {
        email = it
        validatePhone()

        if (myInfoMode.not()) ""
        else if (it.isNullOrBlank()) {
            PaylaterApp.instance.getString(R.string.email_empty_error)
        } else {
            val ptn = JsonUtils.emailPattern()
            val matcher = ptn.matcher(it)
            if (!matcher.matches()) {
                PaylaterApp.instance.getString(R.string.email_invalid)
            } else {
                ""
            }
        }
    }
    private val myInfoPhoneValidRule: (value: String?) -> String = {
        phone = it
        validatePhone()

        if (myInfoMode.not()) ""
        else if (it.isNullOrBlank()) {
            "Phone number should not be empty"
        } else if (it.matches(Regex("^[8,9]\\d{7}$"))) {
            ""
        } else {
            "Phone number format is invalid"
        }
    }

    private val phoneValid = MutableLiveData<Boolean>()

    private fun validatePhone() {
        // Only checks that both phone and email are non-blank; the format checks happen in the
        // rules.
        if (phone.isNullOrBlank() || email.isNullOrBlank()) {
            phoneValid.postValue(false)
        } else {
            phoneValid.postValue(true)
        }
    }

    private var MyInfoVerify: () -> Boolean = { false }
    private var myInfoConfirm = {}

    private var submitted = false

    fun onNextClick(view: View) {
        // The flag is set even when verification fails. On success, goNext runs before the data is
        // saved.
        submitted = true
        AnalyticsTracker.logAction(ActionOuterClass.Action.NextClick)
        if (verifyAllPersonalInfo()) {
            goNext()
            submitInfo()
        }
    }
}
