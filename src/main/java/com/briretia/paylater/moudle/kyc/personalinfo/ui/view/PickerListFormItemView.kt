/*
 * Supplies the picker's entries by converting each pickerList item with toString(), and returns an
 * empty list when data, moduleField or pickerList is null.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

open class PickerListFormItemView constructor(context: Context) :
    PickerFormItemView2(context) {

    override fun getList(): List<String> {
        val list = mutableListOf<String>()
        data?.moduleField?.pickerList?.forEach {
            list.add(it.toString())
        }
        return list
    }
}
