/*
 * Base for form-field validators: subclasses supply textChangedValid and loseFocusValid, and the
 * two rule lambdas wrap them by storing the text, applying the parent-linked check, nudging the
 * child validator, settling isValidate and returning either an empty string or errorMsg.
 * Validators are linked through allValidators, a map keyed by string, with parentValidatorKey and
 * childValidatorKey naming neighbours in it. A child is nudged by setting its singleVerify
 * LiveData to true, which observers can react to. Optional fields, where required and
 * dynamicRequired are both false, pass whenever the text is blank.
 */
package com.briretia.core.validator

import android.text.InputFilter
import androidx.lifecycle.MutableLiveData
import com.briretia.core.utils.ViewUtils
import com.briretia.resources.R
import java.io.Serializable
import timber.log.Timber

abstract class BaseValidator : Serializable {
    var dynamicRequired: Boolean = false
        set(value) {
            field = value
            // The field counts as valid only when neither the dynamic nor the static requirement
            // holds; setting this to true makes isValidate false until the next rule run.
            isValidate = !field && !required
        }

    var externalValue: String? = null
    var text: String? = null
        set(value) {
            // An empty string is stored as null, so "" and no text look alike afterwards; text
            // made only of spaces is kept. The log shows the previous value, because field has not
            // been reassigned yet.
            field = when {
                value?.isEmpty() == true -> {
                    Timber.d("fieldName = $field")
                    null
                }
                else -> value
            }
        }

    /**
     * 校验是否与父校验器关联
     */
    var parentValidatorKey: String? = null

    /**
     * 获取父关联校验值
     */
    val parentText: String
        get() = allValidators?.get(parentValidatorKey)?.text ?: ""

    /**
     * 获取子关联校验key
     */
    var childValidatorKey: String? = null

    /**
     * 触发当前模块校验
     */
    private fun handleParentValidator(previousValid: Boolean): Boolean {
        // Starting from false means a failed subclass check is never overridden. With no parent
        // key, the lookup yields null, and the default validateByParentText returns true, so the
        // result equals previousValid.
        var valid = false
        if (previousValid) {
            val parentText = allValidators?.get(parentValidatorKey)?.text
            valid = validateByParentText(parentText)
        }
        return valid
    }

    /**
     * 触发关联子模块校验
     */
    private fun handleChildValidator() {
        // This does nothing when the map or childValidatorKey is missing. It writes the LiveData
        // value directly, so it must run on the main thread.
        allValidators?.get(childValidatorKey)?.singleVerify?.value = true
    }

    /**
     * 用于存储其他校验器
     */
    var allValidators: Map<String, BaseValidator>? = null
        set(value) {
            field = value
            // Re-running the text-changed rule when the map arrives makes the parent-based result
            // reflect the current text. It also fires onChange. parentValidatorKey must already be
            // set when the map is assigned, or this step is skipped.
            if (parentValidatorKey != null) {
                textChangedValidRule.invoke(text)
            }
        }

    /**
     * 父级校验时置为true，用于触发子级校验
     */
    val singleVerify = MutableLiveData(false)

    /**
     * field name
     */
    var moduleField: Any? = null

    /**
     * Required field, false, not filled in can pass verification
     */
    var required: Boolean = true
        set(value) {
            field = value
            // This ignores dynamicRequired. Making a field optional marks it valid at once, and
            // making it required marks it invalid until it is next validated.
            isValidate = !field
        }

    /**
     * Is validation passed
     */
    open var isValidate = !required

    /**
     * Error prompt
     */
    var errorMsg = ViewUtils.getString(R.string.kyc_personal_info_common_field_empty_error)

    /**
     * By default the text is returned unchanged; subclasses override this to translate stored
     * text.
     */
    open fun getValue(text: String? = this.text) = text

    /**
     * Focus is lost validation rules
     */
    var loseFocusValidRule: (String?) -> String = { text ->
        this.text = text
        var valid = loseFocusValid(text?.trim())
        // 校验器有关联时，触发父级校验
        valid = handleParentValidator(valid)
        // 校验器有子关联时，触发子级校验
        handleChildValidator()
        isValidate = when {
            // The blank check uses the untrimmed text, while the subclass saw trimmed text. For
            // example, with required and dynamicRequired both false, "  " passes even if the
            // subclass returned false. Parent and child handling has already run by this point.
            required.not() && dynamicRequired.not() && text.isNullOrBlank() -> true
            else -> valid
        }

        onChange?.invoke(text, isValidate)
        if (isValidate) {
            ""
        } else {
            // A subclass may have reassigned errorMsg during its check, so the message returned is
            // the latest one it set.
            errorMsg
        }
    }

    /**
     * The input box content changes and validates the rules
     */
    var textChangedValidRule: (String?) -> String = { text ->
        this.text = text
        var valid = textChangedValid(text?.trim())
        // 校验器有关联时，触发父级校验
        valid = handleParentValidator(valid)
        // 校验器有子关联时，触发子级校验
        handleChildValidator()
        isValidate = when {
            // This is the same optional-and-blank rule as the focus-loss rule, again checked on
            // the untrimmed text.
            required.not() && dynamicRequired.not() && text.isNullOrBlank() -> true
            else -> valid
        }
        onChange?.invoke(text, isValidate)
        if (isValidate) {
            ""
        } else {
            errorMsg
        }
    }

    /**
     * The input box content changes and validates the rules
     */
    abstract fun textChangedValid(text: String?): Boolean

    /**
     * Focus is lost validation rules
     */
    abstract fun loseFocusValid(text: String?): Boolean

    /**
     * By default any parent text is accepted; override this to compare against the parent
     * validator's text.
     */
    open fun validateByParentText(parentText: String?): Boolean = true

    open val inputFilters: Array<InputFilter>
        get() = emptyArray()

    open val inputType: Int?
        get() = null

    /**
     * This is called after every rule run with the raw text and the final isValidate.
     */
    var onChange: ((String?, Boolean) -> Unit)? = null

    open fun valueForUploading() = text

    /**
     * The loop scans every entry and keeps the last key whose value equals the given value, or
     * null if none does; for example, {"A":"x","B":"x"} with "x" gives "B".
     */
    open fun getKey(map: Map<String, String>, value: String): String? {
        var keyResult: String? = null
        for (entry in map.entries) {
            val key = entry.key
            val tempValue = entry.value
            if (value == tempValue) {
                keyResult = key
            }
        }
        return keyResult
    }

    /**
     * The loop returns the last key whose list contains the value, or null when no list contains
     * it.
     */
    open fun getKeyByList(map: Map<String, List<String>>, value: String): String? {
        var keyResult: String? = null
        for (entry in map.entries) {
            val key = entry.key
            val tempValue = entry.value
            if (tempValue.contains(value)) {
                keyResult = key
            }
        }
        return keyResult
    }
}
