/*
 * Exposes the fixed menu items and the current user's LiveData to a view as two observable
 * streams.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.paylater.moudle.main.data.MeMenuProvider

class MeViewModel(
    private val meRepo: MeMenuProvider,
    private val userRepo: UserRepo,
) : BaseViewModel() {
    /**
     * The menu is read from the provider once, when the view model is built, and meLiveData starts
     * with that same list.
     */
    private var items = meRepo.getMenuItems().toMutableList()
    val meLiveData = MutableLiveData(items)
    val userLiveData = userRepo.getUserLiveData()
}
