/*
 * Plain editable text field that keeps the base form row's behaviour unchanged.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context

open class TextFormItemView(context: Context) : FormItemView(context)
