/*
 * Tracks a set of named validators and reports whether all of them currently pass. addValidators
 * registers keys not yet present, hooks each new validator's onChange so a change stores its text
 * and result and then calls dispatchValidation, and gives every validator the shared map.
 * dispatchValidation folds the isValidate flags into one Boolean for the listener set with
 * setOnValidationChanged, so that listener must be set before changes arrive to see them.
 */
package validation

import com.briretia.core.validator.BaseValidator
import timber.log.Timber

class ValidationManager {

    /**
     * The same map instance is handed to every validator as allValidators, so later additions and
     * removals are visible to all of them.
     */
    private val validators = mutableMapOf<String, BaseValidator>()

    private var onValidationChanged: ((Boolean) -> Unit)? = null

    /**
     * A key that is already registered is skipped, so a duplicate keeps its existing validator and
     * callback; only newly added validators get an onChange hook.
     */
    fun addValidators(validators: Map<String, BaseValidator>) {
        val maps = mutableMapOf<String, BaseValidator>()
        validators.entries.forEach { entry ->
            if (!this.validators.containsKey(entry.key)) {
                maps[entry.key] = entry.value
            }
        }
        this.validators.putAll(maps)
        maps.entries.forEach { entry ->
            entry.value.onChange = { text, validate ->
                updateValidator(entry.value, text, validate)
            }
        }
        Timber.d("InputFilters--validatorsMap = ${this.validators.size}")
        // Runs over all validators, old and new, so each one references the one shared map.
        this.validators.entries.forEach {
            it.value.allValidators = this.validators
        }
    }

    /**
     * Removing a key does not call dispatchValidation, so the listener hears nothing until the
     * next change.
     */
    fun removeValidator(key: String) {
        validators.remove(key)
    }

    fun setOnValidationChanged(listener: ((Boolean) -> Unit)?) {
        onValidationChanged = listener
    }

    /**
     * The text and result are stored before re-evaluating, so dispatchValidation sees the new
     * state.
     */
    private fun updateValidator(validator: BaseValidator, text: String?, validate: Boolean) {
        validator.apply {
            this.text = text
            this.isValidate = validate
        }
        dispatchValidation()
    }

    /**
     * Reports true only if every validator's isValidate is true, stopping at the first false one;
     * with no validators it reports true.
     */
    fun dispatchValidation() {
        var validate = true
        for (item in validators.entries.iterator()) {
            val rule = item.value
            Timber.d("rule---> ${rule::class.java.simpleName}, text = ${rule.text}, validate = ${rule.isValidate}")
            if (!rule.isValidate) {
                validate = false
                break
            }
        }
        Timber.d("rule---> validate -all = $validate")
        onValidationChanged?.invoke(validate)
    }
}
