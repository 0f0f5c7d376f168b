/*
 * A form field that wraps a title, an input box, a tip or error line, a clear button, an action
 * icon, a drop-down arrow and an underline, and sets them up from XML attributes through its own
 * setters. Every text change runs the caller's callbacks, then the validation rule, then the
 * underline and clear-button refresh. Losing focus after the box has once had focus runs the
 * separate focus rule. The `error` field connects validateText, setError and setUnderLineStyle: a
 * non-empty message turns the tip text and the underline red. The entered text is saved and
 * restored by this view alone, and only when saveState allows it.
 */
package com.briretia.moudle.credit.ui

import textformat.FormatTextWatcher
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.briretia.core.R
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setGone
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.throttleClick

class AACField constructor(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {
    companion object {
        /**
         * The listener properties start as these no-op lambdas, so invoking them is always allowed
         * even when a caller never assigns one.
         */
        private val noopCustomizedFocus: (Boolean) -> Unit = { }

        private val noopOnFocus: (Boolean) -> Unit = { }

        private val textChangedNoop: (CharSequence?, Int, Int, Int) -> Unit = { s, start, before, count ->
            noopTextChanged(s, start, before, count)
        }

        private val noopAfterTextChanged: (Editable?) -> Unit = { }

        private val noopTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    }

    private var prefixTv: TextView

    private var closeView: View

    private var bottomLine: View

    private var ivAction: ImageView

    private var dropDownIv: ImageView

    private var editText: EditText

    private var titleTv: TextView

    private var titleRightTv: TextView

    private var tipTv: TextView

    private var actionClickListener: OnClickListener? = null

    /**
     * Set to true the first time the input gains focus and never reset. It keeps the focus rule
     * from firing on a focus loss that happens before the user has ever entered the field.
     */
    private var wasFocused: Boolean = false

    /**
     * Holds the last message from a rule. Null or empty means valid. setUnderLineStyle reads it to
     * pick the red line over the normal colours.
     */
    private var error: String? = null

    /**
     * Read only by validateText while the input is empty, so it changes the typeface used for the
     * hint.
     */
    private var editTextBold: Boolean = false

    var afterTextChanged: (Editable?) -> Unit = noopAfterTextChanged

    var onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = textChangedNoop

    var onFocusChanged: (Boolean) -> Unit = noopOnFocus

    var customizedOnFocusChanged: (Boolean) -> Unit = noopCustomizedFocus
    private var editTextClickListener: OnClickListener? = null

    /**
     * The default rule returns null for every text, so no error is shown until setValidRule is
     * called.
     */
    private var validRule: (String) -> String? = this::nullValidRule

    /**
     * A rule used only when focus is lost. While it is null, losing focus skips validation.
     */
    private var validRuleOnFocusChanged: ((String) -> String?)? = null

    private var normalTypeface: Typeface

    private var boldTypeface: Typeface

    private var title: String? = null

    private var hint: String? = null

    private var tip: String? = null

    private var inputType: Int = 0

    private var digits: String? = null

    private var format: String? = null

    private var editable: Boolean = false

    private var saveState: Boolean = false

    private var closeVisible: Boolean = false

    /**
     * -1 stands for "no icon". setActionIcon hides the icon for this value.
     */
    private var actionIconResId: Int = -1

    /**
     * -1 means no length limit. init adds a LengthFilter only when the value is above 0.
     */
    private var maxLength: Int = -1

    /**
     * An opaque ARGB colour. It is applied only while the field is not editable.
     */
    private var disableTextColor: Int = 0xff141c30.toInt()

    /**
     * Created on the first non-null format. It is replaced whenever a different format is set.
     */
    private var formatWatcher: FormatTextWatcher? = null
    /**
     * Restoring only this view's own state (and, below, saving only its own) keeps the child views
     * from storing state under their ids. Several fields inflating the same layout would otherwise
     * overwrite each other's text. The text goes through SavedState instead.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    init {
        inflate(context, R.layout.aac_field, this)
        // Defaults when an attribute is missing: text input, editable, state saved, clear button
        // hidden, no action icon, no length limit.
        context.obtainStyledAttributes(attributeSet, R.styleable.AACField).apply {
            title = getString(R.styleable.AACField_aac_title)
            hint = getString(R.styleable.AACField_aac_hint)
            tip = getString(R.styleable.AACField_aac_tip)
            inputType = getInt(R.styleable.AACField_aac_input_type, InputType.TYPE_CLASS_TEXT)
            digits = getString(R.styleable.AACField_aac_digits)
            format = getString(R.styleable.AACField_aac_format)
            editable = getBoolean(R.styleable.AACField_aac_editable, true)
            saveState = getBoolean(R.styleable.AACField_aac_save_state, true)
            closeVisible = getBoolean(R.styleable.AACField_aac_close_visible, false)
            actionIconResId = getResourceId(R.styleable.AACField_aac_action_icon, -1)
            maxLength = getInteger(R.styleable.AACField_aac_max_length, -1)
            disableTextColor = getColor(R.styleable.AACField_aac_disable_text_color, disableTextColor)

            recycle()
        }
        titleTv = findViewById(R.id.title)
        titleRightTv = findViewById(R.id.titleRight)
        editText = findViewById(R.id.edit)
        closeView = findViewById(R.id.close)
        ivAction = findViewById(R.id.action)
        prefixTv = findViewById(R.id.prefix)
        dropDownIv = findViewById(R.id.dropDown)
        tipTv = findViewById(R.id.tip)
        bottomLine = findViewById(R.id.bottom_line)
        // The tip line collapses whenever its text is empty. Both setTip(null) and a cleared error
        // therefore hide it.
        tipTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    tipTv.setGone(true)
                } else {
                    tipTv.setGone(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Order matters here. setEditable runs before setDisableTextColor because the colour is
        // applied only when editable is already false. setFormat runs before the text watcher
        // further down is added, so the format watcher is earlier in the input's listener list.
        this.setTitle(title)
        this.setHint(hint)
        this.setTip(tip)
        this.setCloseVisible(closeVisible)
        this.setActionIcon(actionIconResId)
        this.setInputType(inputType)
        this.setDigits(digits)
        this.setEditable(editable)
        this.setFormat(format)
        this.setDisableTextColor(disableTextColor)
        // For example, aac_max_length=10 appends a 10-character filter and keeps any filters
        // already set.
        if (maxLength > 0) {
            this.addInputFilter(InputFilter.LengthFilter(maxLength))
        }
        editText.throttleClick {
            editTextClickListener?.onClick(it)
        }
        // Clearing the text fires the watcher below, which re-validates the empty text and hides
        // the clear button.
        closeView.setOnClickListener {
            editText.setText("")
        }

        // The layout preview cannot load the app fonts, so it falls back to the system bold and
        // default typefaces.
        if (!isInEditMode) {
            boldTypeface = getTypeface(context, "bold")
            normalTypeface = getTypeface(context, "regular")
        } else {
            boldTypeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
            normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        // In afterTextChanged the steps must stay in this order. Validation sets `error` before
        // the underline reads it, and the clear button follows the new length.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                this@AACField.afterTextChanged.invoke(s)
                validateText(s?.toString())
                setUnderLineStyle(hasFocus())
                setCloseIcon(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@AACField.onTextChanged.invoke(s, start, before, count)
            }
        })
        // Gaining focus only marks wasFocused and recolours the line. Losing focus also checks the
        // text against the focus rule, which replaces any earlier error, and updates the clear
        // button.
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChanged.invoke(hasFocus)
            customizedOnFocusChanged.invoke(hasFocus)
            setUnderLineStyle(hasFocus)
            if (hasFocus) {
                wasFocused = true
            }
            if (!hasFocus) {
                val text = (v as EditText).text.toString()
                if (wasFocused) {
                    validRuleOnFocusChanged?.let {
                        validateText(text, it)
                    }
                }
                setCloseIcon(text)
            }
        }
        // Search or done action, or a key event: drop focus and hide the keyboard. Next moves on
        // to the next field as usual.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null
            ) {
                editText.clearFocus()
                KeyboardUtils2.hideKeyboard(context, mutableListOf(editText))
                true
            } else {
                false
            }
        }
    }

    /**
     * Does nothing unless the clear button is enabled. Then it shows the button for non-empty text
     * and hides it for empty or null text.
     */
    private fun setCloseIcon(text: String?) {
        val length = text?.length ?: 0

        if (length > 0) {
            if (this@AACField.closeVisible) {
                closeView.visibility = View.VISIBLE
            }
        } else {
            if (this@AACField.closeVisible) {
                closeView.visibility = View.GONE
            }
        }
    }

    /**
     * A non-empty error always gives the red line. Without an error, the colour depends on focus:
     * the input colour when focused, the unfocused colour otherwise.
     */
    private fun setUnderLineStyle(hasFocus: Boolean) {
        if (hasFocus) {
            bottomLine.background = if (error.isNullOrEmpty()) {
                ColorDrawable(resources.getColor(R.color.aac_input_line_color))
            } else {
                ColorDrawable(resources.getColor(R.color.aac_error_line_color))
            }
        } else {
            bottomLine.background = if (error.isNullOrEmpty()) {
                bottomLine.requestLayout()
                ColorDrawable(resources.getColor(R.color.aac_uninput_line_color))
            } else {
                bottomLine.requestLayout()
                ColorDrawable(resources.getColor(R.color.aac_error_line_color))
            }
        }
    }

    /**
     * Any state that is not a SavedState is passed straight up. With saveState off, the saved text
     * is dropped, but the parent state is still restored.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        if (saveState) {
            setText(state.savedText)
        }

        super.onRestoreInstanceState(state.superState)
    }

    /**
     * The text is always written here. onRestoreInstanceState decides whether to use it.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = SavedState(super.onSaveInstanceState())
        bundle.savedText = editText.text.toString()
        return bundle
    }

    /**
     * Carries the entered text across save and restore. Read and write order must match: the
     * parent state first, then the one string.
     */
    class SavedState : View.BaseSavedState {
        var savedText: String? = ""

        constructor(parcelable: Parcelable?) : super(parcelable)
        constructor(`in`: Parcel) : super(`in`) {
            savedText = `in`.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(savedText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    fun getEditTextView() = editText

    fun getPrefixTextView() = prefixTv

    fun getTitleRightTv() = titleRightTv

    fun getHint() = hint

    fun getTip() = tip

    fun getTitle() = title

    /**
     * Returns "" instead of null when the input has no text.
     */
    fun getText() = if (editText.text?.toString() != null) {
        editText.text.toString()
    } else ""

    /**
     * Appends to the current filters instead of replacing them, so a max-length filter from init
     * stays in effect.
     */
    fun addInputFilter(filter: InputFilter) {
        val filterList = ArrayList<InputFilter>()
        val inputFilters = editText.filters
        filterList.addAll(inputFilters)
        filterList.add(filter)
        editText.filters = filterList.toTypedArray()
    }

    fun clearEditFocus() {
        editText.clearFocus()
    }

    fun setActionClickListener(listener: OnClickListener) {
        this.actionClickListener = listener
        ivAction.setOnClickListener(listener)
    }

    fun setActionIcon(icon: Int) {
        if (icon != -1) {
            ivAction.setImageResource(icon)
            ivAction.visibility = View.VISIBLE
        } else {
            ivAction.visibility = View.GONE
        }
    }

    /**
     * Only stores the flag. It takes effect on the next validateText call that sees empty text.
     */
    fun setBold(bold: Boolean) {
        this.editTextBold = bold
    }

    /**
     * Sets the line colour directly, without looking at focus. The next text or focus change
     * recolours it through setUnderLineStyle.
     */
    fun setBottomLineColor(isError: Boolean) {
        bottomLine.background = if (!isError) {
            ColorDrawable(resources.getColor(R.color.aac_input_line_color))
        } else {
            ColorDrawable(resources.getColor(R.color.aac_error_line_color))
        }
    }

    /**
     * The right padding is set to the clear button's layout width so the text stays clear of the
     * button. Hiding the button sets the padding back to 0.
     */
    fun setCloseVisible(visible: Boolean) {
        closeVisible = visible
        if (visible) {
            this.editText.setPadding(editText.paddingLeft, editText.paddingTop, closeView.layoutParams.width, editText.paddingBottom)
            closeView.visibility = View.VISIBLE
        } else {
            this.editText.setPadding(editText.paddingLeft, editText.paddingTop, 0, editText.paddingBottom)
            closeView.visibility = View.GONE
        }
    }

    /**
     * Null leaves the current key listener in place. Otherwise the DigitsKeyListener replaces
     * whatever listener the input type had set.
     */
    fun setDigits(digits: String?) {
        digits?.let { this.editText.keyListener = DigitsKeyListener.getInstance(digits) }
    }

    /**
     * Has no effect while the field is editable, so call it after setEditable(false).
     */
    fun setDisableTextColor(color: Int) {
        if (!editable) {
            editText.setTextColor(color)
        }
    }

    fun setDropDownArrowVisible(visible: Boolean) {
        dropDownIv.setVisible(visible)
    }

    fun setEditTextClickListener(listener: OnClickListener) {
        this.editTextClickListener = listener
    }

    fun setEditTextColor(textColor: Int) {
        this.editText.setTextColor(textColor)
    }

    fun setEditTextHintTypeface(bold: Boolean) {
        this.editTextBold = bold
    }

    /**
     * Turning focus off stops typing, but clicks still reach editTextClickListener through the
     * throttled click handler.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        editText.isFocusable = editable
    }

    /**
     * An empty message brings back the stored tip in grey. Any other message replaces the tip text
     * in red. Either way the underline is recoloured for the current focus.
     */
    fun setError(text: String?) {
        this.error = text
        if (text.isNullOrEmpty()) {
            setTip(tip)
        } else {
            tipTv.text = text
            tipTv.setTextColor(resources.getColor(R.color.aac_field_text_color_red))
        }
        setUnderLineStyle(editText.hasFocus())
    }

    /**
     * Null is ignored, and so is the same format set twice. A new format swaps the watcher and
     * sets the current text again, so it is reformatted under the new pattern with the cursor at
     * the end.
     */
    fun setFormat(format: String?) {
        if (format != null) {
            if (formatWatcher != null) {
                if (this.format != format) {
                    this.format = format
                    val text = editText.text
                    editText.removeTextChangedListener(formatWatcher)
                    formatWatcher = FormatTextWatcher(format, editText)
                    editText.addTextChangedListener(formatWatcher)
                    editText.setText(text)
                    editText.setSelection(editText.text.length)
                }
            } else {
                this.format = format
                formatWatcher = FormatTextWatcher(format, editText)
                editText.addTextChangedListener(formatWatcher)
            }
        }
    }

    fun setHint(hint: String?) {
        this.hint = hint
        editText.hint = hint
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setKeyListener(keyListener: KeyListener) {
        this.editText.keyListener = keyListener
    }

    fun setPrefix(prefix: String) {
        prefixTv.text = prefix
    }

    /**
     * Runs the main rule once on the current text, and only when that text is not empty. False
     * does nothing.
     */
    fun setSingleVerify(singleVerify: Boolean) {
        if (singleVerify) {
            if (editText.text.isNotEmpty()) {
                validateText(editText.text.toString(), this.validRule)
            }
        }
    }

    fun setText(s: String?) {
        editText.setText(s)
    }

    /**
     * Also resets the tip colour to grey, which is how setError clears the red error styling.
     */
    fun setTip(tip: String?) {
        this.tip = tip
        tipTv.text = tip
        tipTv.setTextColor(resources.getColor(R.color.grey_scale))
    }

    fun setTitle(title: String?) {
        this.title = title
        titleTv.text = title
    }

    fun setTitleRight(s: String?) {
        titleRightTv.text = s
    }

    fun setValidRule(validRule: (String) -> String?) {
        this.validRule = validRule
    }

    fun setValidRuleOnFocusChanged(validRule: (String) -> String?) {
        validRuleOnFocusChanged = validRule
    }

    /**
     * Runs the rule, shows its message through setError, then restyles by content. Empty text
     * gives a black bold title and a hint typeface chosen by editTextBold. Non-empty text gives
     * bold input and a grey regular title. Returns the message, or null when the text is valid.
     */
    fun validateText(text: String?, validRule: (String) -> String? = this.validRule): String? {
        error = validRule.invoke(text.toString())
        this.setError(error)
        if (text.isNullOrEmpty()) {
            titleTv.setTextColor(resources.getColor(R.color.aac_field_text_color_black))
            titleTv.typeface = boldTypeface
            editText.typeface = if (editTextBold) boldTypeface else normalTypeface
        } else {
            editText.typeface = boldTypeface
            titleTv.setTextColor(resources.getColor(R.color.aac_field_text_color_grey))
            titleTv.typeface = normalTypeface
        }
        titleRightTv.typeface = normalTypeface
        return error
    }

    private fun nullValidRule(text: String): String? {
        return null
    }
}
