/*
 * Wraps an animated-hint edit text and an optional side view in a horizontal row, and mirrors the
 * edit text's focus and validity onto the layout's own selected and activated drawable states.
 * Children are scanned after inflation and after each addView, and the scan attaches a focus
 * listener and a text watcher to the first edit text it finds. Typing while focused runs the rule
 * chain and stores the outcome in valid. It then notifies the listener, sets errorState on the
 * edit text and refreshes the drawable state.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import app.result.Outcome
import app.result.RuleChain
import app.result.ValidationRule

/**
 * A LinearLayout that holds an AnimatedHintEditText and an optional side view. It tracks whether the
 * AnimatedHintEditText is focused and valid and refreshes its drawable state accordingly.
 *
 * Validation rules can be added with [addValidationRule]. They are run on each text change while the
 * AnimatedHintEditText has focus.
 */
class AnimatedHintEditTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Called after every validation, even when validity did not change, with false and the error
     * message or with true and null.
     */
    private var validationListener: ((valid: Boolean, errorMessage: String?) -> Unit)? = null

    private var validator = RuleChain()

    /**
     * Null until a child scan has found an AnimatedHintEditText.
     */
    val editText: AnimatedHintEditText?
        get() = _editText

    private var _editText: AnimatedHintEditText? = null
    private var _sideView: View? = null

    private var validateOnInput: Boolean = true

    init {
        orientation = HORIZONTAL

        setGravity(Gravity.CENTER_VERTICAL)

        // The row takes no focus itself, so focus lands on the edit text and the drawable state is
        // derived from that child instead.
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * Starts true so no error shows before the first validation.
     */
    private var valid = true

    /**
     * Rescans from scratch. Only the first AnimatedHintEditText becomes the edit text, and only
     * the first other child becomes the side view; later children are left untouched. The edit
     * text gets width 0 and weight 1 so it fills whatever the wrap-content side view leaves, but
     * only when its params are LinearLayout params.
     */
    private fun configureChildren() {
        _editText = null
        _sideView = null

        for (currentChild in children) {
            if (currentChild is AnimatedHintEditText && _editText == null) {
                _editText = currentChild
                (_editText?.layoutParams as? LayoutParams)?.run {
                    width = 0
                    weight = 1f
                }

                setupFocusListener(_editText!!)
                setupTextWatcher(_editText!!)
            } else if (_sideView == null && currentChild !is AnimatedHintEditText) {
                _sideView = currentChild
                (_sideView?.layoutParams as? LayoutParams)?.run {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    weight = 0f
                }
            }
        }
    }

    /**
     * Example: focused and invalid gives selected plus activated; focused and valid gives only
     * selected; unfocused clears both whatever the validity.
     */
    private fun updateFocusState(focus: Boolean) {
        isSelected = focus
        isActivated = focus && !valid
        refreshDrawableState()
    }

    private fun validateText(text: String?) {
        val result = validator.resolve(text)
        // Any result other than Outcome.Error counts as valid.
        if (result is Outcome.Error) {
            valid = false
            validationListener?.invoke(false, result.message)
        } else {
            valid = true
            validationListener?.invoke(true, null)
        }

        // Re-applies the focus state so activated reflects the new validity at once, not only at
        // the next focus change.
        updateFocusState(_editText?.hasFocus() ?: false)

        _editText?.errorState = !valid
    }

    private fun setupFocusListener(editText: AnimatedHintEditText) {
        editText.addOnFocusChangeListener { _, hasFocus -> updateFocusState(hasFocus) }
    }

    private fun setupTextWatcher(editText: AnimatedHintEditText) {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only typing while focused triggers validation, so setText on an unfocused
                    // field keeps the previous validity.
                    if (validateOnInput && editText.hasFocus()) {
                        validateText(s?.toString())
                    }
                }
            }
        )
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        // Posted so the scan runs after the add has finished, and each posted rescan starts over.
        post { configureChildren() }
    }

    /**
     * Adds a validation rule. If validation on input is enabled, the current text is validated right away.
     *
     * @param rule The rule to add
     */
    fun addValidationRule(rule: ValidationRule) {
        this.validator.addRule(rule)

        // This check ignores focus, so a newly added rule can mark an untouched, unfocused field
        // invalid right away.
        if (validateOnInput) {
            validateText(text)
        }
    }

    val text: String?
        get() = editText?.text?.toString()

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves two extra slots for the focused and activated states merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        if (_editText != null) {
            if (_editText!!.hasFocus()) {
                mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_focused))
            }

            if (_editText!!.hasFocus() && !valid) {
                mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_activated))
            }
        }

        return drawableState
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        configureChildren()
    }

    fun setAnimatedHint(text: String?) {
        editText?.animatedHint = text
    }

    fun setErrorHintColor(color: Int) {
        editText?.errorHintColor = color
    }

    public fun setOnValidationChangeListener(listener: ((valid: Boolean, errorMessage: String?) -> Unit)?) {
        this.validationListener = listener
    }

    public fun setText(text: String?) {
        editText?.setText(text)
    }
}
