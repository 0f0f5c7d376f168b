/*
 * Read-only field whose tap sends itself, its module field and the constructor's callbackValue as
 * click type, leaving shouldClearFocus at its default of false.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

open class ValueCallbackFormItemView(context: Context, private val callbackValue: String?) : ReadOnlyFormItemView(context) {

    override fun dispatchClick() {
        formItemCallback.invoke(
            FormCallbackData(
                formItemView = this,
                field = data?.moduleField,
                isClickCallback = true,
                clickCallbackType = callbackValue
            )
        )
    }
}
