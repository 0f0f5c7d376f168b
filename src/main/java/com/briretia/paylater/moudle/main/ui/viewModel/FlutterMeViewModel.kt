/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import com.briretia.commonbiz.mvvm.base.BaseViewModel

class FlutterMeViewModel : BaseViewModel()
