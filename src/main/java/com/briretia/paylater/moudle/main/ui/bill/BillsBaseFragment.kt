/*
 * Base for bill tabs that requires each data-binding fragment to supply a display title.
 */
package com.briretia.paylater.moudle.main.ui.bill

import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment

abstract class BillsBaseFragment<B : ViewDataBinding> : BaseDataBindingFragment<B>() {
    abstract val title: String
}
