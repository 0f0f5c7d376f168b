/*
 * Adds a prefix label to a text field: a fixed prefix is always shown, while a non-fixed one
 * appears only once the feedback text is non-blank.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context
import com.briretia.core.utils.setVisible

open class PrefixFormItemView(context: Context) :
    TextFormItemView(context) {

    override fun applyFieldType() {
        super.applyFieldType()
        setPrefixVisible(data?.moduleField?.prefixIsFixed == true)
        setPrefix(data?.moduleField?.prefix)
    }

    override fun updateFeedbackText(feedback: CharSequence?) {
        super.updateFeedbackText(feedback)
        if (data?.moduleField?.prefixIsFixed != true) {
            setPrefixVisible(!feedback.isNullOrBlank())
        }
    }

    open fun setPrefixVisible(shouldVisible: Boolean) {
        inputField.getPrefixTextView().setVisible(shouldVisible)
    }

    fun setPrefix(prefix: String?) {
        // A null prefix leaves the input field's current prefix unchanged.
        prefix?.let {

            inputField.setPrefix(it)
        }
    }
}
