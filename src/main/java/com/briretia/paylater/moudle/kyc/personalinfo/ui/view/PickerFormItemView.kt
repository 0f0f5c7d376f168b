/*
 * Picker field that, after the base class handles a new selection, also sends the field and the
 * picked data through formItemCallback, with no click type.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

class PickerFormItemView(context: Context) : PickerListFormItemView(context) {
    override fun onPickerValueChanged(index: Int, pickerData: String) {
        super.onPickerValueChanged(index, pickerData)
        formItemCallback.invoke(
            FormCallbackData(
                field = data?.moduleField,
                pickerData = pickerData
            )
        )
    }
}
