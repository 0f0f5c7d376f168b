/*
 * Text input item that copies each feedback text into its field's upload value, or null when the
 * feedback is null.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

class TextInputFormItemView(context: Context) : TextFormItemView(context) {
    override fun updateFeedbackText(feedback: CharSequence?) {
        super.updateFeedbackText(feedback)

        data?.moduleField?.uploadValue = feedback?.toString()
    }
}
