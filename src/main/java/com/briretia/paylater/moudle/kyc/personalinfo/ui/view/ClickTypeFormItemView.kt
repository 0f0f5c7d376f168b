/*
 * Form item whose click callback type is the fixed string given at construction.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

open class ClickTypeFormItemView(context: Context, private val clickType: String) : FormItemView(context) {

    override fun getClickCallbackType(): String? {
        return clickType
    }
}
