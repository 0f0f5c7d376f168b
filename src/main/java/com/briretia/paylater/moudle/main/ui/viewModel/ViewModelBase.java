/*
 * Final BaseViewModel subclass that adds no fields, methods or behavior.
 */
package com.briretia.paylater.moudle.main.ui.viewModel;

import com.briretia.commonbiz.mvvm.base.BaseViewModel;

public final class ViewModelBase extends BaseViewModel {
}
