/*
 * A vertical form field made of a title, a bordered EditText container, a clear button and an
 * error line, driven by three states: idle, focused and error. Text edits, loss of focus, the
 * clear button and setInputText all end in validateInput. That method runs the text through the
 * RuleChain, turns an Error outcome into ErrorState, and otherwise chooses Focused or Idle from
 * the current focus. applyState repaints only when the state actually changes. Outside code sees
 * focus changes only through listeners registered with addOnFocusChangeListener, because the
 * EditText's own focus listener is taken by this view.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.result.Outcome
import app.result.RuleChain
import com.briretia.commonbiz.R
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.DimenUtils.dp

class ValidatedInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy colours are resolved on first use, which happens during init in
     * applyInitialState, so context is already available by then.
     */
    private val blackColor: Int by lazy {resolveBlackColor(context)}
    private val grayColor : Int by lazy { resolveGrayColor(context) }
    private val redColor:Int by lazy { resolveRedColor(context) }

    private val blackStroke: Int by lazy { resolveStrokeBlack(context) }
    private val grayStroke: Int by lazy { resolveStrokeGray(context) }
    private val redStroke: Int by lazy { resolveStrokeRed(context) }


    private lateinit var inputContainer: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var clearButton: ImageView
    private lateinit var errorTextView: TextView

    private lateinit var inputEditText: EditText

    /**
     * Listeners receive this ValidatedInputView as their view, not the inner EditText.
     */
    private val focusListeners = mutableListOf<OnFocusChangeListener>()

    fun addOnFocusChangeListener(listener: OnFocusChangeListener) {
        focusListeners.add(listener)
    }

    private val validator = RuleChain()

    var currentState: InputState = InputState.IdleState
        private set

    private fun applyState(state: InputState) {
        // ErrorState is a data class, so a new error with the same message counts as equal and is
        // skipped, while a different message repaints the field; the two object states compare by
        // identity.
        if (currentState == state) return
        currentState = state

        when (state) {
            is InputState.IdleState -> {
                titleTextView.setTextColor(grayColor)
                updateStroke(normalBorderWidth, grayStroke)
                errorTextView.visibility = GONE
            }
            is InputState.FocusedState -> {
                titleTextView.setTextColor(grayColor)
                updateStroke(focusedBorderWidth, blackStroke)
                errorTextView.visibility = GONE
            }
            is InputState.ErrorState -> {
                titleTextView.setTextColor(redColor)
                updateStroke(focusedBorderWidth, redStroke)
                errorTextView.visibility = VISIBLE
                errorTextView.text = state.errorMsg
            }
        }
    }

 private var titleText = ""

 private var hintText = ""

    private var errorText = ""


    private var canUserInput = true

    private var closeVisible = true

    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    /**
     * Zero means no length filter is added in applyInitialState.
     */
    private var maxInputLength: Int = 0

    /**
     * These widths stay 0 when the view is built without attributes, because readAttributes
     * returns early on a null AttributeSet.
     */
    private var normalBorderWidth: Int = 0
    private var focusedBorderWidth: Int = 0

    /**
     * The property initializers above run before this block; a property declared below it would
     * have its initializer run afterwards and overwrite what readAttributes set. The calls are
     * ordered because attributes are applied to views that initViews must already have found.
     */
    init {
        orientation = VERTICAL
        initViews()
        readAttributes(attrs)
        applyInitialState()
        setupListeners()
    }

    private fun resolveGrayColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.grey_scale)

    private fun resolveStrokeGray(context: Context): Int =
        ContextCompat.getColor(context, R.color.gray_eaeaea)

    private fun resolveRedColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.bright_red)

    private fun resolveStrokeRed(context: Context): Int =
        ContextCompat.getColor(context, R.color.bright_red)

    private fun resolveBlackColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.dark_black)

    private fun resolveStrokeBlack(context: Context): Int =
        ContextCompat.getColor(context, R.color.dark_black)


    private fun updateStroke(width: Int, color: Int) {
        // If the container's background is not a GradientDrawable, the border is left as it is and
        // no error is raised.
        val background = inputContainer.background as? GradientDrawable ?: return
        background.setStroke(width, color)
    }


    private fun validateInput() {
        val text = inputEditText.text?.toString()

        when (val outcome = validator.resolve(text)) {

            is Outcome.Error -> {
                applyState(InputState.ErrorState(outcome.message))
            }

            else -> {
                // Any non-error outcome chooses between the focused and idle look purely from the
                // current focus.
                if (inputEditText.hasFocus()) {
                    applyState(InputState.FocusedState)
                } else {
                    applyState(InputState.IdleState)
                }
            }
        }
    }



    sealed class InputState {
        object IdleState : InputState()
        object FocusedState : InputState()
        data class ErrorState(val errorMsg: String) : InputState() {
            override fun toString(): String = "ERROR(errorMsg=$errorMsg)"
        }
    }


    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_validated_input, this, true)

        inputContainer = findViewById(R.id.input_container)
        titleTextView = findViewById(R.id.title_text_view)
        inputEditText = findViewById(R.id.input_edit_text)
        clearButton = findViewById(R.id.clear_button)
        errorTextView = findViewById(R.id.error_text_view)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs ?: return
        // The TypedArray must be recycled after it is read, which the last line of this block
        // does.
        context.obtainStyledAttributes(attrs, R.styleable.ValidatedInputView, 0, 0).apply {
            titleText = getString(R.styleable.ValidatedInputView_titleText) ?: ""
            hintText = getString(R.styleable.ValidatedInputView_hintText) ?: ""
            canUserInput = getBoolean(R.styleable.ValidatedInputView_canUserInput, true)
            closeVisible = getBoolean(R.styleable.ValidatedInputView_closeVisible, true)
            maxInputLength = getInteger(R.styleable.ValidatedInputView_maxInputLength, 0)
            normalBorderWidth = getDimensionPixelSize(
                R.styleable.ValidatedInputView_normalBorderWidth, dp(1)
            )
            focusedBorderWidth = getDimensionPixelSize(
                R.styleable.ValidatedInputView_focusedBorderWidth, dp(1.5))
            recycle()
        }
    }

    private fun setupListeners() {
        // This replaces any focus listener already set on the EditText; outside observers go
        // through focusListeners instead.
        inputEditText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Validation runs after every edit, so an error appears or clears while the user
                // types.
                validateInput()

                // Real-time refresh clear button visibility
                if (closeVisible) {
                    refreshClearVisibility()
                }

            }
        })

        clearButton.setOnClickListener {
            onClearClicked(it)
        }
    }

    private fun onClearClicked(view: View) {
        inputEditText.text?.clear()
        // Validate again after clearing
        validateInput()
        // Re-focus after clearing
        inputEditText.requestFocus()
    }

    private fun onFocusChanged(focusedView: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Hide hint when focused
            inputEditText.hint = ""
            // Gaining focus keeps an existing error visible instead of switching to the black
            // focused border.
            if (currentState !is InputState.ErrorState) {
                applyState(InputState.FocusedState)
            }
        } else {
            // Restore hint if content is empty
            if (inputEditText.text.isNullOrEmpty()) {
                inputEditText.hint = hintText
            }
            validateInput()
        }

        if (closeVisible) {
            refreshClearVisibility()
        }

        // Notify all observers
        for (listener in focusListeners) {
            listener.onFocusChange(this, hasFocus)
        }
    }

    private fun applyInitialState() {
        // Initialize texts
        titleTextView.text = titleText
        inputEditText.hint = hintText
        errorTextView.text = errorText

        if (maxInputLength > 0) {
            // The length filter is appended, so filters already declared on the EditText keep
            // working.
            inputEditText.filters = inputEditText.filters + InputFilter.LengthFilter(maxInputLength)
        }

        // The EditText's own input type is saved here, so updateInputMode can restore it after
        // switching to TYPE_NULL.
        this.inputType = inputEditText.inputType


        updateInputMode()

        // currentState already starts as IdleState, so the applyState call below returns at once;
        // these three lines are what actually paint the initial look.
        titleTextView.setTextColor(grayColor)
        updateStroke(normalBorderWidth, grayStroke)
        errorTextView.visibility = GONE
        applyState(InputState.IdleState)
    }

    private fun refreshClearVisibility() {
        val hasFocus = inputEditText.hasFocus()
        val hasText = !inputEditText.text.isNullOrEmpty()

        // The button appears only while the field both has focus and holds text; for example,
        // "abc" in an unfocused field leaves it GONE.
        val shouldShow = hasFocus && hasText
        clearButton.visibility = if (shouldShow) VISIBLE else GONE
    }

    private fun updateInputMode() {
        if (canUserInput) {
            inputEditText.isCursorVisible = true
            inputEditText.showSoftInputOnFocus = true

            inputEditText.inputType = inputType
        } else {
            inputEditText.isCursorVisible = false
            inputEditText.showSoftInputOnFocus = false
            // TYPE_NULL, together with the hidden cursor and no soft keyboard, keeps the field
            // focusable but stops typing; the saved inputType brings normal input back later.
            inputEditText.inputType =
                android.text.InputType.TYPE_NULL
        }

    }


    // region APIs
    fun getEditText(): EditText {
        return inputEditText
    }

    fun getInputText(): String {
        return inputEditText.text?.toString() ?: ""
    }

    fun setTitleText(title: String) {
        titleText = title
        titleTextView.text = title
    }

    /**
     * The hint is set straight away even if the field has focus, where onFocusChanged would
     * otherwise have blanked it.
     */
    fun setHintText(hint: String) {
        hintText = hint
        inputEditText.hint = hint
    }

    /**
     * This sets only the text; when validation fails, ErrorState overwrites it with the outcome's
     * message.
     */
    fun setErrorText(error: String) {
        errorText = error
        errorTextView.text = error
    }

    fun getCanUserInput(): Boolean {
        return canUserInput
    }

    fun setCanUserInput(canUserInput: Boolean) {
        this.canUserInput = canUserInput
        updateInputMode()

        // Hide keyboard if input is no longer allowed
        if (!this.canUserInput && inputEditText.hasFocus()) {
            // The keyboard is hidden only when the field currently holds focus, since otherwise it
            // cannot be showing for this input.
            KeyboardUtils2.hideKeyboard(context, listOf(inputEditText))
        }
    }

    fun setInputText(text: String) {
        // setText triggers the TextWatcher as well, so the state and the clear button match the
        // new text straight away.
        inputEditText.setText(text)
        //validate
        validateInput()

        if (closeVisible) {
            refreshClearVisibility()
        }
    }

    // endregion
}
