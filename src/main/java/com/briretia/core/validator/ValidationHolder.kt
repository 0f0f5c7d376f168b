/*
 * Keeps keyed validators and reports whether all of them pass. addValidators registers only unseen
 * keys and hooks each new one's onChange so that it stores the text and result on the validator
 * and reruns validateAll. validateAll pushes the combined result to the listener given to
 * setOnValidationChanged.
 */
package com.briretia.core.validator

import timber.log.Timber

class ValidationHolder {
    private val validators = mutableMapOf<String, BaseValidator>()
    private var onValidationChanged: ((Boolean) -> Unit)? = null

    /**
     * Add validators and link state
     */
    fun addValidators(validators: Map<String, BaseValidator>) {
        val newValidators = mutableMapOf<String, BaseValidator>()
        validators.forEach {
            // A key that is already present keeps its existing validator and hook, and the
            // incoming one is dropped.
            if (!this.validators.containsKey(it.key)) {
                newValidators[it.key] = it.value
            }
        }
        this.validators.putAll(newValidators)
        newValidators.forEach { (_, value) ->
            value.onChange = { text, validate ->
                value.text = text
                value.isValidate = validate
                validateAll()
            }
        }
        Timber.d("InputFilters--validatorsMap = ${this.validators.size}")
        // Each validator gets a reference to this same live map, not a copy, so later additions
        // and removals show through.
        this.validators.forEach {
            it.value.allValidators = this.validators
        }
    }

    /**
     * Validate all
     */
    fun validateAll() {
        // all is true on an empty map. With a valid and b invalid, the listener gets false.
        val result = validators.all { baseValidator ->
            Timber.d("rule---> ${baseValidator.value.javaClass.simpleName}, text = ${baseValidator.value.text}, validate = ${baseValidator.value.isValidate}")
            baseValidator.value.isValidate
        }
        Timber.d("rule---> validate -all = $result")
        onValidationChanged?.invoke(result)
    }

    /**
     * Remove validator
     */
    fun removeValidator(key: String) {
        validators.remove(key)
    }

    /**
     * Set callback for validation changed
     */
    fun setOnValidationChanged(listener: ((Boolean) -> Unit)?) {
        onValidationChanged = listener
    }
}
