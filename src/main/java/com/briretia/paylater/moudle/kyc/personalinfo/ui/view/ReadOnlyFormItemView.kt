/*
 * Base for tap-only fields: after the normal field type setup, it turns off editing, the cursor
 * and long press, and sends taps on the text to dispatchClick.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

abstract class ReadOnlyFormItemView(context: Context) : FormItemView(context) {
    override fun applyFieldType() {
        super.applyFieldType()
        inputField.setEditable(false)
        inputField.getEditTextView().isCursorVisible = false
        inputField.getEditTextView().isLongClickable = false
        inputField.setEditTextClickListener { dispatchClick() }
    }

    abstract fun dispatchClick()
}
