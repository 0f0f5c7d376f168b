/*
 * Applies a BaseValidator's rules, text and live single-verify updates to an AACField.
 */
package com.briretia.moudle.credit.ui

import androidx.lifecycle.LifecycleOwner
import com.briretia.core.validator.BaseValidator

fun AACField.bindValidator(validator: BaseValidator?) {
    // Each value is applied only when it is non-null, so a null validator changes nothing.
    validator?.loseFocusValidRule?.let { setValidRuleOnFocusChanged(it) }
    validator?.textChangedValidRule?.let { setValidRule(it) }
    validator?.text?.let { setText(it) }
    val owner = context
    if (owner is LifecycleOwner) {
        // The observer is registered only when the context owns a lifecycle and the parent key is
        // non-blank. Each emission reapplies the input type and the filters.
        if (validator != null && !validator.parentValidatorKey.isNullOrBlank()) {
            validator.singleVerify?.observe(owner, FunctionObserver {
                setSingleVerify(it)
                validator.inputType?.toInt()?.let { setInputType(it) }
                getEditTextView().filters = validator.inputFilters
            })
        }
    }
}
