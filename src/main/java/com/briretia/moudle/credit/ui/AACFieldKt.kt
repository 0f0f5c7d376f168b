/*
 * Copies a validator's focus-loss rule, text-change rule and initial text onto an AAC field,
 * skipping each null value, and may then bind live verification.
 */
package com.briretia.moudle.credit.ui

import androidx.lifecycle.LifecycleOwner
import com.briretia.core.validator.BaseValidator

fun AACField.setAACValidator(validator: BaseValidator?) {
    validator?.loseFocusValidRule?.let {
        setValidRuleOnFocusChanged(it)
    }
    validator?.textChangedValidRule?.let {
        setValidRule(it)
    }
    validator?.text?.let {
        setText(it)
    }
    // This only runs with a lifecycle-owning context and a non-blank parent key; each emission
    // reapplies verification, input type and filters.
    if (context is LifecycleOwner) {
        validator?.parentValidatorKey?.let {
            if (!it.isBlank()) {
                validator.singleVerify?.observe(context as LifecycleOwner) {
                    setSingleVerify(it)
                    validator.inputType?.let { type -> setInputType(type.toInt()) }
                    getEditTextView().filters = validator.inputFilters
                }
            }
        }
    }
}
