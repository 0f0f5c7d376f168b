package com.briretia.moudle.credit.ui

import androidx.lifecycle.LifecycleOwner
import com.briretia.core.validator.BaseValidator

fun AACField.bindValidator(validator: BaseValidator?) {
    // Null values leave the field's current settings unchanged.
    validator?.loseFocusValidRule?.let { validRuleOnFocusChanged = it }
    validator?.textChangedValidRule?.let { validRule = it }
    validator?.text?.let { text = it }
    val owner = context
    if (owner is LifecycleOwner) {
        // Only validators with a non-blank parent key observe singleVerify, and only when context
        // is a LifecycleOwner.
        if (validator != null && !validator.parentValidatorKey.isNullOrBlank()) {
            validator.singleVerify?.observe(owner, FunctionObserver {
                singleVerify = it
                validator.inputType?.toInt()?.let { inputType = it }
                editTextView.filters = validator.inputFilters
            })
        }
    }
}
