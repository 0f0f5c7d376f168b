package com.briretia.paylater.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The input of a passcode or a one-time code: an edit text that takes up to [getLength] digits and
 * tells its listeners as the code changes and when its last digit is typed.
 */
class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Told when the code reaches its full length. */
    interface OnCompleteListener {
        /** The full-length text, and whether it holds anything but digits. */
        fun onCompleteInput(text: String, isInvalid: Boolean)

        /** A full-length code of digits only. */
        fun onPasswordComplete(password: String)
    }

    /** Told on every change, and once more when the code reaches its full length. */
    interface CompleteListener {
        fun onInputChanged(password: String, isComplete: Boolean)

        fun onInputComplete(password: String)
    }

    private val passwordLength = DEFAULT_LENGTH
    private var onCompleteListener: OnCompleteListener? = null
    private var completeListener: CompleteListener? = null

    init {
        // A layout's number type stays (numberPassword for a passcode); any other becomes a plain number.
        if (inputType and InputType.TYPE_MASK_CLASS != InputType.TYPE_CLASS_NUMBER) {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        filters = arrayOf(InputFilter.LengthFilter(passwordLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onPasswordChanged(s?.toString().orEmpty())
            }
        })
    }

    fun getLength(): Int = passwordLength

    fun getPassword(): String = text?.toString().orEmpty()

    fun setCompleteListener(listener: OnCompleteListener?) {
        onCompleteListener = listener
    }

    fun setCompleteListener(listener: CompleteListener?) {
        completeListener = listener
    }

    private fun onPasswordChanged(password: String) {
        val isComplete = password.length == passwordLength
        completeListener?.onInputChanged(password, isComplete)
        if (!isComplete) return
        val isInvalid = !password.all { it.isDigit() }
        onCompleteListener?.onCompleteInput(password, isInvalid)
        if (!isInvalid) {
            onCompleteListener?.onPasswordComplete(password)
        }
        completeListener?.onInputComplete(password)
    }

    private companion object {
        const val DEFAULT_LENGTH = 6
    }
}
